/*
 * Declares the contract for the product listing screen. Callers store the sort key, source type
 * and search type through the setters. One of the load methods then fills the screen for a search,
 * category, brand or request-type listing, using the given child FragmentManager. Registered
 * PlpViewListener instances hear basket and search taps.
 */
package future.feature.plp.ui;

import androidx.fragment.app.FragmentManager;

import future.commons.navigation.ItemListener;
import future.feature.category.network.schema.Category;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.ItemData;
import future.feature.plp.ApiRequestType;
import future.feature.plp.PlpLogger;
import future.feature.plp.SourceType;
import future.feature.search.SearchType;

public interface PlpView extends ItemListener<PlpView.PlpViewListener> {

    void setSortKey(String sortKey);

    void setCartCount(int count);

    void loadSearch(ItemData itemData, FragmentManager childFragmentManager);

    void loadCategory(ItemData itemData,
        Category category, String categoryTitle,
        CategoryName categoryName, int itemPosition,
        FragmentManager childFragmentManager);

    void loadProducts(ItemData itemData, ApiRequestType apiRequestType,
        FragmentManager childFragmentManager, String popularSearchId, PlpLogger plpLogger);

    void loadBrand(ItemData itemData, String title, String id, FragmentManager childFragmentManager);

    void setSourceType(SourceType sourceType);

    void setSearchType( SearchType type);

    void setCartIcon(boolean loggedInNewChat);

    /**
     * Lets callers check whether itemData narrows the listing to a single value of one filter
     * kind, brand here and category below.
     */
    boolean isBrandFilter(ItemData itemData);

    boolean isCategoryFilter(ItemData itemData);

    void showErrorState();

    /**
     * Callbacks for the toolbar's basket and search actions; every registered listener receives
     * each tap.
     */
    interface PlpViewListener {

        void onBasketClick();

        void onSearchClick();
    }
}
