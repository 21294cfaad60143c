/*
 * Carries a cart summary: the CartDatum lines plus counts, customer and store codes, timestamps,
 * discounts and totals. Only getters exist, so the contents are set reflectively during parsing.
 */
package future.feature.scan.network.model.cartresponse;

import java.util.List;

public class ResponseData {
	/**
	 * Null when the key is absent, so check it before iterating.
	 */
	private List<CartDatum> cartData;

	private Integer cartItemCount;

	private Integer cartQuantityCount;

	private String cartType;

	private String createdAt;

	private Integer customerId;

	private String discountAmount;

	/**
	 * Totals are kept as strings, so parse them before doing any arithmetic.
	 */
	private String finalCartPrice;

	/**
	 * Boolean and Integer wrappers stay null when their keys are missing, so unboxing them in a
	 * condition or in an int context throws NullPointerException.
	 */
	private Boolean isCartUpdated;

	private Boolean isMemberSkuInCart;

	private String loyaltyDiscount;

	private Object membershipType;

	private String storeCode;

	private String totalCartPrice;

	private String totalShippingCharge;

	private String updatedAt;

	public List<CartDatum> getCartData() {
		return cartData;
	}

	public Integer getCartItemCount() {
		return cartItemCount;
	}

	public Integer getCartQuantityCount() {
		return cartQuantityCount;
	}

	public String getCartType() {
		return cartType;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public String getFinalCartPrice() {
		return finalCartPrice;
	}

	public Boolean getIsCartUpdated() {
		return isCartUpdated;
	}

	public Boolean getIsMemberSkuInCart() {
		return isMemberSkuInCart;
	}

	public String getLoyaltyDiscount() {
		return loyaltyDiscount;
	}

	public Object getMembershipType() {
		return membershipType;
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
}
