/*
 * Models the server's answer carrying PayU payment form fields: a response code, message, valid
 * flag and responseData. Its fields object holds one string per form parameter. None of the
 * classes has setters, so every value comes from deserialization and stays null, false or 0 when
 * absent.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * The PayU form fields the server builds for an order number (or wallet transaction id); valid is
 * false while they cannot be made yet.
 */
@Validated(factory = RaveValidatorFactory.class)
public class PaymentHashSchema {

    private int responseCode;
    private boolean valid;
    /**
     * Both this and its fields object may be null, and readers go through two levels, responseData
     * and then fields.
     */
    private ResponseDataBean responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isValid() {
        return valid;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class ResponseDataBean {

        private FieldsBean fields;

        public FieldsBean getFields() {
            return fields;
        }

        public static class FieldsBean {

            /**
             * Names use PayU's own form parameter spelling, such as txnid, surl, furl, udf1 to
             * udf5 and user_credentials, not camel case, so they match the keys in the answer.
             */
            private String key;
            private String amount;
            private String productinfo;
            private String firstname;
            private String email;
            private String txnid;
            private String surl;
            private String furl;
            private String udf1;
            private String udf2;
            private String udf3;
            private String udf4;
            private String udf5;
            private String phone;
            private String user_credentials;
            /**
             * The server computes the hash, and this class only carries it.
             */
            private String hash;

            public String getKey() { return key; }
            public String getAmount() { return amount; }
            public String getProductinfo() { return productinfo; }
            public String getFirstname() { return firstname; }
            public String getEmail() { return email; }
            public String getTxnid() { return txnid; }
            public String getSurl() { return surl; }
            public String getFurl() { return furl; }
            public String getUdf1() { return udf1; }
            public String getUdf2() { return udf2; }
            public String getUdf3() { return udf3; }
            public String getUdf4() { return udf4; }
            public String getUdf5() { return udf5; }
            public String getPhone() { return phone; }
            public String getUser_credentials() { return user_credentials; }
            public String getHash() { return hash; }
        }
    }
}
