/*
 * Builds one home carousel section. On the SUCCESS path, bindItem stores the Products data and
 * buildCarousel turns each product into a ProductItemModel, followed by a trailing "more" tile.
 * buildHeaderedCarousel then wraps the carousel in a ProductTitleGroup with a header. Product
 * clicks and quantity changes go back to the shared WidgetsEpoxyListener, tagged with the
 * section's Products id. Every Epoxy id here is derived from the section title, so different
 * sections need different titles to get distinct ids.
 */
package future.feature.home.ui.section;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import future.cart.api.CartRepository;
import future.feature.home.HomeTracker;
import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.home.ui.epoxy.HorizontalCarouselModel;
import future.feature.home.ui.epoxy.ProductItemModel;
import future.feature.home.ui.epoxy.ProductModel;
import future.feature.home.ui.epoxy.ProductMoreItemModel;
import future.feature.home.ui.epoxy.ProductTitleGroup;
import future.feature.home.ui.epoxy.ShimmerViewModel;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;
import future.feature.productdetail.ProductDetailTracker;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * A single horizontal product carousel under a header. title is the id key and carouselTitle is the
 * display text.
 */
public class ProductCarouselSectionModel extends HomeSectionModel {
    private final String carouselTitle;
    /**
     * Set by bindItem. It stays null until buildModel reaches the SUCCESS branch, and every
     * builder method below assumes it is set.
     */
    private Products products;
    private final boolean showAllItems;
    private final HomeTracker homeTracker;
    private final CartRepository cartRepository;
    /**
     * Passed to each ProductItemModel. The factory passes the tab name, while ProductsSectionModel
     * passes an empty string.
     */
    private final String sectionKey;
    private final ProductDetailTracker productDetailTracker;
    private final WidgetsEpoxyController.WidgetsEpoxyListener listener;

    ProductCarouselSectionModel(String title, BaseItem item, String carouselTitle, LoadState state,
                                WidgetsEpoxyController.WidgetsEpoxyListener listener, CartRepository cartRepository,
                                HomeTracker homeTracker, ProductDetailTracker productDetailTracker,
                                String sectionKey, boolean showAllItems) {
        super(title, item, state);
        this.carouselTitle = carouselTitle;
        this.listener = listener;
        this.cartRepository = cartRepository;
        this.homeTracker = homeTracker;
        this.productDetailTracker = productDetailTracker;
        this.sectionKey = sectionKey;
        this.showAllItems = showAllItems;
    }

    @Override
    public void bindItem(BaseItem item) {
        // Throws ClassCastException if the item is not a Products.
        this.products = (Products) item;
    }

    private EpoxyModel buildCarousel(String title) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // One listener is shared by every product tile, and it finds products by SKU rather than
        // by position.
        ProductModel.ProductModelListener productModelListener = new ProductModel.ProductModelListener() {
            @Override
            public void onProductClicked(String sku, int adapterPosition) {
                // A click on a SKU that is not in the list is ignored.
                Product product = findProductBySku(sku);
                if (product != null)
                    listener.onProductAction(products.id(), product, adapterPosition);
            }

            @Override
            public void onQuantityChanged(String simpleSku, int quantity, String storeCode) {
                listener.onCartChanged(products.id(), products.categoryId(), simpleSku, quantity,
                        storeCode);
            }
        };
        // count is 1-based, so the first product gets position 1 and isFirstItem true. Example:
        // title "offers" and SKU "A1" at position 2 give the id "offers_2_A1".
        int count = 0;
        for (Product product : products.productList()) {
            count++;
            ProductItemModel productModel = new ProductItemModel(homeTracker, productDetailTracker,
                    products.id(), count, sectionKey, showAllItems);
            productModel.id(title + "_" + count + "_" + product.sku());
            productModel.isFirstItem(count == 1);
            productModel.cartRepository(cartRepository);
            productModel.setProduct(product);
            productModel.setListener(productModelListener);
            models.add(productModel);
        }
        // The "more" tile is added after the products, so it is always the last item in the
        // carousel.
        ProductMoreItemModel productMoreItemModel = new ProductMoreItemModel();
        productMoreItemModel.id("more_" + title);
        productMoreItemModel.setProductName(carouselTitle);
        productMoreItemModel.setType(products.id());
        productMoreItemModel.setCategoryId(products.categoryId());
        productMoreItemModel.setListener(listener);
        models.add(productMoreItemModel);
        Timber.d("kim l2 product carousel model %d", models.size());
        HorizontalCarouselModel horizontalCarouselModel = new HorizontalCarouselModel();
        horizontalCarouselModel.id("carousel_" + title);
        horizontalCarouselModel.models(models);
        // Start padding of 10 dp, zero on the other three sides, and zero item spacing (the last
        // argument).
        horizontalCarouselModel.padding(Carousel.Padding.dp(10, 0, 0, 0, 0));
        return horizontalCarouselModel;
    }

    private Product findProductBySku(String sku) {
        for (Product product : products.productList()) {
            // SKUs match case-insensitively, and the first match wins.
            if (product.sku().equalsIgnoreCase(sku))
                return product;
        }
        return null;
    }

    private EpoxyModelGroup buildHeaderedCarousel(String title) {
        // An empty product list yields no section, rather than a header with only a "more" tile.
        if (products.productList().size() <= 0)
            return null;
        EpoxyModel horizontalCarouselModel = buildCarousel(title);
        return horizontalCarouselModel != null ?
                new ProductTitleGroup(carouselTitle, products.id(), products.categoryId(),
                        listener, R.layout.layout_home_product_with_header,
                        horizontalCarouselModel) : null;
    }

    @Override
    public EpoxyModel buildShimmer(String title) {
        // The id arrives from the base class as "shimmer_" plus the title.
        ShimmerViewModel shimmerViewModel = new ShimmerViewModel(R.layout.layout_home_shimmer_products);
        shimmerViewModel.id(title);
        return shimmerViewModel;
    }

    @Override
    public EpoxyModel buildContent() {
        // The returned group's id is replaced with "group_" plus the title; an empty product list
        // passes null through.
        EpoxyModel carousel = buildHeaderedCarousel(getTitle());
        carousel = carousel != null ? carousel.id("group_" + getTitle()) : null;
        return carousel;
    }

}
