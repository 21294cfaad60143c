/*
 * Schedules delayed tasks on one shared daemon thread, keyed by a tag, so posting again under a
 * tag cancels the task still waiting under it.
 */
package future.commons.util.executor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks later on one background thread. A task posted under a tag replaces the one still
 * pending under the same tag.
 */
public final class AsyncExecutor {

    public static final AsyncExecutor instance = new AsyncExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "async-executor");
        // Daemon, so a pending task does not keep the JVM alive at exit.
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, ScheduledFuture<?>> pending = new HashMap<>();

    private AsyncExecutor() {
    }

    /**
     * Synchronized because the pending map is a plain HashMap shared by every caller.
     */
    public synchronized ScheduledFuture<?> postDelayed(String tag, Runnable task, long delay, TimeUnit unit) {
        ScheduledFuture<?> previous = pending.get(tag);
        if (previous != null) {
            // Passing false lets a task that has already started finish; only one not yet run is
            // stopped.
            previous.cancel(false);
        }
        ScheduledFuture<?> future = executor.schedule(task, delay, unit);
        pending.put(tag, future);
        return future;
    }
}
