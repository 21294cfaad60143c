package future.commons.click;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.e_2;

import future.commons.util.LifecycleUtils;

public final class LifecycleClicks {


    public static void performLifecycleClick(LifecycleClickListener listener, View view) {
        Context activityContext = view.getContext();
        // Only a context that is an e_2 instance is checked against the lifecycle. A click
        // arriving before resume is dropped, not queued. Any other context runs the click at once.
        if (activityContext instanceof e_2) {
            LifecycleUtils.runIfResumed(((e_2) activityContext).getLifecycle(), () -> listener.onViewClicked(view));
        } else {
            listener.onViewClicked(view);
        }
    }
}
