/*
 * Moshi maps the order detail response onto these classes: a status code and message wrap
 * ResponseData, which holds totals, status, items, timeline, shipping address, partial payments
 * and a refund audit. Nested static classes model each sub-object. Most fields take the JSON key
 * of the same name, and @Json renames only the snake_case or uppercase keys. Amounts, quantities
 * and dates arrive as Strings, so any arithmetic or formatting happens in callers. Only
 * getOrderNumber adds logic, and Item holds the only setter.
 */
package future.feature.accounts.orderdetails.network.schema;

import android.text.TextUtils;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class OrderDetailSchema {

    /**
     * This is a boxed Integer, unlike the int in the cancel schemas, so a missing responseCode
     * stays null, and unboxing it would throw a NullPointerException.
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
     * Inside OrderDetailSchema this nested name shadows the package's top-level ResponseData
     * class, so getResponseData returns this type, not the one-field message class.
     */
    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {

        private String customerName;
        private String deliveryStore;
        /**
         * discount, loyaltyDiscountAmount and totalDiscount are three separate Strings, and
         * nothing here sums or reconciles them.
         */
        private String discount;
        private String email;

        @Json(name = "invoice_pdf")
        private String invoicePdf;
        /**
         * This is a boxed Boolean read from the key isCancelable by field name, so getCancelable
         * returns null when the key is absent, and unboxing that null throws.
         */
        private Boolean isCancelable;
        /**
         * This is a primitive, so an absent isEligibleToMerge key leaves false; eligibleToMerge
         * reads it.
         */
        private boolean isEligibleToMerge;
        /**
         * Null until Moshi fills it, and getItems returns this same list instance, not a copy.
         */
        private List<Item> items = null;
        private String loyaltyDiscountAmount;

        /**
         * Holds the refund totals and the per-refund entries for this order.
         */
        @Json(name = "order_audit")
        private OrderAudit orderAudit;
        private String orderDate;
        private String orderNumber;
        private String orderStatus;
        /**
         * Each entry is the package's top-level OrderTimeline class, not a nested one.
         */
        private List<OrderTimeline> orderTimeline = null;
        /**
         * This order-level pack size is an Integer, while Item.packSize is a String.
         */
        private Integer packSize;

        @Json(name = "partial_payment")
        private List<PartialPayment> partialPayment;
        private String paymentType;
        private ShippingAddress shippingAddress;
        /**
         * Totals are Strings, so a caller must parse them before any arithmetic, and a non-numeric
         * value fails only at that point.
         */
        private String totalAmount;
        private String totalDiscount;
        private Integer totalItems;
        private String totalItemsAmount;
        private String totalShipmentCharges;

        public String getCustomerName() {
            return customerName;
        }

        public String getDeliveryStore() {
            return deliveryStore;
        }

        public String getDiscount() {
            return discount;
        }

        public String getInvoicePdf() {
            return invoicePdf;
        }

        public final List<Item> getItems() {
            return items;
        }

        public String getLoyaltyDiscountAmount() {
            return loyaltyDiscountAmount;
        }

        public OrderAudit getOrderAudit() {
            return orderAudit;
        }

        public String getOrderDate() {
            return orderDate;
        }

        /**
         * Callers never get null here: a missing or empty orderNumber yields "", while a value
         * such as "10023" comes back unchanged.
         */
        public String getOrderNumber() {
            return (orderNumber != null && !TextUtils.isEmpty(orderNumber)) ? orderNumber : "";
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        /**
         * Returns the boxed flag as received, so null means the key was not in the response.
         */
        public Boolean getCancelable() {
            return isCancelable;
        }

        public List<OrderTimeline> getOrderTimeline() {
            return orderTimeline;
        }

        public Integer getPackSize() {
            return packSize;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public ShippingAddress getShippingAddress() {
            return shippingAddress;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public Integer getTotalItems() {
            return totalItems;
        }

        public String getTotalItemsAmount() {
            return totalItemsAmount;
        }

        public String getTotalShipmentCharges() {
            return totalShipmentCharges;
        }

        public List<PartialPayment> getPartialPayment() {
            return partialPayment;
        }

        public String getEmail() {
            return email;
        }

        public boolean eligibleToMerge() {
            return isEligibleToMerge;
        }



        /**
         * One ordered line item. Identifiers, quantities, price and slot are all raw Strings, and
         * brand_name, store_code and total_price are renamed to camelCase.
         */
        public static class Item {

            @Json(name = "brand_name")
            private String brandName;
            private String deliverySlot;
            private String image;

            /**
             * modifiedQty is a separate String from qty, and both come back as received with no
             * comparison here.
             */
            private String modifiedQty;

            private String name;


            private String orderItemLineId;

            private String packSize;

            /**
             * A list of promotion strings, null when the key is absent.
             */
            private List<String> promotion;

            private String qty;
            private String shipmentType;

            private String shippingId;

            private String sku;

            private String status;

            private String statusId;

            @Json(name = "store_code")
            private String storeCode;
           @Json(name = "total_price")
            private String totalPrice;

            public String getBrandName() {
                return brandName;
            }

            public String getDeliverySlot() {
                return deliverySlot;
            }

            public String getImage() {
                return image;
            }

            public String getModifiedQty() {
                return modifiedQty;
            }

            public String getName() {
                return name;
            }


            /**
             * The only setter in this schema; it lets code assign the line id after Moshi has
             * parsed the item.
             */
            public void setOrderItemLineId(String orderItemLineId) {
                this.orderItemLineId = orderItemLineId;
            }

            public String getOrderItemLineId() {
                return orderItemLineId;
            }

            public String getPackSize() {
                return packSize;
            }

            /**
             * Returns the same deliverySlot field as getDeliverySlot, because the mapping has no
             * separate pickup slot key.
             */
            public String getPickupSlot() {
                return deliverySlot;
            }

            public List<String> getPromotion() {
                return promotion;
            }

            public String getQty() {
                return qty;
            }


            public String getShipmentType() {
                return shipmentType;
            }

            public String getShippingId() {
                return shippingId;
            }

            public String getSku() {
                return sku;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusId() {
                return statusId;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public String getTotalPrice() {
                return totalPrice;
            }
        }

        /**
         * One refund entry in OrderAudit's list; the uppercase JSON key ARN is renamed to arn.
         */
        public static class RefundStatus {

            private String amount;
            @Json(name = "ARN")
            private String arn;
            private String modeOfRefund;
            private String refundExpectedBy;
            private String refundInitiatedDate;

            public String getAmount() {
                return amount;
            }

            public String getArn() {
                return arn;
            }

            public String getModeOfRefund() {
                return modeOfRefund;
            }

            public String getRefundExpectedBy() {
                return refundExpectedBy;
            }

            public String getRefundInitiatedDate() {
                return refundInitiatedDate;
            }
        }

        /**
         * One entry of the partial_payment list, with amount_paid and payment_mode mapped to
         * camelCase Strings.
         */
        public static class PartialPayment {
            @Json(name = "amount_paid")
            private String amountPaid;
            @Json(name = "payment_mode")
            private String paymentMode;

            public String getAmountPaid() {
                return amountPaid;
            }

            public String getPaymentMode() {
                return paymentMode;
            }
        }

        /**
         * The refund summary: totals as Strings, plus the refundStatus key renamed to
         * refundStatusList, which stays null if that key is missing.
         */
        public static class OrderAudit {

            private String originalGrandTotal;

            @Json(name = "refundStatus")
            private List<RefundStatus> refundStatusList = null;
            private String totalRefundDue;
            private String totalRefundInitiated;
            private String totalRefundPending;

            public String getOriginalGrandTotal() {
                return originalGrandTotal;
            }

            public List<RefundStatus> getRefundStatusList() {
                return refundStatusList;
            }

            public String getTotalRefundDue() {
                return totalRefundDue;
            }

            public String getTotalRefundInitiated() {
                return totalRefundInitiated;
            }

            public String getTotalRefundPending() {
                return totalRefundPending;
            }
        }

        /**
         * Address fields, each taken verbatim from the JSON key of the same name, including
         * fkCustomerAddressRegion.
         */
        public static class ShippingAddress {

            private String addressLine1;
            private String addressLine2;
            private String addressLine3;
            private String city;
            private String firstName;
            private String fkCustomerAddressRegion;
            private String lastName;
            private String phone;
            private String postcode;
            private String prefix;
            private String state;

            public String getAddressLine1() {
                return addressLine1;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public String getAddressLine3() {
                return addressLine3;
            }

            public String getCity() {
                return city;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getFkCustomerAddressRegion() {
                return fkCustomerAddressRegion;
            }

            public String getLastName() {
                return lastName;
            }

            public String getPhone() {
                return phone;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getPrefix() {
                return prefix;
            }

            public String getState() {
                return state;
            }
        }
    }
}
