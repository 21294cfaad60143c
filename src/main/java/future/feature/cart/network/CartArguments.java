package future.feature.cart.network;

/**
 * One item change handed to CartManager.updateItem: the sku and its new quantity (0 removes it)
 * for a customer and store.
 */
public class CartArguments {
  public final String cartId;
  public final String cusId;
  public final String storeCode;
  public final String sku;
  public final int quantity;

  public CartArguments(String cartId, String cusId, String storeCode, String sku, int quantity) {
    this.cartId = cartId;
    this.cusId = cusId;
    this.storeCode = storeCode;
    this.sku = sku;
    this.quantity = quantity;
  }
}
