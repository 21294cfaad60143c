/*
 * Parcelable form of OrderState. writeToParcel writes title, subTitle and state as three strings,
 * and CREATOR reads them back in that order into a new instance.
 */
package future.feature.reschedule.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderStateImpl extends OrderStateBase {

  public static final Parcelable.Creator<OrderStateImpl> CREATOR =
      new Parcelable.Creator<OrderStateImpl>() {
        @Override
        public OrderStateImpl createFromParcel(Parcel in) {
          // Arguments are evaluated left to right, so these reads match the write order, and the
          // two methods must change together. A null string read here makes the constructor throw.
          return new OrderStateImpl(in.readString(), in.readString(), in.readString());
        }

        @Override
        public OrderStateImpl[] newArray(int size) {
          return new OrderStateImpl[size];
        }
      };

  OrderStateImpl(String title, String subTitle, String state) {
    super(title, subTitle, state);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(title());
    parcel.writeString(subTitle());
    parcel.writeString(state());
  }
}
