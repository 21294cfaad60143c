/*
 * Drives the order-detail screen: it loads the order through an OrderDetailsPresenter, feeds the
 * result to an OrderDetailView, and reacts to the view's actions (cancel, reorder, help, invoice
 * download, refunds, back). A nested lifecycle observer attaches the controller to the view and
 * presenter on start, which also triggers the load, and detaches on stop. Presenter results come
 * back through the OrderDetailsView callbacks. Cancelling first fetches reasons, then opens a
 * reason dialog whose success comes back through onCancelOrder. The invoice URL from the last load
 * is stored so that a later download request can use it.
 */
package future.feature.accounts.orderdetails;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.core.util.AppUtils;
import future.feature.accounts.orderdetails.network.model.OrderDetail;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.network.schema.ItemsAddedDiscarded;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemMarker;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.List;

public class OrderDetailController implements OrderCancelDialogFragment.OrderCancelReasonListener,
        OrderDetailView.OrderDetailPresenter, OrderDetailsPresenter.OrderDetailsView,
        RefundItemMarker, RefundItemsListener, RetryDialogContract {

    private final AppNavigator navigator;
    private final UserRepository userRepository;
    private final OrderDetailView view;
    private final OrderDetailsPresenter ordersService;
    /**
     * Fixed at construction. Load, cancel, reorder, help and invoice download all use this same
     * number.
     */
    private final String orderNumber;
    private final OrderAnalyticsTracker analytics;
    private final LifeCycleObserver lifeCycleObserver;
    private final Context context;
    private final ScheduledOrdersDetailsFragment.RefreshListener
            scheduledOrdersListener;
    private final SourceType sourceType;
    /**
     * Null until a load returns a non-empty invoice link; until then invoice download does
     * nothing.
     */
    private String invoiceUrl;

    public OrderDetailController(AppNavigator navigator, UserRepository userRepository,
                                 OrderDetailView view, OrderDetailsPresenter ordersService,
                                 ScheduledOrdersDetailsFragment.RefreshListener scheduledOrdersListener, SourceType sourceType, String orderNumber, OrderAnalyticsTracker analyticsTracker) {
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.view = view;
        this.ordersService = ordersService;
        this.scheduledOrdersListener = scheduledOrdersListener;
        this.sourceType = sourceType;
        this.orderNumber = orderNumber;
        this.analytics = analyticsTracker;
        this.lifeCycleObserver = new LifeCycleObserver();
        // Taken from the view's root, so the view must be inflated before this controller is
        // built; it is also cast to Activity for permission requests.
        this.context = view.getView().getContext();
    }

    /**
     * Offline goes straight to the retry dialog. Online with a null order number does nothing, so
     * no progress indicator is shown.
     */
    private void loadOrderDetails() {
        if (AppUtils.isOnline(context)) {
            if (orderNumber != null) {
                view.showProgress();
                this.view.setSourceType(sourceType);
                this.view.addItem(this);
                ordersService.fetchOrderDetails(userRepository.getCustomerId(), orderNumber);
            }
        } else {
            showConnectionError();
        }
    }

    void addLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    /**
     * Registration comes before the load, so the presenter's result callbacks already reach this
     * controller when fetchOrderDetails returns.
     */
    private void attachListeners() {
        view.addItem(this);
        view.setEpoxyCallbacks(this);
        ordersService.addItem(this);
        loadOrderDetails();
    }

    /**
     * Returns true only if write access is already granted. Otherwise it asks for it with request
     * code 1 and returns false, and the fragment retries the download when the grant arrives.
     */
    public boolean ensureStoragePermission() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return false;
        } catch (ActivityNotFoundException anf) {
            timber.log.Timber.e(anf);
            return false;
        }
    }

    /**
     * Passes the current online state, a screen label and this controller as the retry contract to
     * the navigator's dialog.
     */
    private void showConnectionError() {
        navigator.showRetryDialog(AppUtils.isOnline(view.getView().getContext()), "Order Detail", this);
    }

    private void detachListeners() {
        view.removeItem(this);
        ordersService.removeItem(this);
    }

    @Override
    public void onBack() {
        if (sourceType != null && sourceType == SourceType.CHECKOUT) {
            navigateBack();
        } else {
            navigator.navigateUp();
        }
    }

    public void navigateBack() {
        navigator.openHome();
    }

    @Override
    public void onCancelOrderClicked() {
        analytics.trackCancelClicked(orderNumber);
        ordersService.fetchCancelReasons();
    }

    public void showLoadingState() {
        this.view.showProgress();
    }

    @Override
    public void onDownloadInvoiceClicked() {
        // Returns early until a load has supplied an invoice link, so a tap before the details
        // arrive is ignored.
        if (TextUtils.isEmpty(orderNumber) || TextUtils.isEmpty(invoiceUrl)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(invoiceUrl));
        request.setTitle(orderNumber + " Invoice");
        request.allowScanningByMediaScanner();
        request.setAllowedOverMetered(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Below Android 10 the public-directory write is gated on storage permission, which
        // ensureStoragePermission asks for once. From Android 10 the file goes to the public
        // Downloads folder with no permission request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ensureStoragePermission()) {
                // On older releases the download is queued only when permission was already
                // granted. If it was just requested, the fragment calls this method again after a
                // grant.
                request.setDestinationInExternalPublicDir("/Invoices", orderNumber + "_invoice");
                downloadManager.enqueue(request);
            }
        } else {
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "/" + orderNumber + "_invoice");
            downloadManager.enqueue(request);
        }
    }

    @Override
    public void onReorderFailed() {
        view.hideProgress();
        view.showToast(context.getString(R.string.reorder_fialure_message));
    }

    @Override
    public void onCancelFailed(String message) {
        // ignored
    }

    @Override
    public void onCancelReasonsFailed(String message) {
        // A null message shows nothing, so the user gets no feedback for that failure.
        if (message != null) {
            view.showMessage(message, 2);
        }
    }

    @Override
    public void onReorderSucceeded(ItemsAddedDiscarded itemsAddedDiscarded) {
        view.hideProgress();
        // A null result, a null or empty added list, or a null discarded list all show the
        // quantity-unavailable dialog. For example, 2 items added with an empty discarded list
        // show the toast and open the basket.
        if (itemsAddedDiscarded == null
                || itemsAddedDiscarded.getItemsAdded() == null
                || itemsAddedDiscarded.getItemsAdded().isEmpty()
                || itemsAddedDiscarded.getItemsDiscarded() == null) {
            view.showQtyNotAvailableDialog();
        } else {
            showItemsAddedMessage(itemsAddedDiscarded);
        }
    }

    @Override
    public void onCancelSucceeded(String message) {
        // ignored
    }

    /**
     * The string's {item} placeholder is filled with the added count: with 3 items added, 3 is put
     * into the string before the toast. From onReorderSucceeded the added list is never empty, so
     * the basket always opens.
     */
    private void showItemsAddedMessage(ItemsAddedDiscarded itemsAddedDiscarded) {
        com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(context.getString(R.string.items_added_text));
        phrase.put("item", itemsAddedDiscarded.getItemsAdded().size());
        String message = phrase.format().toString();
        view.showToast(message);
        if (itemsAddedDiscarded.getItemsAdded().size() > 0) {
            navigator.openBasketWithOptions(false, false);
        }
    }

    @Override
    public void onNeedHelpClicked() {
        analytics.trackNeedHelpClicked(orderNumber);
        navigator.openHelpAndSupport(orderNumber);
    }

    public void repeatOrder() {
        // Progress is shown first and hidden again in onReorderSucceeded or onReorderFailed. The
        // reorder uses the preferred store's code, so a preferred store must be set.
        showLoadingState();
        ordersService.reorderCart(userRepository.getCustomerId(), userRepository.getPreferredStore().getStoreCode(), orderNumber);
    }

    /**
     * The scheduled orders list is refreshed before leaving the screen. The confirmation is shown
     * only for a non-null order number.
     */
    @Override
    public void onCancelOrder(String cancelledOrderNumber) {
        if (scheduledOrdersListener != null) {
            scheduledOrdersListener.onRefresh();
        }
        navigator.navigateUp();

        if (cancelledOrderNumber != null) {
            navigator.showOrderCancelled(cancelledOrderNumber);
        }
    }

    @Override
    public void onOrderDetailsFailed(String message) {
        view.hideProgress();
        if (message == null) {
            message = context.getString(R.string.error_msg_order_details_fetch);
        }
        view.showMessage(message, 2);
        showConnectionError();
    }

    @Override
    public void onOrderDetailsLoaded(OrderDetail orderDetail) {
        // Assumes orderDetail and its orderDetails() are non-null. An empty invoice link keeps any
        // URL stored by an earlier load instead of clearing it.
        timber.log.Timber.d("Success : showing the orderDetails...", new Object[0]);
        analytics.trackOrderSummary(orderDetail);
        view.hideProgress();

        if (!TextUtils.isEmpty(orderDetail.orderDetails().invoiceDownload())) {
            invoiceUrl = orderDetail.orderDetails().invoiceDownload();
        }
        view.setOrderDetail(orderDetail);
    }

    @Override
    public void onCancelReasonsLoaded(List<OrderCancelationReasonItem> reasons) {
        // Passes this controller as the reason listener, so a successful cancel comes back through
        // onCancelOrder.
        navigator.showCancelReasonDialog(reasons, orderNumber, this);
    }

    @Override
    public void setRefundItems(List<RefundItemModel> refundItemModelList) {
        navigator.openRefundList(refundItemModelList);
    }

    /**
     * onStart attaches listeners and loads details. onStop detaches them and then removes this
     * observer, so the fragment's add in each onStart registers it afresh.
     */
    class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            attachListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detachListeners();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }
}
