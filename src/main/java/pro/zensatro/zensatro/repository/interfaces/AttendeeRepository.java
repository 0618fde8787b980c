/*
 * Attendee access: a synchronous cache lookup by id, plus observables that refresh an event's
 * attendees from the server.
 */
package pro.zensatro.zensatro.repository.interfaces;

import java.util.List;

import pro.zensatro.zensatro.models.content.users.Attendee;

import rx.Observable;

public interface AttendeeRepository {

    Attendee getCachedObjectSync(int id);

    Observable<Attendee> load(int eventId, int attendeeId);

    Observable<List<Attendee>> loadAttendees(int eventId);
}
