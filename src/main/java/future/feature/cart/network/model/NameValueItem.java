/*
 * Parcelable name/value attribute pair on top of AttributesModelValue: writeToParcel writes name()
 * then value(), and CREATOR.createFromParcel reads two strings back into the constructor in that
 * order, so the write and read sequences must stay aligned.
 */
package future.feature.cart.network.model;

import android.os.Parcel;

final class NameValueItem extends AttributesModelValue {

    NameValueItem(String attrName, String attrValue) {
        super(attrName, attrValue);
    }

    public static final Creator<NameValueItem> CREATOR = new Creator<NameValueItem>() {
        @Override
        public NameValueItem createFromParcel(Parcel in) {
            return new NameValueItem(in.readString(), in.readString());
        }

        @Override
        public NameValueItem[] newArray(int size) {
            return new NameValueItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
        dest.writeString(this.value());
    }
}
