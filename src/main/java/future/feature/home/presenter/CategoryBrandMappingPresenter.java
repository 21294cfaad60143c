/*
 * Fetches the category-to-brand mapping for a store and catalog and gives its fashion part to
 * every registered listener. Requests are queued with the endpoint path as a tag, and
 * cancelRequests cancels by that same tag through the shared call queue.
 */
package future.feature.home.presenter;

import android.text.TextUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.CategoryBrandMappingApi;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.category.network.model.CategoryBrandMapping;
import future.feature.category.network.schema.CategoryBrandMappingSchema;

public class CategoryBrandMappingPresenter
        extends ItemRegistry<CategoryBrandMappingPresenter.CategoryBrandMappingListener> {

    private final ConfigApi configApi;
    private final CategoryBrandMappingApi categoryBrandMappingApi;
    private final CallQueue callQueue;

    public CategoryBrandMappingPresenter(
            ConfigApi configApi, CategoryBrandMappingApi categoryBrandMappingApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.categoryBrandMappingApi = categoryBrandMappingApi;
        this.callQueue = callQueue;
    }

    public void loadCategoryBrands(String storeCode, String catalogId) {

        // If either ID is null or empty, no request is made and no listener is called.
        if (TextUtils.isEmpty(storeCode) || TextUtils.isEmpty(catalogId)) return;

        // the request is tagged with the endpoint path used by cancelRequests
        categoryBrandMappingApi
                .fetchCategoryBrandMapping(storeCode, catalogId)
                .enqueue("api/v2/content/category_names", new CallbackX<CategoryBrandMappingSchema, HttpError>() {
            @Override
            public void onResponse(CategoryBrandMappingSchema response) {
                // The mapping is read inside the loop, once for each listener; with no listeners
                // nothing is read or delivered.
                for (CategoryBrandMappingListener listener : getItems()) {
                    CategoryBrandMappingSchema.AllCategoriesMapping categoriesMapping =
                            response.getResponseData().getAllCategoriesMapping();

                    // If the response has no mapping, listeners receive nothing at all, not even a
                    // failure.
                    if (categoriesMapping != null) {
                        listener.onCategoryBrandsLoaded(
                                CategoryBrandMapping.create(categoriesMapping.getFashion()));
                    }
                }
            }

            @Override
            public void onFailure(HttpError error, Throwable originalError) {

            }
        });
    }

    public void cancelRequests() {
        // The tag must equal the one passed to enqueue above, or the queued request is not
        // matched.
        callQueue.cancel("api/v2/content/category_names");
    }

    public interface CategoryBrandMappingListener {
        void onCategoryBrandsLoaded(CategoryBrandMapping categoryBrandMapping);
    }
}
