/*
 * Retrofit endpoint that fetches reference entries as a list of ContentItem inside the ApiResponse
 * envelope, with options sent as query parameters.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.ContentItem;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ReferenceApi {

    @GET("getReferences")
    Observable<ApiResponse<List<ContentItem>>> getReferences(@QueryMap ApiMap options);
}
