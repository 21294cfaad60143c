/*
 * Contract for the category screen, which loads a category mapping, switches between loading,
 * error and content states, and shows a cart count.
 */
package future.feature.categorylisting.ui;

import future.commons.navigation.ItemListener;

public interface BbCategoriesView extends ItemListener<BbCategoriesView.Presenter> {
    void loadCategoryMapping(String idCatalogCategory, String name);

    void showError();

    void setLoading(boolean state);

    void setCartCount(int localCartCount);
    void showContent();

    void refresh();

    /**
     * Receives the toolbar's cart and search taps from the view.
     */
    interface Presenter {
        void onCartClicked();

        void onSearchClicked();
    }
}
