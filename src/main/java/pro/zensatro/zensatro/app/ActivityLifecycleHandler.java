package pro.zensatro.zensatro.app;

import android.app.Activity;

public class ActivityLifecycleHandler {

    /**
     * The activity that is resumed now, kept by ActivityLifecycleListener; null while none is.
     */
    static Activity curActivity;
}
