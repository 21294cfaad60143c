/*
 * Parcelable AutoValue value describing an order after a change: its id, other savings, new grand
 * total, payment mode, delivery charges, and a title and message, all set through the Builder from
 * builder().
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ModifiedOrder implements Parcelable {

    public abstract int orderId();

    public abstract double otherSavings();

    public abstract String paymentMode();

    /**
     * Savings and the new grand total are doubles while deliveryCharges is a string, so code that
     * formats these amounts has to handle the two types differently.
     */
    public abstract double newGrandTotal();

    public abstract String msg();

    public abstract String title();

    public abstract String deliveryCharges();

    public static ModifiedOrder.Builder builder() {
        return new ModifiedOrderValue.ModifiedOrderBuilder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract ModifiedOrder build();

        public abstract Builder setOrderId(int orderId);

        public abstract Builder setOtherSavings(double otherSavings);

        public abstract Builder setPaymentMode(String paymentMode);

        public abstract Builder setNewGrandTotal(double newGrandTotal);

        public abstract Builder setMsg(String msg);

        public abstract Builder setTitle(String title);

        public abstract Builder setDeliveryCharges(String deliveryCharges);
    }
}
