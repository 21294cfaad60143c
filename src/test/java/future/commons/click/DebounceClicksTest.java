/*
 * Checks that DebounceClicks.debounce lets one click through and drops the next one within
 * DebouncedClickListener.CLICK_INTERVAL, even when it lands on another view. Once the main
 * looper's clock has moved on by that interval, a click counts again.
 */
package future.commons.click;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;


import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebounceClicksTest {

    private int clicks;

    @Test
    public void aSecondTapWithinTheIntervalIsDroppedAndTheGateReopensAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        View first = new View(activity);
        View other = new View(activity);
        screen.addView(first);
        screen.addView(other);
        activity.setContentView(screen);
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override public void onDebouncedClick(View v) { clicks++; }
            // onClick routes through DebounceClicks, which decides whether onDebouncedClick runs;
            // the counter it bumps is what the test asserts on.
            @Override public void onClick(View v) { DebounceClicks.debounce(this, v); }
        };
        listener.onClick(first);
        listener.onClick(other);
        assertEquals(1, clicks);
        // Moving the Robolectric main looper clock forward by exactly the interval is enough for
        // the next tap to count; no real time passes.
        ShadowLooper.idleMainLooper(DebouncedClickListener.CLICK_INTERVAL, TimeUnit.MILLISECONDS);
        listener.onClick(other);
        assertEquals(2, clicks);
    }
}
