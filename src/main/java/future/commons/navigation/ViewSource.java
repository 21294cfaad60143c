/*
 * Exposes an Android View from whatever object implements this interface.
 */
package future.commons.navigation;

import android.view.View;

public interface ViewSource {
    View getView();
}
