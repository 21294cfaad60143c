package future.commons.util.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import future.commons.util.Preconditions;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Enum singleton. Each pool sits in its own holder class, so a pool is only built the first time
 * its holder is touched.
 */
public enum AsyncExecutor {
    instance;

    private static class CommonPoolHolder {
        private static final int poolSize = GlideExecutor.calculateBestThreadCount();

        /**
         * Core and max sizes are equal and the queue is unbounded, so the pool never grows past
         * poolSize and extra tasks wait in the queue without limit.
         */
        static final ThreadPoolExecutor commonPool = new ThreadPoolExecutor(poolSize, poolSize,
                0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("common", new ExceptionRethrower()));
    }

    private static class ScheduledPoolHolder {
        private static final int poolSize = GlideExecutor.calculateBestThreadCount();

        /**
         * Uses the default thread factory, so these threads get neither the names, the priority
         * nor the rethrow wrapping of the common pool.
         */
        static final ScheduledThreadPoolExecutor scheduledPool = new ScheduledThreadPoolExecutor(
                poolSize);
    }

    static final class NamedThreadFactory implements ThreadFactory {

        private final String namePrefix;
        private int threadCount;
        final ExceptionRethrower exceptionHandler;

        NamedThreadFactory(String name, ExceptionRethrower exceptionHandler) {
            namePrefix = name;
            this.exceptionHandler = exceptionHandler;
        }

        @Override
        public synchronized Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, namePrefix + "-thread-" + threadCount) {
                @Override
                public void run() {
                    // Slightly above background priority
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND
                            + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
                    // Tasks passed through submit are wrapped in a FutureTask that keeps their
                    // exceptions in the Future, so only throwables escaping the worker loop reach
                    // this catch.
                    try {
                        super.run();
                    } catch (Throwable e) {
                        exceptionHandler.rethrow(e);
                    }
                }
            };
            threadCount++;
            return thread;
        }
    }

    static class ExceptionRethrower {
        // Wraps the throwable in a RuntimeException that keeps the original stack trace
        void rethrow(Throwable e) {
            if (e != null) {
                RuntimeException runtimeException = new RuntimeException(e);
                runtimeException.setStackTrace(e.getStackTrace());
                throw runtimeException;
            }
        }
    }

    public Future<?> post(Runnable runnable) {
        ThreadPoolExecutor commonPool = CommonPoolHolder.commonPool;
        Preconditions.checkNotNull(runnable);
        return commonPool.submit(runnable);
    }

    public final ScheduledFuture<?> postDelayed(
            String name, Runnable runnable, long delay, TimeUnit timeUnit) {
        ScheduledThreadPoolExecutor scheduledPool = ScheduledPoolHolder.scheduledPool;
        Preconditions.checkNotNull(runnable);
        Preconditions.checkNotNull(timeUnit);
        return scheduledPool.schedule(runnable,
                delay,
                timeUnit);
    }

    public void shutdown() {
        // Shutdown is one-way: later post calls are rejected, and tasks already queued still run.
        // Calling this also builds any pool not yet used.
        CommonPoolHolder.commonPool.shutdown();
        ScheduledPoolHolder.scheduledPool.shutdown();
    }
}
