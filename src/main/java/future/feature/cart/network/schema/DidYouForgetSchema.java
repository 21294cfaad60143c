/*
 * Suggestion response: responseData holds a list of DidYouForgetItem read from the did_you_forget
 * key, each item with an id and a title string. The code is kept as a String, and all three
 * classes are registered with the cart RAVE validator factory.
 */
package future.feature.cart.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class DidYouForgetSchema {
  private String responseCode;
  private ResponseData responseData;
  private String responseMessage;

  public String getResponseCode() {
    return responseCode;
  }

  public ResponseData getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class DidYouForgetItem {
    /**
     * The annotation repeats the field name, so the bound key stays id even if the field is
     * renamed.
     */
    @Json(name = "id")
    private String id;

    @Json(name = "title")
    private String title;

    public String getId() {
      return id;
    }

    public String getTitle() {
      return title;
    }
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class ResponseData {
    @Json(name = "did_you_forget")
    private List<DidYouForgetItem> didYouForgetItems;

    /**
     * The accessor has no get prefix. It returns the stored list, or null when did_you_forget is
     * absent.
     */
    public List<DidYouForgetItem> didYouForgetItem() {
      return didYouForgetItems;
    }
  }
}
