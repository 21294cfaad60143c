package payment.gateway.card.model;

import com.payu.india.Model.StoredCard;

/**
 * A card PayU keeps for the user, as the saved-card rows show it, with the bank-offer result for
 * it (2 = offer applies, 0 = not eligible).
 */
public class SavedCard {

    private final StoredCard card;
    private int offerStatus;

    public SavedCard(StoredCard card) {
        this.card = card;
    }

    public String getCardId() {
        return card.getCardToken();
    }

    public String getCardToken() {
        return card.getCardToken();
    }

    public String getMaskedCardNumber() {
        return card.getMaskedCardNumber();
    }

    public String getCardHolderName() {
        return card.getNameOnCard();
    }

    public String getCardType() {
        return card.getCardType();
    }

    public String getCardBrand() {
        return card.getCardBrand();
    }

    public String getPaymentMethod() {
        return card.getCardMode();
    }

    public String getCardExpiry() {
        return card.getExpiryMonth() + "/" + card.getExpiryYear();
    }

    public int getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(int offerStatus) {
        this.offerStatus = offerStatus;
    }
}
