/*
 * Response for the category-to-brand mapping. The data holds a map from string keys to Item
 * entries, each with an image and ItemData entries that list ChildItemData children. It also holds
 * a fashion list under all_categories_mapping. Nested classes expose public fields that Moshi
 * writes directly; only allCategoriesMapping is private and read through a getter.
 */
package future.feature.category.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;
import java.util.Map;

@Validated(factory = RaveValidatorFactory.class)
public class CategoryBrandMappingSchema {

    private int responseCode;

    private String responseMessage;

    private ResponseData responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public static class AllCategoriesMapping {
        /**
         * The public field and getFashion return the same list.
         */
        public List<String> fashion;

        public List<String> getFashion() {
            return fashion;
        }
    }

    /**
     * Child category entry that also carries a brand id.
     */
    public static class ChildItemData {
        @Json(name = "id_catalog_category")
        public String idCatalogCategory;
        @Json(name = "name")
        public String name;
        @Json(name = "status")
        public String status;
        @Json(name = "brandId")
        public String brandId;
    }

    public static class Item {
        @Json(name = "data")
        public List<ItemData> itemDataList;
        @Json(name = "img")
        public String img;
    }

    public static class ItemData {
        @Json(name = "children")
        public List<ChildItemData> childItemData;
        @Json(name = "id_catalog_category")
        public String idCatalogCategory;
        @Json(name = "name")
        public String name;
    }

    public static class ResponseData {

        /**
         * The key is spelled "category_tree_maping" and must match the server's spelling exactly.
         * The map has no getter, so callers read the public field.
         */
        @Json(name = "category_tree_maping")
        public Map<String, Item> categoryTreeMapping;

        @Json(name = "all_categories_mapping")
        private AllCategoriesMapping allCategoriesMapping;

        public AllCategoriesMapping getAllCategoriesMapping() {
            return allCategoriesMapping;
        }
    }

}
