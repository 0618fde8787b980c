/*
 * Keeps an event's quest data in Realm as two parts: a header row keyed by event id, and question
 * rows matched on "eventId". load splits a server response into these parts, and loadFromCache
 * rejoins them for the current event. Answers go straight to the server.
 */
package pro.zensatro.zensatro.repository;

import java.util.Collections;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.quest.QuestQuestion;
import pro.zensatro.zensatro.models.responses.QuestDataResponse;
import pro.zensatro.zensatro.repository.interfaces.QuestRepository;

import rx.Observable;

public class QuestRepositoryImpl extends BaseRepository implements QuestRepository {

    @Override
    public Observable<QuestDataResponse> load(int eventId) {
        ApiMap map = ApiMap.builder().withLang().withSession().withEventId(eventId).build();
        return ApiFactory.getQuestApi().loadQuestData(map)
                .map(ApiResponse::getDataOrThrow)
                .doOnNext(data -> {
                    // Must run before cache, since the primary key comes from this value and not
                    // from the JSON.
                    data.setEventId(eventId);
                    // Questions are stored separately because the header row ignores its list
                    // field.
                    replace(QuestQuestion.class, "eventId", eventId, data.getQuestions());
                    cache(Collections.singletonList(data));
                });
    }

    @Override
    public Observable<QuestDataResponse> loadFromCache() {
        return Observable.fromCallable(() -> {
            int eventId = AccessManager.getInstance().getCurrentEventId();
            QuestDataResponse data = readFirst(QuestDataResponse.class, "eventId", eventId);
            // When no header is cached, an empty object stands in, so callers still receive the
            // cached questions, with title and info left null.
            if (data == null) data = new QuestDataResponse();
            data.setQuestions(readAll(QuestQuestion.class, "eventId", eventId));
            return data;
        });
    }

    @Override
    public Observable<QuestQuestion> loadObjectFromCache(int questionId) {
        return Observable.fromCallable(() -> readFirst(QuestQuestion.class, "id", questionId));
    }

    @Override
    public Observable<Object> answerQuest(int eventId, int questId, String qpass) {
        // The answer is sent with questId and qpass; nothing is cached.
        ApiMap map = ApiMap.builder().withLang().withSession().withEventId(eventId).build();
        map.put("questId", String.valueOf(questId));
        map.put("qpass", qpass);
        return ApiFactory.getQuestApi().answerQuest(map).map(ApiResponse::getDataOrThrow);
    }
}
