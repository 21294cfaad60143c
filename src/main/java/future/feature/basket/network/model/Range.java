package future.feature.basket.network.model;

/**
 * Value fields of FilterValueData; RangeParcel adds the parcel form.
 */
abstract class Range extends FilterValueData {
  private final String from;
  private final String to;

  Range(String from, String to) {
    this.from = from;
    this.to = to;
  }

  @Override public String from() {
    return from;
  }

  @Override public String to() {
    return to;
  }
}
