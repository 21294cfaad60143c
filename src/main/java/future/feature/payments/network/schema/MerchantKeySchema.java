/*
 * Models the merchant key reply: a key plus success and failure URL sets, each with a web and a
 * mobile variant. The two URL classes have the same shape but remain separate types, matching the
 * surl and furl keys. No @Json names appear, so the field names themselves must match the JSON
 * keys.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class MerchantKeySchema {

    private int responseCode;
    private ResponseDataBean responseData;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * This nested bean has no validator annotation, unlike the outer class.
     */
    public static class ResponseDataBean {

        private String     key;
        private SurlBean   surl;
        private FurlBean   furl;

        public String   getKey()  { return key; }
        public FurlBean getFurl() { return furl; }
        public SurlBean getSurl() { return surl; }

        public static class SurlBean {

            private String web;
            private String mobile;

            public String getWeb() { return web; }
            public String getMobile() { return mobile; }
        }

        public static class FurlBean {

            private String web;
            private String mobile;

            public String getWeb() { return web; }
            public String getMobile() { return mobile; }
        }
    }
}
