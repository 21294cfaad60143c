/*
 * Retry view contract; controllers register as Callbacks items and it can close.
 */
package future.feature.retry.view;

import future.commons.navigation.ItemListener;

public interface RetryContract extends ItemListener<RetryContract.Callbacks> {

    interface Callbacks {

    }

    void close();

}
