package future.feature.product.network.schema;

/**
 * The sort field and order, sent inside a SortObject.
 */
public class SortValues {

  private final String field;

  private final String order;

  public SortValues(final String field, final String order) {
    this.field = field;
    this.order = order;
  }

  public String getField() {
    return field;
  }

  public String getOrder() {
    return order;
  }
}
