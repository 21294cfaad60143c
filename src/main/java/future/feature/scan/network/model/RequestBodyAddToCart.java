/*
 * Request body filled through setters. Every value, quantity included, is held as a String, and
 * only sku and quantity can be read back.
 */
package future.feature.scan.network.model;

/**
 * Body of api/v1/cart/add/ean: the scanned EAN and its new total quantity in the scan cart.
 */
public class RequestBodyAddToCart {

    private String sku;

    private String cartType;

    private String customerId;

    private String storeCode;

    /**
     * Holds a total, not an increment. For example, with one unit already in the scan cart, the
     * next add sends "2", not "1".
     */
    private String quantity;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
