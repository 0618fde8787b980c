/*
 * Retrofit endpoint that fetches attendees as a list inside the ApiResponse envelope; every
 * parameter travels in the query string.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.users.Attendee;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AttendeeApi {

    @GET("getAttendees")
    Observable<ApiResponse<List<Attendee>>> getAttendees(@QueryMap ApiMap options);
}
