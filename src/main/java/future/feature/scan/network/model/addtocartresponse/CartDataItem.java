/*
 * Describes one line of an add-to-cart response: product identity, pack, prices, quantity,
 * inventory, delivery and shipping types, promotions and status. The class has no constructor
 * arguments or setters, so its private fields get values only from code that writes fields
 * directly, such as a reflective JSON reader. Otherwise the getters return null, zero or null
 * lists. Prices and amounts are kept as strings and are never parsed here.
 */
package future.feature.scan.network.model.addtocartresponse;

import java.util.List;

public class CartDataItem {

  private String unitPrice;

  private String packSize;

  private String image;

  /**
   * Primitive, so an absent value reads as 0 rather than null.
   */
  private int quantity;

  private String deliverySlotCalenderId;

  private String totalPrice;

  /**
   * The element type is left as Object, so callers must inspect each promotion's runtime type
   * before use.
   */
  private List<Object> applicablePromotions;

  private String deliveryType;

  private String shippingType;

  private String skuOldTotalPrice;

  private String totalMemberPrice;

  private String unitMemberPrice;

  /**
   * Numeric ids are stored beside the text deliveryType and shippingType, and neither form is
   * derived from the other.
   */
  private int deliveryTypeId;

  private int shippingTypeId;

  private List<Object> promotions;

  private String ean;

  private int availableInventory;

  private String deliverySlot;

  private String name;

  private String sku;

  private String brand;

  /**
   * Holds several MRP values as strings, and stays null when nothing sets it.
   */
  private List<String> lesserMrps;

  private String status;

  public List<Object> getApplicablePromotions() {
    return applicablePromotions;
  }

  public int getAvailableInventory() {
    return availableInventory;
  }

  public String getBrand() {
    return brand;
  }

  public String getDeliverySlot() {
    return deliverySlot;
  }

  public String getDeliverySlotCalenderId() {
    return deliverySlotCalenderId;
  }

  public String getDeliveryType() {
    return deliveryType;
  }

  public int getDeliveryTypeId() {
    return deliveryTypeId;
  }

  public String getEan() {
    return ean;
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

  public String getPackSize() {
    return packSize;
  }

  public List<Object> getPromotions() {
    return promotions;
  }

  public int getQuantity() {
    return quantity;
  }

  public String getShippingType() {
    return shippingType;
  }

  public int getShippingTypeId() {
    return shippingTypeId;
  }

  public String getSku() {
    return sku;
  }

  public String getSkuOldTotalPrice() {
    return skuOldTotalPrice;
  }

  public String getStatus() {
    return status;
  }

  public String getTotalMemberPrice() {
    return totalMemberPrice;
  }

  public String getTotalPrice() {
    return totalPrice;
  }

  public String getUnitMemberPrice() {
    return unitMemberPrice;
  }

  public String getUnitPrice() {
    return unitPrice;
  }

  @Override
  public String toString() {
    // Every value, numbers and lists included, is wrapped in single quotes. applicablePromotions
    // is printed under the label applicable_promotions.
    return
      "CartDataItem{" +
      "unitPrice = '" + unitPrice + '\'' +
      ",packSize = '" + packSize + '\'' +
      ",image = '" + image + '\'' +
      ",quantity = '" + quantity + '\'' +
      ",deliverySlotCalenderId = '" + deliverySlotCalenderId + '\'' +
      ",totalPrice = '" + totalPrice + '\'' +
      ",applicable_promotions = '" + applicablePromotions + '\'' +
      ",deliveryType = '" + deliveryType + '\'' +
      ",shippingType = '" + shippingType + '\'' +
      ",skuOldTotalPrice = '" + skuOldTotalPrice + '\'' +
      ",totalMemberPrice = '" + totalMemberPrice + '\'' +
      ",unitMemberPrice = '" + unitMemberPrice + '\'' +
      ",deliveryTypeId = '" + deliveryTypeId + '\'' +
      ",shippingTypeId = '" + shippingTypeId + '\'' +
      ",promotions = '" + promotions + '\'' +
      ",ean = '" + ean + '\'' +
      ",availableInventory = '" + availableInventory + '\'' +
      ",deliverySlot = '" + deliverySlot + '\'' +
      ",name = '" + name + '\'' +
      ",sku = '" + sku + '\'' +
      ",brand = '" + brand + '\'' +
      ",lesserMrps = '" + lesserMrps + '\'' +
      ",status = '" + status + '\'' +
      "}";
  }
}
