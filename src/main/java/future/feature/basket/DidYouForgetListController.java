/*
 * Feeds a product list view by fetching products through CartRepository and mapping the responses
 * to ProductInfo rows with a PlpInfo. loadPage pages through recently viewed products, while
 * fetchItemProducts and fetchItemProductsRefresh search by ItemData; each shows loading when the
 * repository calls showLoader, then products or, on some failures, an error state. Rows are
 * flagged inWishlist when their sku matches an entry in the results list, which is filled from the
 * repository's cart-items LiveData on start or by reloadResults. The lifecycle observer,
 * registered through observeLifecycle, sets a preference flag for sourceId on create and stop, and
 * unregisters itself on stop.
 */
package future.feature.basket;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;

import future.cart.api.CartRepository;
import future.cart.api.util.ErrorChecks;
import future.commons.network.model.HttpError;
import future.feature.basket.network.model.AttributesModel;
import future.feature.basket.network.model.ItemData;
import future.feature.basket.network.model.MobileImagesItemModel;
import future.feature.basket.network.model.PlpInfo;
import future.feature.basket.network.model.ProductInfo;
import future.feature.basket.network.model.SimplesItem;
import future.feature.basket.ui.ProductListView;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.FPCashBack;
import future.feature.cart.network.model.ProductList;
import future.feature.cart.network.model.ProductsItem;
import future.feature.cart.network.model.ResultsItem;
import future.feature.cart.network.model.SimpleItemModel;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.network.schema.WishlistSchema;

import future.cart.CartPreferences;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class DidYouForgetListController implements ProductListView.ProductListViewCallbacks {

    private final ProductListView view;
    private final CartRepository productApi;
    private final DidYouForgetListController.LifeCycleObserver lifeCycleObserver;
    /**
     * Held so onStop can call removeObservers on it; it stays null until onStart runs.
     */
    private LiveData<List<ResultsItem>> resultsLiveData;
    /**
     * The sku list used for the inWishlist flags. observeResults and reloadResults replace it
     * rather than merging into it, and it can become null when the LiveData holds no value.
     */
    private List<ResultsItem> results = new ArrayList<>();

    /**
     * Filled from the constructor's cashBackCampaignTuple argument and passed to toSimplesItems
     * for every product mapped here.
     */
    private final boolean memberPricing;
    /**
     * Used only by the lifecycle observer, to set the flag for sourceId.
     */
    private final CartPreferences listener;
    private final String sourceId;
    /**
     * Filters each product's simples through ErrorChecks.simplesForStore, while loadPage asks the
     * repository for its store code on every call.
     */
    private final String storeCode;

    /**
     * Sends the wishlist change with the repository's current customer id; all callbacks are
     * empty, so neither success nor failure updates results or the view.
     */
    public void addToWishlist(String sku, String status) {
        productApi.addToWishlist(productApi.getCustomerId(), sku, status, new ResponseCallback<WishlistSchema, HttpError>() {
            @Override
            public void showLoader() {

            }

            @Override
            public void onSuccess(WishlistSchema schema) {
            }

            // Failures are dropped without logging.
            @Override
            public void onError(HttpError error, Throwable throwable) {

            }
        });
    }

    /**
     * Refreshes the sku list used for inWishlist; an error is ignored and the previous list stays
     * in place.
     */
    public void reloadResults(String storeType) {
        // Nothing is requested when the customer id is empty, and getCustomerId must not return
        // null.
        if (!productApi.getCustomerId().isEmpty())
            productApi.fetchWishlistProducts(productApi.getCustomerId(), storeType, productApi.getStoreCode(), new ResponseCallback<ProductListSchema, HttpError>() {
                // No loader is shown for the wishlist refresh.
                @Override
                public void showLoader() {

                }

                @Override
                public void onSuccess(ProductListSchema schema) {
                    // The repository gets the new list first, then the local field; products
                    // already shown keep their old flags until a later fetch maps them again.
                    productApi.setSearchResults(schema.getProductList().getResults());
                    results = schema.getProductList().getResults();
                }

                @Override
                public void onError(HttpError error, Throwable throwable) {
                }
            });

    }

    public DidYouForgetListController(ProductListView view,
                                      CartRepository repository,
                                      boolean cashBackCampaignTuple,
                                      CartPreferences preferences,
                                      String sourceId, String storeCode) {
        this.view = view;
        productApi = repository;
        // One observer instance is created here and kept, so observeLifecycle and onStop refer to
        // the same object.
        lifeCycleObserver = new DidYouForgetListController.LifeCycleObserver();
        memberPricing = cashBackCampaignTuple;
        listener = preferences;
        this.sourceId = sourceId;
        this.storeCode = storeCode;

    }

    /**
     * hasMorePages assumes pages start at 1 with 20 items each; isFirstPage is only passed through
     * to the view.
     */
    void loadPage(int page, final boolean isFirstPage) {
        // Store code and customer id are read at call time, so each page uses the current ones.
        String storeCode = productApi.getStoreCode();
        String customerId = productApi.getCustomerId();
        fetchProducts(storeCode, customerId, page, isFirstPage);
    }

    private void fetchProducts(String storeCode, String customerId, int page, final boolean isFirstPage) {

        if (productApi != null) {

            productApi.fetchRecentlyViewed(storeCode, customerId, page, new ResponseCallback<ProductListSchema, HttpError>() {
                @Override
                public void showLoader() {
                    // Every success and error branch below pairs this with hideLoading.
                    view.showLoading();
                }

                @Override
                public void onSuccess(ProductListSchema schema) {
                    Timber.i(schema.getResponseMessage());
                    final ProductList productList = schema.getProductList();
                    // Only a present product list with a products array goes on to handleSchema;
                    // anything else, including a null list, shows the error state.
                    if (productList != null && productList.getProducts() != null) {
                        handleSchema(schema, page, isFirstPage);
                    } else {
                        view.hideLoading();
                        view.showErrorState();
                    }
                }

                @Override
                public void onError(HttpError error, Throwable throwable) {
                    view.hideLoading();
                    view.showErrorState();
                }
            });
        }
    }

    /**
     * Sends the same request and handles it the same way as fetchItemProducts.
     */
    void fetchItemProductsRefresh(ItemData data, int page, boolean isFirstPage) {
        if (productApi != null) {
            List<String> strings = new ArrayList<>();
            strings.add("bigbazaar");
            productApi.searchProducts(page, productApi.getStoreCode(), strings, data, false, new ResponseCallback<ProductListSchema, HttpError>() {
                @Override
                public void showLoader() {
                    view.showLoading();
                }

                @Override
                public void onSuccess(ProductListSchema schema) {
                    Timber.i(schema.getResponseMessage());
                    final ProductList productList = schema.getProductList();
                    // There is no emptiness check here: an empty results list still reaches
                    // showProductList and is shown as no products.
                    showProductList(productList, page, isFirstPage);
                }

                @Override
                public void onError(HttpError error, Throwable throwable) {
                    // Errors only hide the loader and log; the view keeps its content and gets no
                    // error state.
                    view.hideLoading();
                    Timber.e(throwable);
                }
            });
        }
    }

    void fetchItemProducts(ItemData data, int page, boolean isFirstPage) {
        if (productApi != null) {
            List<String> strings = new ArrayList<>();
            strings.add("bigbazaar");
            productApi.searchProducts(page, productApi.getStoreCode(), strings, data, false, new ResponseCallback<ProductListSchema, HttpError>() {
                @Override
                public void showLoader() {
                    view.showLoading();
                }

                @Override
                public void onSuccess(ProductListSchema schema) {
                    Timber.i(schema.getResponseMessage());
                    final ProductList productList = schema.getProductList();
                    showProductList(productList, page, isFirstPage);
                }

                @Override
                public void onError(HttpError error, Throwable throwable) {
                    view.hideLoading();
                    Timber.e(throwable);
                }
            });
        }
    }

    private void handleSchema(ProductListSchema schema, int page, boolean isFirstPage) {
        final ProductList productList = schema.getProductList();
        final List<ProductsItem> products = productList.getProducts();
        // The total comes from the server count, not from the size of this response.
        if (products != null && !products.isEmpty()) {
            final PlpInfo plpInfo = buildPlpInfo(products);
            plpInfo.setTotalCount(productList.getTotalCount());
            view.hideLoading();
            // This path maps the ProductsItem form, while the search paths map ResultsItem through
            // toProductInfoList.
            view.showProducts(toProductInfos(products), plpInfo, page, isFirstPage);
            view.setRefreshing(hasMorePages(plpInfo.getTotalCount(), page));
        } else {
            view.hideLoading();
            // An empty products array is treated like a missing one: the error state is shown, not
            // an empty list.
            view.showErrorState();
        }
    }

    private void showProductList(ProductList productList, int page, boolean isFirstPage) {
        // The PlpInfo comes straight from the response here, with its filters and suggestions.
        final PlpInfo plpInfo = toPlpInfo(productList);
        view.hideLoading();
        view.showProducts(toProductInfoList(productList), plpInfo, page, isFirstPage);
        view.setRefreshing(hasMorePages(plpInfo.getTotalCount(), page));
    }

    /**
     * Maps each model one to one, in order. ErrorChecks picks nearestPrice using the campaign
     * flag, while nonMemberNearestPrice takes the model's memberPrice. A null input list throws in
     * the loop.
     */
    public static List<SimplesItem> toSimplesItems(List<SimpleItemModel> simplesItems, boolean cashBackCampaignTuple) {
        List<SimplesItem> list = new ArrayList<>();
        for (SimpleItemModel model : simplesItems
        ) {
            list.add(
                    SimplesItem.builder()
                            .availableQuantity(model.availableQuantity())
                            .nearestPrice(ErrorChecks.nearestPrice(model, cashBackCampaignTuple))
                            .price(model.price())
                            .packSize(model.packSize())
                            .specialPrice(model.specialPrice())
                            .images(model.images())
                            .mobileImages(model.mobileImages())
                            .promotions(model.promotions())
                            .sku(model.sku())
                            .storeCode(model.storeCode())
                            .shipmentType(model.shipmentType())
                            .nonMemberNearestPrice(model.memberPrice())
                            .futurePayCashBack(model.fpCashBack())
                            .build());
        }
        // Returns an empty list when simplesItems is empty, for example when no simple matches the
        // store.
        return list;
    }

    /**
     * Rebuilds each item with the same fields and a fresh FPCashBack copy, so the returned items
     * share no cash back object with the input.
     */
    private List<SimplesItem> addCashBack(List<SimplesItem> list) {
        List<SimplesItem> updatedSimpleItems = new ArrayList<>();
        for (SimplesItem item : list) {
            updatedSimpleItems.add(SimplesItem.builder()
                    .availableQuantity(item.getAvailableQuantity())
                    .nearestPrice(item.getNearestPrice())
                    .price(item.getPrice())
                    .storeCode(item.getStoreCode())
                    .packSize(item.getPackSize())
                    .shipmentType(item.getShipmentType())
                    .specialPrice(item.getSpecialPrice())
                    .images(item.getImages())
                    .mobileImages(item.getMobileImages())
                    .promotions(item.getPromotions())
                    .sku(item.getSku())
                    .nonMemberNearestPrice(item.getNonMemberNearestPrice())
                    .futurePayCashBack(copyCashBack(item.getFuturePayCashBack()))
                    .build());
        }
        return updatedSimpleItems;
    }

    /**
     * Copies only the amount and the quantity limit; null stays null.
     */
    private FPCashBack copyCashBack(FPCashBack futurePayCashBack) {
        if (futurePayCashBack != null) {
            return FPCashBack.builder()
                    .setCashBackAmount(futurePayCashBack.cashBackAmount())
                    .setQtyLimit(futurePayCashBack.qtyLimit())
                    .build();
        }
        return null;
    }

    /**
     * Info for the fetchProducts path: no suggestions or filters, and the total is the number of
     * products received until handleSchema sets the server count.
     */
    private PlpInfo buildPlpInfo(List<ProductsItem> products) {
        PlpInfo plpInfo = new PlpInfo();
        plpInfo.setDidYouMeanTerms(new ArrayList<>());
        plpInfo.setFilters(new ArrayList<>());
        plpInfo.setResultQueryType("");
        plpInfo.setTotalCount(products.size());
        return plpInfo;
    }

    private List<ProductInfo> toProductInfos(List<ProductsItem> productsItems) {
        List<ProductInfo> list = new ArrayList<>();
        for (ProductsItem model : productsItems
        ) {
            // Only the simples for this controller's storeCode are kept before mapping.
            List<SimpleItemModel> simplesItems = ErrorChecks.simplesForStore(model.getSimples(), storeCode);
            // groupedColorProducts and images are always null here; inWishlist is 1 or 0, from the
            // sku match against results.
            list.add(ProductInfo.builder()
                    .groupedColorProducts(null)
                    .images(null)
                    .brand(model.getBrand())
                    .categories(model.getCategories())
                    .deliveryDescription(model.getDeliveryDescription())
                    .deliveryType(model.getDeliveryType())
                    .description(model.getDescription())
                    .simples(addCashBack(toSimplesItems(simplesItems, memberPricing)))
                    .mobileImages(ErrorChecks.toMobileImages(model.getMobileImages()))
                    .attributes(ErrorChecks.toAttributes(model.getAttributes()))
                    .name(model.getName())
                    .sku(model.getSku())
                    .inWishlist(wishlistFlagForItem(model, results))
                    .isFashionProduct(model.isFashionProduct())
                    .imageOrientation(model.getImageOrientation())
                    .build());
        }
        return list;
    }

    private List<ProductInfo> toProductInfoList(ProductList productList) {
        final List<ProductInfo> productInfos = new ArrayList<>();
        // A null results list yields an empty product list rather than an error.
        if (productList.getResults() != null) {
            for (ResultsItem resultsItem : productList.getResults()) {
                final List<MobileImagesItemModel> mobileImages = ErrorChecks.toMobileImages(resultsItem.getMobileImages());
                final List<AttributesModel> attributes = ErrorChecks.toAttributes(resultsItem.getAttributes());
                List<SimpleItemModel> simplesItems = ErrorChecks.simplesForStore(resultsItem.getSimples(), storeCode);
                // Search results are never marked as fashion products here.
                productInfos.add(
                        ProductInfo.builder()
                                .groupedColorProducts(null)
                                .images(null)
                                .brand(resultsItem.getBrand())
                                .categories(resultsItem.getCategories())
                                .deliveryDescription(resultsItem.getDeliveryDescription())
                                .deliveryType(resultsItem.getDeliveryType())
                                .description(resultsItem.getDescription())
                                .simples(addCashBack(toSimplesItems(simplesItems, memberPricing)))
                                .mobileImages(mobileImages)
                                .attributes(attributes)
                                .name(resultsItem.getName())
                                .inWishlist(wishlistFlagForResult(resultsItem, results))
                                .isFashionProduct(false)
                                .sku(resultsItem.getSku())
                                .imageOrientation(resultsItem.getImageOrientation())
                                .build());
            }
        }
        return productInfos;
    }

    /**
     * Copies the response's filters, suggestions and total; resultQueryType is always an empty
     * string here.
     */
    private PlpInfo toPlpInfo(ProductList productList) {
        PlpInfo plpInfo = new PlpInfo();
        plpInfo.setDidYouMeanTerms(productList.getDidYouMeanTerms());
        plpInfo.setFilters(productList.getFilters());
        plpInfo.setResultQueryType("");
        plpInfo.setTotalCount(productList.getTotalCount());
        return plpInfo;
    }

    // True when at most one page of 20 items remains after the given page
    private boolean hasMorePages(int total, int page) {
        // Example: with 45 items, page 2 gives 45 - 20 = 25, which is false, and page 3 gives 45 -
        // 40 = 5, which is true. Page 1 with 15 items gives 15, which is true. The result goes to
        // view.setRefreshing.
        return total - ((page - 1) * 20) <= 20;
    }

    /**
     * Returns 1 on the first sku match, ignoring case, and 0 when nothing matches or results is
     * null; a results entry with a null sku throws.
     */
    private int wishlistFlagForResult(ResultsItem item, List<ResultsItem> results) {
        if (results != null) {
            for (ResultsItem model : results
            ) {
                if (model.getSku().equalsIgnoreCase(item.getSku())) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Uses the same match as wishlistFlagForResult, for the ProductsItem form.
     */
    private int wishlistFlagForItem(ProductsItem item, List<ResultsItem> results) {
        if (results != null) {
            for (ResultsItem model : results
            ) {
                if (model.getSku().equalsIgnoreCase(item.getSku())) {
                    return 1;
                }
            }
        }
        return 0;
    }

    private void observeResults() {
        // Paired with removeItem in attachView, which onStop calls.
        view.addItem(this);
        resultsLiveData = productApi.getCartItemsLiveData();
        // Reads the value once at this point; later LiveData changes reach results only through
        // another onStart or through reloadResults.
        results = resultsLiveData.getValue();
    }

    private void attachView() {
        // Removes this controller from the view's items; only onStop calls it.
        view.removeItem(this);
    }

    void observeLifecycle(Lifecycle lifecycleOwner) {
        // Passes the lifeCycleObserver field to the owner. onStop later hands this same instance to
        // getLifecycle().removeObserver, so both must use the field.
        lifecycleOwner.addObserver(lifeCycleObserver);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            // Clears the sourceId flag when the owner is created; onStop sets it back to true.
            listener.setFlag(sourceId, false);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Order: the view item is removed, this owner's LiveData observers are dropped, the
            // flag is set, then this observer unregisters. After that, onDestroy and later start
            // events no longer reach it, so a restart needs observeLifecycle again.
            attachView();
            if (resultsLiveData != null) resultsLiveData.removeObservers(owner);
            listener.setFlag(sourceId, true);
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            // Each start takes a fresh snapshot of results and adds this controller to the view.
            observeResults();
        }
    }
}
