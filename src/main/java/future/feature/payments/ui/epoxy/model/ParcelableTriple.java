/*
 * StringTriple that can cross an Android Parcel: writeToParcel writes its three strings, and
 * CREATOR reads them back in the same order.
 */
package future.feature.payments.ui.epoxy.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableTriple extends StringTriple {

  public static final Parcelable.Creator<ParcelableTriple> CREATOR =
      new Parcelable.Creator<ParcelableTriple>() {
        @Override
        public ParcelableTriple createFromParcel(Parcel parcel) {
          // Java evaluates arguments left to right, so the three readString calls fill first,
          // second and third in the order writeToParcel wrote them; reordering either side would
          // shuffle the values.
          return new ParcelableTriple(
              parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ParcelableTriple[] newArray(int size) {
          return new ParcelableTriple[size];
        }
      };

  ParcelableTriple(String first, String second, String third) {
    super(first, second, third);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getFirst());
    parcel.writeString(getSecond());
    parcel.writeString(getThird());
  }

  @Override
  public int describeContents() {
    // Returning 0 reports that the parcel carries no file descriptors, since only strings are
    // written.
    return 0;
  }
}
