/*
 * Timber tree that forwards warning and error messages to Firebase Crashlytics as log lines, and
 * records any attached throwable as a non-fatal exception.
 */
package future.commons;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        if (priority < Log.WARN) return;
        FirebaseCrashlytics.getInstance().log(message);

        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }

    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Timber consults this before calling log, so only ERROR and above get through, even
        // though log itself also accepts WARN.
        return priority >= Log.ERROR;
    }
}
