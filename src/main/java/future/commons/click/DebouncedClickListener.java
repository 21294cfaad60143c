/*
 * Declares a click listener with a debounced callback, plus the gate and delay DebounceClicks uses
 * to throttle it.
 */
package future.commons.click;

import android.view.View;

public interface DebouncedClickListener extends View.OnClickListener {

    /**
     * Interface fields are implicitly static and final, so all implementations share this one
     * gate.
     */
    ClickGate clickGate = new ClickGate();


    void onDebouncedClick(View v);

    long CLICK_INTERVAL = 300L;

    class ClickGate {
        private boolean enabled = true;

        boolean isEnabled() {
            return enabled;
        }

        void disable() {
            enabled = false;
        }

        void enable() {
            enabled = true;
        }
    }

}
