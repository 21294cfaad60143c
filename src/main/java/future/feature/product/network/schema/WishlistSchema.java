/*
 * Read-only result of a wishlist change, with a code, a message and a nested ResponseData whose
 * single field is read from the JSON key message. getResponseCode widens the int field to a float.
 */
package future.feature.product.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

@Validated(factory = RaveValidatorFactory.class)
public class WishlistSchema {

  private int responseCode;
  private ResponseData responseData;
  private String responseMessage;

  public float getResponseCode() {
    return responseCode;
  }

  public ResponseData getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  @Validated(factory = RaveValidatorFactory.class)
  public static class ResponseData {
    @Json(name = "message")
    private String message;

    public String getMessage() {
      return message;
    }
  }
}
