/*
 * Retrofit endpoint that loads events as a list inside the ApiResponse envelope; the method name
 * differs from the getEvents path.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.event.Event;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface EventApi {

    @GET("getEvents")
    Observable<ApiResponse<List<Event>>> loadEvents(@QueryMap ApiMap options);
}
