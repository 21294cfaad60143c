package future.cart.api;

/**
 * Order-value limits the basket is opened with: home delivery and store pickup, each a minimum
 * and a maximum.
 */
public class BasketArgs {
  private final int homeMinValue;
  private final int homeMaxValue;
  private final int storeMinValue;
  private final int storeMaxValue;

  public BasketArgs(int homeMinValue, int homeMaxValue, int storeMinValue, int storeMaxValue) {
    this.homeMinValue = homeMinValue;
    this.homeMaxValue = homeMaxValue;
    this.storeMinValue = storeMinValue;
    this.storeMaxValue = storeMaxValue;
  }

  public int getHomeMinValue() {
    return homeMinValue;
  }

  public int getHomeMaxValue() {
    return homeMaxValue;
  }

  public int getStoreMinValue() {
    return storeMinValue;
  }

  public int getStoreMaxValue() {
    return storeMaxValue;
  }
}
