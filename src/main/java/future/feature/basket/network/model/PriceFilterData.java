package future.feature.basket.network.model;

import android.os.Parcelable;

/**
 * A price filter: its name and the range it allows.
 */
public abstract class PriceFilterData implements Parcelable {
  public abstract String name();

  public abstract FilterValueData values();

  public static PriceFilterData create(String name, FilterValueData values) {
    return new FilterItem(name, values);
  }
}
