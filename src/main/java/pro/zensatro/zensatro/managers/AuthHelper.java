package pro.zensatro.zensatro.managers;

import android.app.Activity;
import android.content.Intent;

import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.authorization.RegisterOriginActivity;

/**
 * Runs an action for a signed-in user; sends anyone else to the sign-in entry screen.
 */
public class AuthHelper {

    private static final AuthHelper instance = new AuthHelper();

    public static AuthHelper getInstance() {
        return instance;
    }

    public void call(Activity activity, Runnable action) {
        if (RepositoryProvider.provideUserRepository().getCurrentUserSession(null) != null) {
            action.run();
        } else {
            activity.startActivity(new Intent(activity, RegisterOriginActivity.class));
        }
    }
}
