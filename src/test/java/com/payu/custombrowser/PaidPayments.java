package com.payu.custombrowser;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Test code only: PayU's page answers paid, the one exception to its stand-in's unpaid answer. */
public final class PaidPayments {

  private PaidPayments() {
  }

  public static void answerPaid() {
    CustomBrowser.paymentPage = (config, callback) -> {
      Uri form = Uri.parse("?" + config.getPayuPostData());
      JSONObject response = new JSONObject();
      try {
        response.put("status", "success");
        response.put("txnid", form.getQueryParameter("txnid"));
        response.put("amount", form.getQueryParameter("amount"));
        response.put("productinfo", form.getQueryParameter("productinfo"));
        response.put("mode", form.getQueryParameter("pg"));
        response.put("payment_source", "payu");
        response.put("id", "PAYU-TEST-1");
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
      // As PayU does, the paid form returns to the merchant's success URL (the backend settles the order there).
      try {
        HttpURLConnection surl = (HttpURLConnection) new URL(form.getQueryParameter("surl")).openConnection();
        surl.setDoOutput(true);
        surl.getOutputStream().write(("txnid=" + form.getQueryParameter("txnid") + "&amount="
            + form.getQueryParameter("amount") + "&status=success").getBytes(StandardCharsets.UTF_8));
        surl.getResponseCode();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      callback.onPaymentSuccess(response.toString(), null);
    };
  }
}
