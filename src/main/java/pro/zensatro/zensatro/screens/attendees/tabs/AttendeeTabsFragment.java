/*
 * Lists the attendees of an event as rows of name and company, built from ItemsFragment's load,
 * holder and bind steps. Tapping a row opens AttendeeActivity for that attendee's id.
 */
package pro.zensatro.zensatro.screens.attendees.tabs;

import android.view.ViewGroup;

import java.util.List;

import pro.zensatro.zensatro.models.content.users.Attendee;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.attendees.AttendeeActivity;
import pro.zensatro.zensatro.screens.content.ItemsFragment;
import pro.zensatro.zensatro.screens.content.SimpleHolder;

import rx.Observable;

public class AttendeeTabsFragment extends ItemsFragment<Attendee, SimpleHolder> {

    @Override
    protected Observable<List<Attendee>> load(int eventId) {
        return RepositoryProvider.provideAttendeeRepository().loadAttendees(eventId);
    }

    @Override
    protected SimpleHolder createHolder(ViewGroup parent) {
        return SimpleHolder.create(parent);
    }

    @Override
    protected void bind(SimpleHolder holder, Attendee attendee) {
        // Name goes in SimpleHolder's first text slot and company in the second.
        holder.bind(attendee.getName(), attendee.getCompany());
    }

    @Override
    protected void onItemClick(Attendee attendee) {
        // Only the id is passed; AttendeeActivity loads the attendee again itself.
        AttendeeActivity.startActivity(getContext(), attendee.getId());
    }
}
