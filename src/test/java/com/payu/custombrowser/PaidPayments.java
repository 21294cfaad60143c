package com.payu.custombrowser;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test code only: PayU's page answers paid, the one exception to its stand-in's unpaid answer. As
 * the gateway does on success, it first posts its success form to the payment's success URL.
 */
public final class PaidPayments {

  private static final CustomBrowser.PaymentPage UNPAID = CustomBrowser.paymentPage;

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
      post(form.getQueryParameter("surl"), new Uri.Builder()
          .appendQueryParameter("status", "success")
          .appendQueryParameter("txnid", form.getQueryParameter("txnid"))
          .appendQueryParameter("amount", form.getQueryParameter("amount"))
          .appendQueryParameter("productinfo", form.getQueryParameter("productinfo"))
          .build().getEncodedQuery());
      callback.onPaymentSuccess(response.toString(), null);
    };
  }

  /** Back to the stand-in's unpaid answer (the page is kept for the rest of the test class). */
  public static void answerUnpaid() {
    CustomBrowser.paymentPage = UNPAID;
  }

  private static void post(String url, String form) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(form.getBytes(StandardCharsets.UTF_8));
      }
      connection.getResponseCode();
      connection.disconnect();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
