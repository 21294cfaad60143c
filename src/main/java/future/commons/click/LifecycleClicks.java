package future.commons.click;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import future.commons.util.LifecycleUtils;

public final class LifecycleClicks {


    public static void performLifecycleClick(LifecycleClickListener listener, View view) {
        Context activityContext = view.getContext();
        // Only a context that is an AppCompatActivity is checked against the lifecycle. A click
        // arriving before resume is dropped, not queued. Any other context runs the click at once.
        if (activityContext instanceof AppCompatActivity) {
            LifecycleUtils.runIfResumed(((AppCompatActivity) activityContext).getLifecycle(), () -> listener.onViewClicked(view));
        } else {
            listener.onViewClicked(view);
        }
    }
}
