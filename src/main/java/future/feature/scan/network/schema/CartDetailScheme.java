/*
 * Describes the cart-detail reply: an Integer response code, a message, and a nested ResponseData
 * listing CartDatum lines with counts, customer id, timestamps, discounts and totals. It follows
 * the add-to-cart scheme but uses wrapper types, so absent numbers and flags become null, and it
 * has no shipment blocks. RaveValidatorFactory is named as the factory RAVE uses to validate it.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.cartresponse.CartDatum;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CartDetailScheme {

    /**
     * Integer, not int. Unboxing a null throws NullPointerException, and == between two Integer
     * objects checks identity, which can be false for equal values outside the small cached range.
     * Use equals instead.
     */
    private Integer responseCode;

    private ResponseData responseData;

    private String responseMessage;

    public Integer getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Has the same fields and getters as cartresponse.ResponseData but is a separate type, so a
     * change to one is not carried over to the other.
     */
    public static class ResponseData {

        private List<CartDatum> cartData;

        private Integer cartItemCount;

        private Integer cartQuantityCount;

        private String cartType;

        private String createdAt;

        private Integer customerId;

        private String discountAmount;

        private String finalCartPrice;

        /**
         * A Boolean wrapper, so test it with Boolean.TRUE.equals instead of unboxing, since a
         * missing key leaves it null.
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

}
