package future.core.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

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
        // The slot value is stored under a different attribute name depending on isInStore, so
        // reports must read both keys.
        if (isInStore) {
            slotKey = "in_store_slot_details";
            slotType = "instore";
        } else {
            slotKey = "super_store_slot_details";
            slotType = "superstore";
        }
        if (CollectionUtils.isEmpty(cart.cartShipmentType().express())
                && CollectionUtils.isEmpty(cart.cartShipmentType().standard())) {
            basketType = "mixed";
        } else if (!cart.cartShipmentType().standard().isEmpty()) {
            basketType = "superstore";
        }
        if (isHomeDelivery) {
            deliveryMode = "homedelivery";
        } else {
            deliveryMode = "storepickup";
        }

        i.a.b.s0.c event = new i.a.b.s0.c("proceed to payment");
        event.b(couponCodeOf(cart));
        event.b(parsePrice(cart.shipmentCharges()));
        event.a(parsePrice(cart.finalCartPrice()));
        event.a("store_code", userRepository.getStore().getStoreCode());
        event.a("store_name", userRepository.getStore().getStoreName());
        event.a("basket_size", String.valueOf(cart.cartQuantityCount()));
        event.a("delivery_mode", deliveryMode);
        event.a("slot_type", slotType);
        event.a(slotKey, slot);
        event.a("basket_type", basketType);
        event.a(appContext);
    }

    public void trackPaymentFailure(Bundle extras) {
        i.a.b.s0.c event = new i.a.b.s0.c("Payment-Failure");
        // getInt returns 0 for a missing key, so absent codes are reported as "0".
        event.a("request_code", String.valueOf(extras.getInt("request_code")));
        event.a("result_code", String.valueOf(extras.getInt("result_code")));
        event.a("order_no", extras.getString("order_no"));
        event.a(appContext);
    }

    private Double parsePrice(String price) {
        return (price == null || price.isEmpty()) ? 0.00 :
                Double.parseDouble(price.replace(",", ""));
    }

    public void trackOffersView(String eventName, String contentName,
                                String totalCount, boolean fromOffers) {
        final String fromOffer;
        String[] offer = {"true", "false"};
        fromOffer = (fromOffers) ? offer[0] : offer[1];
        // When fromOffers is set, contentName is ignored and the name is always "Offers".
        String contentNames = (fromOffers) ? "Offers" : contentName;

        i.a.b.s0.c event = new i.a.b.s0.c(eventName);
        event.a("Name", contentNames);
        event.a("Total Count", totalCount);
        event.a("fromOffers", fromOffer);
        event.a(appContext);
    }

    public void trackLogin(String screenToShow, String userId) {
        // The whole login tracking, including the hashed identity, is skipped when i.a.b.b.E()
        // returns null.
        if (i.a.b.b.E() != null) {
            i.a.b.b.E().a(HashUtils.hash(userId));
            i.a.b.s0.c event = new i.a.b.s0.c(i.a.b.s0.a.LOGIN);
            event.a("Customer Id", HashUtils.hash(userId));
            event.a(appContext);
        }
    }

    public void trackRegistration(String firstName, String lastName, String email,
                                  String gender, String password, String city, String dob,
                                  String userId, String landmark) {
        i.a.b.s0.c event = new i.a.b.s0.c(i.a.b.s0.a.COMPLETE_REGISTRATION);
        // Only the hashed userId and the landmark are sent; the other arguments are not included
        // in this event.
        event.a("mobile number", HashUtils.hash(userId));
        event.a("store_code", landmark);
        event.a(appContext);
    }

    private String couponCodeOf(Cart cart) {
        if (!TextUtils.isEmpty(cart.mCouponCode())) {
            return cart.mCouponCode();
        }
        return "";
    }
}
