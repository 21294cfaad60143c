/*
 * Wraps a single SortValues so it can be sent as a filter's values.
 */
package future.feature.product.network.schema;

public class SortObject {

  private final SortValues sort;

  public SortObject(final SortValues sort) { this.sort = sort; }

  public SortValues getSort() {
    return sort;
  }
}
