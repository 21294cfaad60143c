// Stand-in for Firebase Crashlytics (not served by the registry): only the members the app calls; reports go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.println(Log.ERROR, "Crashlytics", String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.println(Log.ERROR, "Crashlytics", Log.getStackTraceString(throwable));
    }

    public void setUserId(String identifier) {
    }

    public void setCustomKey(String key, String value) {
    }
}
