/*
 * Loads the event list as an observable.
 */
package pro.zensatro.zensatro.repository.interfaces;

import java.util.List;

import pro.zensatro.zensatro.models.content.event.Event;

import rx.Observable;

public interface EventRepository {

    Observable<List<Event>> loadEvents();
}
