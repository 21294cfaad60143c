/*
 * Read-only response of a wishlist call, carrying a numeric code, wishlist data and a message.
 * Nothing in the class sets the fields, so they keep their defaults unless they are filled
 * reflectively.
 */
package future.feature.product.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.ResponseDataWishlist;

@Validated(factory = RaveValidatorFactory.class)
public class WishlistResponseSchema {

  private int responseCode;
  private ResponseDataWishlist responseData;
  private String responseMessage;

  public int getResponseCode() {
    return responseCode;
  }

  public ResponseDataWishlist getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }
}
