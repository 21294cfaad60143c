/*
 * Moves two string-keyed maps across Android parcels, one holding lists of product groups per key
 * and one holding lists of filter options per key. writeToParcel writes groupsByKey then
 * entriesByKey, and the Parcel constructor reads them in that same order.
 */
package future.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResultMaps implements Parcelable {
  public Map<String, List<ProductGroup>> groupsByKey;
  public Map<String, List<FilterOption>> entriesByKey;

  public ResultMaps() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeMap(this.groupsByKey);
    dest.writeMap(this.entriesByKey);
  }

  protected ResultMaps(Parcel in) {
    // Both fields are always null at this point, so reading always goes into new LinkedHashMaps,
    // which keep entries in the order the parcel lists them.
    if (this.groupsByKey == null) {
      this.groupsByKey = new LinkedHashMap<String, List<ProductGroup>>();
    }
    if (this.entriesByKey == null) {
      this.entriesByKey = new LinkedHashMap<String, List<FilterOption>>();
    }
    in.readMap(this.groupsByKey, Thread.currentThread().getContextClassLoader());
    in.readMap(this.entriesByKey, Thread.currentThread().getContextClassLoader());
  }

  public static final Creator<ResultMaps> CREATOR = new Creator<ResultMaps>() {
    @Override
    public ResultMaps createFromParcel(Parcel source) {
      return new ResultMaps(source);
    }

    @Override
    public ResultMaps[] newArray(int size) {
      return new ResultMaps[size];
    }
  };
}
