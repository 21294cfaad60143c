/*
 * Parcelable form of ScheduledOrder. writeToParcel writes the eleven properties in a fixed order,
 * and CREATOR reads them back in that same order, with the three flags as ints and the nested
 * OrderStatus as a Parcelable.
 */
package future.feature.reschedule.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledOrderImpl extends ScheduledOrderBase {

  public static final Parcelable.Creator<ScheduledOrderImpl> CREATOR =
      new Parcelable.Creator<ScheduledOrderImpl>() {
        @Override
        public ScheduledOrderImpl createFromParcel(Parcel in) {
          // Reads are evaluated left to right and must mirror writeToParcel exactly.
          // readParcelable finds OrderStatusImpl's CREATOR through the class name that
          // writeParcelable wrote, and each flag is true only when the stored int is 1.
          return new ScheduledOrderImpl(in.readString(), in.readString(), in.readString(),
              in.readString(), in.readString(), (OrderStatus) in.readParcelable(ScheduledOrder.class.getClassLoader()),
              in.readInt() == 1, in.readInt() == 1, in.readInt() == 1, in.readString(),
              in.readString());
        }

        @Override
        public ScheduledOrderImpl[] newArray(int size) {
          return new ScheduledOrderImpl[size];
        }
      };

  ScheduledOrderImpl(String orderNumber, String title, String subTitle,
                     String orderDate, String type, OrderStatus orderStatus,
                     boolean isHomeDeliveryOrder, boolean isPossiteToReschedule,
                     boolean isStoreDeliveryOrder, String shipmentId, String shipmentFormat) {
    super(orderNumber, title, subTitle, orderDate, type,
        orderStatus, isHomeDeliveryOrder, isPossiteToReschedule,
        isStoreDeliveryOrder, shipmentId, shipmentFormat);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(orderNumber());
    parcel.writeString(title());
    parcel.writeString(subTitle());
    parcel.writeString(orderDate());
    parcel.writeString(type());
    parcel.writeParcelable(status(), flags);
    // Flags are written as 1 for true and 0 for false, matching the == 1 test in createFromParcel.
    parcel.writeInt(isHomeDelivery() ? 1 : 0);
    parcel.writeInt(isReschedulable() ? 1 : 0);
    parcel.writeInt(isInStore() ? 1 : 0);
    parcel.writeString(shipmentId());
    parcel.writeString(shipmentFormat());
  }
}
