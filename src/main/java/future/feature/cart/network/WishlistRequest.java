package future.feature.cart.network;

/**
 * JSON body of the wishlist add and remove calls. The field names are the JSON keys.
 */
public class WishlistRequest {

  private int customerId;

  private String sku;

  private String wishlistName;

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
