/*
 * Makes the fashionTotal and nonFashionTotal strings of its superclass parcelable. writeToParcel
 * writes them in that order, and CREATOR reads them back the same way into a new instance.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FbbWalletValue extends $AutoValue_FbbWallet {

    public static final Parcelable.Creator<FbbWalletValue> CREATOR
            = new Parcelable.Creator<FbbWalletValue>() {
        public FbbWalletValue createFromParcel(Parcel in) {
            // The argument order must follow writeToParcel: fashionTotal first, then
            // nonFashionTotal.
            return new FbbWalletValue(
                    in.readString(),
                    in.readString()
            );
        }

        public FbbWalletValue[] newArray(int size) {
            return new FbbWalletValue[size];
        }
    };

    FbbWalletValue(String fashionTotal, String nonFashionTotal) {
        super(fashionTotal, nonFashionTotal);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fashionTotal());
        dest.writeString(nonFashionTotal());
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
