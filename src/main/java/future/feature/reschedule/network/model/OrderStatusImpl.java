/*
 * Parcelable form of OrderStatus. items and currentState travel as strings and the states list as
 * a Parcel list, and CREATOR reads them back in the same order they are written.
 */
package future.feature.reschedule.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class OrderStatusImpl extends OrderStatusBase {

  public static final Parcelable.Creator<OrderStatusImpl> CREATOR =
      new Parcelable.Creator<OrderStatusImpl>() {
        @Override
        public OrderStatusImpl createFromParcel(Parcel in) {
          // The list is read with the class loader of this package's model classes, so the
          // OrderState elements that writeList stored as Parcelables can be recreated.
          return new OrderStatusImpl(in.readString(), in.readString(),
              in.readArrayList(OrderStatus.class.getClassLoader()));
        }

        @Override
        public OrderStatusImpl[] newArray(int size) {
          return new OrderStatusImpl[size];
        }
      };

  OrderStatusImpl(String items, String currentState, List<OrderState> states) {
    super(items, currentState, states);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(items());
    parcel.writeString(currentState());
    parcel.writeList(states());
  }
}
