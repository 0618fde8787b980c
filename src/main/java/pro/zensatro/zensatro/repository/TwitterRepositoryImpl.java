/*
 * Loads one event's tweets. The request carries the language, session and event id, and
 * getDataOrThrow turns an error envelope into ApiException. The fetched list goes to replace for
 * that event id, and what readAll then returns for the same id is what the Observable emits.
 */
package pro.zensatro.zensatro.repository;

import java.util.List;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.Tweet;
import pro.zensatro.zensatro.repository.interfaces.TwitterRepository;

import rx.Observable;

public class TwitterRepositoryImpl extends BaseRepository implements TwitterRepository {

    @Override
    public Observable<List<Tweet>> load(int eventId) {
        return ApiFactory.getTwitterApi()
                .getTweets(ApiMap.builder().withLang().withSession().withEventId(eventId).build())
                .map(ApiResponse::getDataOrThrow)
                .map(tweets -> {
                    // An ApiException from the previous map ends the stream with onError, so
                    // replace never runs for a failed request.
                    replace(Tweet.class, Tweet.FIELD_EVENT_ID, eventId, tweets);
                    return readAll(Tweet.class, Tweet.FIELD_EVENT_ID, eventId);
                });
    }
}
