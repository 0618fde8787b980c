/*
 * Retrofit endpoints for the social feed. getTweets returns Tweet models, while getSelfies returns
 * generic ContentItem records. Both are wrapped in ApiResponse and requested with query
 * parameters.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.ContentItem;
import pro.zensatro.zensatro.models.content.Tweet;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TwitterApi {

    @GET("getTweets")
    Observable<ApiResponse<List<Tweet>>> getTweets(@QueryMap ApiMap options);

    @GET("getSelfies")
    Observable<ApiResponse<List<ContentItem>>> getSelfies(@QueryMap ApiMap options);
}
