// Stand-in for the PayU India SDK (not served). PayU's service is not reached: the answer is PayU's
// common net-banking banks and the cards PayU keeps for the user (none, unless a test puts some).
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.PaymentDetails;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.StoredCard;

import java.util.ArrayList;

public class GetPaymentRelatedDetailsTask extends AsyncTask<PayuConfig, String, PayuResponse> {

    private static final String[][] NET_BANKS = {
            {"AXIB", "AXIS Bank NetBanking"}, {"HDFB", "HDFC Bank"}, {"ICIB", "ICICI Netbanking"},
            {"SBIB", "State Bank of India"}, {"162B", "Kotak Mahindra Bank"}, {"AIRNB", "Airtel Payments Bank"},
            {"PNBB", "Punjab National Bank"}, {"YESB", "Yes Bank"}};

    /** The cards PayU keeps for the user. */
    public static final ArrayList<StoredCard> STORED_CARDS = new ArrayList<>();

    private final PaymentRelatedDetailsListener listener;

    public GetPaymentRelatedDetailsTask(PaymentRelatedDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    protected PayuResponse doInBackground(PayuConfig... configs) {
        ArrayList<PaymentDetails> banks = new ArrayList<>();
        for (String[] bank : NET_BANKS) {
            PaymentDetails details = new PaymentDetails();
            details.setBankCode(bank[0]);
            details.setBankName(bank[1]);
            banks.add(details);
        }
        PayuResponse response = new PayuResponse();
        response.setNetBanks(banks);
        response.setStoredCards(new ArrayList<>(STORED_CARDS));
        return response;
    }

    @Override
    protected void onPostExecute(PayuResponse payuResponse) {
        listener.onPaymentRelatedDetailsResponse(payuResponse);
    }
}
