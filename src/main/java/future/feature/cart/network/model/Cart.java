/*
 * Parcelable model of a whole cart: totals and charges as strings, flags for pickup, modifiability
 * and member items, the shipment-type breakdown of items, and the cashback, wallet and
 * modified-order parts. Instances come from builder(), which returns a CartValue.Builder; each
 * setter returns the builder for chaining, and build() produces the Cart.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

public abstract class Cart  implements Parcelable {

  public abstract boolean next();

  public abstract String storeCode();

  public abstract String totalCartPrice();

  public abstract String totalShipmentCharges();

  public abstract int cartQuantityCount();

  public abstract boolean isPickupOrder();

  public abstract boolean isOrderModifiable();

  public abstract String loyaltyBalance();

  public abstract String shipmentCharges();

  public abstract String slotCharges();

  public abstract boolean memberSkuInCart();

  public abstract String discountAmount();

  public abstract String finalCartPrice();

  public abstract String memberShipDiscount();

  public abstract String undiscountedtotal();

  /**
   * Holds the cart's line items split into express and standard lists.
   */
  public abstract CartShipmentType cartShipmentType();

  public abstract String remainingAmount();

  public abstract String mCouponCode();

  public abstract boolean cartUpdated();

  public abstract FuturePayCashBack futurePayCashBack();

  public abstract FbbWallet fbbWallet();

  public abstract TsoCashback tsoCashback();

  public abstract ModifiedOrder modifiedOrder();


  public static Builder builder() {
    return new CartValue.Builder();
  }

  /**
   * Extends the raw BasketModel, so every builder also carries an untyped modelData slot through
   * setData and getModelData.
   */
  public abstract static class Builder extends BasketModel {

    public abstract Builder setNext(boolean next);

    public abstract Builder setStoreCode(String storeCode);

    public abstract Builder setTotalCartPrice(String totalCartPrice);

    public abstract Builder setTotalShipmentCharges(String totalShipmentCharges);

    public abstract Builder setCartQuantityCount(int cartQuantityCount);

    public abstract Builder setIsPickupOrder(boolean isPickupOrder);

    public abstract Builder setIsOrderModifiable(boolean isOrderModifiable);

    public abstract Builder setLoyaltyBalance(String loyaltyBalance);

    public abstract Builder setShipmentCharges(String shipmentCharges);

    public abstract Builder setSlotCharges(String slotCharges);

    public abstract Builder setMemberSkuInCart(boolean memberSkuInCart);

    public abstract Builder setDiscountAmount(String discountAmount);

    public abstract Builder setFinalCartPrice(String finalCartPrice);

    public abstract Builder setMemberShipDiscount(String memberShipDiscount);

    /**
     * The setters setundiscountedtotal, setmCouponCode and settsoCashback keep the lower-case
     * spelling of their properties, and callers must use them as written.
     */
    public abstract Builder setundiscountedtotal(String undiscountedtotal);

    public abstract Builder setCartShipmentType(CartShipmentType cartShipmentType);

    public abstract Builder setRemainingAmount(String remainingAmount);

    public abstract Builder setmCouponCode(String mCouponCode);

    public abstract Builder setCartUpdated(boolean cartUpdated);

    /**
     * Sets the tsoCashback property even though its parameter is named cashBack.
     */
    public abstract Builder settsoCashback(TsoCashback cashBack);

    public abstract Builder setFuturePayCashBack(FuturePayCashBack futurePayCashBack);

    public abstract Builder setFbbWallet(FbbWallet fbbWallet);

    public abstract Builder setModifiedOrder(ModifiedOrder modifiedOrder);

    public abstract Cart build();
  }

}
