/*
 * Plugs tweets into ItemsFragment: the repository supplies the list for an event id, rows use
 * item_list_tweet, and a tap opens TweetActivity with the whole Tweet.
 */
package pro.zensatro.zensatro.screens.twitter;

import android.view.ViewGroup;

import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.Tweet;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.content.ItemsFragment;

import rx.Observable;

public class TwitterFragment extends ItemsFragment<Tweet, TweetHolder> {

    @Override
    protected Observable<List<Tweet>> load(int eventId) {
        return RepositoryProvider.provideTwitterRepository().load(eventId);
    }

    @Override
    protected TweetHolder createHolder(ViewGroup parent) {
        return new TweetHolder(TweetHolder.generateView(parent, R.layout.item_list_tweet));
    }

    @Override
    protected void bind(TweetHolder holder, Tweet item) {
        // false keeps list rows to three lines of text.
        holder.bind(item, false);
    }

    @Override
    protected void onItemClick(Tweet item) {
        TweetActivity.startActivity(getContext(), item);
    }
}
