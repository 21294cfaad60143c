/*
 * Shows a bottom-sheet dialog where the user picks store pickup or home delivery for a cart.
 * newInstance packs the cart, title resources, slot-availability flags and min-max item into
 * arguments. onCreateView reads them back and computes the payable total, the cart price minus the
 * membership and amount discounts. It then builds the DeliveryTypeView and its
 * CheckOutTypeController, which starts observing the lifecycle in onStart. The view reports clicks
 * back through the listener methods, which pass the cart to the controller and close the dialog.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseDialogFragment;

import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.delivery.DeliveryTypeView;

public class CheckoutSummaryBottomSheet extends BaseDialogFragment implements DeliveryTypeView.DeliveryTypeListener {

    /**
     * Set in onCreateView and handed to the controller by both click handlers.
     */
    private Cart cart;
    private CheckOutTypeController checkoutTypeController;
    private StoreWiseCartMinMaxItem storeCartMinMaxItem;

    // Amounts may contain thousands separators
    private double parseAmount(String inputAmount) {
        // Throws NumberFormatException on an empty or non-numeric string; for example, "1,234.50"
        // gives 1234.5.
        return Double.parseDouble(inputAmount.replace(",", ""));
    }

    public static CheckoutSummaryBottomSheet newInstance(Cart cart, int titleResId, int titleDescRedId, StoreWiseCartMinMaxItem storeWiseCartMinMaxItem, boolean homeDelivery, boolean storePickup) {
        Bundle args = new Bundle();
        args.putInt("resource_id", titleResId);
        args.putInt("view_id", titleDescRedId);
        args.putBoolean("delivery_slot_avaliable", homeDelivery);
        args.putBoolean("pick_up_slot_avaliable", storePickup);
        args.putParcelable("cart_data", cart);
        // This key must match the one read in onCreateView.
        args.putParcelable("car_min_max_", storeWiseCartMinMaxItem);
        CheckoutSummaryBottomSheet fragment = new CheckoutSummaryBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean isAvailable() {
        // Reports availability as whether the fragment is currently added to its host.
        return isAdded();
    }

    @Override
    public void onStorePickupClicked() {
        // The controller is told first, and the dialog is dismissed afterwards.
        checkoutTypeController.onStorePickupSelected(cart);
        getDialog().dismiss();
    }

    @Override
    public void onHomeDeliveryClicked() {
        checkoutTypeController.onHomeDeliverySelected(cart);
        getDialog().dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, both slot options stay false and both title resource ids stay 0.
        boolean deliverySlotAvailability = false;
        boolean pickUpSlotAvailability = false;
        int titleResId = 0;
        int titleDescRedId = 0;
        if (getArguments() != null) {
            deliverySlotAvailability = getArguments().getBoolean("delivery_slot_avaliable", false);
            pickUpSlotAvailability = getArguments().getBoolean("pick_up_slot_avaliable", false);
            cart = getArguments().getParcelable("cart_data");
            titleResId = getArguments().getInt("resource_id");
            titleDescRedId = getArguments().getInt("view_id");
            storeCartMinMaxItem = getArguments().getParcelable("car_min_max_");
        }

        // The membership discount and the amount discount are each deducted when present. For
        // example, a total of "2,500" with membership "100" and discount "50" gives 2350.
        double totalDiscount = 0.0;
        // Only non-empty discount strings are parsed; the total price is always parsed.
        if (!TextUtils.isEmpty(cart.memberShipDiscount())) {
            totalDiscount = parseAmount(cart.memberShipDiscount());
        }
        if (!TextUtils.isEmpty(cart.discountAmount())) {
            totalDiscount += parseAmount(cart.discountAmount());
        }
        double totalAmount = parseAmount(cart.totalCartPrice()) - totalDiscount;

        // Shipment charges are passed as a string with commas removed, while the total is passed
        // already parsed to a double.
        DeliveryTypeView deliveryTypeView = getComponent().createBasketModule().createCheckoutView(inflater, container, cart.shipmentCharges().replace(",", ""), storeCartMinMaxItem, totalAmount, deliverySlotAvailability, pickUpSlotAvailability, this);
        checkoutTypeController = getComponent().createBasketModule().createCheckOutTypeController(deliveryTypeView, titleResId, titleDescRedId);
        return deliveryTypeView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart because checkoutTypeController exists only after onCreateView has
        // run.
        checkoutTypeController.observeLifecycle(getLifecycle());

    }

    /**
     * Always false, so this sheet never consumes a back press.
     */
    public boolean isBackPressHandled() {
        return false;
    }
}
