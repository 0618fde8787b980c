/*
 * Schedule and Q&A access for an event: speeches, places, sections and speakers, plus rating,
 * favouriting and questions per speech. getPlaces and getSections are synchronous cache reads,
 * while every other method returns an observable.
 */
package pro.zensatro.zensatro.repository.interfaces;

import java.util.List;

import pro.zensatro.zensatro.models.content.speech.Place;
import pro.zensatro.zensatro.models.content.speech.Section;
import pro.zensatro.zensatro.models.content.speech.Speech;
import pro.zensatro.zensatro.models.content.speech.SpeechQuestion;
import pro.zensatro.zensatro.models.content.users.Speaker;

import rx.Observable;

public interface SpeechRepository {

    /**
     * Emits only top-level speeches, with their children attached.
     */
    Observable<List<Speech>> loadSpeeches(int eventId);

    Observable<Speech> getCachedSpeech(int speechId);

    Observable<Speech> rateSpeech(int speechId, int rating);

    Observable<Speech> favoriteSpeech(int speechId, boolean favorite);

    List<Place> getPlaces(int eventId);

    List<Section> getSections(int eventId);

    Observable<List<Speaker>> loadSpeakers(int eventId);

    Observable<List<SpeechQuestion>> getCachedQuestions(int speechId);

    Observable<List<SpeechQuestion>> loadQuestions(int speechId);

    Observable<SpeechQuestion> postQuestion(int speechId, String text);

    Observable<SpeechQuestion> likeQuestion(int questionId, int like);
}
