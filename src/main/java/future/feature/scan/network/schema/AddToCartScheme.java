/*
 * Describes the add-to-cart reply: a numeric response code, a message, and a nested ResponseData
 * with the cart lines, counts, totals and two multi-shipment blocks. @Validated names
 * RaveValidatorFactory as the factory that RAVE uses to check instances. Counts, ids and flags are
 * primitives, so absent keys read as 0 or false instead of null.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.scan.network.model.addtocartresponse.CartDataItem;
import future.feature.scan.network.model.addtocartresponse.MultipleShipmentCharge;
import future.feature.scan.network.model.addtocartresponse.MultipleShipmentData;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class AddToCartScheme {
    /**
     * A primitive int, so an omitted responseCode becomes 0, and callers cannot tell that apart
     * from a real 0.
     */
    private int responseCode;
    private ResponseData responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * A static nested class, so it can be built without an outer instance. It differs from
     * CartDetailScheme.ResponseData by using primitives and by carrying the shipment charge and
     * shipment data.
     */
    public static class ResponseData {
        /**
         * Elements are the addtocartresponse CartDataItem type, not the modifymrp type that has
         * the same simple name.
         */
        private List<CartDataItem> cartData;
        private int cartItemCount;
        private int cartQuantityCount;
        private String cartType;
        private String createdAt;
        private int customerId;
        private String discountAmount;
        /**
         * Prices stay strings, so parse them before doing arithmetic.
         */
        private String finalCartPrice;
        private boolean isCartUpdated;
        private boolean isMemberSkuInCart;
        private String loyaltyDiscount;
        private Object membershipType;
        /**
         * Both shipment fields stay null when the reply has no multi-shipment section.
         */
        private MultipleShipmentCharge multipleShipmentCharge;
        private MultipleShipmentData multipleShipmentData;
        private String storeCode;
        private String totalCartPrice;
        private String totalShippingCharge;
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

        public boolean isIsCartUpdated() {
            return isCartUpdated;
        }

        public boolean isIsMemberSkuInCart() {
            return isMemberSkuInCart;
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
    }
}
