/*
 * Keeps the application context in a static field during onCreate, so static helpers can reach it
 * without a context of their own. Those helpers only work once onCreate has run.
 */
package com.evdazo.android;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.evdazo.intent.Const;

/**
 * The application, declared in the manifest. Keeps the application context for the static helpers.
 */
public class MclAndroidApplication extends Application {

    /**
     * Null until onCreate runs; getAppContext and getPreferredHomeKiosk rely on it being set.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The home kiosk of this app, made the persistent HOME activity when the admin is enabled.
     */
    public static ComponentName getPreferredHomeKiosk() {
        // Pairs this app's package with the class name in Const.DEFAULT_HOME_ACTIVITY.
        return new ComponentName(appContext.getPackageName(), Const.DEFAULT_HOME_ACTIVITY);
    }
}
