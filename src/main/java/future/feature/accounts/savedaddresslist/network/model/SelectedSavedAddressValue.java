/*
 * Makes a selected saved address parcelable. writeToParcel writes sixteen strings followed by the
 * AddressState's constant name. CREATOR reads them back in the same order and passes all seventeen
 * values to the constructor, which forwards them to SelectedSavedAddressBase. The write order, the
 * read order and the constructor's parameter order must stay in step. Every value but the last is
 * a String, so a mismatch still compiles and quietly moves values between fields.
 */
package future.feature.accounts.savedaddresslist.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.accounts.editdeliveryaddress.AddressState;

/**
 * The concrete selected address: adds the parcel code to SelectedSavedAddressBase so the address can
 * travel in navigation arguments.
 */
final class SelectedSavedAddressValue extends SelectedSavedAddressBase {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<SelectedSavedAddressValue> CREATOR =
            new Parcelable.Creator<SelectedSavedAddressValue>() {
                @Override
                public SelectedSavedAddressValue createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so the sixteen readString calls fill
                    // addressId through country in order. The seventeenth string becomes the
                    // AddressState through valueOf, which throws IllegalArgumentException for an
                    // unknown name and NullPointerException for null.
                    return new SelectedSavedAddressValue(in.readString(), in.readString(),
                            in.readString(), in.readString(), in.readString(), in.readString(),
                            in.readString(), in.readString(), in.readString(), in.readString(),
                            in.readString(), in.readString(), in.readString(), in.readString(),
                            in.readString(), in.readString(), AddressState.valueOf(in.readString()));
                }

                @Override
                public SelectedSavedAddressValue[] newArray(int size) {
                    return new SelectedSavedAddressValue[size];
                }
            };

    SelectedSavedAddressValue(String addressId, String tag, String address1, String address2,
            String address3, String locality, String subLocality, String landmark, String city,
            String pincode, String lat, String lon, String isDefaultBilling,
            String isDefaultShipping, String region, String country, AddressState addressState) {
        super(addressId, tag, address1, address2, address3, locality, subLocality, landmark, city,
                pincode, lat, lon, isDefaultBilling, isDefaultShipping, region, country,
                addressState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId());
        dest.writeString(tag());
        dest.writeString(address1());
        dest.writeString(address2());
        dest.writeString(address3());
        dest.writeString(locality());
        dest.writeString(subLocality());
        dest.writeString(landmark());
        dest.writeString(city());
        dest.writeString(pincode());
        dest.writeString(lat());
        dest.writeString(lon());
        dest.writeString(isDefaultBilling());
        dest.writeString(isDefaultShipping());
        dest.writeString(region());
        dest.writeString(country());
        // Stores the constant's name, which CREATOR turns back into the enum; if addressState() is
        // null, name() throws here.
        dest.writeString(addressState().name());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors, since every value written is a
        // string.
        return 0;
    }
}
