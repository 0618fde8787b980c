/*
 * Fetches the event list, passing language, session and branding data, and upserts the events into
 * Realm before emitting them.
 */
package pro.zensatro.zensatro.repository;

import java.util.List;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.event.Event;
import pro.zensatro.zensatro.repository.interfaces.EventRepository;

import rx.Observable;

public class EventRepositoryImpl extends BaseRepository implements EventRepository {

    @Override
    public Observable<List<Event>> loadEvents() {
        ApiMap map = ApiMap.builder().withLang().withSession().withBrendingData().build();
        return ApiFactory.getEventApi().loadEvents(map)
                .map(ApiResponse::getDataOrThrow)
                .doOnNext(BaseRepository::cache);
    }
}
