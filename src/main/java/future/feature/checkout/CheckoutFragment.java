/*
 * Hosts checkout by reading order options from its arguments, building the checkout view and a
 * CheckoutController wired to it, and tying the controller to this fragment's lifecycle. Actions
 * from the view and from the slot picker arrive through the two listener interfaces and are
 * forwarded to the controller. The chosen slot is kept here so that Continue can submit it. The
 * shared checkout view reference is set when the view attaches and cleared when it is destroyed.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import future.commons.base.BaseFragment2;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.checkout.ui.checkoutmain.RealCheckoutFragment;

public class CheckoutFragment extends BaseFragment2
        implements RealCheckoutFragment.Listener, CheckoutSlotFragment2.Listener {

    /**
     * True only when there are no arguments; otherwise it comes from the arguments, where a
     * missing key reads as false.
     */
    private boolean isHomeDelivery = true;
    private boolean inStorePickUp;
    private CheckoutController controller;
    private DeliverySlotsModel deliverySlots;
    private StoreWiseCartMinMaxItem storeCartMinMax;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isOrderMerge = false;
        String orderId = "";

        if (getArguments() != null) {
            isOrderMerge = getArguments().getBoolean("order_merge");
            // A missing order id reads as 0 and becomes the string "0".
            orderId = String.valueOf(getArguments().getInt("order_id"));
            isHomeDelivery = getArguments().getBoolean("is_home_delivery");
            inStorePickUp = getArguments().getBoolean("inStorePickUp");
            storeCartMinMax = getArguments().getParcelable("storeCartMinMax");
        }
        RealCheckoutFragment fragmentImp = getComponent().createViewFactory().createCheckoutFragment(container, getComponent().getStoreConfigRepo(), this);

        controller = getComponent().createCheckoutController(fragmentImp, getComponent(),
                isOrderMerge,
                orderId,
                isHomeDelivery,
                this,
                storeCartMinMax,
                inStorePickUp);
        // The fragment is already created at this point, so adding the observer replays onCreate
        // at once and checkout starts before the view is returned.
        controller.observeLifecycle(getLifecycle());

        return fragmentImp.getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getComponent().setCheckoutMainView(null);
    }

    @Override
    public void onContinue() {
        // Submits the slot last stored by onSlotChosen.
        submitSlotSelection(deliverySlots.deliveryStoreSlotId(), deliverySlots.deliverySlotCalenderId());
    }

    @Override
    public void onCartRefresh() {
        controller.openNewAddress(CheckoutFragment.class.getName());
    }

    @Override
    public void onChangeAddressRequested() {
        controller.openExistingAddress(CheckoutFragment.class.getName());
    }

    @Override
    public void onViewAttached(CheckoutView view) {
        getComponent().setCheckoutMainView(view);
    }

    @Override
    public void onBack() {
        // Skipped while the fragment is detached, since requireActivity would throw.
        if (isAdded())
            requireActivity().onBackPressed();
    }

    @Override
    public void onSlotChosen(DeliverySlotsModel slotsModel, String rescheduleMessage) {
        this.deliverySlots = slotsModel;
        controller.setDeliverySlots(deliverySlots);
    }

    @Override
    public void onDeliveryModeChanged(boolean selected) {
        controller.setHomeDeliverySelected(selected);
    }

    @Override
    public void onError(String message) {
        // Messages are dropped while the fragment is not visible.
        if (isVisible()) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void submitSlotSelection(String deliverySlotId, String deliverySlotCalendarId) {
        controller.submitDeliverySlot(deliverySlotId, deliverySlotCalendarId);
    }
}
