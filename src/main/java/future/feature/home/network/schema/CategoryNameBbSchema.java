/*
 * Holds a deserialized response with a numeric code, a message and a data block whose
 * categoryMaping list carries CategoryMapingItem entries. The @Validated annotation hands
 * validation to RaveValidatorFactory. Fields are filled only by deserialization, since no
 * constructor or setter assigns them.
 */
package future.feature.home.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.home.network.model.bb_category.CategoryMapingItem;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryNameBbSchema {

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

        private List<CategoryMapingItem> categoryMaping;

        public List<CategoryMapingItem> getCategoryMaping() {
            return categoryMaping;
        }
    }
}
