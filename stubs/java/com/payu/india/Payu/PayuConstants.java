// Stand-in for the PayU India SDK (not served): the constants the app reads.
package com.payu.india.Payu;

public interface PayuConstants {
    int PRODUCTION_ENV = 0;
    String PRODUCTION_PAYMENT_URL = "https://secure.payu.in/_payment";
    String TEST_PAYMENT_URL = "https://test.payu.in/_payment";
}
