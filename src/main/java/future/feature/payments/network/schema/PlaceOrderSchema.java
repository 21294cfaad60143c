/*
 * Holds the order placement reply: the order number, grand total and payment method, plus two
 * flags saying whether the cart changed and whether only part of the order succeeded.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class PlaceOrderSchema {

    private int              responseCode;
    private String           responseMessage;
    private ResponseDataBean responseData;

    public int              getResponseCode()   { return responseCode; }
    public String           getResponseMessage(){ return responseMessage; }
    public ResponseDataBean getResponseData()   { return responseData; }

    public static class ResponseDataBean {

        /**
         * grandTotal is kept as a string, so totals need parsing before any arithmetic.
         */
        private String  grandTotal;
        private String  orderNumber;
        private String  paymentMethod;
        private boolean isCartUpdated;
        private boolean isPartialOrderSuccess;

        public String  getGrandTotal()            { return grandTotal; }
        public String  getOrderNumber()           { return orderNumber; }
        public String  getPaymentMethod()         { return paymentMethod; }
        /**
         * The cart flag's getter is named isIsCartUpdated, while the partial-success getter drops
         * the doubled prefix.
         */
        public boolean isIsCartUpdated()         { return isCartUpdated; }
        public boolean isPartialOrderSuccess()   { return isPartialOrderSuccess; }

    }
}
