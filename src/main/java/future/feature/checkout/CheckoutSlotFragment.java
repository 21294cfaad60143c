/*
 * Hosts the delivery-slot step of checkout. onCreateView reads the arguments, builds
 * RealCheckoutSlotView and a CheckoutSlotController bound to the fragment lifecycle, and passes
 * the chosen cart and flags into it. A slot picked in the picker is remembered; Continue either
 * confirms it for payment or, when rescheduling, first asks for confirmation in a bottom sheet
 * before calling updateSlot.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import future.commons.base.BaseFragment;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.checkout.ui.checkoutslot.RealCheckoutSlotView;
import future.feature.deliveryslot.DeliverySlotFragment;

import futuregroup.bigbazaar.R;

public class CheckoutSlotFragment extends BaseFragment implements RealCheckoutSlotView.Listener, DeliverySlotFragment.OnSlotSelectedListener {

    /**
     * Created in onCreateView. Every user action is forwarded through it, so it is null before the
     * view exists.
     */
    private CheckoutSlotController slotController;

    private String orderNumber;
    private String shipmentId;
    private boolean isInStore;
    private boolean isHomeDelivery;
    private Cart cart;
    private boolean fromReschedule;
    /**
     * Set by onSlotChosen. The normal Continue path reads it without a null check, so a slot must
     * be chosen before Continue.
     */
    private DeliverySlotsModel selectedSlot;
    /**
     * Date text of the chosen slot, used in the reschedule dialog. When it is empty the dialog
     * shows the fallback text instead of the formatted confirmation.
     */
    private String rescheduleText = "";

    /**
     * The Yes button reschedules only if a slot was chosen and then dismisses the dialog. No only
     * dismisses.
     */
    private void showRescheduleDialog(String slotInfo) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View content = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_bottom_dialog, null, false);
        dialog.setContentView(content);
        TextView heading = content.findViewById(R.id.dialogTextViewTitle);
        heading.setText(TextUtils.isEmpty(slotInfo) ? getString(R.string.text_reschedule_fallback) : String.format(getString(R.string.text_reschedule_confirmation), slotInfo));
        AppCompatTextView positiveButton = content.findViewById(R.id.dialog_positive_button);
        positiveButton.setText(R.string.text_yes);
        AppCompatTextView negativeButton = content.findViewById(R.id.dialog_negative_button);
        negativeButton.setText(R.string.text_no);
        positiveButton.setOnClickListener(v -> {
            if (selectedSlot != null) {
                slotController.updateSlot(selectedSlot.deliveryStoreSlotId(), selectedSlot.deliverySlotCalenderId(), shipmentId, orderNumber);
            }
            dialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onContinue() {
        if (fromReschedule) showRescheduleDialog(rescheduleText);
        else selectSlot(selectedSlot.deliveryStoreSlotId(), selectedSlot.deliverySlotCalenderId());
    }

    @Override
    public void onSlotChosen(DeliverySlotsModel slot, String selectedDate) {
        selectedSlot = slot;
        rescheduleText = selectedDate;
    }

    public void selectSlot(String slotId, String calendarId) {
        slotController.confirmSlot(slotId, calendarId);
    }
    
    /**
     * Arguments are read before the view and controller are built because the controller keeps the
     * cart and flags from construction. With no arguments, the flags default to false and the cart
     * is null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            fromReschedule = getArguments().getBoolean("from_reschedule", false);
            shipmentId = getArguments().getString("shipment_id");
            orderNumber = getArguments().getString("orderNumber");
            isHomeDelivery = getArguments().getBoolean("is_home_delivery", false);
            isInStore = getArguments().getBoolean("in_store_delivery");
            cart = getArguments().getParcelable("cart_data");
            boolean loading = getArguments().getBoolean("change_address_bool", false);
            CheckoutView checkoutView = getComponent().getCheckoutMainView();
            if (checkoutView != null) {
                checkoutView.setLoading(loading);
                checkoutView.updateTitle(isInStore, isHomeDelivery);
            }
        }
        RealCheckoutSlotView view = getComponent().createViewFactory().createCheckoutSlotView(container, this, fromReschedule);
        String pageSelection = getArguments() != null ? getArguments().getString("page_selection") : null;
        slotController = getComponent().createCheckoutSlotController(view, getComponent(), cart, pageSelection, isInStore, isHomeDelivery);
        slotController.observeLifecycle(getLifecycle());
        return view.getView();
    }

    /**
     * Opens the slot picker only while the fragment is visible, always in home mode, with this
     * fragment as the listener that receives the choice.
     */
    @Override
    public void onSlotChosen(DateTimeMap dateTimeMap) {
        if (isVisible()) slotController.openSlotSelection(true, dateTimeMap,this);
    }

}
