/*
 * Adapts ItemsFragment to ContentItem lists: each subclass fixes a section code, loads that
 * section's items for the current event from the content repository, and shows each item's name
 * and description in a two-line row.
 */
package pro.zensatro.zensatro.screens.content;

import android.view.ViewGroup;

import java.util.List;

import pro.zensatro.zensatro.models.content.ContentItem;
import pro.zensatro.zensatro.repository.RepositoryProvider;

import rx.Observable;

public abstract class ContentListFragment extends ItemsFragment<ContentItem, SimpleHolder> {

    /**
     * Section code sent with every load; each subclass fixes it through its constructor.
     */
    private final int section;

    protected ContentListFragment(int section) {
        this.section = section;
    }

    @Override
    protected Observable<List<ContentItem>> load(int eventId) {
        return RepositoryProvider.provideContentRepository().load(section, eventId);
    }

    @Override
    protected SimpleHolder createHolder(ViewGroup parent) {
        return SimpleHolder.create(parent);
    }

    @Override
    protected void bind(SimpleHolder holder, ContentItem item) {
        holder.bind(item.getName(), item.getDesc());
    }
}
