package future.feature.cart.network;

/**
 * One item change handed to CartManager.updateItem: the sku and its new quantity (0 removes it)
 * for a customer and store.
 */
public class CartArguments {
  public final String userType;
  public final String customerId;
  public final String storeCode;
  public final String sku;
  public final int quantity;

  public CartArguments(String userType, String customerId, String storeCode, String sku, int quantity) {
    this.userType = userType;
    this.customerId = customerId;
    this.storeCode = storeCode;
    this.sku = sku;
    this.quantity = quantity;
  }
}
