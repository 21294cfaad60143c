package future.feature.basket.network.model;

/**
 * Value fields of PriceFilterData; FilterItem adds the parcel form.
 */
abstract class FilterModelBase extends PriceFilterData {
  private final String name;
  private final FilterValueData values;

  FilterModelBase(String name, FilterValueData values) {
    this.name = name;
    this.values = values;
  }

  @Override public String name() {
    return name;
  }

  @Override public FilterValueData values() {
    return values;
  }
}
