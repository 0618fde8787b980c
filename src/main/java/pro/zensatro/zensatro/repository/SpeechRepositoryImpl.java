/*
 * Caches an event's schedule (places, sections, speeches), its speakers and its speech questions,
 * and rebuilds speeches into a tree for display. loadSpeeches fetches the three schedule lists
 * together, replaces each in Realm, and then builds the tree with readSpeeches. Rating and
 * favouriting upsert the speech the server returns and re-read it through the same tree. That way
 * the result carries its children and its parallel count.
 */
package pro.zensatro.zensatro.repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.interfaces.SpeechApi;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.speech.Place;
import pro.zensatro.zensatro.models.content.speech.Section;
import pro.zensatro.zensatro.models.content.speech.Speech;
import pro.zensatro.zensatro.models.content.speech.SpeechQuestion;
import pro.zensatro.zensatro.models.content.users.Speaker;
import pro.zensatro.zensatro.repository.interfaces.SpeechRepository;

import rx.Observable;

public class SpeechRepositoryImpl extends BaseRepository implements SpeechRepository {

    private static SpeechApi api() {
        return ApiFactory.getSpeechApi();
    }

    /**
     * Builds a language-and-session request carrying one int parameter as a string.
     */
    private static ApiMap map(String key, int value) {
        ApiMap map = ApiMap.builder().withLang().withSession().build();
        map.put(key, String.valueOf(value));
        return map;
    }

    @Override
    public Observable<List<Speech>> loadSpeeches(int eventId) {
        ApiMap map = map("eventId", eventId);
        // zip waits for all three responses. If any call fails, the whole result errors and
        // nothing is replaced, because replace runs only in the combiner.
        return Observable.zip(
                api().getPlaces(map).map(ApiResponse::getDataOrThrow),
                api().getSections(map).map(ApiResponse::getDataOrThrow),
                api().getSpeeches(map).map(ApiResponse::getDataOrThrow),
                (places, sections, speeches) -> {
                    replace(Place.class, "eventId", eventId, places);
                    replace(Section.class, "eventId", eventId, sections);
                    replace(Speech.class, "eventId", eventId, speeches);
                    // A fresh list serves as the buffer for every speech; only the top-level ones
                    // are returned.
                    return readSpeeches(eventId, new ArrayList<>());
                });
    }

    @Override
    public Observable<Speech> getCachedSpeech(int speechId) {
        return Observable.fromCallable(() -> readSpeech(speechId));
    }

    @Override
    public Observable<Speech> rateSpeech(int speechId, int rating) {
        ApiMap map = map("speechId", speechId);
        map.put("rating", String.valueOf(rating));
        return cacheSpeech(api().rateSpeech(map));
    }

    @Override
    public Observable<Speech> favoriteSpeech(int speechId, boolean favorite) {
        ApiMap map = map("speechId", speechId);
        // The server receives "1" for favourite and "0" otherwise.
        map.put("favourite", favorite ? "1" : "0");
        return cacheSpeech(api().favoriteSpeech(map));
    }

    private static Observable<Speech> cacheSpeech(Observable<ApiResponse<Speech>> call) {
        return call.map(ApiResponse::getDataOrThrow).map(speech -> {
            cache(Collections.singletonList(speech));
            return readSpeech(speech.getId());
        });
    }

    /**
     * Finds the speech's event, rebuilds that event's tree, and then searches the full buffer
     * rather than the top-level list. This means a child speech is returned as well, with its own
     * children attached. It returns null when the id is absent from the rebuilt list.
     */
    private static Speech readSpeech(int speechId) {
        List<Speech> all = new ArrayList<>();
        readSpeeches(readFirst(Speech.class, "id", speechId).getEventId(), all);
        for (Speech speech : all) {
            if (speech.getId() == speechId) return speech;
        }
        return null;
    }

    /**
     * Fills all with every speech of the event, sorted by start date. It links each speech to its
     * children and returns only speeches whose parentId is 0. Sorting before linking keeps each
     * child list in start order.
     */
    private static List<Speech> readSpeeches(int eventId, List<Speech> all) {
        all.addAll(readAll(Speech.class, "eventId", eventId));
        Collections.sort(all, (a, b) -> a.getStartDate().compareTo(b.getStartDate()));
        List<Speech> top = new ArrayList<>();
        for (Speech speech : all) {
            if (speech.getParentId() == 0) top.add(speech);
            for (Speech child : all) {
                if (child.getParentId() == speech.getId()) speech.getChildSpeeches().add(child);
            }
        }
        // Counts the other top-level speeches whose time range overlaps, using strict before so
        // that back-to-back speeches do not count. For example, A 10:00-11:00, B 10:30-11:30 and C
        // 11:00-12:00 give A 1, B 2 and C 1.
        for (Speech speech : top) {
            int count = 0;
            for (Speech other : top) {
                if (other != speech && other.getStartDate().before(speech.getEndDate())
                        && speech.getStartDate().before(other.getEndDate())) count++;
            }
            speech.setParallelSpeechesCount(count);
        }
        return top;
    }

    @Override
    public List<Place> getPlaces(int eventId) {
        // Returns a standalone ArrayList copy of the Realm results.
        return new ArrayList<>(readAll(Place.class, "eventId", eventId));
    }

    @Override
    public List<Section> getSections(int eventId) {
        return new ArrayList<>(readAll(Section.class, "eventId", eventId));
    }

    @Override
    public Observable<List<Speaker>> loadSpeakers(int eventId) {
        return api().getSpeakers(map("eventId", eventId)).map(ApiResponse::getDataOrThrow).map(speakers -> {
            replace(Speaker.class, "eventId", eventId, speakers);
            return readAll(Speaker.class, "eventId", eventId);
        });
    }

    @Override
    public Observable<List<SpeechQuestion>> getCachedQuestions(int speechId) {
        return Observable.fromCallable(() -> readAll(SpeechQuestion.class, "speechId", speechId));
    }

    @Override
    public Observable<List<SpeechQuestion>> loadQuestions(int speechId) {
        // The speech's cached questions are replaced, and the parsed list is emitted.
        return api().getSpeechQuestions(map("speechId", speechId)).map(ApiResponse::getDataOrThrow)
                .doOnNext(questions -> replace(SpeechQuestion.class, "speechId", speechId, questions));
    }

    @Override
    public Observable<SpeechQuestion> postQuestion(int speechId, String text) {
        ApiMap map = map("speechId", speechId);
        map.put("content", text);
        // Neither posted nor liked questions are cached, so getCachedQuestions shows them only
        // after the next loadQuestions.
        return api().addSpeechQuestion(map).map(ApiResponse::getDataOrThrow);
    }

    @Override
    public Observable<SpeechQuestion> likeQuestion(int questionId, int like) {
        ApiMap map = map("questionId", questionId);
        map.put("like", String.valueOf(like));
        return api().likeSpeechQuestion(map).map(ApiResponse::getDataOrThrow);
    }
}
