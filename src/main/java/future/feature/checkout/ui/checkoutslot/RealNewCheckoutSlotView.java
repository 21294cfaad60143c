/*
 * Drives the checkout slot screen: it inflates the layout, lets the user choose between home
 * delivery and store pickup, and marks each mode usable or not against that mode's minimum and
 * maximum order value. It also renders a bill summary that can be expanded and collapsed. Callers
 * first invoke showCart to pick the mode and bind addresses and the bill. Once slot data is known
 * they call showHomeSlots, showStoreSlots or showNoSlots, and each of these hides the progress bar
 * and re-wires the continue button. Events leave through NewCheckoutSlotActions: radio changes
 * call onDeliveryModeChanged, shown slots are forwarded as a DateTimeMap, and an online continue
 * tap collapses the bill and calls onProceed.
 */
package future.feature.checkout.ui.checkoutslot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import future.commons.navigation.ObservableBase;
import future.commons.schema.PreferredStoreDetails;
import future.core.util.AppUtils;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;

public class RealNewCheckoutSlotView extends ObservableBase<NewCheckoutSlotView.NewCheckoutSlotViewMarker>
        implements NewCheckoutSlotView {
    /**
     * Receives every user-driven event from this screen. It is assigned after bindView, so nothing
     * may call into it during binding.
     */
    private final NewCheckoutSlotActions actions;
    /**
     * When null, showCart skips the charge labels, mode selection and address text, and hides both
     * address panels instead.
     */
    private final UserRepository userDetails;
    /**
     * The cart given at construction. The charge labels are computed from this cart, while
     * showCart's bill summary uses its own cart argument.
     */
    private final Cart cart;
    /**
     * Per-mode order limits. A null value skips every charge label, and a null home or pickup
     * entry leaves that mode's label unchanged.
     */
    private final StoreWiseCartMinMaxItem minMaxItem;
    /**
     * When false, the store pickup radio is disabled with the no-slots text, whatever the cart
     * total.
     */
    private final boolean hasStorePickup;

    /**
     * Widget fields are package-private so that the binding class can assign them from the
     * inflated layout.
     */
    RelativeLayout rlHomeDelivery;
    AppCompatButton continueButton;
    AppCompatButton changeAddress;
    ProgressBar progressBar;
    RelativeLayout rlStorePickUp;

    AppCompatTextView noSlotsAvailable;

    FrameLayout frameView;

    FrameLayout storeFrameView;

    AppCompatTextView tvTotalBill;
    AppCompatTextView tvDeliveryAmount;
    AppCompatTextView homeDeliveryCharge;
    AppCompatTextView deliveryChargeStore;

    View clBillTotal;

    View hideExpandLayout;

    View expandBillTotal;
    AppCompatTextView tvExpandTotalBill;
    AppCompatTextView tvExpandTotalCartBill;
    AppCompatTextView tvExpandDiscount;
    AppCompatTextView tvExpandDiscountText;
    AppCompatTextView tvExpandDeliveryCharge;
    AppCompatTextView tvDeliverToHome;
    AppCompatTextView tvHomeAddress;
    AppCompatTextView tvStoreAddress;
    AppCompatTextView pickupFromStore;
    AppCompatTextView tvExpandDelivery;
    View containerBillPay;
    View layoutDeliveryCharge;
    RadioButton rbHomeDelivery;
    RadioButton rbStorePickup;
    RelativeLayout changeHomeAddressLay;
    RelativeLayout changeStoreAddressLay;
    /**
     * Always prints two decimals, for example 300 becomes "300.00" and 12.5 becomes "12.50".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Last value passed to showCart. When false, updateHomeDeliveryCharge disables home delivery
     * and shows the no-slots text.
     */
    private boolean homeSelected;

    /**
     * bindView must run before the visibility calls below, because they dereference the widget
     * fields. The screen starts in a loading state: the progress bar is shown while the no-slots
     * text, home slot frame and bill breakup are hidden. isReschedule only relabels the continue
     * button.
     */
    public RealNewCheckoutSlotView(LayoutInflater layoutInflater,
                            ViewGroup parent,
                            NewCheckoutSlotActions actions,
                            boolean isReschedule,
                            UserRepository userRepository,
                            Cart cart,
                            StoreWiseCartMinMaxItem storeWiseCartMinMaxItem,
                            boolean hasStorePickup) {
        this.userDetails = userRepository;
        this.cart = cart;
        this.minMaxItem = storeWiseCartMinMaxItem;
        this.hasStorePickup = hasStorePickup;
        bindView(layoutInflater.inflate(R.layout.view_checkout_slot_new, parent, false));
        this.actions = actions;
        progressBar.setVisibility(View.VISIBLE);
        noSlotsAvailable.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        containerBillPay.setVisibility(View.GONE);
        if (isReschedule) {
            continueButton.setText(getViewContext().getString(R.string.reschedule));
        }
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Hides both mode rows, both slot frames and both address panels, then greys out the continue
     * button. Swapping in an empty listener stops a debounced proceed listener set earlier by
     * showHomeSlots or showStoreSlots from firing.
     */
    @Override
    public void showNoSlots() {
        progressBar.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        storeFrameView.setVisibility(View.GONE);
        changeStoreAddressLay.setVisibility(View.GONE);
        changeHomeAddressLay.setVisibility(View.GONE);
        rlHomeDelivery.setVisibility(View.GONE);
        rlStorePickUp.setVisibility(View.GONE);
        noSlotsAvailable.setVisibility(View.VISIBLE);
        continueButton.setBackgroundDrawable(getViewContext().getResources().getDrawable(R.drawable.background_image_plp_disabled));
        continueButton.setAlpha((float) 0.5);
        continueButton.setOnClickListener(v -> {
            // left emtpy
        });
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void reset() {

    }

    /**
     * Only an empty message is replaced with the generic error string before it is shown as a
     * short toast.
     */
    @Override
    public void showError(String message) {
        if (message.isEmpty()) {
            message = getString(R.string.something_wrong);
        }
        Toast.makeText(getViewContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Restores the continue button to full opacity with the home proceed listener and reveals only
     * the home slot frame; the store frame is left as it was. The slot map then goes to the caller
     * through onHomeSlotSelected.
     */
    @Override
    public void showHomeSlots(DateTimeMap dateTimeMap) {
        progressBar.setVisibility(View.GONE);
        noSlotsAvailable.setVisibility(View.GONE);
        frameView.setVisibility(View.VISIBLE);
        continueButton.setBackgroundDrawable(getViewContext().getResources().getDrawable(R.drawable.background_image_plp));
        continueButton.setAlpha((float) 1.0);
        continueButton.setOnClickListener(new NewCheckoutSlotCollapseListener(this));
        actions.onHomeSlotSelected(dateTimeMap);
    }

    /**
     * Each mode's label is updated only when that mode's limit entry exists. For example, with a
     * pickup entry but a null home entry, only the store label changes.
     */
    private void updateCharges() {

        if (minMaxItem != null) {
            if (minMaxItem.getPickup() != null) {
                updateStorePickupCharge();
            }
            if (minMaxItem.getHome() != null) {
                updateHomeDeliveryCharge(cart.shipmentCharges());
            }
        }
    }

    /**
     * Sets the home delivery label and radio from the discounted cart total. The branches run in
     * order: home not selected, below the minimum, above the maximum, and otherwise enabled with
     * the charge. An error branch leaves the radio disabled and colours the label with the error
     * colour.
     */
    private void updateHomeDeliveryCharge(String shipmentCharges) {
        double discountAmount;
        // The membership discount and the cart discount each count when present.
        if (!TextUtils.isEmpty(cart.memberShipDiscount())) {
            double memberShipDiscount =
                    parseAmount(cart.memberShipDiscount());
            double cartDiscount;
            if (!TextUtils.isEmpty(cart.discountAmount())) {
                cartDiscount = parseAmount(cart.discountAmount());
            } else {
                cartDiscount = 0;
            }
            discountAmount = memberShipDiscount + cartDiscount;
        } else {
            discountAmount = TextUtils.isEmpty(cart.discountAmount()) ? 0 : parseAmount(cart.discountAmount());
        }
        // For example, a totalCartPrice of "1,250.00" with a membership discount of "50" and an
        // empty cart discount gives 1200.0.
        double deliveryamounttotAL = parseAmount(cart.totalCartPrice()) - discountAmount;
        int color = ContextCompat.getColor(getViewContext(), R.color.error_coupon);
        if (!homeSelected) {
            rbHomeDelivery.setEnabled(false);
            homeDeliveryCharge.setTextColor(color);
            homeDeliveryCharge.setText(getString(R.string.no_slots_text));
        } else if (minMaxItem.getHome().getMinOrderValue() > deliveryamounttotAL) {
            rbHomeDelivery.setEnabled(false);
            homeDeliveryCharge.setTextColor(color);
            homeDeliveryCharge.setText(String.format(getString(R.string.min_cart_error), priceFormat.format(minMaxItem.getHome().getMinOrderValue() - deliveryamounttotAL)));
        } else if (minMaxItem.getHome().getMaxOrderValue() < deliveryamounttotAL) {
            rbHomeDelivery.setEnabled(false);
            homeDeliveryCharge.setTextColor(color);
            homeDeliveryCharge.setText(String.format(getString(R.string.max_cart_error), priceFormat.format(deliveryamounttotAL - minMaxItem.getHome().getMaxOrderValue())));
        } else {
            rbHomeDelivery.setEnabled(true);
            showHomeDeliveryCharge(shipmentCharges);
        }
    }

    /**
     * Strips thousands separators before parsing, so "1,250.50" becomes 1250.5. An empty string
     * throws NumberFormatException, which is why the discount strings are checked with
     * TextUtils.isEmpty first.
     */
    private double parseAmount(String memberShipDiscount) {
        return Double.parseDouble(memberShipDiscount.replace(",", ""));
    }

    /**
     * A positive charge is shown through formatDeliveryCharge. Zero or a negative value shows the
     * free text.
     */
    private void showHomeDeliveryCharge(String totalShipCharges) {
        if (Float.parseFloat(totalShipCharges) > 0) {
            homeDeliveryCharge.setText(formatDeliveryCharge(totalShipCharges));

        } else {
            homeDeliveryCharge.setText(getString(R.string.free));
        }
    }

    /**
     * Runs the same discounted-total and limit checks as the home label, but against the pickup
     * limits and gated on hasStorePickup instead of homeSelected. When pickup is allowed the label
     * always reads free.
     */
    private void updateStorePickupCharge() {
        double discountAmount;
        if (!TextUtils.isEmpty(cart.memberShipDiscount())) {
            double memberShipDiscount =
                    parseAmount(cart.memberShipDiscount());
            double cartDiscount;
            if (!TextUtils.isEmpty(cart.discountAmount())) {
                cartDiscount = parseAmount(cart.discountAmount());
            } else {
                cartDiscount = 0;
            }
            discountAmount = memberShipDiscount + cartDiscount;
        } else {
            discountAmount = TextUtils.isEmpty(cart.discountAmount()) ? 0 : parseAmount(cart.discountAmount());
        }
        double deliveryamounttotAL = parseAmount(cart.totalCartPrice()) - discountAmount;
        int color = ContextCompat.getColor(getViewContext(), R.color.error_coupon);
        if (!hasStorePickup) {
            rbStorePickup.setEnabled(false);
            deliveryChargeStore.setTextColor(color);
            deliveryChargeStore.setText(getString(R.string.no_slots_text));
        } else if (minMaxItem.getPickup().getMinOrderValue() > deliveryamounttotAL) {
            rbStorePickup.setEnabled(false);
            deliveryChargeStore.setTextColor(color);
            deliveryChargeStore.setText(String.format(getString(R.string.min_cart_error), priceFormat.format(minMaxItem.getPickup().getMinOrderValue() - deliveryamounttotAL)));
        } else if (minMaxItem.getPickup().getMaxOrderValue() < deliveryamounttotAL) {
            rbStorePickup.setEnabled(false);
            deliveryChargeStore.setTextColor(color);
            deliveryChargeStore.setText(String.format(getString(R.string.max_cart_error), priceFormat.format(deliveryamounttotAL - minMaxItem.getPickup().getMaxOrderValue())));
        } else {
            rbStorePickup.setEnabled(true);
            deliveryChargeStore.setText(getString(R.string.free));
        }
    }

    /**
     * Puts the rupee symbol, a space and the amount text unchanged, so "40" becomes the symbol
     * followed by " 40".
     */
    private String formatRupees(String amount) {
        return getString(R.string.rupee_symbol) + " " + amount;
    }

    /**
     * Formats the amount with two decimals and inserts it into the discount_price template.
     */
    private String formatDiscount(float amount) {
        return String.format(getString(R.string.discount_price), priceFormat.format(amount));
    }

    /**
     * Joins the delivery-charges text, "of" and the rupee symbol directly to the amount. Unlike
     * formatRupees, there is no space before the amount.
     */
    private String formatDeliveryCharge(String amount) {
        return getString(R.string.delivery_charges).concat(" ")
                .concat(getString(R.string.of)).concat(" ")
                .concat(getString(R.string.rupee_symbol)).concat(amount);
    }

    /**
     * Changes only widget state and reports nothing to actions. The store radio is unchecked and
     * its panels are hidden so that only the home panels show.
     */
    private void selectHomeDelivery() {
        rbHomeDelivery.setChecked(true);
        changeHomeAddressLay.setVisibility(View.VISIBLE);
        rbStorePickup.setChecked(false);
        frameView.setVisibility(View.VISIBLE);
        changeStoreAddressLay.setVisibility(View.GONE);
        storeFrameView.setVisibility(View.GONE);
    }

    @Override
    public void showCart(Cart cart, boolean homeSelected, boolean inStoreDelivery) {
        // Must be stored before updateCharges, because updateHomeDeliveryCharge reads this field.
        this.homeSelected = homeSelected;
        if (userDetails != null) {
            updateCharges();
            // In home mode the change-address button is wired, and it calls onChangeAddress only
            // while the device is online.
            if (homeSelected) {
                rbHomeDelivery.setEnabled(true);
                selectHomeDelivery();
                tvDeliverToHome.setText(getString(R.string.your_delivery_address));
                changeAddress.setOnClickListener((view) -> {
                    if (AppUtils.isOnline(
                            getViewContext()
                    )) {
                        actions.onChangeAddress();
                    }
                });

            } else {
                // selectStorePickup reports the store mode itself, because the radio listeners
                // below are not attached yet on the first call.
                rbHomeDelivery.setEnabled(false);
                selectStorePickup();
            }
            bindAddresses(userDetails);
        } else {
            changeHomeAddressLay.setVisibility(View.GONE);
            changeStoreAddressLay.setVisibility(View.GONE);
        }
        // The bill, and the expand/collapse listeners it installs, are bound only when a cart is
        // passed. Without them, the hideExpandLayout.performClick in the proceed handlers has no
        // listener to run.
        if (cart != null) {
            bindBillTotal(cart, homeSelected);
        }
        // The listeners are attached after the initial selection, so the setChecked calls above do
        // not go through them unless an earlier showCart attached them. Checking one radio
        // unchecks the other, whose else branch then hides its own panel. The progress bar stays
        // visible until the slots for the new mode are shown.
        rbHomeDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showProgress();
                changeStoreAddressLay.setVisibility(View.GONE);
                storeFrameView.setVisibility(View.GONE);
                rbStorePickup.setChecked(false);
                changeHomeAddressLay.setVisibility(View.VISIBLE);
                frameView.setVisibility(View.VISIBLE);
                // false reports home delivery; the store listener below reports true.
                actions.onDeliveryModeChanged(false);
            } else {
                changeHomeAddressLay.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
            }
        });
        rbStorePickup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showProgress();
                changeHomeAddressLay.setVisibility(View.GONE);
                frameView.setVisibility(View.GONE);
                storeFrameView.setVisibility(View.VISIBLE);
                changeStoreAddressLay.setVisibility(View.VISIBLE);
                pickupFromStore.setText(getString(R.string.your_pickup_store));
                rbHomeDelivery.setChecked(false);
                actions.onDeliveryModeChanged(true);
            } else {
                changeStoreAddressLay.setVisibility(View.GONE);
                storeFrameView.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Reports store mode to actions before any widget change, since the radio listeners may not be
     * attached yet to do it.
     */
    private void selectStorePickup() {
        actions.onDeliveryModeChanged(true);
        rbHomeDelivery.setChecked(false);
        changeHomeAddressLay.setVisibility(View.GONE);
        rbStorePickup.setChecked(true);
        frameView.setVisibility(View.GONE);
        changeStoreAddressLay.setVisibility(View.VISIBLE);
        storeFrameView.setVisibility(View.VISIBLE);
    }

    /**
     * The home text is built as address2, a comma and space, address1, then address3 on a new line
     * when present, for example "Flat 4, Main Road\nNear Park". The home text is always
     * overwritten, with an empty string when there is no saved address id. The store text is set
     * only when the preferred store has an id.
     */
    private void bindAddresses(UserRepository userDetails) {
        StringBuilder address = new StringBuilder();
        StringBuilder storeaddress = new StringBuilder();
        UserSavedAddress savedAddress = userDetails.getSavedAddress();
        if (savedAddress != null && savedAddress.getAddressId() != null) {
            address.append(savedAddress.getAddress2());
            address.append(", ");
            address.append(savedAddress.getAddress1());
            if (savedAddress.getAddress3() != null) {
                address.append('\n');
                address.append(savedAddress.getAddress3());
            }
        }
        tvHomeAddress.setText(address.toString());
        PreferredStoreDetails preferredStore = userDetails.getPreferredStore();
        if (preferredStore != null && preferredStore.getStoreId() != null) {
            storeaddress.append(preferredStore.getStoreName());
            tvStoreAddress.setText(storeaddress.toString());
        }
    }


    /**
     * Used by the home-slot continue listener. The simulated tap collapses an expanded bill
     * through the listener from bindBillTotal before onProceed is called. When the device is
     * offline, nothing happens.
     */
    public void onProceedClicked(View v) {
        if (AppUtils.isOnline(getViewContext())) {
            hideExpandLayout.performClick();
            actions.onProceed();
        }
    }

    /**
     * Used by the store-slot continue listener, with the same collapse, proceed and offline
     * behaviour as onProceedClicked.
     */
    public void onProceedTapped(View v) {
        if (AppUtils.isOnline(getViewContext())) {
            hideExpandLayout.performClick();
            actions.onProceed();
        }
    }

    /**
     * Tapping the summary swaps it for the expanded breakdown, and the collapse control swaps
     * back. The discount is the membership discount plus the cart discount, each treated as 0 when
     * empty and parsed as float with commas removed.
     */
    private void bindBillTotal(Cart cart, boolean showDeliveryPrice) {
        clBillTotal.setOnClickListener((view) -> {
            clBillTotal.setVisibility(View.GONE);
            expandBillTotal.setVisibility(View.VISIBLE);
        });
        hideExpandLayout.setOnClickListener((view) -> {
            clBillTotal.setVisibility(View.VISIBLE);
            expandBillTotal.setVisibility(View.GONE);
        });
        float discount;
        if (!TextUtils.isEmpty(cart.memberShipDiscount())) {
            float memberShipDiscount =
                    Float.valueOf(cart.memberShipDiscount().replace(",", ""));
            float cartDiscount;
            if (!TextUtils.isEmpty(cart.discountAmount())) {
                cartDiscount = Float.valueOf(cart.discountAmount().replace(",", ""));
            } else {
                cartDiscount = 0;
            }
            discount = memberShipDiscount + cartDiscount;
        } else {
            discount = TextUtils.isEmpty(cart.discountAmount()) ? 0 : Float.valueOf(cart.discountAmount().replace(",", ""));
        }

        // With delivery, the summary shows the final price minus the shipment charge. The charge
        // comes from totalShipmentCharges, or shipmentCharges when that is empty. For example,
        // "1,290.00" minus "40" shows "1250.00".
        if (showDeliveryPrice) {
            tvExpandTotalCartBill.setText(formatRupees(cart.finalCartPrice()));
            tvExpandTotalBill.setText(formatRupees(cart.totalCartPrice()));

            String totalCharges = cart.totalShipmentCharges().isEmpty() ?
                    cart.shipmentCharges() : cart.totalShipmentCharges();
            tvTotalBill.setText(formatRupees(priceFormat.format(Float.parseFloat(cart.finalCartPrice().replace(",", "")) - Float.valueOf(totalCharges.replace(",", "")))));
        } else {
            tvExpandTotalCartBill.setText(formatRupees(cart.totalCartPrice()));
            tvExpandTotalBill.setText(formatRupees(cart.totalCartPrice()));
            tvTotalBill.setText(formatRupees(priceFormat.format(Float.parseFloat(cart.totalCartPrice().replace(",", "")))));
        }
        // The discount row and its label appear only for a positive combined discount.
        if (discount > 0) {
            tvExpandDiscount.setVisibility(View.VISIBLE);
            tvExpandDiscountText.setVisibility(View.VISIBLE);
            tvExpandDiscount.setText(formatDiscount(discount));
        } else {
            tvExpandDiscount.setVisibility(View.GONE);
            tvExpandDiscountText.setVisibility(View.GONE);
        }
        // Store pickup hides every delivery-charge row. Home delivery shows totalShipmentCharges
        // when it is non-empty and positive, and otherwise falls back to shipmentCharges.
        if (!showDeliveryPrice) {
            layoutDeliveryCharge.setVisibility(View.GONE);
            tvExpandDeliveryCharge.setVisibility(View.GONE);
            tvExpandDelivery.setVisibility(View.GONE);
        } else {
            if (!cart.totalShipmentCharges().isEmpty() && Float.valueOf(cart.totalShipmentCharges()) > 0) {
                tvDeliveryAmount.setText(formatRupees(cart.totalShipmentCharges()));
                tvExpandDeliveryCharge.setTextColor(ContextCompat.getColor(getViewContext(), R.color.color_33));
                tvExpandDeliveryCharge.setText(formatRupees(cart.totalShipmentCharges()));

            } else {
                if (showDeliveryPrice) {
                    tvDeliveryAmount.setText(formatRupees(cart.shipmentCharges()));
                    tvExpandDeliveryCharge.setTextColor(ContextCompat.getColor(getViewContext(), R.color.color_33));
                    tvExpandDeliveryCharge.setText(formatRupees(cart.shipmentCharges()));
                }
            }
        }
        // The collapsed summary is revealed only after all bill text has been set.
        clBillTotal.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors showHomeSlots for store pickup. It installs the store proceed listener, reveals only
     * the store slot frame and forwards the map through onStoreSlotSelected.
     */
    @Override
    public void showStoreSlots(DateTimeMap dateTimeMap) {
        progressBar.setVisibility(View.GONE);
        noSlotsAvailable.setVisibility(View.GONE);
        storeFrameView.setVisibility(View.VISIBLE);
        continueButton.setBackgroundDrawable(getViewContext().getResources().getDrawable(R.drawable.background_image_plp));
        continueButton.setAlpha((float) 1.0);
        continueButton.setOnClickListener(new NewCheckoutSlotProceedListener(this));
        actions.onStoreSlotSelected(dateTimeMap);
    }

    /**
     * Callbacks this view raises. This class passes true to onDeliveryModeChanged when store
     * pickup is chosen and false when home delivery is chosen.
     */
    public interface NewCheckoutSlotActions {
        void onProceed();

        void onHomeSlotSelected(DateTimeMap dateTimeMap);

        void onStoreSlotSelected(DateTimeMap dateTimeMap);

        void onDeliveryModeChanged(boolean isDeliveryModeChanged);

        void onChangeAddress();
    }
}
