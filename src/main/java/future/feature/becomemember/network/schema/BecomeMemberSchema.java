/*
 * Response shape for the membership benefits call. It holds a response code and message, plus data
 * with a container id, a title and a list of containers, each having an image path and a title.
 * Json annotations map the container_id, container_data and imageURL keys onto camel-case fields.
 * Validated marks each class for checking through RaveValidatorFactory.
 */
package future.feature.becomemember.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class BecomeMemberSchema {

    private int responseCode;
    private String responseMessage;

    /**
     * The int code is widened to float on return, so a code of 200 reaches callers as 200.0f.
     */
    public float getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    private ResponseData responseData;

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {

        @Json(name = "container_id")
        private String containerId;
        @Json(name = "container_data")
        private List<ContainerData> containerData;
        private String title;

        public List<ContainerData> getContainerData() {
            return containerData;
        }

        public String getContainerId() {
            return containerId;
        }

        public String getTitle() {
            return title;
        }

        @Validated(factory = RaveValidatorFactory.class)
        public static class ContainerData {
            /**
             * The key is "imageURL" with capital letters, and this mapping is what lets it fill
             * imageUrl.
             */
            @Json(name = "imageURL")
            private String imageUrl;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }

}
