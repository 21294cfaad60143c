package future.commons;

public class CrashlyticsTree extends q.a.a.b {

    @Override
    protected void a(int priority, String tag, String message, Throwable t) {

        if (priority < 5) return; // Ignore logs below Log.WARN.
        com.google.firebase.crashlytics.c.a().a(message);

        // The message is recorded even when no throwable is given.
        if (t != null) {
            com.google.firebase.crashlytics.c.a().a(t);
        }

    }

    @Override
    protected boolean a(String tag, int priority) {
        // True only for priority 6 or higher.
        return priority >= 6;
    }
}
