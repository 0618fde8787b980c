// Stand-in for Yandex AppMetrica (a hosted service, not rebuilt): logs what it is told.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica {

    private static final String TAG = "YandexMetrica";

    public static void activate(Context context, String apiKey) {
        Log.i(TAG, "activated with key " + apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking on");
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "event " + eventName);
    }
}
