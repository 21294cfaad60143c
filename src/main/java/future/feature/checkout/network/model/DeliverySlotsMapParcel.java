/*
 * Carries a map from string keys to lists of DeliverySlotsModel through an Android Parcel.
 * writeToParcel stores the map from dateTimeMap() with one writeMap call, and CREATOR reads it
 * back with readHashMap, using DateTimeMap's class loader to resolve the values.
 */
package future.feature.checkout.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

final class DeliverySlotsMapParcel extends DateTimeMapValue {

    DeliverySlotsMapParcel(Map<String, ArrayList<DeliverySlotsModel>> value) {
        super(value);
    }

    public static final Parcelable.Creator<DeliverySlotsMapParcel> CREATOR = new Parcelable.Creator<DeliverySlotsMapParcel>() {
        @Override
        public DeliverySlotsMapParcel createFromParcel(Parcel in) {
            // This read must mirror writeToParcel, because the whole parcel layout is that single
            // map.
            return new DeliverySlotsMapParcel(in.readHashMap(DateTimeMap.class.getClassLoader()));
        }

        @Override
        public DeliverySlotsMapParcel[] newArray(int size) {
            return new DeliverySlotsMapParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeMap(dateTimeMap());
    }
}
