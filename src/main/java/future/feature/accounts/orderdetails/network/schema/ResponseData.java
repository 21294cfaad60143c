/*
 * The payload of a cancel response, holding only a message string read from the JSON key message.
 */
package future.feature.accounts.orderdetails.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class ResponseData {

    @Json(name = "message")
    private String message;

    public String getMessage() {
        return message;
    }
}
