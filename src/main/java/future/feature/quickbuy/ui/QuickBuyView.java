/*
 * Contract for a paged product screen: a presenter pushes product pages, page totals, the loading
 * flag, stock counts for the proceed button and messages, and the screen reports proceed taps to
 * registered listeners.
 */
package future.feature.quickbuy.ui;

import future.commons.navigation.ItemListener;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;

import java.util.List;

public interface QuickBuyView extends ItemListener<QuickBuyView.QuickBuyViewListener> {

    void clearProducts();

    void setCartCount(int cartCount);

    void appendProducts(int page, List<ProductInfo> products);

    void onProductsLoaded(int page, ProductList productList);

    void setTotalPages(int totalPages);

    void setLoading(boolean loading);

    /**
     * In both implementations here, a positive count in the list shows the proceed button.
     */
    void updateProceedButton(List<Integer> isAvailable);

    void showMessage(String message);

    interface QuickBuyViewListener {
        void onProceedClicked();
    }
}
