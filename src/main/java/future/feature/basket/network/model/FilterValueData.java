package future.feature.basket.network.model;

import android.os.Parcelable;

/**
 * A from-to range of a price filter, both ends as text.
 */
public abstract class FilterValueData implements Parcelable {
  public abstract String from();

  public abstract String to();

  public static FilterValueData create(String from, String to) {
    return new RangeParcel(from, to);
  }
}
