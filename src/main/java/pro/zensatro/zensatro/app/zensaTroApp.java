/*
 * Application entry point that runs one-time setup when the process starts. In order, it stores
 * the static instance, starts the analytics and crash reporting services, sets up Hawk and Realm
 * storage, initialises the language manager, and registers an activity lifecycle listener. Other
 * code reaches the application through getInstance and the current activity through
 * getCurrentActivity. trackScreenView sends one screen name to both Firebase and Yandex analytics.
 */
package pro.zensatro.zensatro.app;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;
import com.squareup.leakcanary.LeakCanary;
import com.yandex.metrica.YandexMetrica;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.managers.ConfigurationManager;
import pro.zensatro.zensatro.managers.LanguageManager;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.support.realm.Migration;

public class zensaTroApp extends MultiDexApplication {

    private static zensaTroApp instance;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object while the later init steps run.
        instance = this;
        initAnalytics();
        initInternalStorage();
        initManagers();
        initActivityLifecycleListener();
    }

    public static zensaTroApp getInstance() {
        return instance;
    }

    /**
     * Returns whatever ActivityLifecycleHandler.curActivity currently holds; this class only reads
     * it.
     */
    public static Activity getCurrentActivity() {
        return ActivityLifecycleHandler.curActivity;
    }

    private void initActivityLifecycleListener() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

    private void initManagers() {
        LanguageManager.getInstance().init(this);
    }

    private void initAnalytics() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The Yandex key comes from a string resource, so activation needs the application context
        // already attached, which holds inside onCreate.
        YandexMetrica.activate(getApplicationContext(), getString(R.string.yandex_metric_api_key));
        YandexMetrica.enableActivityAutoTracking(this);
        // Crashlytics starts only when the build flag read through ConfigurationManager allows it.
        if (ConfigurationManager.getInstance().isCrashlyticsEnabled()) {
            Fabric.with(this, new Crashlytics());
        }
    }

    private void initLeakCanary() {
        LeakCanary.install(this);
    }

    private void initInternalStorage() {
        Hawk.init(this).build();
        Realm.init(this);
        // Schema version 0 combined with the Migration class becomes the default for every Realm
        // opened without an explicit configuration.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .migration(new Migration())
                .schemaVersion(0).build();
        Realm.setDefaultConfiguration(realmConfiguration);
        // Called after setDefaultConfiguration so that it runs once the Realm default is in place.
        RepositoryProvider.initialize();
    }

    /**
     * Relies on mFirebaseAnalytics set in initAnalytics, so it must not run before onCreate; the
     * null argument leaves the screen class override unset.
     */
    public void trackScreenView(Activity activity, String screenName) {
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
        YandexMetrica.reportEvent(screenName);
    }
}
