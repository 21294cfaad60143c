/*
 * Connects RealNewCheckoutSlotView to its inflated layout. The constructor looks up each widget by
 * resource id in the given root view and assigns it straight to the matching package-private
 * field, covering every widget field that the view declares. The view's methods depend on these
 * assignments, since they dereference the fields without null checks. Nothing is released on
 * unbind.
 */
package future.feature.checkout.ui.checkoutslot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealNewCheckoutSlotView_ViewBinding implements Unbinder {
    /**
     * Each lookup fails at binding time if the id is missing from the layout or the view has a
     * different type. The quoted field description is the text used in that failure message.
     */
    public RealNewCheckoutSlotView_ViewBinding(RealNewCheckoutSlotView realCartView, View source) {
        realCartView.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", AppCompatButton.class);
        realCartView.changeAddress = Utils.findRequiredViewAsType(source, R.id.change_address_button, "field 'changeAddress'", AppCompatButton.class);
        realCartView.progressBar = Utils.findRequiredViewAsType(source, R.id.slot_progress_bar, "field 'progressBar'", ProgressBar.class);
        realCartView.noSlotsAvailable = Utils.findRequiredViewAsType(source, R.id.no_slots_available, "field 'noSlotsAvailable'", AppCompatTextView.class);
        realCartView.frameView = Utils.findRequiredViewAsType(source, R.id.home_delivery_slot_frame, "field 'frameView'", FrameLayout.class);
        realCartView.storeFrameView = Utils.findRequiredViewAsType(source, R.id.store_pickup_slot_frame, "field 'storeFrameView'", FrameLayout.class);

        // The store charge label maps to txt_Store_status and the home charge label to txt_status.
        // Resource ids are case-sensitive, so the capital S must match the layout.
        realCartView.deliveryChargeStore = Utils.findRequiredViewAsType(source, R.id.txt_Store_status, "field 'deliveryChargeStore'", AppCompatTextView.class);
        realCartView.homeDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'homeDeliveryCharge'", AppCompatTextView.class);
        realCartView.tvTotalBill = Utils.findRequiredViewAsType(source, R.id.tv_total_bill, "field 'tvTotalBill'", AppCompatTextView.class);
        realCartView.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'", AppCompatTextView.class);
        // The bill summary, collapse control, expanded bill and delivery-charge row are bound as
        // plain View, because the view class only toggles their visibility or click listeners.
        realCartView.clBillTotal = Utils.findRequiredView(source, R.id.cl_bill_total, "field 'clBillTotal'");
        // hideExpandLayout is the collapse_image view. The proceed handlers click it
        // programmatically to fold the expanded bill.
        realCartView.hideExpandLayout = Utils.findRequiredView(source, R.id.collapse_image, "field 'hideExpandLayout'");
        realCartView.expandBillTotal = Utils.findRequiredView(source, R.id.expand_total_bill, "field 'expandBillTotal'");
        realCartView.layoutDeliveryCharge = Utils.findRequiredView(source, R.id.ll_delivery_charge, "field 'layoutDeliveryCharge'");
        realCartView.tvExpandTotalBill = Utils.findRequiredViewAsType(source, R.id.tv_items_total, "field 'tvExpandTotalBill'", AppCompatTextView.class);
        realCartView.tvExpandTotalCartBill = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvExpandTotalCartBill'", AppCompatTextView.class);
        realCartView.tvExpandDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvExpandDiscount'", AppCompatTextView.class);
        realCartView.tvExpandDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvExpandDiscountText'", AppCompatTextView.class);
        realCartView.tvExpandDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge, "field 'tvExpandDeliveryCharge'", AppCompatTextView.class);
        realCartView.tvDeliverToHome = Utils.findRequiredViewAsType(source, R.id.deliver_to_Home, "field 'tvDeliverToHome'", AppCompatTextView.class);
        realCartView.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'tvHomeAddress'", AppCompatTextView.class);
        realCartView.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'tvStoreAddress'", AppCompatTextView.class);
        realCartView.pickupFromStore = Utils.findRequiredViewAsType(source, R.id.pickup_from_store, "field 'pickupFromStore'", AppCompatTextView.class);
        realCartView.tvExpandDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvExpandDelivery'", AppCompatTextView.class);
        // containerBillPay is the bill_breakup view, which the constructor hides at start.
        realCartView.containerBillPay = Utils.findRequiredView(source, R.id.bill_breakup, "field 'containerBillPay'");
        realCartView.rbHomeDelivery = Utils.findRequiredViewAsType(source, R.id.rb_home_delivery, "field 'rbHomeDelivery'", RadioButton.class);
        realCartView.rbStorePickup = Utils.findRequiredViewAsType(source, R.id.rb_store_pickup, "field 'rbStorePickup'", RadioButton.class);
        // The two address panels use change_address_lay for home and change_address_lay_store for
        // store pickup; swapping these ids would invert which panel each radio reveals.
        realCartView.changeHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.change_address_lay, "field 'changeHomeAddressLay'", RelativeLayout.class);
        realCartView.changeStoreAddressLay = Utils.findRequiredViewAsType(source, R.id.change_address_lay_store, "field 'changeStoreAddressLay'", RelativeLayout.class);
        realCartView.rlStorePickUp = Utils.findRequiredViewAsType(source, R.id.rl_store_pickup, "field 'rlStorePickUp'", RelativeLayout.class);
        realCartView.rlHomeDelivery = Utils.findRequiredViewAsType(source, R.id.rl_home_delivery, "field 'rlHomeDelivery'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the view's fields keep their widget references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
