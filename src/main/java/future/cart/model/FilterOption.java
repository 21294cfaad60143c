package future.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * One selectable value of a filter key. Two options are equal when their ids are equal, so a
 * freshly built option finds or removes the stored one.
 */
public class FilterOption implements Parcelable {

  public String id;
  public String name;
  public int count;

  public FilterOption() {
  }

  FilterOption(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.count = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeInt(this.count);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FilterOption)) {
      return false;
    }
    FilterOption that = (FilterOption) obj;
    return id == null ? that.id == null : id.equals(that.id);
  }

  @Override
  public int hashCode() {
    return id == null ? 0 : id.hashCode();
  }

  public static final Parcelable.Creator<FilterOption> CREATOR =
      new Parcelable.Creator<FilterOption>() {
        @Override
        public FilterOption createFromParcel(Parcel source) {
          return new FilterOption(source);
        }

        @Override
        public FilterOption[] newArray(int size) {
          return new FilterOption[size];
        }
      };
}
