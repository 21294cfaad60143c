/*
 * Describes the JSON shape of a catalog response for Moshi: a response code and message plus a
 * data block holding a list of container entries, each with a title, description and image URL.
 * Each of the three classes carries a Rave @Validated annotation pointing at the shared validator
 * factory, and the fields only have getters, so parsed objects are read-only.
 */
package future.feature.extendedcatalog.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CatalogSchema {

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

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {
        /**
         * Maps the JSON key container_data to this field; without the annotation Moshi would look
         * for a key named containerData.
         */
        @Json(name = "container_data")
        private List<ContainerData> containerData;

        public List<ContainerData> getContainerData() {
            return containerData;
        }
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ContainerData {
        private String description;
        /**
         * The JSON key is imageURL, which differs in case from the field name.
         */
        @Json(name = "imageURL")
        private String imageUrl;
        private String title;

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
