/*
 * A fragment that hosts the basket screen. It reads its arguments, gets a BasketView and a
 * BasketController from the component's basket module, and returns the view's root. On each start
 * it checks connectivity. Offline, it shows a blocking dialog that leads back; online, it lets the
 * controller observe its lifecycle. The controller calls back to show the empty state, show a
 * message or leave the screen.
 */
package future.feature.basket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import future.commons.base.BaseFragment;

import future.cart.api.BasketArgs;

import future.feature.basket.ui.BasketView;

public class BasketFragment extends BaseFragment implements BasketController.ViewListener {

    private BasketView basketView;
    private BasketController basketController;


    /**
     * Each of the four bounds is stored as a double and truncated to int, so 499.99 becomes 499. A
     * missing key gives 0, and the whole result is null when the fragment has no arguments.
     */
    private BasketArgs getBasketArgs() {
        if (getArguments() != null) {
            int minDeliveryVal = (int) getArguments().getDouble("minDeliveryVal", 0);
            int maxDeliveryVal = (int) getArguments().getDouble("maxDeliveryVal", 0);
            int minPickUpVal = (int) getArguments().getDouble("minPickUpVal", 0);
            int maxPickUpVal = (int) getArguments().getDouble("maxPickUpVal", 0);
            return new BasketArgs(minDeliveryVal, maxDeliveryVal, minPickUpVal, maxPickUpVal);
        } else {
            return null;
        }
    }

    @Override
    public void onLoaded() {
        // When the controller reports that loading is done, the view switches to its empty state.
        basketView.showEmptyState();
    }

    @Override
    public void onShowMessage(String message) {
        // Skipped when the fragment is not attached to a context, which the dialog builder needs.
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String conversationId = getArguments().getString("conversation_id", "");
        String comingFrom = String.valueOf(getArguments().getSerializable("coming_from"));
        boolean isCouponEnabled = getArguments().getBoolean("m_coupon_enabled", false);
        boolean addToRenewSku = getArguments().getBoolean("add_renew_sku", false);
        boolean addToNewMemberSku = getArguments().getBoolean("add_new_member_sku", false);
        int resourceId = getArguments().getInt("resource_id");
        int viewId = getArguments().getInt("view_id");
        int quickBuyId = getArguments().getInt("quick_buy_id");
        String storeFormat = getArguments().getString("storeFormat");
        basketView = getComponent().createBasketModule().createBasketView(inflater, container, conversationId, comingFrom, isCouponEnabled, getChildFragmentManager());
        basketController = getComponent().createBasketModule().createBasketController(getChildFragmentManager(), this, resourceId, viewId, quickBuyId, basketView, addToRenewSku, addToNewMemberSku, storeFormat, getBasketArgs());


        return basketView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller starts observing only when a network is available. Offline, the dialog
        // cannot be cancelled, and OK leaves the screen through onBack.
        if (!isNetworkAvailable(getContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setMessage("Please check your internet connection");
            builder.setTitle("Connection Offline");
            builder.setPositiveButton("OK", (dialog, id) -> {
                onBack();
            });
            AlertDialog alert = builder.show();
            alert.setCancelable(false);
        } else {
            basketController.observeLifecycle(getLifecycle());
        }
    }

    @Override
    public void onBack() {
        // requireActivity throws when the fragment is detached, so the isAdded check turns a late
        // call into a no-op.
        if(isAdded())
        requireActivity().onBackPressed();
    }

    /**
     * Returns false for a null context, a missing connectivity service, or no active connected
     * network.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean connected = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo;
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                activeNetworkInfo = null;
            }
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
        }
        return connected;
    }
}
