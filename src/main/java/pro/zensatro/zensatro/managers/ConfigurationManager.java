/*
 * Lazily created singleton that answers feature-flag questions for the rest of the app. Some flags
 * read build-time constants from BuildConfig, so they differ between build variants. The others
 * return fixed literals and are the same in every build. AuthType restricts auth-type ints to the
 * two constants at the bottom of the class.
 */
package pro.zensatro.zensatro.managers;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pro.zensatro.zensatro.BuildConfig;

public class ConfigurationManager {

    /**
     * Volatile so that a thread reading a non-null instance also sees it fully constructed under
     * the double-checked locking below.
     */
    private static volatile ConfigurationManager instance;
    private static final Object lock = new Object();

    private ConfigurationManager() {
    }

    public static ConfigurationManager getInstance() {
        // Copied into a local so the common path reads the volatile field only once.
        ConfigurationManager localInstance = instance;
        if (localInstance == null) {
            synchronized (lock) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new ConfigurationManager();
                }
            }
        }
        return localInstance;
    }

    public boolean isTrackingEnabled() {
        return BuildConfig.IS_TRACKING_ENABLED;
    }

    public boolean isCrashlyticsEnabled() {
        return BuildConfig.IS_CRASHLYTICS_ENABLED;
    }

    /*точка входа*/
    public @AuthType int getAuthType() {
        // Always returns AUTH_TYPE_ORIGIN, so AUTH_TYPE_PROMO is never produced here.
        return AUTH_TYPE_ORIGIN;
    }

    public boolean needAuthForVisit() {
        return true;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isBrending() {
        return BuildConfig.IS_BRENDING;
    }

    public boolean isSocVkSupported() {
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    public boolean isBrendingForOrg() {
        return BuildConfig.IS_BRENDING;
    }

    public boolean isBrendingForEvent() {
        // The && false makes this false in every build, whatever IS_BRENDING holds.
        return BuildConfig.IS_BRENDING && false;
    }

    public boolean isEventListItemBig() {
        return false;
    }

    public boolean isEnglishSupported() {
        return false;
    }

    public boolean needOpenProfileAfterAuth() {
        return true;
    }

    public boolean isSocFacebookSupported() {
        return true;
    }

    public boolean isSocInstagramSupported() {
        return true;
    }

    public boolean isSocGoogleSupported() {
        return true;
    }

    public boolean isSocTwitterSupported() {
        return false;
    }

    public boolean isSocLinkedInSupported() {
        return false;
    }

    /**
     * Source retention means the annotation serves lint checks only and is gone from the compiled
     * class.
     */
    @IntDef({AUTH_TYPE_ORIGIN, AUTH_TYPE_PROMO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthType {}
    public static final int AUTH_TYPE_ORIGIN = 0;
    public static final int AUTH_TYPE_PROMO = 1;
}
