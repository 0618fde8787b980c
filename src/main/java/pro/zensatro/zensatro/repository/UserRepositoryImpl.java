/*
 * Runs account calls against the user API. Register, login and reset-confirm pass through keep,
 * which replaces the single stored UserSession so that getCurrentUserSession finds the new one.
 * Profile calls and resetPass return server data without caching.
 */
package pro.zensatro.zensatro.repository;

import io.realm.Realm;

import java.util.Map;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.users.UserProfile;
import pro.zensatro.zensatro.models.content.users.UserSession;
import pro.zensatro.zensatro.repository.interfaces.UserRepository;

import rx.Observable;

public class UserRepositoryImpl extends BaseRepository implements UserRepository {

  @Override
  public UserSession getCurrentUserSession(Realm realm) {
    return (realm == null ? Realm.getDefaultInstance() : realm).where(UserSession.class).findFirst();
  }

  @Override
  public Observable<UserSession> register(String name, String email, String password) {
    return keep(ApiFactory.getUserApi().register(map("name", name, "email", email, "password", password)));
  }

  @Override
  public Observable<UserSession> login(String email, String password) {
    return keep(ApiFactory.getUserApi().login(map("email", email, "password", password)));
  }

  @Override
  public Observable<Boolean> resetPass(String email) {
    return ApiFactory.getUserApi().resetPass(map("email", email)).map(ApiResponse::getDataOrThrow);
  }

  @Override
  public Observable<UserSession> resetPassConfirm(String code, String password, String udid) {
    return keep(ApiFactory.getUserApi().resetPassConfirm(map("code", code, "password", password, "udid", udid)));
  }

  @Override
  public Observable<UserProfile> loadProfile() {
    return ApiFactory.getUserApi().getProfile(ApiMap.builder().withLang().withSession().build())
        .map(ApiResponse::getDataOrThrow);
  }

  @Override
  public Observable<UserProfile> saveProfile(Map<String, String> fields) {
    ApiMap map = ApiMap.builder().withLang().withSession().build();
    // The fields are added after language and session, so a same-named key in fields overwrites
    // those values.
    map.putAll(fields);
    return ApiFactory.getUserApi().saveProfile(map).map(ApiResponse::getDataOrThrow);
  }

  /**
   * Reads the arguments as alternating key and value, skipping any pair whose value is null. For
   * example, ("email", "a", "password", null) yields only email. An odd count throws at pairs[i +
   * 1]. No session is added.
   */
  private static ApiMap map(String... pairs) {
    ApiMap map = ApiMap.builder().withLang().build();
    for (int i = 0; i < pairs.length; i += 2) if (pairs[i + 1] != null) map.put(pairs[i], pairs[i + 1]);
    return map;
  }

  private static Observable<UserSession> keep(Observable<ApiResponse<UserSession>> call) {
    return call.map(ApiResponse::getDataOrThrow).doOnNext(session -> {
      Realm realm = Realm.getDefaultInstance();
      realm.executeTransaction(r -> {
        // All sessions are cleared before the insert, so at most one row exists and findFirst
        // returns the newest.
        r.delete(UserSession.class);
        r.insertOrUpdate(session);
      });
      realm.close();
    });
  }
}
