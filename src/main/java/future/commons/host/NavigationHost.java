package future.commons.host;

import android.widget.FrameLayout;

/**
 * Owner of the container view that screens are placed in.
 */
public interface NavigationHost {
    FrameLayout getContainer();
}
