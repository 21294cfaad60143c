/*
 * Builds the Epoxy widget for a product-of-the-day section. getWidgetModel names the section,
 * getProductWithHeader skips an empty product list, and getCarouselModel turns each ProductInfo
 * into a ProductModel_ in a horizontal carousel. The carousel is wrapped first in a background
 * group and then in a header model that carries the title. Carousel clicks go to the
 * BasketListener, and quantity changes are passed on only for SKUs found among the products'
 * simples. Each call builds fresh models.
 */
package future.feature.cart.network.model;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import futuregroup.bigbazaar.R;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.basket.BasketEpoxyController;
import future.feature.basket.BasketSectionHeaderModel;
import future.feature.basket.network.model.ProductInfo;
import future.cart.api.CartRepository;
import future.design.template.carousel.epoxy.HorizontalCarouselModel;

import java.util.ArrayList;
import java.util.List;

public class ProductHolder {

    static final String CAROUSEL = "carousel_";
    static final String UNDERSCORE = "_";
    static final String PRODUCT_OF_THE_DAY = "productOfTheDay";
    private final CartRepository repository;
    private final String baseUrl;
    private final String imageBaseUrl;
    private final boolean isEnabled;
    private final ProductOfTheDay products;
    private final String title;
    private final boolean isExtendedEnable;
    private final BasketEpoxyController.BasketListener epoxyListener;
    private final BasketAnalyticsTracker basketAnalyticsHelper;

    /**
     * Only stores its collaborators; no models are built until getWidgetModel is called.
     */
    public ProductHolder(String title, boolean isEnabled, BasketEpoxyController.BasketListener epoxyListener, CartRepository cartRepository, boolean isExtendedEnable, ProductOfTheDay productOfTheDay, String baseUrl, String imageBaseUrl, BasketAnalyticsTracker basketAnalyticsHelper) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.epoxyListener = epoxyListener;
        this.repository = cartRepository;
        this.products = productOfTheDay;
        this.isExtendedEnable = isExtendedEnable;
        this.baseUrl = baseUrl;
        this.imageBaseUrl = imageBaseUrl;
        this.basketAnalyticsHelper = basketAnalyticsHelper;
    }

    private EpoxyModel getCarouselModel(String name) {
        List<ProductModel_> models = new ArrayList<>();
        ProductModel.ProductClickListener listener = new ProductModel.ProductClickListener() {
            @Override
            public void onFashionViewClick(String sku) {
                epoxyListener.onFashionProductClicked(sku);
            }

            @Override
            public void onNormalViewClick(String sku) {
                epoxyListener.onProductClicked(sku);
            }

            @Override
            public void onAddOrRemoveClick(String sku, int count, String storeCode) {
                // Forwards the change only when the SKU matches a simple of some listed product,
                // so taps for unknown SKUs are dropped.
                if (getProduct(sku) != null)
                    epoxyListener.onQuantityChanged(sku, count, storeCode);
            }

            @Override
            public void updateWishlistItem(String status) {
                epoxyListener.onWishlistItemUpdated(status);
            }
        };

        // i is incremented before it is used, so positions start at 1. With name _productOfTheDay
        // and a first product whose SKU is ABC, the model id is _productOfTheDay_1_ABC, and only
        // that model gets isFirstItem true.
        int i = 0;
        for (ProductInfo product : products.productOfTheDayList()) {
            i++;
            models.add(new ProductModel_(isExtendedEnable, basketAnalyticsHelper, i).id(name + UNDERSCORE + i + UNDERSCORE + product.getSku()).isFirstItem(i == 1).isEnabled(isEnabled).baseUrl(baseUrl).imageBaseUrl(imageBaseUrl).cartRepository(repository).product(product).listener(listener));
        }
        HorizontalCarouselModel carouselModel = new HorizontalCarouselModel();
        carouselModel.id(CAROUSEL + name);
        // Epoxy's Padding.dp takes left, top, right, bottom and item spacing, so the carousel is
        // inset 10dp on the left only, with no gap between items.
        carouselModel.padding(Carousel.Padding.dp(10, 0, 0, 0, 0));
        carouselModel.models(models);
        // The carousel sits inside a group that uses the background layout, and
        // getProductWithHeader then places this group under the title header.
        return new EpoxyModelGroup(R.layout.layout_did_you_forget_background, carouselModel);
    }

    /**
     * Matches the SKU against each product's simples rather than the product's own SKU, ignoring
     * case, and returns the first product that owns a match. Products whose simples are null are
     * skipped, and null is returned when nothing matches.
     */
    private ProductInfo getProduct(String sku) {

        for (ProductInfo product : products.productOfTheDayList()) {
            if (product.getSimples() != null) {
                for (future.feature.basket.network.model.SimplesItem simplesItem : product.getSimples()) {
                    if (simplesItem.getSku().equalsIgnoreCase(sku)) {
                        return product;
                    }
                }
            }

        }
        return null;
    }

    private EpoxyModelGroup getProductWithHeader(String nameCarousel) {
        // Returns null for an empty list, so callers of getWidgetModel must handle a null widget.
        if (products.productOfTheDayList().size() <= 0)
            return null;
        EpoxyModel carouselModel = getCarouselModel(nameCarousel);
        if (carouselModel != null)
            return new BasketSectionHeaderModel(title, epoxyListener, isEnabled, R.layout.layout_recent_product_with_header, carouselModel);
        return null;
    }

    public EpoxyModel getWidgetModel() {
        // The carousel name becomes _productOfTheDay, which gives the carousel the id
        // carousel__productOfTheDay with two underscores.
        return getProductWithHeader(UNDERSCORE + PRODUCT_OF_THE_DAY);
    }

}
