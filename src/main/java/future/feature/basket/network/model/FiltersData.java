package future.feature.basket.network.model;

import android.os.Parcelable;

import java.util.List;

/**
 * A named filter and the values it allows.
 */
public abstract class FiltersData implements Parcelable {
  public abstract String name();

  public abstract List<String> values();

  public static FiltersData create(String name, List<String> values) {
    return new NamedListParcel(name, values);
  }
}
