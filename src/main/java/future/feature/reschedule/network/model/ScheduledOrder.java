/*
 * Immutable description of one order, holding seven strings, a nested OrderStatus and three flags,
 * all of them required. builder() returns the only Builder shown; its setters reject null at once,
 * and its build() throws IllegalStateException naming every property never set, including the
 * three booleans. Instances can be sent in a Parcel, with the nested OrderStatus written inside.
 */
package future.feature.reschedule.network.model;

import android.os.Parcelable;

public abstract class ScheduledOrder implements Parcelable {

  public static Builder builder() {
    return new ScheduledOrderBase.ScheduledOrderBuilderImpl();
  }

  public abstract String orderNumber();

  public abstract String title();

  public abstract String subTitle();

  public abstract String orderDate();

  public abstract String type();

  public abstract OrderStatus status();

  public abstract boolean isHomeDelivery();

  public abstract boolean isReschedulable();

  public abstract boolean isInStore();

  public abstract String shipmentId();

  public abstract String shipmentFormat();

  public abstract static class Builder {

    public abstract Builder orderNumber(String orderNumber);

    public abstract Builder title(String title);

    public abstract Builder subTitle(String subTitle);

    public abstract Builder orderDate(String orderDate);

    public abstract Builder type(String type);

    public abstract Builder status(OrderStatus status);

    public abstract Builder isHomeDelivery(boolean isHomeDelivery);

    public abstract Builder isReschedulable(boolean isReschedulable);

    public abstract Builder isInStore(boolean isInStore);

    public abstract Builder shipmentId(String shipmentId);

    public abstract Builder shipmentFormat(String shipmentFormat);

    public abstract ScheduledOrder build();
  }
}
