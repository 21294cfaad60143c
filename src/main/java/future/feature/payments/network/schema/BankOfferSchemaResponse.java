/*
 * Holds a bank offer response as read from the network: an integer status code, a message and a
 * list of offer items. The fields are exposed only through getters, since the class has no
 * setters.
 */
package future.feature.payments.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.payments.network.model.ResponseDataItem;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class BankOfferSchemaResponse {

    private int                   responseCode;
    private String                responseMessage;
    private List<ResponseDataItem> responseData;

    public int                   getResponseCode()   { return responseCode; }
    public String                getResponseMessage(){ return responseMessage; }
    public List<ResponseDataItem> getResponseData()  { return responseData; }

}
