package future.commons.base;

import android.view.View;

/**
 * Callbacks a fragment receives about the rows it shows.
 */
public interface FragmentCallbacks {

    interface MessageListener {
        void onItemViewShown(View itemView, int position);
    }
}
