/*
 * Request body for adding a membership SKU to a cart. The constructor fixes quantity at one, and
 * storeType always starts as "bigbazaar".
 */
package future.feature.becomemember.network.schema;

public class AddMemberShipSkuToCartRequest {
    String customerId;
    String storeCode;
    String storeType = "bigbazaar";
    String sku;
    int quantity;

    public AddMemberShipSkuToCartRequest(String customerId, String storeCode, String sku) {
        this.customerId = customerId;
        this.storeCode = storeCode;
        this.sku = sku;
        this.quantity = 1;
    }
}
