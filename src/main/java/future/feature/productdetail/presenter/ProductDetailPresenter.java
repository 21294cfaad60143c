/*
 * Loads a product's detail together with the customer's wishlist, adds products to that wishlist
 * and records product views, and reports results to every view from getItems(). A caller that
 * wants the wishlist flag set passes the ProductList it got from onWishlistLoaded into
 * loadProductDetail. That method marks the detail before converting it to the ProductInfo that
 * views receive. The presenter itself stores neither result, and the shouldNotifyView flag is only
 * carried through to the view callbacks. Conversion relies on userRepository for each variant's
 * displayed price.
 */
package future.feature.productdetail.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.core.util.AppUtils;
import future.feature.product.network.WishlistRequest;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.FuturePayCashBack;
import future.feature.product.network.model.FuturePayCashBackSchema;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.product.network.schema.WishlistSchema;
import future.feature.productdetail.network.model.ProductDetail;
import future.feature.productdetail.network.request.RecentSkuItem;
import future.feature.productdetail.network.request.SaveViewedRequest;
import future.feature.productdetail.network.schema.ProductDetailSchema;
import future.feature.productdetail.network.schema.SaveViewedSchema;
import future.feature.quickbuy.presenter.ProductMapper;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Every failure of the three requests ends in the same onRequestFailed call, with no error detail, so
 * views cannot tell which request failed.
 */
public class ProductDetailPresenter extends ItemRegistry<ProductDetailPresenter.ProductDetailView> {
    private final ConfigApi api;
    private final UserRepository userRepository;

    public ProductDetailPresenter(ConfigApi api, CallQueue callQueue, UserRepository userRepository) {
        this.api = api;
        this.userRepository = userRepository;
    }

    /**
     * customerId must parse as an int. Integer.parseInt runs before the request is made, so a
     * non-numeric id throws NumberFormatException to the caller and nothing is enqueued. The list
     * name and the two trailing numbers are fixed, and shouldNotifyView is passed untouched to
     * onWishlistLoaded.
     */
    public void loadWishlist(String customerId, String storeType, String storeCode, boolean shouldNotifyView) {
        api.getWishlistData("Your List", storeType, storeCode, Integer.parseInt(customerId), 1, 50)
                .enqueue("api/v1/wishlist/{wishlist_name}/{store_type}/{store_code}/{customer_id}", new CallbackX<ProductListSchema, HttpError>() {
                    @Override public void onResponse(ProductListSchema response) {
                        notifyWishlistLoaded(response.getProductList(), shouldNotifyView);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyFailure();
                    }
                });
    }

    /**
     * wishlist may be null, in which case the detail keeps whatever inWishlist value the server
     * sent. Marking happens inside the callback against the wishlist given at call time, so a
     * wishlist loaded later does not affect this result.
     */
    public void loadProductDetail(String sku, String storeCode, ProductList wishlist, boolean shouldNotifyView) {
        api.fetchProductDetail(sku, storeCode)
                .enqueue("api/v2/product/details/sku/{sku}/{storeCode}/lite", new CallbackX<ProductDetailSchema, HttpError>() {
                    @Override public void onResponse(ProductDetailSchema response) {
                        ProductDetail productDetail = markInWishlist(response.getResponseData(), wishlist);
                        notifyProductDetailLoaded(productDetail, shouldNotifyView);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyFailure();
                    }
                });
    }

    /**
     * action is sent alongside the request as given. On success each view gets
     * onAddedToWishlist(true) without the response being read. The NumberFormatException rule from
     * loadWishlist holds here for customerId too.
     */
    public void addToWishlist(String customerId, String sku, String action) {
        api.addToWishlist(buildWishlistRequest(Integer.parseInt(customerId), sku), action)
                .enqueue("api/v1/wishlist/", new CallbackX<WishlistSchema, HttpError>() {
                    @Override public void onResponse(WishlistSchema response) {
                        for (ProductDetailView view : getItems()) {
                            view.onAddedToWishlist(true);
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyFailure();
                    }
                });
    }

    /**
     * Records the product as viewed by the customer, so it heads their recently viewed list. The
     * answer is not read, and a failure is not reported.
     */
    public void saveViewedProduct(String customerId, String sku) {
        SaveViewedRequest request = new SaveViewedRequest();
        request.setCustomerId(customerId);
        // The request carries a single-entry list that holds only this sku.
        List<RecentSkuItem> recentSku = new ArrayList<>();
        recentSku.add(new RecentSkuItem(sku));
        request.setRecentSku(recentSku);
        api.saveViewedProduct(request)
                .enqueue("api/v1/customer/save-viewed", new CallbackX<SaveViewedSchema, HttpError>() {
                    @Override public void onResponse(SaveViewedSchema response) {
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                    }
                });
    }

    /**
     * Uses the same fixed list name that loadWishlist reads.
     */
    private WishlistRequest buildWishlistRequest(int customerId, String sku) {
        WishlistRequest request = new WishlistRequest();
        request.setCustomerId(customerId);
        request.setSku(sku);
        request.setWishlistName("Your List");
        return request;
    }

    private void notifyFailure() {
        for (ProductDetailView view : getItems()) {
            view.onRequestFailed();
        }
    }

    private void notifyWishlistLoaded(ProductList productList, boolean shouldNotifyView) {
        for (ProductDetailView view : getItems()) {
            view.onWishlistLoaded(productList, shouldNotifyView);
        }
    }

    /**
     * Conversion happens once, and the same ProductInfo instance goes to every view.
     */
    private void notifyProductDetailLoaded(ProductDetail productDetail, boolean shouldNotifyView) {
        ProductInfo productInfo = toProductInfo(productDetail);
        for (ProductDetailView view : getItems()) {
            view.onProductDetailLoaded(productInfo, shouldNotifyView);
        }
    }

    // Flags the product as wishlisted when its sku appears in the wishlist results.
    private ProductDetail markInWishlist(ProductDetail productDetail, ProductList wishlist) {
        if (wishlist != null && wishlist.getResults() != null) {
            for (ResultsItem resultsItem : wishlist.getResults()) {
                // The match ignores case, so a wishlist sku "ab12" flags a detail whose sku is
                // "AB12". The flag is set on the passed object itself, and break stops at the
                // first match.
                if (resultsItem.getSku().equalsIgnoreCase(productDetail.getSku())) {
                    productDetail.setInWishlist(1);
                    break;
                }
            }
        }
        return productDetail;
    }

    /**
     * Images and attributes go through the quickbuy ProductMapper imported here. The product-level
     * deliveryType is taken from the first variant's shipment type, so getSimples() must hold at
     * least one entry. stockAvailable is set to true whatever the data says.
     */
    private ProductInfo toProductInfo(ProductDetail productDetail) {
        List<MobileImagesItemModel> mobileImagesItemModels = ProductMapper.toMobileImagesModels(productDetail.getMobileImages());
        List<AttributesModel> attributesModels = ProductMapper.toAttributesModels(productDetail.getAttributes());
        return ProductInfo.builder().
                groupedColorProducts(productDetail.getGroupedColorProducts())
                .images(productDetail.getImages())
                .brand(productDetail.getBrand())
                .categories(productDetail.getCategories())
                .deliveryDescription(productDetail.getDeliveryDescription())
                .deliveryType(productDetail.getSimples().get(0).getShipmentType())
                .description(productDetail.getDescription())
                .simples(toSimplesItems(productDetail.getSimples()))
                .mobileImages(mobileImagesItemModels)
                .name(productDetail.getName())
                .attributes(attributesModels)
                .sku(productDetail.getSku())
                .stockAvailable(true)
                .inWishlist(productDetail.getInWishlist())
                .imageOrientation(productDetail.getImageOrientation())
                .color(productDetail.getColor())
                .returnDays(productDetail.getReturnDays())
                .isFashionProduct(productDetail.isFashionProduct())
                .build();
    }

    /**
     * Each variant's nearestPrice comes from AppUtils.getDisplaySchemaPrice with the user
     * repository rather than from a schema field, while price and specialPrice are copied as they
     * are. Order follows the schema list, and an empty list gives an empty result.
     */
    private List<SimplesItem> toSimplesItems(List<SimpleItemSchema> simples) {
        List<SimplesItem> simplesItems = new ArrayList<>();
        for (SimpleItemSchema simple : simples) {
            simplesItems.add(SimplesItem.builder()
                    .availableQuantity(simple.getAvailableQuantity())
                    .nearestPrice(AppUtils.getDisplaySchemaPrice(simple, userRepository))
                    .price(simple.getPrice())
                    .packSize(simple.getPackSize())
                    .shipmentType(simple.getShipmentType())
                    .specialPrice(simple.getSpecialPrice())
                    .images(simple.getImages())
                    .mobileImages(simple.getMobileImages())
                    .promotions(simple.getPromotions())
                    .sku(simple.getSku())
                    .storeCode(simple.getStoreCode())
                    .futurePayCashBack(toFuturePayCashBack(simple.getFuturePayCashBack()))
                    .build());
        }
        return simplesItems;
    }

    /**
     * Returns null when the schema has no cashback, which leaves futurePayCashBack null on that
     * variant. Otherwise it copies the amount and the quantity limit.
     */
    private FuturePayCashBack toFuturePayCashBack(FuturePayCashBackSchema cashBack){
        if(cashBack != null) {
            return FuturePayCashBack
                    .builder()
                    .setCashBackAmount(cashBack.cashBackAmount)
                    .setQtyLimit(cashBack.qtyLimit)
                    .build();
        }
        return null;
    }
    /**
     * Both the flag passed to onWishlistLoaded and the one passed to onProductDetailLoaded are the
     * caller's shouldNotifyView value, while onAddedToWishlist always gets true.
     */
    public interface ProductDetailView {
        void onWishlistLoaded(ProductList wishlist, boolean showSnackBar);

        void onProductDetailLoaded(ProductInfo productInfo, boolean shouldNotifyView);

        void onAddedToWishlist(boolean showSnackBar);

        void onRequestFailed();
    }
}
