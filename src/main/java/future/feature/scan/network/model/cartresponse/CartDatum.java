/*
 * Holds one cart line as parsed from JSON: product identity, quantity and stock, delivery and
 * shipping choices, promotion lists and price figures. The fields are private, and there are only
 * getters with no setters or constructor, so values are set reflectively during parsing and stay
 * fixed after that.
 */
package future.feature.scan.network.model.cartresponse;

import com.squareup.moshi.Json;

import java.util.List;

public class CartDatum {

	/**
	 * Read from the JSON key appPromotions but returned by getApplicablePromotions. Its elements
	 * are untyped Objects, so callers must check the runtime type before casting.
	 */
	private List<Object> appPromotions;

	/**
	 * Integer wrappers stay null when their key is absent, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer availableInventory;

	private String brand;

	private String deliverySlot;

	private String deliverySlotCalenderId;

	private String deliveryType;

	private Integer deliveryTypeId;

	private String ean;

	private String image;

    /**
     * Moshi puts the JSON key lesserMrps into lessMrps. If this annotation were dropped, the field
     * would stay null.
     */
    @Json(name = "lesserMrps")
	private List<Double> lessMrps;

	private String name;

	private String packSize;

	private List<Object> promotions;

	private Integer quantity;

	private String shippingType;

	private Integer shippingTypeId;

	private String sku;

	private String skuOldTotalPrice;

	private String status;

	private String totalMemberPrice;

	private String totalPrice;

	private String unitMemberPrice;

	private String unitPrice;

	public List<Object> getApplicablePromotions() {
		return appPromotions;
	}

	public Integer getAvailableInventory() {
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

	public Integer getDeliveryTypeId() {
		return deliveryTypeId;
	}

	public String getEan() {
		return ean;
	}

	public String getImage() {
		return image;
	}

	public List<Double> getLesserMrps() {
		return lessMrps;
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

	public Integer getQuantity() {
		return quantity;
	}

	public String getShippingType() {
		return shippingType;
	}

	public Integer getShippingTypeId() {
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
}
