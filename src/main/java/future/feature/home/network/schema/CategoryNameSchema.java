/*
 * Holds the same response envelope as the Bb variant, but its data block carries categoryNames as
 * CategoryNameItem entries. The @Validated annotation routes checks through RaveValidatorFactory.
 */
package future.feature.home.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.home.network.model.CategoryNameItem;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryNameSchema {

    private int responseCode;

    private CategoryNameResponseData responseData;

    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public CategoryNameResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class CategoryNameResponseData  {

        /**
         * Stays null when the payload has no categoryNames key, because nothing here sets a
         * default.
         */
        private List<CategoryNameItem> categoryNames;

        public List<CategoryNameItem> getCategoryNames() {
            return categoryNames;
        }
    }
}
