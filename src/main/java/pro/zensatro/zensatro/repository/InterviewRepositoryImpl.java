/*
 * Loads an event's surveys, replaces that event's cached surveys in one transaction, and emits the
 * list read back from Realm rather than the parsed objects.
 */
package pro.zensatro.zensatro.repository;

import java.util.List;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.interview.Survey;
import pro.zensatro.zensatro.repository.interfaces.InterviewRepository;

import rx.Observable;

public class InterviewRepositoryImpl extends BaseRepository implements InterviewRepository {

    @Override
    public Observable<List<Survey>> loadSurveys(int eventId) {
        return ApiFactory.getInterviewApi()
                .getSurveys(ApiMap.builder().withLang().withSession().withEventId(eventId).build())
                .map(ApiResponse::getDataOrThrow)
                .map(surveys -> {
                    // Cached surveys of this event that are missing from the response are deleted.
                    replace(Survey.class, Survey.FIELD_EVENT_ID, eventId, surveys);
                    return readAll(Survey.class, Survey.FIELD_EVENT_ID, eventId);
                });
    }
}
