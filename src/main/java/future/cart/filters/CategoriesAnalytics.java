/*
 * Runs a one-item product search for a store, optionally restricted to a selected category tree,
 * only to read the filter lists that come back. Every list item of every filter group becomes a
 * ListModel of values with their children's names and counts, and the flattened levels go to each
 * registered listener from the ItemRegistry base. Each call is tagged with one fixed name, so
 * dispose can cancel a pending fetch through the shared CallQueue.
 */
package future.cart.filters;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.product.network.model.Children;
import future.feature.product.network.model.FiltersModel;
import future.feature.product.network.model.ListItem;
import future.feature.product.network.model.ListModel;
import future.feature.product.network.model.ValuesChildrenModel;
import future.feature.product.network.model.ValuesItem;
import future.feature.product.network.model.ValuesModel;
import future.feature.product.network.schema.FiltersItem;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.product.network.schema.ProductListSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the filter lists of a store's catalogue (the first and second category levels) for the
 * categories tab, through the product search with no search term.
 */
public class CategoriesAnalytics extends ItemRegistry<CategoriesAnalytics.Listener> {

    /**
     * The same tag is used by enqueue and by cancel; changing one without the other would leave
     * fetches that dispose cannot cancel.
     */
    private static final String TAG = "categories_filters";

    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public CategoriesAnalytics(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * The selected category, when there is one, narrows the search to its tree. Listeners get null
     * when the answer holds fewer than the two levels.
     */
    public void fetchFilters(String storeCode, CategoryName selectedCategory) {
        ProductListRequest request = new ProductListRequest();
        request.setStoreCode(storeCode);
        // Page 1 with one result per page keeps the product part of the answer small, since only
        // the filters are read.
        request.setPageNo("1");
        request.setPerPage("1");
        request.setSearchTerm("");
        request.setFilters(toCategoryFilter(selectedCategory));
        configApi.fetchProductList(request).enqueue(TAG, new CallbackX<ProductListSchema, HttpError>() {
            @Override
            public void onResponse(ProductListSchema response) {
                List<ListModel> levels = new ArrayList<>();
                // A null product list or null filters leave levels empty, so listeners receive
                // null.
                if (response.getProductList() != null && response.getProductList().getFilters() != null) {
                    for (future.feature.product.network.model.FiltersItem filtersItem : response.getProductList().getFilters()) {
                        if (filtersItem.getList() != null) {
                            for (ListItem listItem : filtersItem.getList()) {
                                levels.add(toListModel(listItem));
                            }
                        }
                    }
                }
                // Levels are counted across all filter groups: one group with one list item gives
                // size 1 and a null model, while two items in any groups give a model, and any
                // further items are kept too.
                FiltersModel filtersModel = levels.size() < 2 ? null : FiltersModel.create(levels);
                for (Listener listener : getItems()) {
                    listener.onFiltersFetched(filtersModel);
                }
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                // Each listener gets the HttpError; the throwable is not passed on.
                for (Listener listener : getItems()) {
                    listener.onFiltersFetchFailed(error);
                }
            }
        });
    }

    public void dispose() {
        // Cancels whatever fetch is queued or running under this tag.
        callQueue.cancel(TAG);
    }

    private List<FiltersItem> toCategoryFilter(CategoryName selectedCategory) {
        List<FiltersItem> filters = new ArrayList<>();
        // A null or empty tree yields no filter at all, so the search covers the whole store.
        if (selectedCategory != null && selectedCategory.categoryTree() != null
                && !selectedCategory.categoryTree().isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (CategoryNameItem item : selectedCategory.categoryTree()) {
                // Every id in the tree goes into one "category" filter as text; tree ids 10 and 25
                // give category ["10", "25"].
                ids.add(String.valueOf(item.categoryId()));
            }
            filters.add(new FiltersItem("category", ids));
        }
        return filters;
    }

    private ListModel toListModel(ListItem listItem) {
        List<ValuesModel> values = new ArrayList<>();
        if (listItem.getValues() != null) {
            for (ValuesItem valuesItem : listItem.getValues()) {
                List<ValuesChildrenModel> children = new ArrayList<>();
                if (valuesItem.getChildren() != null) {
                    for (Children child : valuesItem.getChildren()) {
                        // The child's count is turned into text, so 7 becomes "7".
                        children.add(ValuesChildrenModel.create(child.getName(), String.valueOf(child.getCount())));
                    }
                }
                values.add(ValuesModel.create(valuesItem.getId(), valuesItem.getName(), null, children));
            }
        }
        return ListModel.create(listItem.getFilterName(), values);
    }

    public interface Listener {
        void onFiltersFetchFailed(HttpError error);

        void onFiltersFetched(FiltersModel filtersModel);
    }
}
