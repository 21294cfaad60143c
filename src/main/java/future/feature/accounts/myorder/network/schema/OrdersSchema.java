/*
 * Response body of the orders endpoint, read through Moshi field mapping and tagged for validation
 * through RaveValidatorFactory. ResponseData wraps a total count and an array of raw orders whose
 * fields are all strings, exposed through getters only.
 */
package future.feature.accounts.myorder.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class OrdersSchema {
    private ResponseData responseData;

    public OrdersSchema.ResponseData getResponseData() { return this.responseData; }

    public static class ResponseData {
        private int orderTotal;
        /**
         * Can be null when the response has no orders; splitOrders checks for this before
         * iterating.
         */
        private OrdersSchema.Orders[] orders;

        public int getOrderTotal() { return this.orderTotal; }

        public OrdersSchema.Orders[] getOrders() { return this.orders; }
    }

    public static class Orders {
        private String loyaltyDiscountAmount;
        private String orderAmount;
        private String orderDate;
        /**
         * The JSON key "orderID" maps to this field; the other fields use their own names as JSON
         * keys.
         */
        @Json(name="orderID")
        private String orderId;
        private String orderItemsCount;
        private String orderNumber;
        /**
         * This holds the display text for the status, read through getOrderStatusName, while
         * orderStatus holds the raw value used for classification.
         */
        private String orderStatDispName;
        private String orderStatus;

        public String getLoyaltyDiscountAmount() { return this.loyaltyDiscountAmount; }

        public String getOrderAmount() { return this.orderAmount; }

        public String getOrderDate() { return this.orderDate; }

        public String getOrderItemsCount() { return this.orderItemsCount; }

        public String getOrderNumber() { return this.orderNumber; }

        public String getOrderStatus() { return this.orderStatus; }

        public String getOrderStatusName() { return this.orderStatDispName; }

        public String getorderId() { return this.orderId; }
    }
}
