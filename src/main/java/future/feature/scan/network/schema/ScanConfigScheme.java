/*
 * Describes the scan configuration reply: an int response code, a message, and a nested pair of
 * cart limits for distinct skus and for quantity per sku.
 */
package future.feature.scan.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ScanConfigScheme {

    private int responseCode;

    private ResponseData responseData;

    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class ResponseData {
        /**
         * Same two limits as model.scanconfig.ResponseData. As ints they default to 0 when a key
         * is missing, so 0 cannot be told apart from an omitted limit.
         */
        private int maxSkuInScanAndGoCart;

        private int maxSkuQuantityInScanAndGoCart;

        public int getMaxSkuInScanAndGoCart() {
            return maxSkuInScanAndGoCart;
        }

        public int getMaxSkuQuantityInScanAndGoCart() {
            return maxSkuQuantityInScanAndGoCart;
        }
    }

}
