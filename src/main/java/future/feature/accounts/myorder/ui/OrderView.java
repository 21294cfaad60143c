/*
 * Defines the order-list screen's contract: callers push orders, messages and progress into it,
 * and register a Listener to hear back-navigation and order taps.
 */
package future.feature.accounts.myorder.ui;

import future.commons.navigation.ItemListener;
import future.feature.accounts.myorder.network.uimodel.OrderEpoxyItems;

public interface OrderView extends ItemListener<OrderView.Listener> {

    void showOrders(OrderEpoxyItems items);

    void showMessage(String message, int duration);

    void showProgress();

    void dismissProgress();


    interface Listener {

        void onBackClicked();

        void onOrderClicked(String orderNumber);
    }
}
