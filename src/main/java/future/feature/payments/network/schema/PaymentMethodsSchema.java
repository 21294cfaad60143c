/*
 * Lists the payment methods the server offers, each pairing a method with its gateway and with
 * purchase limits kept as strings.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class PaymentMethodsSchema {

    private int                   responseCode;
    private String                responseMessage;
    private List<ResponseDataBean> responseData;

    public int                   getResponseCode()   { return responseCode; }
    public String                getResponseMessage(){ return responseMessage; }
    public List<ResponseDataBean> getResponseData()  { return responseData; }

    public static class ResponseDataBean {

        /**
         * When a limit key is absent from the JSON these stay as empty strings. paymentMethod and
         * paymentGateway have no such default and stay null.
         */
        private String purchaseLimit    = "";
        private String purchaseMinLimit = "";
        private String paymentMethod;
        private String paymentGateway;

        public String getPurchaseLimit()    { return purchaseLimit; }
        public String getPaymentMethod()    { return paymentMethod; }
        public String getPaymentGateway()   { return paymentGateway; }
        public String getPurchaseMinLimit() { return purchaseMinLimit; }
    }
}
