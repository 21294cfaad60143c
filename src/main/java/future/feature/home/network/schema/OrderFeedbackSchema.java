/*
 * Describes a feedback response: a code, a message and a ResponseData record whose fields are read
 * from snake_case JSON keys through Moshi @Json names. The outer fields have no @Json names, so
 * their Java names must match the payload keys exactly. Only getters exist, so every value comes
 * from deserialization.
 */
package future.feature.home.network.schema;

import com.squareup.moshi.Json;

public class OrderFeedbackSchema {

    /**
     * This is an Integer rather than an int, so a missing code reads as null instead of 0.
     * Unboxing it straight into an int would throw.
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

    public static class ResponseData {

        @Json(name = "created_at")
        private String createdAt;

        @Json(name = "customer_id")
        private String customerId;

        @Json(name = "device_id")
        private String deviceId;

        @Json(name = "email")
        private String email;

        @Json(name = "feedback_type")
        private String feedbackType;

        @Json(name = "id_feedback")
        private String idFeedback;

        @Json(name = "image_url")
        private String imageUrl;

        @Json(name = "message")
        private String message;

        @Json(name = "mobile_no")
        private String mobileNo;

        @Json(name = "order_nr")
        private String orderNr;

        @Json(name = "platform_id")
        private String platformId;

        /**
         * Declared as Object, so Moshi keeps whatever JSON type arrives: a number becomes a Double
         * and a string a String. Callers must check the type before use.
         */
        @Json(name = "rating")
        private Object rating;

        @Json(name = "status")
        private String status;

        @Json(name = "store_code")
        private String storeCode;

        @Json(name = "title")
        private String title;

        /**
         * Unlike most keys here, totalAmount and totalItems use camelCase names. The amount stays
         * a String, so any arithmetic needs parsing first.
         */
        @Json(name = "totalAmount")
        private String totalAmount;

        /**
         * Boxed, so an absent count is null.
         */
        @Json(name = "totalItems")
        private Integer totalItems;

        @Json(name = "updated_at")
        private String updatedAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEmail() {
            return email;
        }

        public String getFeedbackType() {
            return feedbackType;
        }

        public String getIdFeedback() {
            return idFeedback;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMessage() {
            return message;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getOrderNr() {
            return orderNr;
        }

        public String getPlatformId() {
            return platformId;
        }

        public Object getRating() {
            return rating;
        }

        public String getStatus() {
            return status;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public Integer getTotalItems() {
            return totalItems;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
