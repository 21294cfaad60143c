/*
 * Makes RefundInfo parcelable on Android by writing its five strings to a Parcel and reading them
 * back in the same order through CREATOR.
 */
package future.feature.accounts.orderdetails.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RefundInfoParcel extends RefundInfo {

    /**
     * createFromParcel must read the strings in the exact order writeToParcel writes them:
     * modeOfRefund, amount, arn, refundInitiatedDate, refundExpectedBy.
     */
    public static final Parcelable.Creator<RefundInfoParcel> CREATOR = new Parcelable.Creator<RefundInfoParcel>() {

        @Override
        public RefundInfoParcel createFromParcel(Parcel in) {
            return new RefundInfoParcel(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }
        @Override
        public RefundInfoParcel[] newArray(int size) {
            return new RefundInfoParcel[size];
        }

    };

    RefundInfoParcel(
            String modeOfRefund,
            String amount,
            String arn,
            String refundInitiatedDate,
            String refundExpectedBy) {
        super(modeOfRefund, amount, arn, refundInitiatedDate, refundExpectedBy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the wire layout that CREATOR reads back. Parcel.writeString
        // accepts null and readString returns it, so a null value survives the round trip.
        dest.writeString(modeOfRefund());
        dest.writeString(amount());
        dest.writeString(arn());
        dest.writeString(refundInitiatedDate());
        dest.writeString(refundExpectedBy());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

}
