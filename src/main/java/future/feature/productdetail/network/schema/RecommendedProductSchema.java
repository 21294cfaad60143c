package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class RecommendedProductSchema {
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
        private List<DataItem> data;
        private String requestId;

        public List<DataItem> getData() {
            return data;
        }

        public String getRequestId() {
            return requestId;
        }
    }
}
