/*
 * Concrete UpiModel that can be written to and read from a Parcel. It passes its four values to
 * the null-checking constructor of UpiModelValue.
 */
package future.feature.payments.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableUpiModel extends UpiModelValue {

    public static final Parcelable.Creator<ParcelableUpiModel> CREATOR =
            new Parcelable.Creator<ParcelableUpiModel>() {
                @Override
                public ParcelableUpiModel createFromParcel(Parcel in) {
                    // Reads the values in the order writeToParcel writes them: the validity int,
                    // then account name, status and VPA. Changing either order breaks restoring.
                    return new ParcelableUpiModel(
                            in.readInt(),
                            in.readString(),
                            in.readString(),
                            in.readString()
                    );
                }

                @Override
                public ParcelableUpiModel[] newArray(int size) {
                    return new ParcelableUpiModel[size];
                }
            };

    ParcelableUpiModel(
            Integer isValid,
            String accountName,
            String status,
            String vpa
    ) {
        super(isValid, accountName, status, vpa);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxes the Integer validity to a primitive int for the parcel.
        dest.writeInt(this.isValid());
        dest.writeString(this.accountName());
        dest.writeString(this.status());
        dest.writeString(this.vpa());
    }
}
