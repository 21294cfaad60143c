/*
 * Holds the reply to an offer status request: an integer code, a message and a single status data
 * object rather than a list. The fields are read through getters only.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.payments.network.model.OfferStatusResponseData;

@Validated(factory = RaveValidatorFactory.class)
public class BankOfferStatusSchemaResponse {

    private int responseCode;
    private String responseMessage;
    private OfferStatusResponseData responseData;

    public int                  getResponseCode()   { return responseCode; }
    public String               getResponseMessage(){ return responseMessage; }
    public OfferStatusResponseData getResponseData() { return responseData; }

}
