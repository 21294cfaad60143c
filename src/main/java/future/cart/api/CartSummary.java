/*
 * Immutable snapshot of the cart for LiveData observers; it can only be made through
 * CartSummaryBuilder, because the constructor is private.
 */
package future.cart.api;

import java.util.Date;

public class CartSummary {
    /**
     * setCartSummary reads this to set the manager's updating flag.
     */
    private final boolean available;
    private final String title;
    private final boolean enabled;

    public double getPrice() {
        return price;
    }

    private final double price;

    public boolean isAvailable() {
        return available;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private CartSummary(boolean available, int count, String title, String updatedAt, double price, boolean enabled) {
        this.available = available;
        this.title = updatedAt;
        this.price = price;
        this.enabled = enabled;
    }

    public static final class CartSummaryBuilder {
        private int count;
        private String title;
        private String updatedAt;
        private boolean available;
        private double price;
        private boolean enabled;

        private CartSummaryBuilder() {
            // Both strings default to the current time as text, so build() gets non-null strings
            // even when their setters are never called.
            this.title = new Date().toString();
            this.updatedAt = new Date().toString();
        }

        public static CartSummaryBuilder newBuilder() {
            return new CartSummaryBuilder();
        }

        public CartSummaryBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public CartSummaryBuilder setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public CartSummaryBuilder setAvailable(boolean available) {
            this.available = available;
            return this;
        }

        public CartSummaryBuilder setPrice(double price) {
            this.price = price;
            return this;
        }

        public CartSummaryBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CartSummaryBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Each call makes a new summary from the builder's current values, so one builder can
         * produce several summaries.
         */
        public CartSummary build() {
            return new CartSummary(available, count, title, updatedAt, price, enabled);
        }
    }
}
