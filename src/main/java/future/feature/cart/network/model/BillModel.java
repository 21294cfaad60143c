/*
 * Makes the slot value of DeliverySlotsValue Parcelable by writing its twelve string fields one
 * after another and reading them back through the constructor. A Parcel holds no field names, so
 * writeToParcel and CREATOR must keep exactly the same order. Swapping two lines on one side would
 * swap those values after a round trip without any error.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of DeliverySlotsValue: the twelve strings travel in constructor order.
 */
final class BillModel extends DeliverySlotsValue {

  BillModel(String date, String deliveryTypeId, String deliverySlotCalenderId,
      String pickupMethod, String startTime, String availableSlots, String endTime,
      String storeId, String deliveryStoreSlotId, String capacity, String status,
      String storeCode) {
    super(date, deliveryTypeId, deliverySlotCalenderId, pickupMethod, startTime, availableSlots,
        endTime, storeId, deliveryStoreSlotId, capacity, status, storeCode);
  }

  public static final Parcelable.Creator<BillModel> CREATOR = new Parcelable.Creator<BillModel>() {
    @Override
    public BillModel createFromParcel(Parcel in) {
      // Each readString takes the next value, so the arguments fill the parameters from date
      // through storeCode.
      return new BillModel(in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString());
    }

    @Override
    public BillModel[] newArray(int size) {
      return new BillModel[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(date());
    dest.writeString(deliveryTypeId());
    dest.writeString(deliverySlotCalenderId());
    dest.writeString(pickupMethod());
    dest.writeString(startTime());
    dest.writeString(availableSlots());
    dest.writeString(endTime());
    dest.writeString(storeId());
    dest.writeString(deliveryStoreSlotId());
    dest.writeString(capacity());
    dest.writeString(status());
    dest.writeString(storeCode());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}
