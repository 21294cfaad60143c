/*
 * Builds analytics event bundles for the checkout steps and sends them through the AnalyticsLogger
 * held in `navigator`. Each package-private track method builds a fresh Bundle, logs it under a
 * fixed event name, and passes the same boolean flags on as string labels. Every bundle reads the
 * preferred store from UserRepository, so that store must be set; a null store throws a
 * NullPointerException. The bundles that carry cart data also need price strings that parse as
 * numbers once commas are removed.
 */
package future.feature.checkout;

import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.feature.cart.network.model.Cart;
import future.feature.userrespository.UserRepository;

public class CheckoutAnalytics {

    private final AnalyticsLogger navigator;
    private final UserRepository userRepository;

    public CheckoutAnalytics(AnalyticsLogger navigator, UserRepository userRepository) {
        this.navigator = navigator;
        this.userRepository = userRepository;
    }

    /**
     * Shared by the delivery-mode event. It reads the cart totals, the item count and the shipment
     * split, so `cart` and its `cartShipmentType()` must be non-null.
     */
    private Bundle buildDeliveryModeBundle(Cart cart, boolean isHomeDelivery) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putDouble("basket_value", parsePrice(cart.finalCartPrice()));
        bundle.putDouble("delivery_charge", parsePrice(cart.shipmentCharges()));
        bundle.putInt("basket_size", cart.cartQuantityCount());
        bundle.putString("channel", "Android App");
        if (isHomeDelivery) bundle.putString("delivery_mode", "homedelivery");
        else bundle.putString("delivery_mode", "storepickup");
        // Both groups non-empty gives mixed; only standard items gives superstore. The last branch
        // covers both express-only and a cart with neither group, so an empty split is reported as
        // instore.
        if (!cart.cartShipmentType().express().isEmpty() && !cart.cartShipmentType().standard().isEmpty()) bundle.putString("basket_type", "mixed");
        else if (!cart.cartShipmentType().standard().isEmpty()) bundle.putString("basket_type", "superstore");
        else bundle.putString("basket_type", "instore");

        return bundle;

    }

    void trackDeliveryModeSelection(Cart cart, boolean isHomeDelivery) {
        navigator.logEvent("delivery_mode_selection", buildDeliveryModeBundle(cart, isHomeDelivery));
    }

    /**
     * Strips thousands separators before parsing, so "1,249.50" becomes 1249.5. A string that is
     * still not numeric throws a NumberFormatException, and null throws a NullPointerException.
     */
    private Double parsePrice(String value) {
        return Double.parseDouble(value.replace(",", ""));
    }

    void trackChangeAddress(boolean isHomeDelivery) {
        navigator.logEvent("change_address", buildChangeAddressBundle(isHomeDelivery));
    }

    void trackProceedToPayment(boolean isHomeDelivery, boolean isInStore, String slot, Cart cart) {
        navigator.logEvent("proceed_to_payment", buildPaymentBundle(isHomeDelivery, isInStore, slot, cart));
    }

    /**
     * Carries no cart data and a fixed page_selection value, so it can be logged before a cart is
     * available.
     */
    private Bundle buildChangeAddressBundle(boolean isHomeDelivery) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        if (isHomeDelivery) bundle.putString("delivery_mode", "homedelivery");
        else bundle.putString("delivery_mode", "storepickup");
        bundle.putString("page_selection", "slotselection");
        bundle.putString("channel", "Android App");
        return bundle;
    }

    /**
     * Same store, basket and basket_type fields as the delivery-mode bundle, plus the chosen slot.
     * The slot string goes under a different key depending on `isInStore`, so only one of the two
     * slot-detail keys is ever present in a bundle.
     */
    private Bundle buildPaymentBundle(boolean isHomeDelivery, boolean isInStore, String slot, Cart cart) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putDouble("basket_value", parsePrice(cart.finalCartPrice()));
        bundle.putDouble("delivery_charge", parsePrice(cart.shipmentCharges()));
        bundle.putInt("basket_size", cart.cartQuantityCount());
        bundle.putString("channel", "Android App");
        if (isHomeDelivery) bundle.putString("delivery_mode", "homedelivery");
        else bundle.putString("delivery_mode", "storepickup");
        if (isInStore) {
            bundle.putString("slot_type", "instore");
            bundle.putString("in_store_slot_details", slot);
        } else {
            bundle.putString("slot_type", "superstore");
            bundle.putString("super_store_slot_details", slot);
        }
        if (!cart.cartShipmentType().express().isEmpty() && !cart.cartShipmentType().standard().isEmpty()) bundle.putString("basket_type", "mixed");
        else if (!cart.cartShipmentType().standard().isEmpty()) bundle.putString("basket_type", "superstore");
        else bundle.putString("basket_type", "instore");

        return bundle;
    }

}
