/*
 * Parcelable model of one cart line: product details, prices as strings, quantity as both an int
 * and a Float, inventory, delivery type, store code, promotion texts and an FPCashBack. builder()
 * returns a CartItemValue.CartItemBuilder whose setters share the property names, chain together
 * and end with build().
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class CartItem implements Parcelable {

  public abstract String image();

  public abstract String sku();

  public abstract String shipmentID();

  public abstract String name();

  public abstract String brandName();

  public abstract String packSize();

  public abstract String totalPrice();

  public abstract String totalMemberPrice();

  public abstract String statusId();

  /**
   * quantity is an int, while quantityInFloat and modifiedQuantity are boxed Floats, so those two
   * can be null.
   */
  public abstract int quantity();

  public abstract Float quantityInFloat();

  public abstract String bestPrice();

  /**
   * availableInventory is a primitive float, so it cannot be null, unlike the boxed quantity
   * fields.
   */
  public abstract float availableInventory();
    
  public abstract int deliveryTypeId();

  public abstract String storeCode();

  public abstract List<String> promotions();

  public abstract Float modifiedQuantity();

  public abstract FPCashBack fpCashBack();

  public static Builder builder() {
    return new CartItemValue.CartItemBuilder();
  }

  public abstract static class Builder {

    public abstract Builder totalMemberPrice(String price);

    public abstract Builder name(String name);

    public abstract Builder brandName(String brandName);

    public abstract Builder image(String image);

    public abstract Builder sku(String sku);

    public abstract Builder shipmentID(String shipmentID);

    public abstract Builder packSize(String packSize);

    public abstract Builder totalPrice(String totalPrice);

    public abstract Builder statusId(String statusId);

    public abstract Builder quantity(int quantity);

    public abstract Builder availableInventory(float availableInventory);

    public abstract Builder deliveryTypeId(int deliveryTypeId);

    public abstract Builder storeCode(String storeCode);

    public abstract Builder bestPrice(String bestPrice);

    public abstract Builder quantityInFloat(Float quantityInFloat);

    public abstract Builder promotions(List<String> promotions);

    /**
     * The parameter is named floatQuantity, but it sets modifiedQuantity.
     */
    public abstract Builder modifiedQuantity(Float floatQuantity);

    public abstract Builder fpCashBack(FPCashBack fpCashBack);

    public abstract CartItem build();
  }

}
