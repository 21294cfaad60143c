package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;
import future.commons.RaveValidatorFactory;
import java.util.List;

/**
 * The recommended products: their data items and the request id.
 */
@Validated(factory = RaveValidatorFactory.class)
public class ResponseData {
    private List<DataItem> data;
    private String requestId;

    public List<DataItem> getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }
}
