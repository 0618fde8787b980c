/*
 * Retrofit endpoints for surveys and questionnaires. Surveys arrive as Survey models and
 * questionnaires as generic ContentItem records, each wrapped in ApiResponse and requested by GET
 * with an ApiMap of query parameters.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.ContentItem;
import pro.zensatro.zensatro.models.content.interview.Survey;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface InterviewApi {

    @GET("getSurveys")
    Observable<ApiResponse<List<Survey>>> getSurveys(@QueryMap ApiMap options);

    @GET("getQuestionnaires")
    Observable<ApiResponse<List<ContentItem>>> getQuestionnaires(@QueryMap ApiMap options);
}
