/*
 * Carries navigation arguments for the slot fragment in a map, using the same string keys the
 * fragment reads from its Bundle. Builder seeds the three values it requires (home delivery,
 * in-store delivery, cart) and optional setters add the rest; build copies that map. toBundle
 * writes only the keys that are present, and equals, hashCode and toString compare or print
 * presence as well as values, so an absent key differs from a key holding false or null.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import future.feature.cart.network.model.Cart;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutSlotFragmentArgs implements NavArgs {
    /**
     * Raw map from key string to a Boolean, String or Cart value; a key's absence is tracked
     * separately from a null value.
     */
    private final HashMap arguments;

    /**
     * Returns null both when the key is absent and when it holds a null cart.
     */
    public Cart getCartData() {
        return (Cart) this.arguments.get("cart_data");
    }

    /**
     * The key is set only by Builder.setFromReschedule; when it is absent, the cast yields null
     * and booleanValue throws NullPointerException.
     */
    public boolean getFromReschedule() {
        return ((Boolean) this.arguments.get("from_reschedule")).booleanValue();
    }

    public boolean getInStoreDelivery() {
        return ((Boolean) this.arguments.get("in_store_delivery")).booleanValue();
    }

    public boolean getIsHomeDelivery() {
        return ((Boolean) this.arguments.get("is_home_delivery")).booleanValue();
    }

    public String getOrderNumber() {
        return (String) this.arguments.get("orderNumber");
    }

    public String getPageSelection() {
        return (String) this.arguments.get("page_selection");
    }

    public String getShipmentId() {
        return (String) this.arguments.get("shipment_id");
    }

    /**
     * Like getFromReschedule, this throws NullPointerException when setShowAddressButton was never
     * called.
     */
    public boolean getShowAddressButton() {
        return ((Boolean) this.arguments.get("show_address_button")).booleanValue();
    }

    private CheckoutSlotFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the map, so later setter calls on the same Builder do not change an object already
     * built.
     */
    private CheckoutSlotFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Each key is written only when present, so Bundle defaults apply for missing ones on the
     * receiving side.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("from_reschedule")) {
            bundle.putBoolean("from_reschedule", ((Boolean) this.arguments.get("from_reschedule")).booleanValue());
        }
        if (this.arguments.containsKey("shipment_id")) {
            bundle.putString("shipment_id", (String) this.arguments.get("shipment_id"));
        }
        if (this.arguments.containsKey("orderNumber")) {
            bundle.putString("orderNumber", (String) this.arguments.get("orderNumber"));
        }
        if (this.arguments.containsKey("page_selection")) {
            bundle.putString("page_selection", (String) this.arguments.get("page_selection"));
        }
        if (this.arguments.containsKey("is_home_delivery")) {
            bundle.putBoolean("is_home_delivery", ((Boolean) this.arguments.get("is_home_delivery")).booleanValue());
        }
        if (this.arguments.containsKey("in_store_delivery")) {
            bundle.putBoolean("in_store_delivery", ((Boolean) this.arguments.get("in_store_delivery")).booleanValue());
        }
        if (this.arguments.containsKey("cart_data")) {
            Cart cart = (Cart) this.arguments.get("cart_data");
            // Both checks test the Cart class rather than the instance, so every call takes the
            // same branch. A null cart is stored through putParcelable as null.
            if (Parcelable.class.isAssignableFrom(Cart.class) || cart == null) {
                bundle.putParcelable("cart_data", (Parcelable) Parcelable.class.cast(cart));
            } else if (Serializable.class.isAssignableFrom(Cart.class)) {
                bundle.putSerializable("cart_data", (Serializable) Serializable.class.cast(cart));
            } else {
                throw new UnsupportedOperationException(Cart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("show_address_button")) {
            bundle.putBoolean("show_address_button", ((Boolean) this.arguments.get("show_address_button")).booleanValue());
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CheckoutSlotFragmentArgs checkoutSlotFragmentArgs = (CheckoutSlotFragmentArgs) obj;
        // Presence of shipment_id is checked here so that the value comparison below can treat a
        // missing id and a stored null alike.
        if (this.arguments.containsKey("from_reschedule") != checkoutSlotFragmentArgs.arguments.containsKey("from_reschedule") || (this.arguments.containsKey("from_reschedule") && getFromReschedule() != checkoutSlotFragmentArgs.getFromReschedule()) || this.arguments.containsKey("shipment_id") != checkoutSlotFragmentArgs.arguments.containsKey("shipment_id")) {
            return false;
        }
        if (getShipmentId() == null ? checkoutSlotFragmentArgs.getShipmentId() != null : !getShipmentId().equals(checkoutSlotFragmentArgs.getShipmentId())) {
            return false;
        }
        if (this.arguments.containsKey("orderNumber") != checkoutSlotFragmentArgs.arguments.containsKey("orderNumber")) {
            return false;
        }
        if (getOrderNumber() == null ? checkoutSlotFragmentArgs.getOrderNumber() != null : !getOrderNumber().equals(checkoutSlotFragmentArgs.getOrderNumber())) {
            return false;
        }
        if (this.arguments.containsKey("page_selection") != checkoutSlotFragmentArgs.arguments.containsKey("page_selection")) {
            return false;
        }
        if (getPageSelection() == null ? checkoutSlotFragmentArgs.getPageSelection() != null : !getPageSelection().equals(checkoutSlotFragmentArgs.getPageSelection())) {
            return false;
        }
        if (this.arguments.containsKey("is_home_delivery") != checkoutSlotFragmentArgs.arguments.containsKey("is_home_delivery")) {
            return false;
        }
        // The two delivery flags are read through their getters once their presence has matched.
        if (getIsHomeDelivery() != checkoutSlotFragmentArgs.getIsHomeDelivery() || this.arguments.containsKey("in_store_delivery") != checkoutSlotFragmentArgs.arguments.containsKey("in_store_delivery") || getInStoreDelivery() != checkoutSlotFragmentArgs.getInStoreDelivery() || this.arguments.containsKey("cart_data") != checkoutSlotFragmentArgs.arguments.containsKey("cart_data")) {
            return false;
        }
        if (getCartData() == null ? checkoutSlotFragmentArgs.getCartData() != null : !getCartData().equals(checkoutSlotFragmentArgs.getCartData())) {
            return false;
        }
        if (this.arguments.containsKey("show_address_button") != checkoutSlotFragmentArgs.arguments.containsKey("show_address_button") || (this.arguments.containsKey("show_address_button") && getShowAddressButton() != checkoutSlotFragmentArgs.getShowAddressButton())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.arguments.containsKey("from_reschedule") && getFromReschedule() ? 1 : 0);
        result = 31 * result + (getShipmentId() != null ? getShipmentId().hashCode() : 0);
        result = 31 * result + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0);
        result = 31 * result + (getPageSelection() != null ? getPageSelection().hashCode() : 0);
        result = 31 * result + (getIsHomeDelivery() ? 1 : 0);
        result = 31 * result + (getInStoreDelivery() ? 1 : 0);
        result = 31 * result + (getCartData() != null ? getCartData().hashCode() : 0);
        result = 31 * result + (this.arguments.containsKey("show_address_button") && getShowAddressButton() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // from_reschedule and show_address_button are read raw, so an absent key prints as null
        // instead of throwing.
        return "CheckoutSlotFragmentArgs{fromReschedule=" + this.arguments.get("from_reschedule") + ", shipmentId=" + getShipmentId() + ", orderNumber=" + getOrderNumber() + ", pageSelection=" + getPageSelection() + ", isHomeDelivery=" + getIsHomeDelivery() + ", inStoreDelivery=" + getInStoreDelivery() + ", cartData=" + getCartData() + ", showAddressButton=" + this.arguments.get("show_address_button") + "}";
    }

    public static class Builder {
        private final HashMap arguments;

        /**
         * The first boolean goes under is_home_delivery and the second under in_store_delivery.
         * These two keys and cart_data are therefore present in every built instance.
         */
        public Builder(boolean z, boolean z2, Cart cart) {
            this.arguments = new HashMap();
            this.arguments.put("is_home_delivery", Boolean.valueOf(z));
            this.arguments.put("in_store_delivery", Boolean.valueOf(z2));
            this.arguments.put("cart_data", cart);
        }

        /**
         * Each call returns a new instance with its own copy of the map, so one Builder can
         * produce several argument sets.
         */
        public CheckoutSlotFragmentArgs build() {
            return new CheckoutSlotFragmentArgs(this.arguments);
        }

        public Builder setPageSelection(String str) {
            this.arguments.put("page_selection", str);
            return this;
        }

        public Builder setShipmentId(String str) {
            this.arguments.put("shipment_id", str);
            return this;
        }

        public Builder setFromReschedule(boolean z) {
            this.arguments.put("from_reschedule", Boolean.valueOf(z));
            return this;
        }

        public Builder setShowAddressButton(boolean z) {
            this.arguments.put("show_address_button", Boolean.valueOf(z));
            return this;
        }

        public Builder setOrderNumber(String str) {
            this.arguments.put("orderNumber", str);
            return this;
        }
    }
}
