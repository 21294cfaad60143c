/*
 * Adds Parcelable support to the slot value held by DeliverySlotsModelValue, which owns the twelve
 * string fields and their accessors. writeToParcel stores the fields as strings in a fixed order,
 * and CREATOR rebuilds an instance by passing them back to the constructor in that order. A field
 * added to the value needs the same position in the constructor, writeToParcel and
 * createFromParcel.
 */
package future.feature.checkout.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable slot model that DeliverySlotsModelValue's builder returns.
 */
final class AutoValue_DeliverySlotsModel extends DeliverySlotsModelValue {

    AutoValue_DeliverySlotsModel(String date, String deliveryTypeId, String deliverySlotCalenderId, String pickupMethod, String startTime, String availableSlots, String endTime, String storeId, String deliveryStoreSlotId, String capacity, String status, String storeCode) {
        // Passes every value straight to the superclass; this class keeps no fields of its own.
        super(date, deliveryTypeId, deliverySlotCalenderId, pickupMethod, startTime, availableSlots, endTime, storeId, deliveryStoreSlotId, capacity, status, storeCode);
    }

    public static final Parcelable.Creator<AutoValue_DeliverySlotsModel> CREATOR = new Parcelable.Creator<AutoValue_DeliverySlotsModel>() {
        @Override
        public AutoValue_DeliverySlotsModel createFromParcel(Parcel in) {
            // Reads the twelve strings in the order writeToParcel writes them.
            return new AutoValue_DeliverySlotsModel(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_DeliverySlotsModel[] newArray(int size) {
            // Used by the platform when it unparcels arrays of this model.
            return new AutoValue_DeliverySlotsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Written in constructor parameter order; a null field is written as a null string and
        // read back as null.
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
}
