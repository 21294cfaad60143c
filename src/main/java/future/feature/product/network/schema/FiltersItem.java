/*
 * A named filter sent in a product list request, whose values hold a string list, a price range or
 * a sort choice depending on which constructor built it.
 */
package future.feature.product.network.schema;

import java.util.List;

public class FiltersItem {
  public final String name;
  public final Object values;

  public FiltersItem(final String name, final List<String> values) {
    this.name = name;
    this.values = values;
  }

  public FiltersItem(final String name, final PriceValues values) {
    this.name = name;
    this.values = values;
  }

  public FiltersItem(final String name, final SortObject values) {
    this.name = name;
    this.values = values;
  }
}
