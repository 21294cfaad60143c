/*
 * Runs an action against a Lifecycle. runIfResumed executes it only if the lifecycle is already
 * resumed and otherwise drops it. runWhenResumed executes it at once or defers it to the next
 * onResume.
 */
package future.commons.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.action.Action;

public final class LifecycleUtils {

    public static void runIfResumed(Lifecycle lifecycle, Action action) {
        // RESUMED is the highest lifecycle state, so isAtLeast(RESUMED) holds only while resumed.
        // In any other state the action is skipped, not remembered.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.execute();
        }
    }


    public static void runWhenResumed(final Lifecycle lifecycle, final Action action) {
        // Same check as runIfResumed; only the branch for a lifecycle that is not resumed differs.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            action.execute();
        } else {
            // One-shot observer. onResume runs the action once, then unregisters. onDestroy
            // unregisters without running, so the action never fires twice.
            lifecycle.addObserver(new DefaultLifecycleObserver() {

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    action.execute();
                    lifecycle.removeObserver(this);
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    lifecycle.removeObserver(this);
                }
            });

        }
    }
}
