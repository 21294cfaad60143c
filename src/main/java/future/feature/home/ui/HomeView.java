/*
 * Declares what the home screen view offers its controller: the store, home widgets, scheduled
 * orders, progress state and a one-time email prompt flag. User actions come back through
 * registered HomeViewListener instances.
 */
package future.feature.home.ui;

import future.commons.navigation.ItemListener;
import future.commons.schema.PreferredStoreDetails;
import future.feature.home.network.model.BrowserData;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.reschedule.network.model.ScheduledOrder;

import java.util.List;

public interface HomeView extends ItemListener<HomeView.HomeViewListener> {

    boolean isEmailWindowShown();

    void setPreferredStore(PreferredStoreDetails preferredStoreDetails);

    void openBrowser(BrowserData data);

    void setHomeData(HomeData homeDataDetails);

    /**
     * In RealHomeView, isRefreshCall decides whether the home list stays visible behind the
     * progress indicator while it is shown.
     */
    void setProgressVisible(boolean isShown, boolean isRefreshCall);

    void setRefreshing(boolean refreshing);

    void setScheduledOrders(List<ScheduledOrder> orders);

    void notifyStoreSelected(String storeCode, String customerId);

    void setStoreCode(String storeCode);

    void setRefreshViewVisible(boolean isVisible);
    void saveEmailWindowShown();

    void  showBlockedCustomerDialog();


    public interface HomeViewListener {

        void onWidgetAction(Container container, Widgets widget, int position, int parentPosition);

        /**
         * position is the index reported by the scheduled orders list.
         */
        void onScheduledOrderClicked(int position);

    }
}
