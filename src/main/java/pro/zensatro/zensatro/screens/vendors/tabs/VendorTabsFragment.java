/*
 * Shows the event's vendor invites in an ItemsFragment: the vendor repository supplies them, each
 * row is an InviteHolder on item_list_invite, and a tap opens InviteActivity.
 */
package pro.zensatro.zensatro.screens.vendors.tabs;

import android.view.ViewGroup;

import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.vendors.Invite;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.content.ItemsFragment;
import pro.zensatro.zensatro.screens.vendors.InviteActivity;
import pro.zensatro.zensatro.screens.vendors.list.InviteHolder;

import rx.Observable;

public class VendorTabsFragment extends ItemsFragment<Invite, InviteHolder> {

    @Override
    protected Observable<List<Invite>> load(int eventId) {
        // Returns the repository's Observable for this event id without adding any scheduling.
        return RepositoryProvider.provideVendorRepository().load(eventId);
    }

    @Override
    protected InviteHolder createHolder(ViewGroup parent) {
        return new InviteHolder(InviteHolder.generateView(parent, R.layout.item_list_invite));
    }

    @Override
    protected void bind(InviteHolder holder, Invite item) {
        holder.bind(item);
    }

    @Override
    protected void onItemClick(Invite item) {
        // Only the invite id is passed on, unlike the tweet list, which hands over the whole
        // object.
        InviteActivity.startActivity(getContext(), item.getId());
    }
}
