/*
 * Contract for a product list screen: show a cart summary, error or shimmer, hide loading, show a
 * search suggestion and set delivery text; its event type is empty.
 */
package future.feature.product.ui;

import future.commons.navigation.ItemListener;
import future.cart.api.CartSummary;

public interface ProductListView extends ItemListener<ProductListView.ProductListViewEvents> {
    void showProducts(CartSummary products);

    void hideLoading();

    void showError();

    void showSearchSuggestion(String suggestedString);

    void setNormalDeliveryText(String text);

    void showShimmer();

    interface ProductListViewEvents {
    }
}
