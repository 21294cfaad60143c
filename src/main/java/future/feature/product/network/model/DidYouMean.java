/*
 * Parcelable search suggestion that holds a suggested term name and an integer total. It is marked
 * for RAVE validation through the project's factory. Instances come only from a Parcel, through
 * CREATOR or the protected constructor, so the getters return whatever was last parcelled.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class DidYouMean implements Parcelable {
    private final String name;
    private final int total;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Reads total before name, the same order that writeToParcel writes them. If either side is
     * reordered, an int would be read from string data.
     */
    protected DidYouMean(Parcel in) {
        total = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DidYouMean> CREATOR = new Parcelable.Creator<DidYouMean>() {
        @Override
        public DidYouMean createFromParcel(Parcel in) {
            return new DidYouMean(in);
        }

        @Override
        public DidYouMean[] newArray(int size) {
            return new DidYouMean[size];
        }
    };
}
