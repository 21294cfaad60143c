/*
 * Shows the delivery slot step of checkout with a collapsible bill summary, and reports the chosen
 * slot and continue taps to a Listener. The view starts in a loading state; showHomeSlots or
 * showStoreSlots then reveal the slot frame, enable continue and pass the chosen slot on, while
 * showNoSlots shows the empty message and makes continue inert. showCart fills the collapsed total
 * and the expanded breakup from the cart's price strings, which are parsed as floats after commas
 * are removed. A continue tap while online collapses the breakup before notifying the listener.
 */
package future.feature.checkout.ui.checkoutslot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.network.model.DateTimeMap;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;

public class RealCheckoutSlotView extends ObservableBase<NewCheckoutSlotView.NewCheckoutSlotViewMarker>
        implements NewCheckoutSlotView {

    AppCompatButton       continueButton;
    AppCompatTextView     noSlotsAvailable;
    ProgressBar           progressBar;
    FrameLayout           frameView;
    AppCompatTextView     tvTotalBill;
    AppCompatTextView     tvDeliveryAmount;
    View                  clBillTotal;
    View                  hideExpandLayout;
    View                  expandBillTotal;
    View                  layoutDeliveryCharge;
    AppCompatTextView     tvExpandTotalBill;
    AppCompatTextView     tvExpandTotalCartBill;
    AppCompatTextView     tvExpandDiscount;
    AppCompatTextView     tvExpandDiscountText;
    AppCompatTextView     tvExpandDeliveryCharge;
    AppCompatTextView     tvExpandDelivery;
    View                  containerBillPay;
    private final Listener      listener;
    /**
     * Always two decimals, for example 1200 becomes "1200.00"; DecimalFormat built from a pattern
     * uses the default locale's decimal separator.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    public RealCheckoutSlotView(final LayoutInflater inflater,
                                final ViewGroup container,
                                Listener listener, boolean isReschedule) {
        bindView(inflater.inflate(R.layout.view_checkout_slot, container, false));
        this.listener = listener;
        // Starts in the loading state. The slot frame and the no-slots text stay hidden until
        // showSlots or showNoSlots runs, and the bill container until showCart binds a cart.
        progressBar.setVisibility(View.VISIBLE);
        noSlotsAvailable.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        containerBillPay.setVisibility(View.GONE);
        // Rescheduling changes only the button label; the rest of the flow is the same.
        if (isReschedule) {
            continueButton.setText(getViewContext().getString(R.string.reschedule));
        }
    }

    /**
     * Prefixes the rupee symbol resource and a space, for example "50.00" becomes the symbol
     * followed by " 50.00".
     */
    private String withCurrency(String value) {
        return getString(R.string.rupee_symbol) + " " + value;
    }

    @Override
    public void showCart(Cart cart, boolean delivery, boolean inStoreDelivery) {

        // A null cart changes nothing, so the bill container stays hidden as set in the
        // constructor.
        if (cart != null) {
            // The summary row and the collapse control toggle between the collapsed total and the
            // expanded breakup; both listeners are set again on every call.
            clBillTotal.setOnClickListener(view1 -> {
                clBillTotal.setVisibility(View.GONE);
                expandBillTotal.setVisibility(View.VISIBLE);
            });
            hideExpandLayout.setOnClickListener(view2 -> {
                clBillTotal.setVisibility(View.VISIBLE);
                expandBillTotal.setVisibility(View.GONE);
            });

            float discount = getTotalDiscount(cart);

            // For delivery, the expanded rows show finalCartPrice and totalCartPrice, while the
            // collapsed total leaves out the shipment charge.
            if (delivery) {
                tvExpandTotalCartBill.setText(withCurrency(cart.finalCartPrice()));
                tvExpandTotalBill.setText(withCurrency(cart.totalCartPrice()));

                // The total shipment charge is preferred, falling back to the per-shipment charge
                // when it is empty.
                String shipmentCharges = cart.totalShipmentCharges().isEmpty()
                        ? cart.shipmentCharges()
                        : cart.totalShipmentCharges();

                // Both strings must parse as numbers once commas are removed, or a
                // NumberFormatException is thrown; for example "1,250" minus "50" gives 1200,
                // shown as "1200.00".
                String amount = priceFormat.format(Float
                        .parseFloat(cart.finalCartPrice().replace(",", ""))
                        - Float.valueOf(shipmentCharges.replace(",", "")));
                tvTotalBill.setText(withCurrency(amount));
            } else {
                // For pickup, no shipment is subtracted: both expanded rows and the collapsed
                // total use totalCartPrice, the latter reformatted to two decimals.
                tvExpandTotalCartBill.setText(withCurrency(cart.totalCartPrice()));
                tvExpandTotalBill.setText(withCurrency(cart.totalCartPrice()));
                tvTotalBill.setText(withCurrency(priceFormat
                                                         .format(Float.parseFloat(cart
                                                                                          .totalCartPrice()
                                                                                          .replace(",", "")))));
            }

            // A zero total discount hides both discount rows rather than showing a zero amount.
            if (discount > 0) {
                tvExpandDiscount.setVisibility(View.VISIBLE);
                tvExpandDiscountText.setVisibility(View.VISIBLE);
                tvExpandDiscount.setText(formatDiscount(discount));
            } else {
                tvExpandDiscount.setVisibility(View.GONE);
                tvExpandDiscountText.setVisibility(View.GONE);
            }

            // isDeliveryCartPage returns its argument, so the delivery charge rows are shown only
            // in delivery mode.
            if (!isDeliveryCartPage(delivery)) {
                layoutDeliveryCharge.setVisibility(View.GONE);
                tvExpandDeliveryCharge.setVisibility(View.GONE);
                tvExpandDelivery.setVisibility(View.GONE);
            } else {
                layoutDeliveryCharge.setVisibility(View.VISIBLE);
                tvExpandDeliveryCharge.setVisibility(View.VISIBLE);
                tvExpandDelivery.setVisibility(View.VISIBLE);
                // A nonempty total shipment charge above zero is shown in both charge rows; this
                // parse has no comma removal, so the string must already be a plain number.
                if (!cart.totalShipmentCharges().isEmpty()
                        && Float.valueOf(cart.totalShipmentCharges()) > 0) {
                    tvDeliveryAmount.setText(withCurrency(cart.totalShipmentCharges()));
                    tvExpandDeliveryCharge
                            .setTextColor(ContextCompat.getColor(getViewContext(), R.color.color_33));
                    tvExpandDeliveryCharge.setText(withCurrency(cart.totalShipmentCharges()));
                } else if (isDeliveryCartPage(delivery)) {
                    tvDeliveryAmount.setText(withCurrency(cart.shipmentCharges()));
                    tvExpandDeliveryCharge
                            .setTextColor(ContextCompat.getColor(getViewContext(), R.color.color_33));
                    tvExpandDeliveryCharge.setText(withCurrency(cart.shipmentCharges()));
                }
            }
            // The bill appears only after a nonnull cart is bound, with the collapsed summary row
            // visible.
            containerBillPay.setVisibility(View.VISIBLE);
            clBillTotal.setVisibility(View.VISIBLE);
        }
    }

    private boolean isDeliveryCartPage(boolean delivery) {
        return delivery;
    }

    // The membership discount and the discount amount each count when present.
    private float getTotalDiscount(Cart cart) {

        // The membership discount and discountAmount are added after comma removal. For example,
        // "1,000" plus "25.5" gives 1025.5. An empty value counts as 0.
        float shipdiscount = TextUtils.isEmpty(cart.memberShipDiscount()) ? 0 : Float
                .valueOf(cart.memberShipDiscount()
                                 .replace(",", ""));

        // Parsed the same way as the membership discount: commas removed, empty counts as 0.
        float discountamnt = TextUtils.isEmpty(cart.discountAmount()) ? 0 : Float
                .valueOf(cart.discountAmount()
                                 .replace(",", ""));

        return shipdiscount + discountamnt;
    }

    public void onContinueClicked(View view) {
        if (AppUtils.isOnline(getViewContext())) {
            // Clicking the collapse control runs the listener showCart set on it, collapsing the
            // breakup before the host moves on; if no cart was bound, that control has no listener
            // yet.
            hideExpandLayout.performClick();
            listener.onContinue();
        }
    }

    @Override
    public void showError(String message) {
        // The message must be non-null; an empty one is replaced with the generic something_wrong
        // text before the toast.
        String errorMsg = message;

        if (message.isEmpty()) {
            errorMsg = getString(R.string.something_wrong);
        }
        Toast.makeText(getViewContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reset() {

    }

    public void onSlotSelected(DateTimeMap chosenSlot) {

    }

    @Override
    public void showNoSlots() {
        // Hides the spinner and slot frame, shows the empty message, dims continue to half opacity
        // and replaces its click handler with a no-op, so taps do nothing.
        progressBar.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        noSlotsAvailable.setVisibility(View.VISIBLE);
        continueButton.setBackgroundDrawable(getViewContext().getResources().getDrawable(R.drawable.background_image_plp_disabled));
        continueButton.setAlpha(0.5f);
        continueButton.setOnClickListener(v -> {

        });
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showHomeSlots(DateTimeMap chosenSlot) {
        // Reverses showNoSlots: reveals the slot frame, restores continue to full opacity with a
        // new click listener, then reports the chosen slot to the host.
        progressBar.setVisibility(View.GONE);
        noSlotsAvailable.setVisibility(View.GONE);
        frameView.setVisibility(View.VISIBLE);
        continueButton.setBackgroundDrawable(getViewContext().getResources().getDrawable(R.drawable.background_image_plp));
        continueButton.setAlpha(1f);
        continueButton.setOnClickListener(new RealCheckoutSlotClickListener(this));
        listener.onSlotChosen(chosenSlot);
    }

    private String formatDiscount(float discount) {
        // The discount_price format string receives the amount with two decimals, for example
        // 1025.5 becomes "1025.50".
        return String.format(getString(R.string.discount_price),
                             priceFormat.format(discount));
    }

    /**
     * Host callbacks for the continue action and for each slot passed to showHomeSlots or
     * showStoreSlots.
     */
    public interface Listener {

        void onContinue();

        void onSlotChosen(DateTimeMap chosenSlot);
    }

    /**
     * This older page has one slot frame, so store slots are shown there too.
     */
    @Override
    public void showStoreSlots(DateTimeMap chosenSlot) {
        showHomeSlots(chosenSlot);
    }
}
