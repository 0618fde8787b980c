/*
 * Registered as Application lifecycle callbacks, this tracks the foreground activity in the static
 * ActivityLifecycleHandler.curActivity. It sets the field on resume and clears it on pause.
 */
package pro.zensatro.zensatro.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleHandler.curActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only when the paused activity is the one recorded. A pause of any
        // other activity therefore does not erase the record of the activity that is resumed now.
        if (ActivityLifecycleHandler.curActivity == activity) ActivityLifecycleHandler.curActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
