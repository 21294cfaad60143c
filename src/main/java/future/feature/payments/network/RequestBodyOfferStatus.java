package future.feature.payments.network;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Asks whether a bank offer applies to a card, by its first six digits.
 */
@Validated(factory = RaveValidatorFactory.class)
public class RequestBodyOfferStatus {

    private String offerKey;
    private String cardBin;

    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }
}
