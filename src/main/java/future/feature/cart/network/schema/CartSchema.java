/*
 * Full cart response model, filled from JSON and read through getters. ResponseData is the hub: it
 * carries counts, string price totals, loyalty and coupon fields, a ShipmentType that splits
 * CartItem lists into express and standard groups, a ShippingTier, an optional ModifiedOrder,
 * cashback data and a map of MultipleShipmentData. Every nested class is registered with the cart
 * RAVE validator factory. Only CartItem's cashback and nearest-price getters and
 * FpCashBackSchema's getters replace missing values; every other getter of a reference type can
 * return null.
 */
package future.feature.cart.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;
import java.util.Map;

@Validated(factory = CartRaveValidatorFactory.class)
public class CartSchema {
  /**
   * Held as a float, so a JSON integer such as 200 reads back as 200.0.
   */
  private float responseCode;
  private ResponseData responseData;
  private String responseMessage;

  public float getResponseCode() {
    return responseCode;
  }

  public ResponseData getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class ShipmentType {
    private List<CartItem> express;
    private List<CartItem> standard;

    public List<CartItem> getExpress() {
      return express;
    }

    public List<CartItem> getStandard() {
      return standard;
    }

    @Validated(factory = CartRaveValidatorFactory.class)
    public static class CartItem {
      private int availableInventory;
      private String bestPrice;
      private String brand;
      private int deliveryTypeId;
      /**
       * Binds the JSON key futurepay_cashback. Read it through getFuturepayCashback rather than
       * directly, so a missing block becomes an empty object.
       */
      @Json(name = "futurepay_cashback")
      private FpCashBackSchema fpCashBackSchema;
      private String image;
      /**
       * lesserMrps and promotions have package access, unlike the private fields around them, and
       * are null when absent.
       */
      List<String> lesserMrps;
      private String name;
      private String nonMemberNearestPrice;
      private String packSize;
      List<String> promotions;
      private int quantity;
      private String sku;
      private String storeCode;
      private String totalPrice;

      public int getAvailableInventory() {
        return availableInventory;
      }

      public String getBestPrice() {
        return bestPrice;
      }

      public String getBrand() {
        return brand;
      }

      public int getDeliveryTypeId() {
        return deliveryTypeId;
      }

      public FpCashBackSchema getFuturepayCashback() {
        // When the key was absent, this returns a fresh empty FpCashBackSchema whose getters yield
        // "". That object is not stored, so values set on it are lost, and the next call builds
        // another one.
        return fpCashBackSchema == null ? new FpCashBackSchema() : fpCashBackSchema;
      }

      public String getImage() {
        return image;
      }

      public List<String> getLesserMrps() {
        return lesserMrps;
      }

      public String getName() {
        return name;
      }

      public String getNonMemberNearestPrice() {
        // A missing nearest price reads as "", so callers can test isEmpty() without a null check.
        return nonMemberNearestPrice == null ? "" : nonMemberNearestPrice;
      }

      public String getPackSize() {
        return packSize;
      }

      public List<String> getPromotions() {
        return promotions;
      }

      public int getQuantity() {
        return quantity;
      }

      public String getSku() {
        return sku;
      }

      public String getStoreCode() {
        return storeCode;
      }

      public String getTotalPrice() {
        return totalPrice;
      }
    }
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class ModifiedOrder {
    private String deliveryCharges;
    private String msg;
    private double newGrandTotal;
    private int orderId;
    private double otherSavings;
    private String paymentMode;
    private String title;

    public String getDeliveryCharges() {
      return deliveryCharges;
    }

    public String getMsg() {
      return msg;
    }

    public double getNewGrandTotal() {
      return newGrandTotal;
    }

    public int getOrderId() {
      return orderId;
    }

    public double getOtherSavings() {
      return otherSavings;
    }

    public String getPaymentMode() {
      return paymentMode;
    }

    public String getTitle() {
      return title;
    }
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class FpCashBackSchema {
    public String cashBackAmount;
    public String qtyLimit;

    public String getCashBackAmount() {
      return cashBackAmount == null ? "" : cashBackAmount;
    }

    public String getQtyLimit() {
      return qtyLimit == null ? "" : qtyLimit;
    }

    /**
     * The setters let code fill an instance by hand, such as the default one built by
     * CartItem.getFuturepayCashback, although the item does not keep that instance.
     */
    public void setCashBackAmount(String cashBackAmount) {
      this.cashBackAmount = cashBackAmount;
    }

    public void setQtyLimit(String qtyLimit) {
      this.qtyLimit = qtyLimit;
    }
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class FuturePayCashback {
    private String cashbackAmount;
    private String tsoBillValue;

    public String getCashbackAmount() {
      return cashbackAmount;
    }

    public String getTsoBillValue() {
      return tsoBillValue;
    }
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class ShippingTier {
    private String charges;
    private boolean next;
    private String remainingAmount;

    public String getCharges() {
      return charges;
    }

    public String getRemainingAmount() {
      return remainingAmount;
    }

    public boolean isNext() {
      return next;
    }
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class ResponseData {
    private int cartItemCount;
    private int cartQuantityCount;
    private String cartType;
    private int customerId;
    private String discountAmount;
    /**
     * The annotation names the same key as the field, so renaming the field leaves the bound key
     * fashionTotal unchanged.
     */
    @Json(name = "fashionTotal")
    private String fashionTotal;
    private String finalCartPrice;
    @Json(name = "futurepay_cashbak")
    private FuturePayCashback futurePayCashback;
    @Json(name = "tso_offers")
    private List<String> futurePayCashbackList;
    private String homeDeliveryShippingCharge;
    /**
     * These flags default to false when their keys are absent. Their getters use a getIs prefix,
     * such as getIsCartUpdated.
     */
    private boolean isCartUpdated;
    private boolean isMemberSkuInCart;
    private boolean isOrderModifiable;
    private String loyaltyBalance;
    private String loyaltyDiscount;
    private String mcouponCode;
    private ModifiedOrder modifiedOrder;
    /**
     * Each string key maps to one shipment's slot date, times and sku list; the map is null when
     * absent.
     */
    private Map<String, MultipleShipmentData> multipleShipmentData;
    /**
     * As with fashionTotal, the annotation fixes the key to nonFashionTotal even if the field is
     * renamed.
     */
    @Json(name = "nonFashionTotal")
    private String nonFashionTotal;
    private ShipmentType shipmentType;
    private ShippingTier shippingTier;
    private String storeCode;
    private String totalCartPrice;
    private String totalShippingCharge;
    /**
     * With no annotation, the JSON key must be spelled undiscountedtotal in exactly this lower
     * case.
     */
    private String undiscountedtotal;

    public int getCartItemCount() {
      return cartItemCount;
    }

    public int getCartQuantityCount() {
      return cartQuantityCount;
    }

    public String getCartType() {
      return cartType;
    }

    public int getCustomerId() {
      return customerId;
    }

    public String getDiscountAmount() {
      return discountAmount;
    }

    public String getFashionTotal() {
      return fashionTotal;
    }

    public String getFinalCartPrice() {
      return finalCartPrice;
    }

    public FuturePayCashback getFpCashback() {
      return futurePayCashback;
    }

    public List<String> getFuturePayCashbackList() {
      return futurePayCashbackList;
    }

    public String getHomeDeliveryShippingCharge() {
      return homeDeliveryShippingCharge;
    }

    public boolean getIsCartUpdated() {
      return isCartUpdated;
    }

    public boolean getIsMemberSkuInCart() {
      return isMemberSkuInCart;
    }

    public boolean getIsOrderModifiable() {
      return isOrderModifiable;
    }

    public String getLoyaltyBalance() {
      return loyaltyBalance;
    }

    public String getLoyaltyDiscount() {
      return loyaltyDiscount;
    }

    public String getMcouponCode() {
      return mcouponCode;
    }

    public ModifiedOrder getModifiedOrder() {
      return modifiedOrder;
    }

    public Map<String, MultipleShipmentData> getMultipleShipmentData() {
      return multipleShipmentData;
    }

    public String getNonFashionTotal() {
      return nonFashionTotal;
    }

    public ShipmentType getShipmentType() {
      return shipmentType;
    }

    public ShippingTier getShippingTier() {
      return shippingTier;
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

    public String getUndiscountedtotal() {
      return undiscountedtotal;
    }
  }
}
