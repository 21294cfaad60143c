package future.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.ObjectsCompat;

/**
 * One selectable value of a filter key: its id, shown name and label, value and product count.
 * Two options are equal when id and name match, so an option rebuilt from a group finds the one
 * already selected.
 */
public class FilterOption implements Parcelable {

  public String id;
  public String name;
  public String value;
  public String label;
  public int count;

  public FilterOption() {
  }

  protected FilterOption(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.value = in.readString();
    this.label = in.readString();
    this.count = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.value);
    dest.writeString(this.label);
    dest.writeInt(this.count);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FilterOption)) {
      return false;
    }
    FilterOption that = (FilterOption) o;
    return ObjectsCompat.equals(id, that.id) && ObjectsCompat.equals(name, that.name);
  }

  @Override
  public int hashCode() {
    return ObjectsCompat.hash(id, name);
  }

  public static final Creator<FilterOption> CREATOR = new Creator<FilterOption>() {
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
