package future.feature.product.network.schema;

/**
 * The price range of a price filter, sent as a FiltersItem values payload.
 */
public class PriceValues {

  private final String from;

  private final String to;

  public PriceValues(final String from, final String to) {
    this.from = from;
    this.to = to;
  }

  public String getFrom() {
    return from;
  }

  public String getTo() {
    return to;
  }
}
