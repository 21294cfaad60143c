/*
 * Fetches the customer's recently viewed products and turns them into ProductInfo lists for every
 * view from getItems(). loadRecentlyViewed builds the request from the user repository and
 * enqueues it. On success it merges the response's products with its results before notifying
 * views, and any failure becomes a bare onError. The presenter keeps only its collaborators, so
 * repeated loads are independent and each answer is delivered as it arrives. cancelRequest hands a
 * fixed tag to the CallQueue.
 */
package future.feature.productdetail.presenter;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.productdetail.network.request.RecentlyViewedRequest;
import future.feature.quickbuy.presenter.ProductMapper;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedPresenter extends ItemRegistry<RecentlyViewedPresenter.RecentlyViewedView> {
    private final ConfigApi api;
    private final CallQueue callQueue;
    private final UserRepository userRepository;

    public RecentlyViewedPresenter(ConfigApi api, CallQueue callQueue, UserRepository userRepository) {
        this.api = api;
        this.callQueue = callQueue;
        this.userRepository = userRepository;
    }

    /**
     * Package-private, so the request can be built apart from the call. An empty customer id is
     * sent as 0, so "" becomes 0 and "123" becomes 123. A non-numeric id throws
     * NumberFormatException before anything is enqueued. The count asked for is fixed at 20.
     */
    RecentlyViewedRequest buildRequest(int storeCode) {
        RecentlyViewedRequest request = new RecentlyViewedRequest();
        request.setCustomerId(Integer.parseInt(userRepository.getCustomerId().isEmpty() ? "0" : userRepository.getCustomerId()));
        request.setSkuCount(20);
        request.setStoreCode(storeCode);
        return request;
    }

    /**
     * storeCode is an int here and is put straight into the request.
     */
    public void loadRecentlyViewed(int storeCode) {
        RecentlyViewedRequest request = buildRequest(storeCode);
        api.fetchViewedProduct(request)
                .enqueue("api/v1/customer/get-viewed", new CallbackX<ProductListSchema, HttpError>() {
                    @Override
                    public void onResponse(ProductListSchema response) {
                        notifyLoaded(response.getProductList());
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        notifyFailure();
                    }
                });
    }

    private void notifyFailure() {
        for (RecentlyViewedView view : getItems()) {
            view.onError();
        }
    }

    /**
     * Every view receives the same converted list and a null PlpInfo.
     */
    private void notifyLoaded(ProductList productList) {
        List<ProductInfo> productInfos = toProductInfos(productList);
        for (RecentlyViewedView view : getItems()) {
            view.onRecentlyViewedLoaded(productInfos, null);
        }
    }

    /**
     * Products come from getProducts(). getResults() supplies, index by index, only images,
     * attributes and the fashion flag; a product without a result gets empty lists.
     */
    private List<ProductInfo> toProductInfos(ProductList recentlyViewed) {
        List<ProductInfo> productInfos = new ArrayList<>();
        // These start empty and are replaced on every iteration, so no product carries over values
        // from the one before.
        List<MobileImagesItemModel> mobileImagesItemModels = new ArrayList<>();
        List<AttributesModel> attributesModels = new ArrayList<>();

        // Each product takes the images, attributes and fashion flag of the result at its index.
        List<ResultsItem> resultsItems = recentlyViewed.getResults();

        for (int i = 0; i < recentlyViewed.getProducts().size(); i++) {
            boolean isFashionProduct = false;
            // Example: with four products and two results, products 0 and 1 take the images,
            // attributes and fashion flag of results 0 and 1, while products 2 and 3 get empty
            // lists and false. A null results list sends every product to the else branch.
            if (!CollectionUtils.isEmpty(resultsItems) && i < resultsItems.size()) {
                mobileImagesItemModels = ProductMapper.toMobileImagesModels(resultsItems.get(i).getMobileImages());
                attributesModels = ProductMapper.toAttributesModels(resultsItems.get(i).getAttributes());
                isFashionProduct = resultsItems.get(i).isFashionProduct();
            } else {
                mobileImagesItemModels = new ArrayList<>();
                attributesModels = new ArrayList<>();
            }

            // Fields the response does not provide are fixed: grouped colour products and images
            // are null, stock is always true, and inWishlist is 0, so this list never shows
            // wishlist state.
            productInfos.add(ProductInfo.builder().
                    groupedColorProducts(null)
                    .images(null)

                    .brand(recentlyViewed.getProducts().get(i).getBrand())
                    .categories(recentlyViewed.getProducts().get(i).getCategories())
                    .deliveryDescription(recentlyViewed.getProducts().get(i).getDeliveryDescription())
                    .deliveryType(recentlyViewed.getProducts().get(i).getDeliveryType())
                    .description(recentlyViewed.getProducts().get(i).getDescription())
                    .simples(toSimplesItems(recentlyViewed.getProducts().get(i).getSimples()))
                    .mobileImages(mobileImagesItemModels)
                    .attributes(attributesModels)
                    .stockAvailable(true)
                    .name(recentlyViewed.getProducts().get(i).getName())
                    .sku(recentlyViewed.getProducts().get(i).getSku())
                    .inWishlist(0)
                    .isFashionProduct(isFashionProduct)
                    .imageOrientation(recentlyViewed.getProducts().get(i).getImageOrientation())
                    .build());

        }

        return productInfos;
    }

    /**
     * nearestPrice is copied straight from the schema and nonMemberNearestPrice is carried over,
     * with no cashback mapping. simples must be non-null.
     */
    private List<SimplesItem> toSimplesItems(List<SimpleItemSchema> simples) {
        List<SimplesItem> simplesItems = new ArrayList<>();
        for (SimpleItemSchema simple : simples) {
            simplesItems.add(SimplesItem.builder()
                    .availableQuantity(simple.getAvailableQuantity())
                    .nearestPrice(simple.getNearestPrice())
                    .price(simple.getPrice())
                    .packSize(simple.getPackSize())
                    .specialPrice(simple.getSpecialPrice())
                    .images(simple.getImages())
                    .shipmentType(simple.getShipmentType())
                    .mobileImages(simple.getMobileImages())
                    .promotions(simple.getPromotions())
                    .sku(simple.getSku())
                    .storeCode(simple.getStoreCode())
                    .nonMemberNearestPrice(simple.getNonMemberNearestPrice())
                    .build());
        }
        return simplesItems;
    }

    /**
     * onError receives no detail about the failure.
     */
    public interface RecentlyViewedView {
        void onRecentlyViewedLoaded(List<ProductInfo> productInfos, PlpInfo plpInfo);

        void onError();
    }

    /**
     * Cancels through the CallQueue given to the constructor, using a fixed tag string.
     */
    public void cancelRequest(){
        callQueue.cancel("viewedProduct-cancel");
    }
}
