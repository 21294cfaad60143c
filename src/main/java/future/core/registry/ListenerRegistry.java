/*
 * fetchCategory sends the category request through ConfigApi and, on success, passes the
 * response's level-two category to each listener that getItems returns at that moment. Listeners
 * must be registered before the response arrives to receive it.
 */
package future.core.registry;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.category.network.schema.Category;
import future.feature.category.network.schema.CategorySchema;

/**
 * Loads one category with its children for the product listing page and hands it to every
 * registered listener.
 */
public class ListenerRegistry extends ItemRegistry<ListenerRegistry.Listener> {

    private final ConfigApi configApi;

    public ListenerRegistry(ConfigApi configApi) {
        this.configApi = configApi;
    }

    public void fetchCategory(String categoryId, String storeCode) {
        // The first enqueue argument is the endpoint path template, not the filled-in URL.
        configApi.fetchCategory(categoryId, storeCode).enqueue("api/v1/category/tree/{category_id}/{store_code}",
                new CallbackX<CategorySchema, HttpError>() {
                    @Override
                    public void onResponse(CategorySchema response) {
                        // A response without a level-two category reaches no listener, the same as
                        // a failure.
                        if (response.getCategoryL2() != null) {
                            for (Listener listener : getItems()) {
                                listener.onCategorySelected(response.getCategoryL2());
                            }
                        }
                    }

                    // Listeners have no failure callback; the page keeps what it shows.
                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                    }
                });
    }

    public interface Listener {
        void onCategorySelected(Category category);
    }
}
