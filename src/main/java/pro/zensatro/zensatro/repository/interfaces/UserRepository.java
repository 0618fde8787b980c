/*
 * User account calls as RxJava Observables: register, login and reset confirmation emit a
 * UserSession, a reset request emits a Boolean, and the profile is loaded or saved as a string
 * field map.
 */
package pro.zensatro.zensatro.repository.interfaces;

import io.realm.Realm;

import java.util.Map;

import pro.zensatro.zensatro.models.content.users.UserProfile;
import pro.zensatro.zensatro.models.content.users.UserSession;

import rx.Observable;

public interface UserRepository {

  /**
   * Synchronous, unlike the rest; reads from the Realm the caller passes.
   */
  UserSession getCurrentUserSession(Realm realm);

  Observable<UserSession> register(String name, String email, String password);

  Observable<UserSession> login(String email, String password);

  Observable<Boolean> resetPass(String email);

  Observable<UserSession> resetPassConfirm(String code, String password, String udid);

  Observable<UserProfile> loadProfile();

  Observable<UserProfile> saveProfile(Map<String, String> fields);
}
