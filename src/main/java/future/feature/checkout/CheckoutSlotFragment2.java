/*
 * Shows the delivery or pickup slot step of checkout, and also handles rescheduling an existing
 * shipment. newInstance packs every input into the argument Bundle, and onCreateView unpacks them
 * into fields. It then updates the host checkout view and builds the slot view and its
 * CheckoutSlotController. View callbacks either open slot selection through the controller or go
 * to the Listener. The slot picked in onSlotChosen is kept until onProceed, which confirms it
 * directly or, in reschedule mode, first asks for confirmation in a bottom sheet and then updates
 * the shipment.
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

import future.commons.base.BaseFragment2;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.checkout.ui.checkoutslot.RealNewCheckoutSlotView;
import future.feature.deliveryslot.DeliverySlotFragment;

import futuregroup.bigbazaar.R;

public class CheckoutSlotFragment2 extends BaseFragment2 implements RealNewCheckoutSlotView.NewCheckoutSlotActions, DeliverySlotFragment.OnSlotSelectedListener {

    /**
     * Decides what onProceed does: confirm the slot at once, or show the reschedule confirmation
     * dialog.
     */
    private boolean fromReschedule;
    private CheckoutSlotController slotController;
    private Listener listener;
    /**
     * Null until onSlotChosen runs; onProceed and the dialog's Yes button dereference it, so a
     * slot must be chosen before either is used.
     */
    private DeliverySlotsModel slotsModel;
    /**
     * Starts empty, so a reschedule dialog opened before any message arrives shows the fallback
     * text.
     */
    private String rescheduleMessage = "";
    private String shipmentId;
    private String orderNumber;
    private boolean homeDelivery;
    private boolean inStoreDelivery;
    private Cart cart;
    StoreWiseCartMinMaxItem storeCartMinMaxItem;
    private static boolean inStorePickUp;


    /**
     * The keys written here must match the ones onCreateView reads. The arguments are filled
     * before the check below, but the check still throws before any fragment exists, because a
     * reschedule later passes shipmentId to updateSlot.
     */
    public static CheckoutSlotFragment2 newInstance(boolean homeDelivery, boolean inStoreDelivery, Cart cart, boolean change_address_bool, boolean fromReschedule, String shipmentId, String orderNumber, StoreWiseCartMinMaxItem storeWiseCartMinMaxItem,boolean inStorePickUp) {
        final Bundle args = new Bundle();
        args.putBoolean("from_reschedule", fromReschedule);
        args.putString("shipment_id", shipmentId);
        args.putBoolean("is_home_delivery", homeDelivery);
        args.putBoolean("in_store_delivery", inStoreDelivery);
        args.putBoolean("change_address_bool", change_address_bool);
        args.putString("orderNumber", orderNumber);
        args.putParcelable("cart_data", cart);
        args.putParcelable("storeCartMinMax", storeWiseCartMinMaxItem);
        args.putBoolean("inStorePickUp",inStorePickUp);

        if (fromReschedule && shipmentId == null) {
            throw new IllegalArgumentException("Shipment id shouldn't be null for the reschedule");
        }

        final CheckoutSlotFragment2 correctionPageFragment = new CheckoutSlotFragment2();
        correctionPageFragment.setArguments(args);
        return correctionPageFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // Without arguments, every field keeps its Java default: false, or null for the cart,
        // strings and min-max item.
        if(getArguments() != null) {
            fromReschedule = getArguments().getBoolean("from_reschedule", false);
            shipmentId = getArguments().getString("shipment_id");
            orderNumber = getArguments().getString("orderNumber");
            homeDelivery = getArguments().getBoolean("is_home_delivery", false);
            inStoreDelivery = getArguments().getBoolean("in_store_delivery");
            cart = getArguments().getParcelable("cart_data");
            storeCartMinMaxItem = getArguments().getParcelable("storeCartMinMax");
            inStorePickUp = getArguments().getBoolean("inStorePickUp");
            boolean isAddressUpdateInProgress = getArguments().getBoolean("change_address_bool", false);
            final CheckoutView checkoutView = getComponent().getCheckoutMainView();
            if (checkoutView != null) {
                // The host view's loading state follows change_address_bool, and its title follows
                // the two delivery flags read above.
                checkoutView.setLoading(isAddressUpdateInProgress);
                checkoutView.updateTitle(inStoreDelivery, homeDelivery);
            }
        }

        // The view is built before the controller because the controller is created around it; the
        // same cart and min-max item go to both.
        final RealNewCheckoutSlotView slotView = getComponent().createViewFactory().createNewCheckoutSlotView(parent, this, fromReschedule, getComponent().getUserRepository(), cart, storeCartMinMaxItem,inStorePickUp);
        // newInstance puts no page_selection key, so this is non-null only when the arguments came
        // from elsewhere, such as CheckoutSlotFragmentArgs.toBundle.
        String pageSelection = getArguments().getString("page_selection");
        slotController = getComponent().createCheckoutSlotController(slotView, getComponent(), cart, pageSelection, inStoreDelivery, homeDelivery);
        // Ties the controller to this fragment's lifecycle, so it starts and stops with the
        // fragment.
        slotController.observeLifecycle(getLifecycle());
        return slotView.getView();
    }

    @Override
    public void onStoreSlotSelected(DateTimeMap slotdates) {
        // Taps are ignored while the fragment is not visible. false selects store slots, and this
        // fragment is passed as the listener that receives onSlotChosen.
        if (isVisible()) {
            slotController.openSlotSelection(false, slotdates, this);
        }
    }

    @Override
    public void onHomeSlotSelected(DateTimeMap slotdates) {
        if (isVisible()) {
            // Same as the store case, but true selects home delivery slots.
            slotController.openSlotSelection(true, slotdates, this);
        }
    }

    @Override
    public void onDeliveryModeChanged(final boolean isHomeDelivery) {
        // Both the notification and the controller's reschedule-mode update are skipped while no
        // listener is set.
        if (listener != null) {
            listener.onDeliveryModeChanged(isHomeDelivery);
            slotController.setRescheduleMode(isHomeDelivery);
        }
    }

    @Override
    public void onProceed() {
        // In reschedule mode, nothing is sent until the user answers Yes in the dialog.
        if (fromReschedule) {
            showRescheduleDialog(rescheduleMessage);
        } else {
            confirmSlot(slotsModel.deliveryStoreSlotId(), slotsModel.deliverySlotCalenderId());
        }
    }

    @Override
    public void onChangeAddress() {
        if (listener != null) {
            listener.onChangeAddressRequested();
        }
    }

    @Override
    public void onSlotChosen(DeliverySlotsModel slot, String rescheduleMessage) {
        // Keeps the slot and message for a later onProceed, then forwards both unchanged to the
        // listener.
        this.slotsModel = slot;
        this.rescheduleMessage = rescheduleMessage;
        if (listener != null) {
            listener.onSlotChosen(slot, rescheduleMessage);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void showRescheduleDialog(final String message) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_bottom_dialog, null, false);
        mBottomSheetDialog.setContentView(view);
        final TextView dialogTextViewTitle = view.findViewById(R.id.dialogTextViewTitle);
        // An empty or null message gives the fallback text; otherwise the message is formatted
        // into the confirmation string.
        dialogTextViewTitle.setText(TextUtils.isEmpty(message) ? getString(R.string.text_reschedule_fallback) : String.format(getString(R.string.text_reschedule_confirmation), message));

        final TextView dialogOkButton = (AppCompatTextView) view.findViewById(R.id.dialog_positive_button);
        dialogOkButton.setText(R.string.text_yes);
        final TextView dialogCancelButton = (AppCompatTextView) view.findViewById(R.id.dialog_negative_button);
        dialogCancelButton.setText(R.string.text_no);
        // Yes reads slotsModel when clicked, so it uses the latest chosen slot. It sends the
        // shipmentId and orderNumber from the arguments and then closes the sheet; No only closes
        // it.
        dialogOkButton.setOnClickListener((dialogInterface) ->
        {
            slotController.updateSlot(slotsModel.deliveryStoreSlotId(), slotsModel.deliverySlotCalenderId(), shipmentId, orderNumber);
            mBottomSheetDialog.dismiss();
        });
        dialogCancelButton.setOnClickListener((dialogInterface) ->
        {
            mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog.show();
    }

    /**
     * Public entry point that forwards the two ids to the controller, used by onProceed outside
     * reschedule mode.
     */
    public void confirmSlot(String deliveryStoreSlotId, String deliverySlotCalenderId) {
        slotController.confirmSlot(deliveryStoreSlotId, deliverySlotCalenderId);
    }

    /**
     * Implemented by the host to learn of slot choices, delivery-mode switches and address-change
     * requests.
     */
    public interface Listener {
        void onSlotChosen(DeliverySlotsModel slotsModel, String rescheduleMessage);
        void onDeliveryModeChanged(final boolean isHomeDelivery);
        void onChangeAddressRequested();
    }

}
