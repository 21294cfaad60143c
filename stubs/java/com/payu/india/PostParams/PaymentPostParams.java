// Stand-in for the PayU India SDK (not served): turns PaymentParams into the form text posted to PayU.
package com.payu.india.PostParams;

import android.net.Uri;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;

public class PaymentPostParams {

    private final PaymentParams params;
    private final String paymentMode;

    public PaymentPostParams(PaymentParams params, String paymentMode) {
        this.params = params;
        this.paymentMode = paymentMode;
    }

    /** Code 0 with the form text, or 5 ("mandatory param missing") without key, txnid or hash. */
    public PostData getPaymentPostParams() {
        PostData postData = new PostData();
        if (params.getKey() == null || params.getTxnId() == null || params.getHash() == null) {
            postData.setCode(5);
            postData.setStatus("ERROR");
            postData.setResult("Mandatory param key, txnid or hash is missing");
            return postData;
        }
        Uri.Builder form = new Uri.Builder();
        add(form, "key", params.getKey());
        add(form, "txnid", params.getTxnId());
        add(form, "amount", params.getAmount());
        add(form, "productinfo", params.getProductInfo());
        add(form, "firstname", params.getFirstName());
        add(form, "email", params.getEmail());
        add(form, "phone", params.getPhone());
        add(form, "surl", params.getSurl());
        add(form, "furl", params.getFurl());
        add(form, "udf1", params.getUdf1());
        add(form, "udf2", params.getUdf2());
        add(form, "udf3", params.getUdf3());
        add(form, "udf4", params.getUdf4());
        add(form, "udf5", params.getUdf5());
        add(form, "user_credentials", params.getUserCredentials());
        add(form, "hash", params.getHash());
        add(form, "pg", paymentMode);
        add(form, "bankcode", params.getBankCode());
        add(form, "vpa", params.getVpa());
        add(form, "ccnum", params.getCardNumber());
        add(form, "store_card_token", params.getCardToken());
        add(form, "ccname", params.getNameOnCard());
        add(form, "card_name", params.getCardName());
        add(form, "ccexpmon", params.getExpiryMonth());
        add(form, "ccexpyr", params.getExpiryYear());
        add(form, "ccvv", params.getCvv());
        if (params.getStoreCard() == 1) {
            add(form, "store_card", "1");
        }
        postData.setCode(0);
        postData.setStatus("SUCCESS");
        postData.setResult(form.build().getEncodedQuery());
        return postData;
    }

    private static void add(Uri.Builder form, String name, String value) {
        if (value != null) {
            form.appendQueryParameter(name, value);
        }
    }
}
