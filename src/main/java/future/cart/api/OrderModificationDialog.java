/*
 * Dialog fragment that sends the user from a cart either to the details of a modified order or to
 * checkout type selection. newInstance packs the cart, layout ids, min-max item and slot flags
 * into arguments, and onCreateView reads them back. onCreateView also gets a navigator and the
 * popup view from the basket module, binds the cart and returns the view. The popup's buttons call
 * onQuantityChosen or submitSelection, and each of these navigates and then dismisses the dialog.
 */
package future.cart.api;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.cart.navigation.BasketNavigator;
import future.commons.base.BaseDialogFragment;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;

import java.util.Objects;

public class OrderModificationDialog extends BaseDialogFragment implements OrderModificationView.OrderModificationListener {

    private BasketNavigator actions;

    private OrderModificationView presenter;
    private Cart cart;

    private int resourceId;
    private int viewId;

    private boolean deliverySlotAvailable;
    private boolean pickUpSlotAvailable;

    private StoreWiseCartMinMaxItem minMaxItem;

    public static OrderModificationDialog newInstance(Cart cart,
                                                      int resourceId,
                                                      int viewId,
                                                      StoreWiseCartMinMaxItem minMaxItem,
                                                      boolean deliverySlotAvailable,
                                                      boolean pickUpSlotAvailable) {
        final Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView exactly, spelling included.
        args.putInt("resource_id", resourceId);
        args.putInt("view_id", viewId);
        args.putParcelable("cart_data", cart);
        args.putParcelable("car_min_max_", minMaxItem);
        args.putBoolean("delivery_slot_avaliable", deliverySlotAvailable);
        args.putBoolean("pick_up_slot_avaliable", pickUpSlotAvailable);
        final OrderModificationDialog fragment = new OrderModificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the fields keep their defaults: false flags, zero ids, and a null cart
        // and min-max item.
        if (getArguments() != null) {
            deliverySlotAvailable = getArguments().getBoolean("delivery_slot_avaliable", false);
            pickUpSlotAvailable = getArguments().getBoolean("pick_up_slot_avaliable", false);
            cart = getArguments().getParcelable("cart_data");
            resourceId = getArguments().getInt("resource_id");
            viewId = getArguments().getInt("view_id");
            minMaxItem = getArguments().getParcelable("car_min_max_");
        }
        // Each call gets a fresh basket module; the navigator is created with a null argument.
        actions = this.getComponent().createBasketModule().createBasketNavigator(null);
        presenter = getComponent().createBasketModule().createCartSummaryView(inflater, container, this, resourceId, viewId, minMaxItem);
        presenter.bindCart(cart);
        return presenter.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is added to the presenter only while it is started; onStop removes it again.
        presenter.addItem(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.removeItem(this);
    }

    /**
     * orderId is -1 when the cart has no modified order, as the popup view's merge button works it
     * out.
     */
    public void onQuantityChosen(int resourceId, int viewId, int orderId) {
        actions.openOrderDetails(resourceId, viewId, true, orderId, true, minMaxItem, false);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and requireNonNull then
        // throws NullPointerException instead of calling dismiss.
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    public void submitSelection(StoreWiseCartMinMaxItem storeWiseCartMinMaxItem) {
        // Navigation happens before the dialog is dismissed, using the min-max item the view
        // passes in.
        actions.showCheckoutTypePopUp(cart, resourceId, viewId, storeWiseCartMinMaxItem, deliverySlotAvailable, pickUpSlotAvailable);
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    public boolean isDismissible() {
        return false;
    }
}
