/*
 * Builds a section that stacks several product carousels. Its data item is an L2Products whose
 * products() list holds one Products per carousel. buildContent creates a
 * ProductCarouselSectionModel for each entry with state SUCCESS, builds it at once, and wraps the
 * results in one EpoxyModelGroup.
 */
package future.feature.home.ui.section;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import future.cart.api.CartRepository;
import future.feature.home.HomeTracker;
import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.network.model.epoxy.L2Products;
import future.feature.home.network.model.epoxy.Products;
import future.feature.home.ui.epoxy.ShimmerViewModel;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class ProductsSectionModel extends HomeSectionModel {
    private L2Products products;
    private final boolean includeAll;
    private final HomeTracker homeTracker;
    private final CartRepository cartRepository;
    private final WidgetsEpoxyController.WidgetsEpoxyListener listener;

    ProductsSectionModel(String title, BaseItem item, LoadState state, WidgetsEpoxyController.WidgetsEpoxyListener listener,
                         CartRepository cartRepository, HomeTracker homeTracker, boolean showAllItems) {
        super(title, item, state);
        this.listener = listener;
        this.cartRepository = cartRepository;
        this.homeTracker = homeTracker;
        this.includeAll = showAllItems;
    }

    @Override
    public void bindItem(BaseItem item) {
        // Throws ClassCastException if the item is not an L2Products.
        this.products = (L2Products) item;
    }

    @Override
    public EpoxyModel buildContent() {
        List<EpoxyModel<?>> carousels = new ArrayList<>();
        if (!products.products().isEmpty()) {
            for (Products model : products.products()) {
                // A carousel's key is its id, an underscore and its category id. Example: id
                // "fresh" with category "12" gives "fresh_12", and an empty or null category gives
                // "fresh_".
                String categoryId = !TextUtils.isEmpty(model.categoryId()) ?
                        model.categoryId() : "";
                carousels.add(new ProductCarouselSectionModel(model.id() + "_" + categoryId,
                        model, model.title(),
                        LoadState.SUCCESS, listener,
                        cartRepository,
                        homeTracker, null, "", includeAll).buildModel());
            }
            // The group id comes from the L2Products id. An empty products list skips this and
            // returns null, so the section shows nothing.
            return new EpoxyModelGroup(R.layout.home_group_product_layout, carousels).id("group_holder_" + products.id());
        }
        return null;
    }

    @Override
    public EpoxyModel buildShimmer(String title) {
        // The id arrives from the base class as "shimmer_" plus the title.
        ShimmerViewModel shimmerViewModel = new ShimmerViewModel(R.layout.layout_home_shimmer_products);
        shimmerViewModel.id(title);
        return shimmerViewModel;
    }
}
