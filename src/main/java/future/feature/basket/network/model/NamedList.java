package future.feature.basket.network.model;

import java.util.List;

/**
 * Value fields of FiltersData; NamedListParcel adds the parcel form.
 */
abstract class NamedList extends FiltersData {
  private final String name;
  private final List<String> values;

  NamedList(String name, List<String> values) {
    this.name = name;
    this.values = values;
  }

  @Override public String name() {
    return name;
  }

  @Override public List<String> values() {
    return values;
  }
}
