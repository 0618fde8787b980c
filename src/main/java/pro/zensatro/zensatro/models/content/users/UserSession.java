/*
 * Realm model for a login session, keyed by its session id and naming the user it belongs to.
 */
package pro.zensatro.zensatro.models.content.users;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserSession extends RealmObject {

  @PrimaryKey
  private String sessionId;
  private int userId;

  public String getSessionId() { return sessionId; }
  public int getUserId() { return userId; }
}
