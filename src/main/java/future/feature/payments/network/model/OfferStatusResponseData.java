/*
 * Moshi model of a bank offer status response. It maps snake_case JSON names onto camelCase fields
 * that are read only through getters.
 */
package future.feature.payments.network.model;

import com.squareup.moshi.Json;

public class OfferStatusResponseData {

    @Json(name = "category")
    private String category;
    @Json(name = "error_code")
    private String errorCode;
    @Json(name = "msg")
    private String msg;
    /**
     * The availed and remaining counts are ints, so a missing key leaves them at 0 rather than
     * null.
     */
    @Json(name = "offer_availed_count")
    private int offerAvailedCount;
    @Json(name = "offer_key")
    private String offerKey;
    @Json(name = "offer_remaining_count")
    private int offerRemainingCount;
    @Json(name = "offer_type")
    private String offerType;
    /**
     * Status is numeric, while error_code is kept as text.
     */
    @Json(name = "status")
    private int status;


    public String getCategory() {
        return category;
    }


    public String getErrorCode() {
        return errorCode;
    }


    public String getMsg() {
        return msg;
    }

    public int getOfferAvailedCount() {
        return offerAvailedCount;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public int getOfferRemainingCount() {
        return offerRemainingCount;
    }

    public String getOfferType() {
        return offerType;
    }

    public int getStatus() {
        return status;
    }

}
