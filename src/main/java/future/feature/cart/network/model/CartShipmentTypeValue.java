/*
 * Holds a cart split into two lists of items, standard and express, both required and non-null.
 * equals, hashCode and toString are derived from the two lists, and equality works against any
 * CartShipmentType through its accessors. The nested builder takes each list through a setter that
 * rejects null, and creates a DeliveryOptions once both lists are set.
 */
package future.feature.cart.network.model;

import java.util.List;

abstract class CartShipmentTypeValue extends CartShipmentType {
    private final List<CartItem> standard;
    private final List<CartItem> express;

    CartShipmentTypeValue(
            List<CartItem> standard,
            List<CartItem> express) {
        if (standard == null) {
            throw new NullPointerException("Null standard");
        }
        // Both lists are stored as passed, so later changes to their elements change this object's
        // equality and hash.
        this.standard = standard;
        if (express == null) {
            throw new NullPointerException("Null express");
        }
        this.express = express;
    }

    @Override
    public List<CartItem> standard() {
        return standard;
    }

    @Override
    public List<CartItem> express() {
        return express;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CartShipmentType) {
            CartShipmentType that = (CartShipmentType) o;
            // List.equals compares by order and by each element's equals, so the same items in a
            // different order are not equal, while two empty lists are.
            return (this.standard.equals(that.standard()))
                    && (this.express.equals(that.express()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR scheme: 1 times 1000003, XOR the standard list's hash, times
        // 1000003 again, then XOR the express list's hash.
        int h = 1;
        h *= 1000003;
        h ^= standard.hashCode();
        h *= 1000003;
        h ^= express.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CartShipmentType{"
                + "standard=" + standard + ", "
                + "express=" + express
                + "}";
    }

    static final class CartShipmentTypeBuilder extends CartShipmentType.Builder {
        private List<CartItem> standard;
        private List<CartItem> express;

        @Override
        public CartShipmentType.Builder express(List<CartItem> express) {
            if (express == null) {
                throw new NullPointerException("Null express");
            }
            this.express = express;
            return this;
        }

        @Override
        public CartShipmentType build() {
            // If neither list was set, the message reads "Missing required properties: standard
            // express".
            String missing = "";
            if (standard == null) {
                missing += " standard";
            }
            if (express == null) {
                missing += " express";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new DeliveryOptions(
                    standard,
                    express);
        }

        @Override
        public CartShipmentType.Builder standard(List<CartItem> standard) {
            if (standard == null) {
                throw new NullPointerException("Null standard");
            }
            this.standard = standard;
            return this;
        }

    }

}
