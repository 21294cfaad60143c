/*
 * Hosts PayU's custom browser for one payment. It reads the form-encoded post data from the
 * launching intent. It then builds a CustomBrowserConfig with the key and txnid from that data and
 * the URL for the configured environment. Success and failure both return RESULT_OK with the two
 * response strings, and a terminated payment finishes with no result set.
 */
package future.feature.payments.payu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.payu.custombrowser.CustomBrowser;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Payu.PayuConstants;

/**
 * Opens PayU's payment page with the post data in the "payuConfig" extra and returns PayU's answer
 * to the caller as the "payu_response" and "result" extras.
 */
public class PayuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayuConfig payuConfig = getIntent().getParcelableExtra("payuConfig");
        // Prefixing "?" lets Uri parse the post data as a query, so "key=abc&txnid=T1" yields key
        // "abc" and txnid "T1".
        Uri form = Uri.parse("?" + payuConfig.getData());
        CustomBrowserConfig config = new CustomBrowserConfig(form.getQueryParameter("key"),
                form.getQueryParameter("txnid"));
        config.setPayuPostData(payuConfig.getData());
        // Any environment other than PRODUCTION_ENV goes to the test URL.
        config.setPostURL(payuConfig.getEnvironment() == PayuConstants.PRODUCTION_ENV
                ? PayuConstants.PRODUCTION_PAYMENT_URL : PayuConstants.TEST_PAYMENT_URL);
        new CustomBrowser().addCustomBrowser(this, config, new PayUCustomBrowserCallback() {
            @Override
            public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                finishWith(payuResponse, merchantResponse);
            }

            @Override
            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                finishWith(payuResponse, merchantResponse);
            }

            @Override
            public void onPaymentTerminate() {
                // No setResult is made, so the caller receives RESULT_CANCELED and no data.
                finish();
            }
        });
    }

    private void finishWith(String payuResponse, String merchantResponse) {
        Intent data = new Intent();
        data.putExtra("payu_response", payuResponse);
        data.putExtra("result", merchantResponse);
        setResult(RESULT_OK, data);
        finish();
    }
}
