/*
 * Runs the quick-buy screen's requests: loading previously bought products, loading the wishlist
 * and adding to it. Each public method builds its request, enqueues it through ConfigApi with an
 * endpoint path string, and on completion notifies every QuickBuyView returned by ItemRegistry's
 * getItems. Previously-bought responses pass through toProducts and ProductMapper, using the
 * shared cart and user repositories, to become one Products section, while wishlist responses are
 * forwarded as their ProductList. Any failure calls onError on all registered views, so only views
 * registered when a response arrives are notified.
 */
package future.feature.quickbuy.presenter;

import future.cart.api.CartRepository;
import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.product.network.WishlistRequest;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.WishlistSchema;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;
import future.feature.userrespository.UserRepository;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickBuyPresenter extends ItemRegistry<QuickBuyPresenter.QuickBuyView> {

    private final ConfigApi configApi;
    private final CartRepository cart;
    private final UserRepository userRepository;

    public QuickBuyPresenter(ConfigApi configApi,
                             CallQueue callQueue,
                             CartRepository cart,
                             UserRepository userRepository) {
        this.configApi = configApi;
        // The cart and user repositories are used only by toProducts, which hands them to
        // ProductMapper for each item.
        this.cart = cart;
        this.userRepository = userRepository;
    }


    /**
     * Values go in exactly as given, so paging arrives as strings, for example perPage "20" and
     * pageNo "1".
     */
    private Map<String, String> buildQueryParams(String storeCode,
                                                 String customerId, String perPage, String pageNo) {
        Map<String, String> queryParams = new HashMap<>();

        queryParams.put("storeCode", storeCode);
        queryParams.put("customerId", customerId);
        queryParams.put("perPage", perPage);
        queryParams.put("pageNo", pageNo);

        return queryParams;
    }

    public void loadPreviouslyBought(String storeCode,
                                     String customerId, String perPage, String pageNo) {

        Map<String, String> queryParams = buildQueryParams(storeCode, customerId, perPage, pageNo);

        configApi.getPreviouslyBought(queryParams)
                .enqueue("api/v1/customer/purchase-items", new CallbackX<PreviousBoughtSchema, HttpError>() {
                    @Override
                    public void onResponse(PreviousBoughtSchema data) {
                        // The section id and title are fixed for this feed regardless of the
                        // request's paging values.
                        Products products = toProducts("previously_bought",
                                "Previously Bought", data);
                        notifyProductsLoaded(products);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable errorBody) {
                        // The throwable is logged before the views are told, since onError carries
                        // no details.
                        Timber.e(errorBody);
                        notifyError();
                    }
                });
    }

    private void notifyError() {
        for (QuickBuyView view : getItems()) {
            view.onError();
        }
    }

    /**
     * A null Products counts as an error, so each view gets exactly one of the two callbacks.
     */
    private void notifyProductsLoaded(Products products) {
        if (products != null) {
            for (QuickBuyView view : getItems()) {
                view.onProductsLoaded(products);
            }
        } else {
            notifyError();
        }
    }

    /**
     * Items with null simples are skipped, and the count is taken from the response rather than
     * the list: five items with one lacking simples give four products but keep the server's
     * itemsCount.
     */
    private Products toProducts(String productsId, String title, PreviousBoughtSchema boughtSchema) {
        List<PreviousBoughtSchema.PreBoughtItem> boughtItems = boughtSchema.getResponseData().getItems();
        List<Product> products = new ArrayList<>();
        for (PreviousBoughtSchema.PreBoughtItem item : boughtItems) {
            if (item.getSimples() != null) {
                Product product = ProductMapper.toProduct(item, cart, userRepository);
                products.add(product);
            }
        }
        return Products.create(productsId, title, products, null, boughtSchema.getResponseData().getItemsCount());
    }

    /**
     * customerId goes through Integer.parseInt, so a non-numeric id throws NumberFormatException
     * in the caller before any request starts. The list name is fixed to "Your List" and the page
     * size to 10.
     */
    public void loadWishlist(String customerId, String customType, String storeCode, int pageNo) {
        configApi.getWishlistData("Your List", customType, storeCode,
                Integer.parseInt(customerId), pageNo, 10)
                .enqueue("api/v1/wishlist/{wishlist_name}/{store_type}/{store_code}/{customer_id}", new CallbackX<ProductListSchema, HttpError>() {
                    @Override
                    public void onResponse(ProductListSchema data) {
                        notifyWishlistLoaded(data.getProductList());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable errorBody) {
                        notifyError();
                    }
                });
    }

    private void notifyWishlistLoaded(ProductList productList) {

        for (QuickBuyView view : getItems()) {
            view.onWishlistLoaded(productList);
        }
    }

    /**
     * Uses the same "Your List" name that loadWishlist requests, so additions land in the list
     * that method reads.
     */
    private WishlistRequest buildWishlistRequest(int customerId, String sku) {
        WishlistRequest request = new WishlistRequest();
        request.setCustomerId(customerId);
        request.setSku(sku);
        request.setWishlistName("Your List");
        return request;
    }

    /**
     * action is passed to ConfigApi unchanged; success calls onWishlistAdded on every view and
     * failure calls onError.
     */
    public void addToWishlist(String customerId, String sku, String action) {
        configApi.addToWishlist(buildWishlistRequest(Integer.parseInt(customerId), sku), action)
                .enqueue("api/v1/wishlist/", new CallbackX<WishlistSchema, HttpError>() {
                    @Override
                    public void onResponse(WishlistSchema data) {
                        for (QuickBuyView view : getItems()) {
                            view.onWishlistAdded();
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable errorBody) {
                        notifyError();
                    }
                });
    }

    /**
     * Callbacks the presenter invokes on each registered view once a request completes or fails.
     */
    public interface QuickBuyView {
        void onError();

        void onProductsLoaded(Products products);

        void onWishlistLoaded(ProductList productList);

        void onWishlistAdded();
    }
}
