/*
 * Response envelope with only a code and a message and no data. RAVE validation runs through
 * RaveValidatorFactory, and unset fields stay 0 or null.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class SaveViewedSchema {
    private int responseCode;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
