/*
 * Implements the home screen view: it inflates the home layout and renders home widgets and
 * scheduled orders through two Epoxy controllers. Widget taps and scheduled order taps fan out to
 * every registered HomeViewListener. Store, browser, refresh and store-code requests go to the
 * single HomeCallback host. Progress and refresh-label changes are posted to the UI thread through
 * the view's activity, so the view context must be an AppCompatActivity.
 */
package future.feature.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.commons.navigation.ObservableBase;
import future.commons.schema.PreferredStoreDetails;
import future.core.util.AppUtils;
import future.feature.home.network.model.BrowserData;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.epoxycontroller.HomeEpoxyController;
import future.feature.home.ui.epoxycontroller.ScheduledOrdersEpoxyController;
import future.feature.home.ui.callbacks.HorizontalScrollListener;
import future.feature.home.ui.callbacks.ScheduledOrderListener;
import future.feature.reschedule.network.model.ScheduledOrder;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class RealHomeView extends ObservableBase<HomeView.HomeViewListener> implements HomeView,
        ScheduledOrderListener,
        HorizontalScrollListener {



    /**
     * The host for navigation, store selection and the refresh indicator; several HomeView methods
     * simply forward here.
     */
    private final HomeCallback callback;

    public EpoxyRecyclerView homeRecyclerView;

    public RelativeLayout progressView;

    public EpoxyRecyclerView scheduledOrdersRecyclerView;

    private final HomeEpoxyController homeController;

    private final ScheduledOrdersEpoxyController scheduledOrdersController;

    public TextView refreshView;

    public SwipeRefreshLayout homeRefresh;

    public RealHomeView(final LayoutInflater inflater,
                        ViewGroup container,
                        HomeCallback callback) {
        // This call must run first. The view fields used below are assigned only from outside this
        // class, as RealHomeView_ViewBinding does, and are null until then.
        bindView(inflater.inflate(R.layout.home_fragment, container, false));
        this.callback = callback;
        // Both controllers get this view, so their callbacks land in this class.
        homeController = new HomeEpoxyController(this);
        homeRecyclerView.setController(homeController);
        scheduledOrdersController = new ScheduledOrdersEpoxyController(this);
        scheduledOrdersRecyclerView.setController(scheduledOrdersController);
        homeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callback.onRefreshRequested();
                // The swipe spinner is cleared at once after the request is handed off, without
                // waiting for the refresh to finish.
                homeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean isEmailWindowShown() {
        // Matches the "true" written by saveEmailWindowShown, ignoring case; any other stored text
        // means the window was not shown.
        return AppUtils.getUserPref(getViewContext(), "email_window_shown").equalsIgnoreCase("true");
    }

    @Override
    public void setProgressVisible(boolean isVisible, boolean isRefreshCall) {

        ((AppCompatActivity) getViewContext()).runOnUiThread(() -> {
            // There are three cases. When shown for a refresh, the list stays visible under the
            // progress view. When shown otherwise, the list is hidden first. When hidden, the
            // progress view is removed and the list is shown again.
            if (isVisible) {
                if (!isRefreshCall) {
                    homeRecyclerView.setVisibility(View.GONE);
                }
                progressView.setVisibility(View.VISIBLE);

            } else {
                progressView.setVisibility(View.GONE);
                homeRecyclerView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void setRefreshing(boolean refreshing) {

        // Goes to the host rather than to homeRefresh, so the host's indicator reflects the state.
        callback.setRefreshing(refreshing);

    }

    /**
     * Implemented by the host that creates this view; it is also passed as the dialog callback in
     * showBlockedCustomerDialog.
     */
    public interface HomeCallback {

        void setPreferredStore(PreferredStoreDetails preferredStoreDetails);

        void openBrowser(BrowserData browserData);

        void setRefreshing(boolean refreshing);

        void notifyStoreSelected(String storeCode, String customerId);

        void setStoreCode(String storeCode);

        void onStoreChangeRequested();

        void onRefreshRequested();


    }

    @Override
    public void onIndexSelected(int position) {
        Timber.d("onScheduledOrderClicked %s", position);
        for (HomeViewListener listener : getItemsView()) {
            // The check runs per listener, so when offline the tap is dropped for all listeners
            // with no message. Widget actions have no such check.
            if(AppUtils.isOnline(getViewContext())) {
                listener.onScheduledOrderClicked(position);
            }
        }

    }

    @Override
    public void setRefreshViewVisible(boolean isVisible) {
        ((AppCompatActivity) getViewContext()).runOnUiThread(() -> {
            refreshView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void saveEmailWindowShown() {
        AppUtils.saveUserPref(getViewContext(), "email_window_shown", "true");
    }

    @Override
    public void showBlockedCustomerDialog() {
        AppUtils.showDialogWithCallback(getViewContext(),
                getViewContext().getString(R.string.text_blocked_customer),
                callback);
    }

    @Override
    public void setHomeData(HomeData homeData) {

        try {
            // IllegalStateException and NullPointerException from the controller are logged at
            // warn level and not rethrown, so the caller never sees a failed update.
            homeController.setData(homeData);
        } catch (IllegalStateException ex) {
            Timber.w("Airbnb Exception");
        } catch (NullPointerException nullPointerException) {
            Timber.w("Airbnb Exception");
        }


    }

    @Override
    public void setStoreCode(String storeCode) {
        callback.setStoreCode(storeCode);
    }

    @Override
    public void openBrowser(BrowserData data) {
        callback.openBrowser(data);
    }

    @Override
    public void setPreferredStore(PreferredStoreDetails preferredStoreDetails) {
        callback.setPreferredStore(preferredStoreDetails);
    }

    @Override
    public void notifyStoreSelected(String storeCode, String customerId) {
        callback.notifyStoreSelected(storeCode, customerId);
    }

    @Override
    public void onWidgetAction(Container container, Widgets widget, int position, int parentPosition) {

        for (HomeViewListener listener : getItemsView()) {
            // Forwarded unchanged to each listener from getItemsView.
            listener.onWidgetAction(container, widget, position, parentPosition);
        }

    }

    @Override
    public void setScheduledOrders(List<ScheduledOrder> orders) {
        // Setting an empty list first means each call passes through an empty state before the new
        // orders, even when the same list is passed again.
        scheduledOrdersController.setData(new ArrayList<>());
        scheduledOrdersController.setData(orders);
    }

}
