/*
 * Immutable value made of an items string, a currentState string and a list of OrderState entries.
 * It is built only through builder(), whose build() rejects any unset property, and it can be sent
 * in a Parcel.
 */
package future.feature.reschedule.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class OrderStatus implements Parcelable {

  public static OrderStatus.Builder builder() {
    return new OrderStatusBase.OrderStatusBuilderImpl();
  }

  public abstract String items();

  public abstract String currentState();

  public abstract List<OrderState> states();

  public abstract static class Builder {

    public abstract OrderStatus.Builder items(String items);

    public abstract OrderStatus.Builder currentState(String currentState);

    public abstract OrderStatus.Builder states(List<OrderState> states);

    public abstract OrderStatus build();

  }
}
