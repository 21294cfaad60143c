/*
 * Response envelope for saving order feedback: a code and a message, with no payload.
 */
package future.feature.feedback.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Answer of save-order-feedback; nothing in it is read.
 */
@Validated(factory = RaveValidatorFactory.class)
public class SaveFeedbackSchema {

    /**
     * Filled from the JSON; there are no setters.
     */
    private int responseCode;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
