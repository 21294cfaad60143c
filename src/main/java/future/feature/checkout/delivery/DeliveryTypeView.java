/*
 * Builds the checkout panel that offers store pickup and home delivery from an inflated layout,
 * and decides for each option whether it is clickable or shows an error. The constructor stores
 * the cart limits, cart value and slot flags, then calls bindDeliveryOptions, which reads them to
 * set the charge texts and attach click handlers. bindDeliveryCharge and formatDeliveryCharge only
 * ever write the home charge text. Clicks go to the DeliveryTypeListener given at construction,
 * and isAvailable also defers to it.
 */
package future.feature.checkout.delivery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import future.commons.navigation.ObservableBase;
import future.resources.StringResources;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;

public class DeliveryTypeView extends ObservableBase<DeliveryOptionView.DeliveryOptionItem> implements DeliveryOptionView {

        /**
         * Slot availability flags from the caller; when a flag is false, that option shows the
         * no-slots message and never gets a click handler.
         */
        private final boolean storePickupAvailable, homeDeliveryAvailable;
        private final DeliveryTypeListener listener;
        private final RelativeLayout homeDeliveryLayout, storePickupLayout;
        private final AppCompatTextView homeDeliveryCharge, storeDeliveryCharge;
        /**
         * Optional per-option order limits; null makes bindDeliveryOptions take the branch that
         * checks only the slot flags.
         */
        private final StoreWiseCartMinMaxItem cartMinMaxItem;
        /**
         * Cart total that is compared against each option's minimum and maximum order value.
         */
        private final double cartValue;
        /**
         * Always prints two decimals, so a shortfall of 149.5 shows as 149.50.
         */
        private final DecimalFormat priceFormat = new DecimalFormat("0.00");

        public DeliveryTypeView(LayoutInflater inflater,
                                ViewGroup container,
                                String deliveryCharge,
                                StoreWiseCartMinMaxItem cartMinMaxItem,
                                double cartValue,
                                boolean homeDeliveryAvail,
                                boolean storePickup,
                                DeliveryTypeListener listener) {
            View view = inflater.inflate(R.layout.view_delivery_type, container, false);
                bindView(view);
            homeDeliveryLayout = view.findViewById(R.id.home_delivery);
            storePickupLayout = view.findViewById(R.id.store_pickup);
            homeDeliveryCharge = view.findViewById(R.id.home_delivery_charge);
            storeDeliveryCharge = view.findViewById(R.id.store_delivery_charge);
            this.cartMinMaxItem = cartMinMaxItem;
            this.cartValue = cartValue;
            this.homeDeliveryAvailable = homeDeliveryAvail;
            this.storePickupAvailable = storePickup;
            this.listener = listener;
            // Must run after the assignments above because it reads these fields; called earlier
            // it would see null views and false flags.
            bindDeliveryOptions(deliveryCharge);
        }

        /**
         * Joins the charge label, the "of" word and the rupee symbol with single spaces, then
         * appends the amount with no space, so "40" ends in the symbol followed directly by 40.
         */
        private String formatDeliveryCharge(String deliveryCharge) {
            return getString(StringResources.delivery_charges)
                    .concat(" ").concat(getString(StringResources.of))
                    .concat(" ").concat(getString(StringResources.rupee_symbol))
                    .concat(deliveryCharge);
        }

        // An option is clickable only when it has slots and the cart value lies within its min/max limits.
        private void bindDeliveryOptions(String deliveryCharge) {
            // For each option the checks run in the order no slots, below minimum, above maximum,
            // so only the first failing rule's message shows, and a click handler is attached only
            // when every check passes.
            int errorColor = ContextCompat.getColor(getViewContext(), R.color.error_coupon);

            if (cartMinMaxItem != null) {

                // An option whose limits object is null is left untouched here: its text is not
                // changed and it gets no click handler.
                if (cartMinMaxItem.getPickup() != null) {
                    if (!storePickupAvailable) {
                        storeDeliveryCharge.setTextColor(errorColor);
                        storeDeliveryCharge.setText(getString(StringResources.no_slots_text));
                    } else if (cartMinMaxItem.getPickup().getMinOrderValue() > cartValue) {
                        storeDeliveryCharge.setTextColor(errorColor);
                        // The shortfall is minimum minus cart value; a minimum of 500 and a cart
                        // of 350.5 put 149.50 into the min_cart_error text.
                        storeDeliveryCharge.setText(String.format(getString(StringResources.min_cart_error), priceFormat.format(cartMinMaxItem.getPickup().getMinOrderValue() - cartValue)));
                    } else if (cartMinMaxItem.getPickup().getMaxOrderValue() < cartValue) {
                        storeDeliveryCharge.setTextColor(errorColor);
                        // The excess is cart value minus maximum; a maximum of 10000 and a cart of
                        // 10250 give 250.00.
                        storeDeliveryCharge.setText(String.format(getString(StringResources.max_cart_error), priceFormat.format(cartValue - cartMinMaxItem.getPickup().getMaxOrderValue())));
                    } else {
                        // On success the pickup charge text keeps whatever the layout provides.
                        storePickupLayout.setOnClickListener(view -> listener.onStorePickupClicked());
                    }
                }

                if (cartMinMaxItem.getHome() != null) {
                    if (!homeDeliveryAvailable) {
                        homeDeliveryCharge.setTextColor(errorColor);
                        homeDeliveryCharge.setText(getString(StringResources.no_slots_text));
                    } else
                        if (cartMinMaxItem.getHome().getMinOrderValue() > cartValue) {
                        homeDeliveryCharge.setTextColor(errorColor);
                        homeDeliveryCharge.setText(String.format(getString(StringResources.min_cart_error), priceFormat.format(cartMinMaxItem.getHome().getMinOrderValue() - cartValue)));
                    } else if (cartMinMaxItem.getHome().getMaxOrderValue() < cartValue) {
                        homeDeliveryCharge.setTextColor(errorColor);
                        homeDeliveryCharge.setText(String.format(getString(StringResources.max_cart_error), priceFormat.format(cartValue - cartMinMaxItem.getHome().getMaxOrderValue())));
                    } else {
                        // The home charge is written only when home delivery passes every check,
                        // so an error message is never overwritten.
                        bindDeliveryCharge(deliveryCharge);
                        homeDeliveryLayout.setOnClickListener(view -> listener.onHomeDeliveryClicked());
                    }
                }
            }
            else {
                // Runs before the slot checks so that the no-slots message below replaces the
                // charge text when home delivery has no slots.
                bindDeliveryCharge(deliveryCharge);

                if (!storePickupAvailable) {
                    storeDeliveryCharge.setTextColor(errorColor);
                    storeDeliveryCharge.setText(getString(StringResources.no_slots_text));
                } else {
                    storePickupLayout.setOnClickListener(view -> listener.onStorePickupClicked());
                }

                if (!homeDeliveryAvailable) {
                    homeDeliveryCharge.setTextColor(errorColor);
                    homeDeliveryCharge.setText(getString(StringResources.no_slots_text));
                } else {
                    homeDeliveryLayout.setOnClickListener(view -> listener.onHomeDeliveryClicked());
                }
            }
        }

        private void bindDeliveryCharge(String deliveryCharge) {
            // Parses the charge as a float: above zero shows the formatted charge, zero or
            // negative shows the free label, and a non-numeric string throws
            // NumberFormatException.
            if (Float.valueOf(deliveryCharge) > 0)
                homeDeliveryCharge.setText(formatDeliveryCharge(deliveryCharge));
            else
                homeDeliveryCharge.setText(getString(StringResources.free));
        }


    /**
     * The listener decides availability; the slot flags held here play no part.
     */
    @Override
        public boolean isAvailable() {
            return listener.isAvailable();
        }

        /**
         * Receives this panel's clicks; each click method fires only from an option that passed
         * its checks.
         */
        public interface DeliveryTypeListener {

            boolean isAvailable();

            void onStorePickupClicked();

            void onHomeDeliveryClicked();
        }
    }
