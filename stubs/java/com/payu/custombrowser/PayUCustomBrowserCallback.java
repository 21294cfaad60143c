// Stand-in for the PayU CustomBrowser SDK (not served): how the payment page reports back.
package com.payu.custombrowser;

public abstract class PayUCustomBrowserCallback {

    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void onPaymentTerminate() {
    }
}
