/*
 * Quest access: loading quest data from the server or the cache, looking up one cached question,
 * and submitting an answer with questId and qpass.
 */
package pro.zensatro.zensatro.repository.interfaces;

import pro.zensatro.zensatro.models.content.quest.QuestQuestion;
import pro.zensatro.zensatro.models.responses.QuestDataResponse;

import rx.Observable;

public interface QuestRepository {

    Observable<QuestDataResponse> load(int eventId);

    Observable<QuestDataResponse> loadFromCache();

    Observable<QuestQuestion> loadObjectFromCache(int questionId);

    Observable<Object> answerQuest(int eventId, int questId, String qpass);
}
