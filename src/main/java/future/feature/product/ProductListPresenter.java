/*
 * Runs product search, wishlist and recommendation requests and fans the results out to registered
 * ProductListListener instances. fetchProductList builds a request from page, store, filters and
 * sorting, marks results whose SKU appears in a given wishlist, then calls onProductList.
 * fetchWishlist marks every returned item as wishlisted and calls onProductListWithFlag with the
 * caller's new-in-store flag. Recommendations read the similar or interested block of the first
 * data entry. Every failure, from any of the requests here, reaches onError tagged PRODUCT_LIST,
 * so the type alone does not tell which request failed.
 */
package future.feature.product;

import android.text.TextUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.home.network.model.PriceFilterData;
import future.feature.product.network.WishlistRequest;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.Sorting;
import future.feature.product.network.schema.FiltersItem;
import future.feature.product.network.schema.PriceValues;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.SortObject;
import future.feature.product.network.schema.SortValues;
import future.feature.product.network.schema.WishlistSchema;
import future.feature.productdetail.network.schema.Interested;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.Similar;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends ItemRegistry<ProductListPresenter.ProductListListener> {
    private final ConfigApi api;
    private final CallQueue queue;

    public interface ProductListListener {
        void onProductList(ProductList productList, ProductListType type);

        void onProductListWithFlag(ProductList productList, ProductListType type, boolean forNewInStore);

        void onError(HttpError error, ProductListType type);

        void onLoadingChanged(boolean loading);

        void onRecommendations(
                List<ProductsItem> products,
                ProductListType type,
                String requestId,
                String style
        );
    }

    public enum ProductListType {
        PRODUCT_LIST, DEFAULT
    }

    public ProductListPresenter(ConfigApi api, CallQueue queue) {
        this.api = api;
        this.queue = queue;
    }

    private void notifyLoading() {
        for (ProductListListener listener : getItems()) {
            listener.onLoadingChanged(true);
        }
    }

    public void cancelRequests() {
        queue.cancel("categoryL2-cancel");
    }

    /**
     * wishList may be null, in which case no results are marked. selectedFilter must be non-null,
     * because buildProductListRequest reads its search term and offer flag directly.
     */
    public void fetchProductList(int pageNo, String storeId, List<String> storeType, ItemData selectedFilter, boolean fromNewInStore, ProductList wishList, Sorting sorting) {
        api.fetchProductList(buildProductListRequest(pageNo, storeId, storeType, selectedFilter, fromNewInStore, sorting)
        ).enqueue("api/v4/product/search/lite", new CallbackX<ProductListSchema, HttpError>() {
            @Override
            public void onResponse(ProductListSchema response) {
                ProductList list = markWishlistItems(response.getProductList(), wishList);
                notifyProductList(list, ProductListType.PRODUCT_LIST);
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                notifyError(error, ProductListType.PRODUCT_LIST);
            }
        });
    }

    /**
     * Marks matching items in place and returns the same object it was given. SKUs are compared
     * ignoring case, and the inner loop stops at the first match. Example: products with SKUs
     * "ab1" and "CD2" against a wishlist holding "cd2" leave only the second item with inWishlist
     * 1. A wishlist item with a null SKU throws NullPointerException, while a product with a null
     * SKU simply never matches.
     */
    private ProductList markWishlistItems(ProductList products, ProductList wishList) {
        if (wishList == null || wishList.getResults() == null
                || products == null || products.getResults() == null) {
            return products;
        }

        List<ResultsItem> productList = products.getResults();
        List<ResultsItem> wishListProducts = wishList.getResults();

        for (ResultsItem item : productList) {
            for (ResultsItem inner : wishListProducts) {
                if (inner.getSku().equalsIgnoreCase(item.getSku())) {
                    item.setInWishlist(1);
                    break;
                }
            }
        }
        return products;
    }

    /**
     * customerId is parsed as an int, so a non-numeric value throws before any request is made.
     * Success is reported only as onLoadingChanged(true), not through a list callback.
     */
    public void addToWishlist(String customerId, String sku, String action) {
        api.addToWishlist(buildWishlistRequest(Integer.parseInt(customerId), sku), action)
                .enqueue("api/v1/wishlist/", new CallbackX<WishlistSchema, HttpError>() {
                    @Override
                    public void onResponse(WishlistSchema response) {
                        notifyLoading();
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyError(error, ProductListType.PRODUCT_LIST);
                    }
                });
    }

    public void fetchWishlist(String customerId, String storeType, String storeCode, boolean fromNewInStore) {
        // customerId is parsed as an int, so a non-numeric value throws NumberFormatException
        // before the call is made. The wishlist name is the same fixed "Your List" that
        // buildWishlistRequest sets when adding items.
        api.getWishlistData("Your List", storeType, storeCode, Integer.parseInt(customerId), 1, 50)
                .enqueue("api/v1/wishlist/{wishlist_name}/{store_type}/{store_code}/{customer_id}", new CallbackX<ProductListSchema, HttpError>() {
                    @Override
                    public void onResponse(ProductListSchema response) {
                        ProductList products = response.getProductList();
                        // Listeners are notified even when the list or its results are null or
                        // empty; in that case they receive the unmodified list.
                        if (products != null && products.getResults() != null && !products.getResults().isEmpty()) {
                            for (ResultsItem item : products.getResults()) {
                                item.setInWishlist(1);
                            }
                        }
                        notifyProductListWithFlag(products, ProductListType.PRODUCT_LIST, fromNewInStore);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyError(error, ProductListType.PRODUCT_LIST);
                    }
                });
    }

    /**
     * Example: pageNo 3 is sent as "3", and the page size is always "20". A null or empty search
     * term is sent as "". The newproduct field is set to "1" only for new-in-store requests and is
     * otherwise left untouched.
     */
    private ProductListRequest buildProductListRequest(int pageNo, String storeId, List<String> storeType, ItemData selectedFilter, boolean fromNewInStore, Sorting sorting) {
        ProductListRequest request = new ProductListRequest();
        request.setStoreCode(storeId);
        request.setPageNo(String.valueOf(pageNo));
        request.setPerPage("20");
        request.setFilters(combineFilters(storeType, selectedFilter, sorting));
        String query = "";
        if (!TextUtils.isEmpty(selectedFilter.searchTerm())) {
            query = selectedFilter.searchTerm();
        }

        request.setSearchTerm(query);
        request.setOfferProducts(selectedFilter.offersAvailable());
        if (fromNewInStore)
            request.setNewproduct("1");
        return request;
    }

    private WishlistRequest buildWishlistRequest(int customerId, String sku) {
        WishlistRequest wishlistRequest = new WishlistRequest();
        wishlistRequest.setCustomerId(customerId);
        wishlistRequest.setSku(sku);
        wishlistRequest.setWishlistName("Your List");
        return wishlistRequest;
    }

    /**
     * The resulting order is: selected attribute filters, then price ranges, then the "options"
     * sort entry, and finally the storeFormat entry.
     */
    private List<FiltersItem> combineFilters(List<String> storeType, ItemData selectedFilter, Sorting sorting) {
        List<FiltersItem> filtersList = buildFilters(selectedFilter, sorting);
        addStoreFormatFilter(storeType, filtersList);
        return filtersList;
    }

    /**
     * A null selectedFilter and a null sorting together give an empty list. Each FiltersData keeps
     * its name and values, each price filter is wrapped as a PriceValues from/to pair, and sorting
     * becomes an "options" item holding its field and order.
     */
    public List<FiltersItem> buildFilters(ItemData selectedFilter, Sorting sorting) {
        List<FiltersItem> filtersList = new ArrayList<>();
        if (selectedFilter != null) {
            if (selectedFilter.allFilterList() != null) {
                for (FiltersData filtersData : selectedFilter.allFilterList()) {
                    filtersList.add(new FiltersItem(filtersData.name(), filtersData.values()));
                }
            }
            if (selectedFilter.priceFilterList() != null) {
                for (PriceFilterData filtersData : selectedFilter.priceFilterList()) {
                    filtersList.add(new FiltersItem(filtersData.name(), new PriceValues(filtersData.values().from(), filtersData.values().to())));
                }
            }
        }
        if (sorting != null) {
            filtersList.add(new FiltersItem("options", new SortObject(new SortValues(sorting.field, sorting.order))));
        }
        return filtersList;
    }

    private void addStoreFormatFilter(List<String> storeType, List<FiltersItem> filtersList) {
        if (storeType != null && !storeType.isEmpty()) {
            // The copy keeps later changes to the caller's list out of the request. A null or
            // empty storeType adds no storeFormat entry.
            List<String> list = new ArrayList<>(storeType);
            filtersList.add(new FiltersItem("storeFormat", list));
        }
    }

    private void notifyError(final HttpError error, final ProductListType type) {
        for (ProductListListener listener : getItems()) {
            listener.onError(error, type);
        }
    }

    private void notifyProductList(final ProductList productList, final ProductListType type) {
        for (ProductListListener listener : getItems()) {
            listener.onProductList(productList, type);
        }
    }

    private void notifyProductListWithFlag(final ProductList productList, final ProductListType type, final boolean newInStore) {
        for (ProductListListener listener : getItems()) {
            listener.onProductListWithFlag(productList, type, newInStore);
        }
    }

    void fetchRecommendations(String sku, String storeId, boolean isSimilar) {

        // The same term picks the API path segment, picks which response block is read, and is
        // forwarded to listeners as the style argument.
        final String productTerm = isSimilar ? "similar" : "interested";
        api.fetchRecommendedProduct(sku, storeId, productTerm)
                .enqueue("api/v1/product/recommendation/{sku}/{storeCode}/{productTerm}",
                        new CallbackX<RecommendedProductSchema, HttpError>() {
                            @Override
                            public void onResponse(final RecommendedProductSchema response) {
                                List<ProductsItem> productsItemList;
                                if (isSimilar) {
                                    // Only the first data entry is read, so an empty data list
                                    // throws IndexOutOfBoundsException inside the callback, and no
                                    // listener is notified.
                                    Similar similar = response.getResponseData().getData().get(0).getSimilar();
                                    productsItemList = similar.getProducts();
                                    notifyRecommendations(productsItemList, response.getResponseData().getRequestId(), productTerm);
                                } else {
                                    Interested interested = response.getResponseData().getData().get(0).getInterested();
                                    productsItemList = interested.getProducts();
                                    notifyRecommendations(productsItemList, response.getResponseData().getRequestId(), productTerm);
                                }
                            }

                            @Override
                            public void onFailure(final HttpError error, Throwable throwable) {
                                notifyError(error, ProductListType.PRODUCT_LIST);
                            }
                        });
    }

    /**
     * Every recommendation is reported as PRODUCT_LIST; the type parameter is passed on as the
     * listener's style argument.
     */
    private void notifyRecommendations(final List<ProductsItem> products, final String requestId, final String type) {
        for (ProductListListener listener : getItems()) {
            listener.onRecommendations(products, ProductListType.PRODUCT_LIST, requestId, type);
        }
    }
}
