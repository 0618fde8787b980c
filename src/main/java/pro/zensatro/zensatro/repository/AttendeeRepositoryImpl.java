/*
 * Fetches an event's attendees from the API, replaces that event's rows in the Realm cache, and
 * answers single-attendee lookups from that cache.
 */
package pro.zensatro.zensatro.repository;

import java.util.List;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.users.Attendee;
import pro.zensatro.zensatro.repository.interfaces.AttendeeRepository;

import rx.Observable;

public class AttendeeRepositoryImpl extends BaseRepository implements AttendeeRepository {

    @Override
    public Attendee getCachedObjectSync(int id) {
        return readFirst(Attendee.class, Attendee.FIELD_ID, id);
    }

    /**
     * Refreshes the whole attendee list of the event first, then reads the wanted attendee from
     * the cache. It yields null when the fresh list lacks that id, since findFirst returns null on
     * no match.
     */
    @Override
    public Observable<Attendee> load(int eventId, int attendeeId) {
        return loadAttendees(eventId).map(attendees -> getCachedObjectSync(attendeeId));
    }

    @Override
    public Observable<List<Attendee>> loadAttendees(int eventId) {
        // replace runs in doOnNext, so the cache already holds the new list when subscribers
        // receive it. Cached attendees of the event that are missing from the response are
        // deleted.
        return ApiFactory.getAttendeeApi().getAttendees(ApiMap.builder().withLang().withSession().withEventId(eventId).build())
                .map(ApiResponse::getDataOrThrow)
                .doOnNext(attendees -> replace(Attendee.class, Attendee.FIELD_EVENT_ID, eventId, attendees));
    }
}
