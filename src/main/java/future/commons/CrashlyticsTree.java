package future.commons;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        if (priority < 5) return; // Ignore logs below Log.WARN.
        FirebaseCrashlytics.getInstance().log(message);

        // The message is recorded even when no throwable is given.
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }

    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // True only for priority 6 or higher.
        return priority >= 6;
    }
}
