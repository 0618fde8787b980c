/*
 * Retrofit interface with two GET calls, getQuests and answerQuest, each sending the entries of an
 * ApiMap as query parameters and returning an RxJava Observable of the wrapped server response.
 */
package pro.zensatro.zensatro.api.interfaces;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.responses.QuestDataResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface QuestApi {

    @GET("getQuests")
    Observable<ApiResponse<QuestDataResponse>> loadQuestData(@QueryMap ApiMap options);

    @GET("answerQuest")
    Observable<ApiResponse> answerQuest(@QueryMap ApiMap options);
}
