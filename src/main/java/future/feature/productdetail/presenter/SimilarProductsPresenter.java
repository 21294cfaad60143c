/*
 * Requests recommendations for one product and reports two sections, similar products and products
 * members also buy, to every view from getItems(). The callback reads only the first data entry of
 * the response. It maps each present section through the same-package ProductMapper with the cart
 * repository, and routes the result to that section's loaded or failed callback. The two sections
 * are reported independently, so one response can bring success for one section and failure for
 * the other.
 */
package future.feature.productdetail.presenter;

import future.cart.api.CartRepository;
import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.model.epoxy.Products;
import future.feature.productdetail.network.schema.DataItem;
import future.feature.productdetail.network.schema.Interested;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.Similar;

import timber.log.Timber;

import java.util.List;

public class SimilarProductsPresenter extends ItemRegistry<SimilarProductsPresenter.SimilarProductsView> {
    private final ConfigApi api;
    private final CartRepository cartStatusProvider;

    public SimilarProductsPresenter(ConfigApi api, CallQueue callQueue, CartRepository cartStatusProvider) {
        this.api = api;
        this.cartStatusProvider = cartStatusProvider;
    }

    /**
     * The second argument is passed to the api as storeType. The response must hold at least one
     * data entry, since get(0) throws IndexOutOfBoundsException on an empty list.
     */
    public void loadRecommendations(String productId, String storeType) {
        api.fetchSimilarOrInterestedProducts(productId, storeType)
                .enqueue("api/v1/product/recommendation/{sku}/{storeCode}", new CallbackX<RecommendedProductSchema, HttpError>() {
                    @Override
                    public void onResponse(RecommendedProductSchema response) {
                        Similar similar = response.getResponseData().getData().get(0).getSimilar();
                        Interested interested = response.getResponseData().getData().get(0).getInterested();

                        // A missing section, or one whose product list is null, produces no
                        // callback at all for that section. An empty product list instead maps to
                        // null and ends in the failed callback.
                        if (similar != null && similar.getProducts() != null) {
                            List<ProductsItem> similarProducts = similar.getProducts();
                            // Gives a Products whose layout id is "similar_product" and whose
                            // heading is "Similar Products", because toProducts swaps the roles of
                            // its first two arguments.
                            notifySimilarLoaded(ProductMapper.toProducts("similar_product", "Similar Products", similarProducts, cartStatusProvider));
                        }
                        if (interested != null && interested.getProducts() != null) {
                            List<ProductsItem> interestedProducts = interested.getProducts();
                            notifyInterestedLoaded(ProductMapper.toProducts("members_also_buy", "Members Also Buy", interestedProducts, cartStatusProvider));
                        }

                    }

                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        // A failed request reports both onSimilarFailed and onInterestedFailed.
                        notifySimilarFailed();
                        notifyInterestedFailed();
                    }
                });
    }

    /**
     * A null Products, which toProducts returns for an empty list, is logged and reported as a
     * failure, so views treat zero results like a failed request.
     */
    private void notifySimilarLoaded(Products products) {
        if (products != null) {
            for (SimilarProductsView view : getItems()) {
                view.onSimilarLoaded(products);
            }
        } else {
            Timber.d("Zero similar products");
            notifySimilarFailed();
        }
    }

    private void notifySimilarFailed() {
        for (SimilarProductsView view : getItems()) {
            view.onSimilarFailed();
        }
    }

    private void notifyInterestedLoaded(Products products) {
        if (products != null) {
            for (SimilarProductsView view : getItems()) {
                view.onInterestedLoaded(products);
            }
        } else {
            Timber.d("Zero interested products");
            notifyInterestedFailed();
        }
    }

    private void notifyInterestedFailed() {
        for (SimilarProductsView view : getItems()) {
            view.onInterestedFailed();
        }
    }

    /**
     * Each section has its own success and failure callbacks, and a single response may trigger
     * any combination of them.
     */
    public interface SimilarProductsView {
        void onSimilarLoaded(Products products);

        void onSimilarFailed();

        void onInterestedLoaded(Products products);

        void onInterestedFailed();
    }
}
