// Stand-in for the PayU India SDK (not served): the answer of PayU's payment-details services.
package com.payu.india.Model;

import java.util.ArrayList;

public class PayuResponse {

    private ArrayList<PaymentDetails> netBanks;
    private ArrayList<StoredCard> storedCards;

    public ArrayList<PaymentDetails> getNetBanks() {
        return netBanks;
    }

    public void setNetBanks(ArrayList<PaymentDetails> netBanks) {
        this.netBanks = netBanks;
    }

    public ArrayList<StoredCard> getStoredCards() {
        return storedCards;
    }

    public void setStoredCards(ArrayList<StoredCard> storedCards) {
        this.storedCards = storedCards;
    }
}
