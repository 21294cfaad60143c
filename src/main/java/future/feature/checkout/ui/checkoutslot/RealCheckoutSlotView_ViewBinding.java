/*
 * Assigns every view field of the slot screen from the inflated layout by id. Butter Knife's
 * required lookups throw if an id is missing, and the typed lookups also check the view's class.
 * Fields declared as plain View use the untyped lookup. unbind releases nothing, so the fields
 * keep their views after it is called.
 */
package future.feature.checkout.ui.checkoutslot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealCheckoutSlotView_ViewBinding implements Unbinder {

    public RealCheckoutSlotView_ViewBinding(RealCheckoutSlotView target, View source) {
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'",
                                    AppCompatButton.class);
        // The spinner is made visible by the constructor and hidden once slots or the no-slots
        // state arrive.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.slot_progress_bar, "field 'progressBar'",
                                 ProgressBar.class);
        target.noSlotsAvailable = Utils.findRequiredViewAsType(source, R.id.no_slots_available, "field 'noSlotsAvailable'",
                                      AppCompatTextView.class);
        // The home delivery frame also hosts store slots, since showStoreSlots delegates to
        // showHomeSlots.
        target.frameView = Utils.findRequiredViewAsType(source, R.id.home_delivery_slot_frame, "field 'frameView'",
                               FrameLayout.class);
        target.tvTotalBill = Utils.findRequiredViewAsType(source, R.id.tv_total_bill, "field 'tvTotalBill'",
                                 AppCompatTextView.class);
        target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'",
                                      AppCompatTextView.class);
        // The collapsed summary row; showCart makes a tap on it swap in the expanded breakup.
        target.clBillTotal = Utils.findRequiredView(source, R.id.cl_bill_total, "field 'clBillTotal'");
        // The collapse control is bound from collapse_image; onContinueClicked calls performClick
        // on it to collapse the breakup.
        target.hideExpandLayout = Utils.findRequiredView(source, R.id.collapse_image, "field 'hideExpandLayout'");
        target.expandBillTotal = Utils.findRequiredView(source, R.id.expand_total_bill, "field 'expandBillTotal'");
        target.layoutDeliveryCharge = Utils.findRequiredView(source, R.id.ll_delivery_charge,
                                          "field 'layoutDeliveryCharge'");
        // Bound to tv_items_total; showCart writes totalCartPrice here in both modes.
        target.tvExpandTotalBill = Utils.findRequiredViewAsType(source, R.id.tv_items_total, "field 'tvExpandTotalBill'",
                                       AppCompatTextView.class);
        // Bound to tv_total; it gets finalCartPrice for delivery and totalCartPrice for pickup.
        target.tvExpandTotalCartBill = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvExpandTotalCartBill'",
                                           AppCompatTextView.class);
        target.tvExpandDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvExpandDiscount'",
                                      AppCompatTextView.class);
        target.tvExpandDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text,
                                          "field 'tvExpandDiscountText'",
                                          AppCompatTextView.class);
        // Shows the shipment charge in the expanded breakup and is hidden in pickup mode along
        // with the delivery row.
        target.tvExpandDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge,
                                            "field 'tvExpandDeliveryCharge'",
                                            AppCompatTextView.class);
        target.tvExpandDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvExpandDelivery'",
                                      AppCompatTextView.class);
        // The whole bill area, hidden by the constructor until showCart receives a nonnull cart.
        target.containerBillPay = Utils.findRequiredView(source, R.id.bill_breakup, "field 'containerBillPay'");
    }

    @Override
    public void unbind() {
    }
}
