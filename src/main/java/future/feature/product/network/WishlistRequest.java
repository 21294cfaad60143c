package future.feature.product.network;

/**
 * Body of the wishlist add/remove call: the customer, the product sku and the wishlist name.
 */
public class WishlistRequest {
    private int customerId;
    private String sku;
    private String wishlistName;

    public int getCustomerId() {
        return customerId;
    }

    public String getSku() {
        return sku;
    }

    public String getWishlistName() {
        return wishlistName;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setWishlistName(String wishlistName) {
        this.wishlistName = wishlistName;
    }
}
