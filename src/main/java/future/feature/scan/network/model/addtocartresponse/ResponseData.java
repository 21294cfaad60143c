/*
 * Holds the cart summary of an add-to-cart response: totals, discounts, counts, customer and store
 * ids, timestamps, shipment details and the list of CartDataItem lines. Like its nested types it
 * has only getters, so values come from a reflective reader or stay at null, zero or false. Money
 * values and timestamps are strings and are not parsed here.
 */
package future.feature.scan.network.model.addtocartresponse;

import java.util.List;

public class ResponseData {

  private String totalShippingCharge;

  private String totalCartPrice;

  private String discountAmount;

  /**
   * Both shipment fields wrap a single jsonMember under the JSON key "2", so other keys in those
   * objects have no field to land in.
   */
  private MultipleShipmentCharge multipleShipmentCharge;

  private MultipleShipmentData multipleShipmentData;

  private boolean isCartUpdated;

  private boolean isMemberSkuInCart;

  private String createdAt;

  private String loyaltyDiscount;

  /**
   * cartQuantityCount and cartItemCount are stored separately as received, and neither is computed
   * from cartData here.
   */
  private int cartQuantityCount;

  private List<CartDataItem> cartData;

  private String finalCartPrice;

  private int customerId;

  private String cartType;

  private int cartItemCount;

  /**
   * Typed as Object, so its runtime shape depends on how the reader decodes it.
   */
  private Object membershipType;

  private String storeCode;

  private String updatedAt;

  public List<CartDataItem> getCartData() {
    return cartData;
  }

  public int getCartItemCount() {
    return cartItemCount;
  }

  public int getCartQuantityCount() {
    return cartQuantityCount;
  }

  public String getCartType() {
    return cartType;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public int getCustomerId() {
    return customerId;
  }

  public String getDiscountAmount() {
    return discountAmount;
  }

  public String getFinalCartPrice() {
    return finalCartPrice;
  }

  public String getLoyaltyDiscount() {
    return loyaltyDiscount;
  }

  public Object getMembershipType() {
    return membershipType;
  }

  public MultipleShipmentCharge getMultipleShipmentCharge() {
    return multipleShipmentCharge;
  }

  public MultipleShipmentData getMultipleShipmentData() {
    return multipleShipmentData;
  }

  public String getStoreCode() {
    return storeCode;
  }

  public String getTotalCartPrice() {
    return totalCartPrice;
  }

  public String getTotalShippingCharge() {
    return totalShippingCharge;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public boolean isIsCartUpdated() {
    return isCartUpdated;
  }

  public boolean isIsMemberSkuInCart() {
    return isMemberSkuInCart;
  }

  @Override
  public String toString() {
    // The output is labeled FuturePayWalletTransactionResponse, and membershipType appears as
    // membership_type, so searches of this string must use those labels.
    return
      "FuturePayWalletTransactionResponse{" +
      "totalShippingCharge = '" + totalShippingCharge + '\'' +
      ",totalCartPrice = '" + totalCartPrice + '\'' +
      ",discountAmount = '" + discountAmount + '\'' +
      ",multipleShipmentCharge = '" + multipleShipmentCharge + '\'' +
      ",multipleShipmentData = '" + multipleShipmentData + '\'' +
      ",isCartUpdated = '" + isCartUpdated + '\'' +
      ",isMemberSkuInCart = '" + isMemberSkuInCart + '\'' +
      ",createdAt = '" + createdAt + '\'' +
      ",loyaltyDiscount = '" + loyaltyDiscount + '\'' +
      ",cartQuantityCount = '" + cartQuantityCount + '\'' +
      ",cartData = '" + cartData + '\'' +
      ",finalCartPrice = '" + finalCartPrice + '\'' +
      ",customerId = '" + customerId + '\'' +
      ",cartType = '" + cartType + '\'' +
      ",cartItemCount = '" + cartItemCount + '\'' +
      ",membership_type = '" + membershipType + '\'' +
      ",storeCode = '" + storeCode + '\'' +
      ",updatedAt = '" + updatedAt + '\'' +
      "}";
  }

}
