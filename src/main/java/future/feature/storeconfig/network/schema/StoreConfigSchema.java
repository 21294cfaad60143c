/*
 * Response envelope of the store configuration call, marked for RAVE validation through
 * RaveValidatorFactory; the outcome is in responseCode and responseMessage and the settings object
 * in responseData.
 */
package future.feature.storeconfig.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

/**
 * Envelope of the store configuration call; the settings are in responseData.
 */
@Validated(factory = RaveValidatorFactory.class)
public class StoreConfigSchema {

  /**
   * There are no setters or constructor, so only reflective deserialization fills these fields.
   */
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
}
