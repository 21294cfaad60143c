/*
 * Retrofit service declaration with one GET that puts a store id and a store product type into two
 * URL path segments and yields a CallX of CategoryBrandMappingSchema and HttpError.
 */
package future.commons.network;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallX;
import future.feature.category.network.schema.CategoryBrandMappingSchema;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CategoryBrandMappingApi {

    @GET("category/category_brand_mapping/{storeId}/{storeProductType}")
    CallX<CategoryBrandMappingSchema, HttpError> fetchCategoryBrandMapping(@Path("storeId") String storeId, @Path("storeProductType") String storeProductType);
}
