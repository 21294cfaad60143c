/*
 * Builds Branch analytics events for checkout, offer views, login and registration, and logs each
 * one against the application context captured at construction. trackProceedToPayment derives
 * basket, delivery and slot labels from its flags and the cart's shipment lists. It reads prices
 * through parsePrice and the coupon through couponCodeOf. Each public method builds and logs one
 * event, and the methods share no state beyond the context.
 */
package future.core.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import io.branch.referral.Branch;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import future.FutureApp;
import future.HashUtils;
import future.feature.cart.network.model.Cart;
import future.feature.userrespository.UserRepository;

public class CheckoutTracker {
    private final Context appContext;

    public CheckoutTracker() {
        appContext = FutureApp.getInstance();
    }

    public void trackProceedToPayment(boolean isHomeDelivery, boolean isExp, String slot, Cart cart,
                                      UserRepository userRepository, boolean isInStore) {
        String slotType;
        String slotKey;
        String basketType = "instore";
        String deliveryMode;
        // The slot string is stored under a key that depends on isInStore, so in-store and
        // superstore slot details never share a property name.
        if (isInStore) {
            slotKey = "in_store_slot_details";
            slotType = "instore";
        } else {
            slotKey = "super_store_slot_details";
            slotType = "superstore";
        }
        // Basket type starts as "instore". Non-empty express and standard lists give "mixed", only
        // standard gives "superstore", and an express-only or empty cart keeps "instore".
        // CollectionUtils.isEmpty treats a null list as empty.
        if (!CollectionUtils.isEmpty(cart.cartShipmentType().express())
                && !CollectionUtils.isEmpty(cart.cartShipmentType().standard())) {
            basketType = "mixed";
        } else if (!CollectionUtils.isEmpty(cart.cartShipmentType().standard())) {
            basketType = "superstore";
        }
        if (isHomeDelivery) {
            deliveryMode = "homedelivery";
        } else {
            deliveryMode = "storepickup";
        }

        BranchEvent event = new BranchEvent("proceed to payment");
        event.setCoupon(couponCodeOf(cart));
        // Shipping and revenue go through parsePrice, so a missing charge records 0.0, while a
        // non-numeric string throws NumberFormatException before anything is logged.
        event.setShipping(parsePrice(cart.shipmentCharges()));
        event.setRevenue(parsePrice(cart.finalCartPrice()));
        event.addCustomDataProperty("store_code", userRepository.getPreferredStore().getStoreCode());
        event.addCustomDataProperty("store_name", userRepository.getPreferredStore().getStoreName());
        event.addCustomDataProperty("basket_size", String.valueOf(cart.cartQuantityCount()));
        event.addCustomDataProperty("delivery_mode", deliveryMode);
        event.addCustomDataProperty("slot_type", slotType);
        event.addCustomDataProperty(slotKey, slot);
        event.addCustomDataProperty("basket_type", basketType);
        event.logEvent(appContext);
    }

    /**
     * Request and result codes are read as ints and the order number as a string; an absent int
     * key yields 0 and an absent order number yields null.
     */
    public void trackPaymentFailure(Bundle extras) {
        BranchEvent event = new BranchEvent("Payment-Failure");
        event.addCustomDataProperty("request_code", String.valueOf(extras.getInt("request_code")));
        event.addCustomDataProperty("result_code", String.valueOf(extras.getInt("result_code")));
        event.addCustomDataProperty("order_no", extras.getString("order_no"));
        event.logEvent(appContext);
    }

    /**
     * Strips thousands separators before parsing, e.g. "1,299.50" becomes 1299.5; null or empty
     * gives 0.0.
     */
    private Double parsePrice(String price) {
        return (price == null || price.isEmpty()) ? 0.00 :
                Double.parseDouble(price.replace(",", ""));
    }

    public void trackOffersView(String eventName, String contentName,
                                String totalCount, boolean fromOffers) {
        final String fromOffer;
        String[] offer = {"true", "false"};
        // When fromOffers is true, the Name property is forced to "Offers" and contentName is
        // ignored; otherwise contentName is sent and fromOffers is "false".
        fromOffer = (fromOffers) ? offer[0] : offer[1];
        String contentNames = (fromOffers) ? "Offers" : contentName;

        BranchEvent event = new BranchEvent(eventName);
        event.addCustomDataProperty("Name", contentNames);
        event.addCustomDataProperty("Total Count", totalCount);
        event.addCustomDataProperty("fromOffers", fromOffer);
        event.logEvent(appContext);
    }

    public void trackLogin(String screenToShow, String userId) {
        // The whole login tracking, including the hashed identity, is skipped when Branch.getInstance()
        // returns null.
        if (Branch.getInstance() != null) {
            // The identity and the Customer Id property use the same hash of userId, so the login
            // event lines up with the identity set just before it.
            Branch.getInstance().setIdentity(HashUtils.hash(userId));
            BranchEvent event = new BranchEvent(BRANCH_STANDARD_EVENT.LOGIN);
            event.addCustomDataProperty("Customer Id", HashUtils.hash(userId));
            event.logEvent(appContext);
        }
    }

    public void trackRegistration(String firstName, String lastName, String email,
                                  String gender, String password, String city, String dob,
                                  String userId, String landmark) {
        BranchEvent event = new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION);
        event.addCustomDataProperty("mobile number", HashUtils.hash(userId));
        event.addCustomDataProperty("store_code", landmark);
        event.logEvent(appContext);
    }

    /**
     * Returns the cart's coupon code, or an empty string when it is null or empty, so setCoupon is
     * never handed null.
     */
    private String couponCodeOf(Cart cart) {
        if (!TextUtils.isEmpty(cart.mCouponCode())) {
            return cart.mCouponCode();
        }
        return "";
    }
}
