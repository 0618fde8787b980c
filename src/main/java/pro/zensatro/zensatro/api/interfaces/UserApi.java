/*
 * Retrofit endpoints for accounts and profiles. register, login and resetPassConfirm each yield a
 * UserSession, resetPass yields only a Boolean, and the profile calls read or write a UserProfile.
 * Every call is a GET whose parameters, credentials included, go in the query string.
 */
package pro.zensatro.zensatro.api.interfaces;

import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.users.UserProfile;
import pro.zensatro.zensatro.models.content.users.UserSession;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserApi {

  @GET("register")
  Observable<ApiResponse<UserSession>> register(@QueryMap ApiMap options);

  @GET("login")
  Observable<ApiResponse<UserSession>> login(@QueryMap ApiMap options);

  @GET("resetPass")
  Observable<ApiResponse<Boolean>> resetPass(@QueryMap ApiMap options);

  @GET("resetPassConfirm")
  Observable<ApiResponse<UserSession>> resetPassConfirm(@QueryMap ApiMap options);

  @GET("getProfile")
  Observable<ApiResponse<UserProfile>> getProfile(@QueryMap ApiMap options);

  /**
   * Saving uses GET too; the reply carries the stored profile.
   */
  @GET("saveProfile")
  Observable<ApiResponse<UserProfile>> saveProfile(@QueryMap ApiMap options);
}
