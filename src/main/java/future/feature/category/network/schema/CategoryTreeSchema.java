/*
 * Response holding a category tree. The data is one ResponseData node whose children are of the
 * same type, so Moshi parses the whole tree recursively. The @Json renames give the lft, rgt,
 * id_catalog_category and url_key keys readable field names. Getters return the parsed values
 * unchanged.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryTreeSchema {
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

    public static class ResponseData {
        /**
         * The lft and rgt values arrive as strings and stay strings; nothing here converts them to
         * numbers.
         */
        @Json(name = "lft")
        private String left;
        @Json(name = "rgt")
        private String right;
        @Json(name = "id_catalog_category")
        private String categoryId;
        private String name;
        private String status;
        @Json(name = "url_key")
        private String urlKey;
        /**
         * Primitive, so a missing leaf key leaves it false.
         */
        private boolean leaf;
        /**
         * Declared as String here, while Category keeps segments as Object. Moshi therefore
         * expects a string or null under this key.
         */
        private String segments;
        private List<ResponseData> children;

        public String getCategoryId() {
            return categoryId;
        }

        public List<ResponseData> getChildren() {
            return children;
        }

        public String getLeft() {
            return left;
        }

        public String getName() {
            return name;
        }

        public String getRight() {
            return right;
        }

        public String getSegments() {
            return segments;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The getter keeps the underscored name getUrl_key but returns the urlKey field.
         */
        public String getUrl_key() {
            return urlKey;
        }

        public boolean isLeaf() {
            return leaf;
        }
    }
}
