/*
 * Moshi model of one bank offer entry. JSON names are mapped onto fields that are read through
 * getters.
 */
package future.feature.payments.network.model;

import com.squareup.moshi.Json;

public class ResponseDataItem {

    @Json(name = "BankOfferId")
    private String bankOfferId;
    @Json(name = "card_type")
    private String cardType;
    @Json(name = "description")
    private String description;
    /**
     * Kept as a string rather than a boolean, so any test of it must compare text.
     */
    @Json(name = "isActive")
    private String isActive;
    @Json(name = "issuing_bank")
    private String issuingBank;
    /**
     * offer_key also appears in the offer status response.
     */
    @Json(name = "offer_key")
    private String offerKey;
    @Json(name = "title")
    private String title;


    public String getBankOfferId() {
        return bankOfferId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDescription() {
        return description;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public String getTitle() {
        return title;
    }
}
