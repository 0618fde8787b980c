/*
 * Retrofit endpoints for the program: speeches, and the places, sections and speakers used to
 * describe and filter them, plus rating, favoriting and questions on a speech. Every call is a GET
 * with an ApiMap query map and returns an Rx Observable of the ApiResponse envelope. Reads return
 * lists, while each action returns the one record it changed or created.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.speech.Place;
import pro.zensatro.zensatro.models.content.speech.Section;
import pro.zensatro.zensatro.models.content.speech.Speech;
import pro.zensatro.zensatro.models.content.speech.SpeechQuestion;
import pro.zensatro.zensatro.models.content.users.Speaker;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SpeechApi {

    @GET("getSpeeches")
    Observable<ApiResponse<List<Speech>>> getSpeeches(@QueryMap ApiMap options);

    @GET("getPlaces")
    Observable<ApiResponse<List<Place>>> getPlaces(@QueryMap ApiMap options);

    @GET("getSections")
    Observable<ApiResponse<List<Section>>> getSections(@QueryMap ApiMap options);

    @GET("getSpeakers")
    Observable<ApiResponse<List<Speaker>>> getSpeakers(@QueryMap ApiMap options);

    /**
     * Rating changes state but still uses GET. The reply carries the updated Speech.
     */
    @GET("rateSpeech")
    Observable<ApiResponse<Speech>> rateSpeech(@QueryMap ApiMap options);

    /**
     * Returns the updated Speech, whose favourite flag reflects the new state.
     */
    @GET("favoriteSpeech")
    Observable<ApiResponse<Speech>> favoriteSpeech(@QueryMap ApiMap options);

    @GET("getSpeechQuestions")
    Observable<ApiResponse<List<SpeechQuestion>>> getSpeechQuestions(@QueryMap ApiMap options);

    @GET("addSpeechQuestion")
    Observable<ApiResponse<SpeechQuestion>> addSpeechQuestion(@QueryMap ApiMap options);

    /**
     * Returns the liked SpeechQuestion with its updated like count.
     */
    @GET("likeSpeechQuestion")
    Observable<ApiResponse<SpeechQuestion>> likeSpeechQuestion(@QueryMap ApiMap options);
}
