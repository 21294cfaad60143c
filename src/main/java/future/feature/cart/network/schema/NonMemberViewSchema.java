/*
 * Non-member view response. The image data is nested three levels deep:
 * getResponseData().getNonMemberData().getContainerData() yields ContainerData entries, each with
 * one image URL. Each level can be null when its key is absent, so check every step. All classes
 * are registered with the cart RAVE validator factory, and the code is a String.
 */
package future.feature.cart.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class NonMemberViewSchema {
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
  public static class NonMemberData {
    /**
     * Binds the snake-case key container_data; without the annotation the field would look for
     * containerData instead.
     */
    @Json(name = "container_data")
    private List<ContainerData> containerData;

    /**
     * The container id is bound from container_id and kept as a string.
     */
    @Json(name = "container_id")
    private String containerId;

    public List<ContainerData> getContainerData() {
      return containerData;
    }

    public String getContainerId() {
      return containerId;
    }

    @Validated(factory = CartRaveValidatorFactory.class)
    public static class ContainerData {
      /**
       * The JSON key imageURL differs in case from the field imageUrl, so this annotation is what
       * links them.
       */
      @Json(name = "imageURL")
      private String imageUrl;

      public String getImageUrl() {
        return imageUrl;
      }
    }
  }

  @Validated(factory = CartRaveValidatorFactory.class)
  public static class ResponseData {
    /**
     * Binds nonmember_data; this is the only path down to the container list.
     */
    @Json(name = "nonmember_data")
    private NonMemberData nonMemberData;

    public NonMemberData getNonMemberData() {
      return nonMemberData;
    }
  }
}
