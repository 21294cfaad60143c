package future.commons.base;

import android.view.View;

/**
 * Callbacks a fragment offers to the screens around it.
 */
public interface FragmentCallbacks {

    /**
     * A fragment that takes messages from its host.
     */
    interface MessageListener {
        void onItemViewShown(View itemView, int position);
    }
}
