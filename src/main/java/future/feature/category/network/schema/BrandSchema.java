/*
 * Response for the brand listing: a string code and message, plus data holding the brand list
 * under "allBrands". Only the outer class carries the RAVE annotation; Brand and ResponseData do
 * not.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class BrandSchema {

    private String responseCode;

    private String responseMessage;

    private ResponseData responseData;

    public String getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * One brand entry; Moshi fills brandId, name and status from JSON keys with the same names.
     */
    public static class Brand {
        private String brandId;
        private String name;
        private String status;

        public String getBrandId() {
            return brandId;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class ResponseData {
        /**
         * The key matches the field name, so the annotation only states the mapping explicitly.
         */
        @Json(name = "allBrands")
        private List<Brand> allBrands;

        public List<Brand> getAllBrands() {
            return allBrands;
        }
    }

}
