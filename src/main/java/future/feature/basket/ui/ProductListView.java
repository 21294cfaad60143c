/*
 * Declares the contract for a paged product list screen: showing a page of products with its
 * listing info and page number, loading and refresh indicators, and an error state. Its callback
 * interface declares no methods.
 */
package future.feature.basket.ui;

import future.commons.navigation.ItemListener;
import future.feature.basket.network.model.PlpInfo;
import future.feature.basket.network.model.ProductInfo;

import java.util.List;

public interface ProductListView extends ItemListener<ProductListView.ProductListViewCallbacks> {
    void showProducts(List<ProductInfo> products, PlpInfo plpInfo, int currentPage, boolean show);
    void showLoading();
    void hideLoading();
    void setRefreshing(boolean show);
    void showErrorState();

    interface ProductListViewCallbacks {

    }
}
