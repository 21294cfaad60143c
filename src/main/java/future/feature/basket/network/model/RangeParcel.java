package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RangeParcel extends Range {
  RangeParcel(String from, String to) {
    super(from, to);
  }

  /**
   * from is written before to and must be read in that order. writeString carries null, and
   * readString returns it as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(from());
    dest.writeString(to());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RangeParcel> CREATOR
      = new Parcelable.Creator<RangeParcel>() {
    public RangeParcel createFromParcel(Parcel in) {
      return new RangeParcel(in.readString(), in.readString());
    }

    public RangeParcel[] newArray(int size) {
      return new RangeParcel[size];
    }
  };
}
