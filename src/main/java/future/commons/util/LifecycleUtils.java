package future.commons.util;

import androidx.lifecycle.e_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;

import future.commons.action.Action;

public final class LifecycleUtils {

    /**
     * The action is dropped, not deferred, when the lifecycle is below RESUMED.
     */
    public static void runIfResumed(k_2 lifecycle, Action action) {
        if (lifecycle.a().isAtLeast(k_2.c.RESUMED)) {
            action.execute();
        }
    }


    public static void runWhenResumed(final k_2 lifecycle, final Action action) {
        if (lifecycle.a().isAtLeast(k_2.c.RESUMED)) {
            action.execute();
        } else {
            // One-shot observer. Callback a runs the action once, then unregisters. Callback e
            // unregisters without running, so the action never fires twice.
            lifecycle.a(new e_2() {

                @Override
                public void a(o_2 owner) {
                    action.execute();
                    lifecycle.b(this);
                }

                @Override
                public void e(o_2 owner) {
                    lifecycle.b(this);
                }
            });

        }
    }
}
