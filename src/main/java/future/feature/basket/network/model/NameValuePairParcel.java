/*
 * Carries a name and value pair through an Android Parcel as two strings, written and read in the
 * same order.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NameValuePairParcel extends NameValuePair {
  NameValuePairParcel(String name, String value) {
    super(name, value);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeString(value());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<NameValuePairParcel> CREATOR
      = new Parcelable.Creator<NameValuePairParcel>() {
    public NameValuePairParcel createFromParcel(Parcel in) {
      // Arguments evaluate left to right, so the first readString becomes the name and the second
      // the value.
      return new NameValuePairParcel(in.readString(), in.readString());
    }

    public NameValuePairParcel[] newArray(int size) {
      return new NameValuePairParcel[size];
    }
  };
}
