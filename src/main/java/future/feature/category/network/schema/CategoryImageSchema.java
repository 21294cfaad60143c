/*
 * Response listing navigation category images. The data holds a list of ImageUrl entries, each
 * pairing a category id and name with a URL. The outer class and both nested classes carry the
 * RAVE annotation with the common factory.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryImageSchema {

    private ResponseData responseData;

    private String responseCode;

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

    @Validated(factory = RaveValidatorFactory.class)
    public static class ImageUrl {
        /**
         * The underscored keys category_id and category_name map to camel-case fields, while url
         * matches its key directly.
         */
        @Json(name = "category_id")
        private String categoryId;

        @Json(name = "category_name")
        private String categoryName;

        private String url;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getUrl() {
            return url;
        }
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseData {

        /**
         * The field name navcategories is also the JSON key, since it has no rename.
         */
        private List<ImageUrl> navcategories;

        public List<ImageUrl> getNavcategories() {
            return navcategories;
        }
    }
}
