/*
 * Opens basket screens and dialogs: screen moves go through the Navigation controller found from
 * the activity and a view id, while dialogs and bottom sheets are shown on the fragment manager
 * given at construction. It keeps the last coupon dialog it showed, so applyCoupon, clearCoupon
 * and dismissCurrentDialog only act after showCouponPopUp has run on this same instance and do
 * nothing before that.
 */
package future.cart.navigation;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import future.cart.api.OrderModificationDialog;
import future.coupon.dialog.CouponDialog;
import future.feature.basket.BasketController;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.CheckoutSummaryBottomSheet;
import future.feature.retry.RetryDialogFragment;
import future.feature.retry.RetryListener;

import java.util.List;

public class BasketNavigator {
    private final AppCompatActivity activity;
    private final FragmentManager fragmentManager;
    private final BasketController.ViewListener listener;
    /**
     * Set by each showCouponPopUp and not reset by dismissCurrentDialog, so later coupon calls
     * still reach the last dialog shown.
     */
    private CouponDialog currentDialog;

    public BasketNavigator(AppCompatActivity activity, FragmentManager fragmentManager, BasketController.ViewListener listener) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    /**
     * Packs the flags, order id and min/max item under fixed keys, tells the listener it has
     * loaded when there is one, then navigates to resourceId through the controller that owns the
     * viewId view.
     */
    public void openOrderDetails(int resourceId, int viewId, boolean orderMerge, int orderId, boolean isHomeDelivery,
                                 StoreWiseCartMinMaxItem exceptionTypeForMinMax, boolean inStorePickUp) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("order_merge", orderMerge);
        arguments.putInt("order_id", orderId);
        arguments.putBoolean("is_home_delivery", isHomeDelivery);
        arguments.putBoolean("inStorePickUp", inStorePickUp);
        arguments.putParcelable("storeCartMinMax", exceptionTypeForMinMax);

        if (this.listener != null) {
            listener.onLoaded();
        }

        Navigation.findNavController(activity,
                viewId).navigate(resourceId, arguments);
    }

    /**
     * Unlike the checkout popup, it does not look for an existing fragment with this tag first, so
     * each call shows a new dialog.
     */
    public void showOrderModificationPopUp(Cart cart, int resourceId, int viewId,
                                           StoreWiseCartMinMaxItem exceptionTypeForMinMax, boolean inHaHDAvailability, boolean inStorePickAvailability) {
        OrderModificationDialog dialog = OrderModificationDialog.newInstance(cart, resourceId,
                viewId, exceptionTypeForMinMax, inHaHDAvailability, inStorePickAvailability);
        dialog.show(fragmentManager, "OrderModificationPopUp");
    }

    public void openProductDetails(String sku, int viewId) {
        String deepLink = "shopapp://view/productDetails/?";
        Uri uri = Uri.parse(deepLink).buildUpon().appendQueryParameter("sku", sku).build();

        Navigation.findNavController(activity,
                viewId).navigate(uri);
    }

    /**
     * setPopUpTo with inclusive false pops entries above an existing nextPage entry on the back
     * stack and keeps that entry before navigating, with an empty argument bundle.
     */
    public void openScreen(int nextPage, int viewId) {
        Bundle args = new Bundle();
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setPopUpTo(nextPage, false);
        NavOptions options = builder.build();
        Navigation.findNavController(activity, viewId).navigate(nextPage, args, options);
    }

    public void showOffersDialog(List<String> offers, String placementType) {
        PromotionsDialogFragment.newInstance(offers, placementType).show(fragmentManager, "offers-dialog");
    }

    public void showRetryDialog(boolean show, String pageName, RetryListener listener) {
        // The flag is whether the device is online; the dialog tells the two cases apart.
        RetryDialogFragment dialog = RetryDialogFragment.newInstance(show, pageName);
        dialog.setListener(listener);
        dialog.show(fragmentManager, "retryDialog");
    }

    public void showCouponPopUp(CouponDialog.CouponAction buttonAction, String couponCode, CouponDialog.CouponListener couponListener) {
        currentDialog = CouponDialog.newInstance(buttonAction, couponCode);
        currentDialog.setListener(couponListener);
        currentDialog.show(fragmentManager, "CouponPopUp");
    }

    /**
     * Shows success on the held coupon dialog; with none shown yet, nothing happens.
     */
    public void applyCoupon(String couponCode, String discountedTotal) {
        if (currentDialog != null) {
            currentDialog.showCouponSuccess(couponCode, discountedTotal);
        }
    }

    public void clearCoupon(String message) {
        if (currentDialog != null) {
            currentDialog.displayError(message);
        }
    }

    public void dismissCurrentDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    public void showCheckoutTypePopUp(Cart cart, int resourceId, int viewId, StoreWiseCartMinMaxItem exceptionTypeForMinMax,
                                      boolean HaHDAvailability, boolean inStorePickUpAvailability) {
        // The tag check keeps a second call from stacking another sheet while one is still
        // attached.
        if (fragmentManager.findFragmentByTag("checkoutTypePopUp") == null) {

            CheckoutSummaryBottomSheet summaryBottomSheet = CheckoutSummaryBottomSheet.newInstance(cart, resourceId,
                    viewId, exceptionTypeForMinMax, HaHDAvailability, inStorePickUpAvailability);
            summaryBottomSheet.show(fragmentManager, "checkoutTypePopUp");
        }
    }

    public void openFashionProductDetails(String sku, int viewId) {
        String deepLink = "easyday://view/fashionProductDetails/?";
        Uri uri = Uri.parse(deepLink).buildUpon().appendQueryParameter("sku", sku).build();

        Navigation.findNavController(activity,
                viewId).navigate(uri);
    }
}
