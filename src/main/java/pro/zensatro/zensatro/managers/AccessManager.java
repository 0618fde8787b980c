/*
 * Singleton that holds the selected event id in Hawk storage and derives the signed-in user's id
 * from the user repository's current session.
 */
package pro.zensatro.zensatro.managers;

import com.orhanobut.hawk.Hawk;

import pro.zensatro.zensatro.models.content.users.UserSession;
import pro.zensatro.zensatro.repository.RepositoryProvider;

public class AccessManager {

    private static final String KEY_CURRENT_EVENT_ID = "CURRENT_EVENT_ID";
    private static final AccessManager instance = new AccessManager();

    public static AccessManager getInstance() {
        return instance;
    }

    public int getCurrentEventId() {
        // Returns 0 when no event id has ever been stored.
        return Hawk.get(KEY_CURRENT_EVENT_ID, 0);
    }

    public void setCurrentEventId(int eventId) {
        Hawk.put(KEY_CURRENT_EVENT_ID, eventId);
    }

    public int getCurrentUserId() {
        UserSession session = RepositoryProvider.provideUserRepository().getCurrentUserSession(null);
        // With no session, this yields 0, the same value the event getter uses for unset.
        return session == null ? 0 : session.getUserId();
    }
}
