/*
 * Splits cart items into express and standard lists, built through the
 * CartShipmentTypeValue.CartShipmentTypeBuilder that builder() returns.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class CartShipmentType implements Parcelable {

  public abstract List<CartItem> express();

  public abstract List<CartItem> standard();

  public static Builder builder() {
    return new CartShipmentTypeValue.CartShipmentTypeBuilder();
  }

  public abstract static class Builder {

    /**
     * Each setter takes the full list for its shipment type and returns the builder for chaining.
     */
    public abstract Builder express(List<CartItem> cartItems);

    public abstract Builder standard(List<CartItem> cartItems);

    public abstract CartShipmentType build();
  }

}
