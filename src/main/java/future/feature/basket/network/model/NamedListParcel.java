/*
 * Carries a name with its list of values through an Android Parcel. The name is written first and
 * the list second, and CREATOR reads them back in that order.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class NamedListParcel extends NamedList {
  NamedListParcel(String name, List<String> values) {
    super(name, values);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeList(values());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<NamedListParcel> CREATOR = new Parcelable.Creator<NamedListParcel>() {
    public NamedListParcel createFromParcel(Parcel in) {
      // The list elements are resolved with the class loader of FiltersData when read back.
      return new NamedListParcel(in.readString(), in.readArrayList(FiltersData.class.getClassLoader()));
    }

    public NamedListParcel[] newArray(int size) {
      return new NamedListParcel[size];
    }
  };
}
