/*
 * Retry view contract; controllers register as Listener items on it.
 */
package future.feature.retrydialog.ui;

import future.commons.navigation.ItemListener;

public interface RetryViewContract extends ItemListener<RetryViewContract.Listener> {

    interface Listener {

    }


}
