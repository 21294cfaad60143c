package future.commons.click;

import android.view.View;

public final class DebounceClicks {

    // Ignores further clicks until the shared gate reopens after CLICK_INTERVAL ms.
    public static void debounce(DebouncedClickListener listener, View view) {
        if (DebouncedClickListener.clickGate.isEnabled()) {
            DebouncedClickListener.clickGate.disable();
            // The re-enable is posted on this view, but the gate is shared, so clicks on any view
            // stay blocked.
            view.postDelayed(DebouncedClickListener.clickGate::enable, DebouncedClickListener.CLICK_INTERVAL);
            listener.onDebouncedClick(view);
        }
    }

}
