/*
 * Parcelable cashback terms that cart items expose through CartItem.fpCashBack(); the setters on
 * the builder from builder() chain together and end in build().
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

/**
 * Cashback amount and quantity limit, both Strings. Built through AbstractFPCashBack's
 * builder.
 */
public abstract class FPCashBack implements Parcelable {

  public abstract String cashBackAmount();

  public abstract String qtyLimit();

  public static Builder builder() {
    return new AbstractFPCashBack.AbstractFPCashBackBuilder();
  }

  public abstract static class Builder {

    public abstract Builder setCashBackAmount(String amount);

    public abstract Builder setQtyLimit(String qtyLimit);

    public abstract FPCashBack build();
  }
}
