/*
 * Response body for the size-chart request: a code, a message and a list of key/value entries that
 * the presenter turns into a map. Only getters exist, and any field the response does not set
 * stays null, which the presenter checks for the list and each entry.
 */
package future.feature.fashiondetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class SizeChartSchema {

    private String responseCode;
    private List<ResponseData> responseData;
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public List<ResponseData> getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
