/*
 * Request body that wraps a StoreBean holding one store code, plus a store type fixed at
 * construction. Both constructors take their value up front, and setters can replace it later.
 */
package future.feature.cart.network.schema;

public class ModifyCartRequest {
  private StoreBean store;
  /**
   * There is no setter, so every request carries the initializer value.
   */
  private final String storeType = "bigbazaar";

  public ModifyCartRequest(StoreBean store) {
    this.store = store;
  }

  public StoreBean getStore() {
    return store;
  }

  public void setStore(StoreBean store) {
    this.store = store;
  }

  public String getStoreType() {
    return storeType;
  }

  public static class StoreBean {

    public StoreBean(String storeCode) {
      this.storeCode = storeCode;
    }

    private String storeCode;

    public String getStoreCode() {
      return storeCode;
    }

    public void setStoreCode(String storeCode) {
      this.storeCode = storeCode;
    }
  }
}
