// Stand-in for the PayU CustomBrowser SDK (not served). No payment page is opened and nothing is
// charged: every payment answers unpaid ("failure"). Only a test may put another page in its place.
package com.payu.custombrowser;

import android.app.Activity;
import android.net.Uri;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomBrowser {

    /** The payment page that answers; a test in this package may replace it. */
    static PaymentPage paymentPage = CustomBrowser::answerUnpaid;

    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        paymentPage.open(config, callback);
    }

    private static void answerUnpaid(CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        Uri form = Uri.parse("?" + config.getPayuPostData());
        JSONObject response = new JSONObject();
        try {
            response.put("status", "failure");
            response.put("txnid", form.getQueryParameter("txnid"));
            response.put("amount", form.getQueryParameter("amount"));
            response.put("productinfo", form.getQueryParameter("productinfo"));
            response.put("mode", form.getQueryParameter("pg"));
            response.put("error_Message", "Payment gateway not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onPaymentFailure(response.toString(), null);
    }

    interface PaymentPage {
        void open(CustomBrowserConfig config, PayUCustomBrowserCallback callback);
    }
}
