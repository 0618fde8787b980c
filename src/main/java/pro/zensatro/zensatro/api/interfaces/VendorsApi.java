/*
 * Retrofit endpoints for vendor invites: fetch the list of Invite records, and change one invite's
 * state.
 */
package pro.zensatro.zensatro.api.interfaces;

import java.util.List;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.vendors.Invite;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface VendorsApi {

    @GET("getInvites")
    Observable<ApiResponse<List<Invite>>> getInvites(@QueryMap ApiMap options);

    /**
     * The raw ApiResponse leaves the payload untyped; callers can only check it for an error
     * through getDataOrThrow.
     */
    @GET("setInviteState")
    Observable<ApiResponse> setInviteState(@QueryMap ApiMap options);
}
