/*
 * Shows a product listing screen made of a toolbar with back, search and cart actions, a ViewPager
 * of ProductListFragment pages, and an error panel. The owner first calls the setters for source
 * type, search type and sort key, then one load method. Each load method builds a fresh
 * TabPagerAdapter, creates its fragments through createProductFragment (which reads those stored
 * settings) and installs the adapter. Only the category path yields several pages and visible
 * tabs. Toolbar and basket clicks go to the registered PlpViewListeners or to the
 * NavigationListener, and a refresh request from any page switches the screen to the error panel.
 */
package future.feature.plp.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;

import future.commons.adapter.TabPagerAdapter;
import future.commons.navigation.ObservableBase;
import future.feature.categorylisting.CategoryAnalytics;
import future.feature.category.network.model.ChildrenItem;
import future.feature.category.network.schema.Category;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.plp.ApiRequestType;
import future.feature.plp.PlpLogger;
import future.feature.plp.SourceType;
import future.feature.product.ProductListFragment;
import future.feature.search.SearchType;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RealPlpView extends ObservableBase<PlpView.PlpViewListener>
    implements PlpView, ProductListFragment.PageRefreshListener {

    /**
     * These fields are package-private so that RealPlpView_ViewBinding, in the same package, can
     * assign them; they stay null until that assignment.
     */
    TabLayout tabs;
    ViewPager viewPager;
    AppCompatButton proceedToBasket;
    Toolbar toolbar;
    LinearLayout llRefillErrorState;
    private final NavigationListener navigationListener;
    private final CategoryAnalytics categoryAnalytics;
    private final String clientId;
    /**
     * Defaults to NA. Under NA the toolbar search item asks listeners to open search; any other
     * value turns that item, and the title, into back actions.
     */
    private SearchType searchType = SearchType.NA;
    /**
     * Stays null until setSourceType is called; each fragment receives whatever value is stored
     * when it is created.
     */
    private SourceType sourceType;
    /**
     * Passed to every fragment when it is created, so setSortKey only affects pages built by later
     * load calls.
     */
    private String sortKey = "";
    /**
     * Set only by loadCategoryTab, but handed to every fragment built afterwards, including those
     * from the search, brand and request-type paths.
     */
    private String currentTitle;

    protected RealPlpView(LayoutInflater layoutInflater,
        ViewGroup productListDialogViewFactory, NavigationListener navigationListener,
        CategoryAnalytics categoryAnalytics, String clientId) {
        this.navigationListener = navigationListener;
        this.categoryAnalytics = categoryAnalytics;
        this.clientId = clientId;
        // setupToolbar dereferences toolbar and proceedToBasket, so it has to follow bindView on
        // the inflated layout.
        bindView(layoutInflater.inflate(R.layout.fragment_product_list_dialog, productListDialogViewFactory, false));
        setupToolbar();
    }

    private void notifySearchRequested() {
        // Iterates every registered listener; with none registered, the tap has no effect.
        for (PlpViewListener listener : getItemsView()) {
            listener.onSearchClick();
        }
    }

    private void notifyBasketRequested() {
        for (PlpViewListener listener : getItemsView()) {
            listener.onBasketClick();
        }
    }

    /**
     * Only one of the three callbacks reports to categoryAnalytics. The other two do nothing.
     */
    private void bindTabListener() {
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reports the tab's visible label and its zero-based index. For example, the
                // second child tab of a category reports position 2, because the all-categories
                // tab is 0.
                categoryAnalytics.trackSubCategoryClick(String.valueOf(tab.getText()), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_toolbar_search);
        // The cart item is an action view, so its clicks arrive on that view rather than through
        // the menu item listener set below.
        toolbar.getMenu().findItem(R.id.menu_cart).getActionView()
            .setOnClickListener(v -> notifyBasketRequested());
        // Returns true for every item, consuming the click whatever its id; only the search id
        // triggers anything.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_search && searchType == SearchType.NA) {
                notifySearchRequested();
            } else if (menuItem.getItemId() == R.id.menu_search && searchType != SearchType.NA) {
                navigationListener.onBackClick();
            }
            return true;
        });
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(v -> navigationListener.onBackClick());
        proceedToBasket.setOnClickListener(v -> notifyBasketRequested());
    }

    private void setTitle(String title) {
        AppCompatTextView toolTitle = (AppCompatTextView) toolbar.findViewById(R.id.title);
        // A null or empty title falls back to the products string resource.
        toolTitle.setText(!TextUtils.isEmpty(title) ? title : getString(R.string.products));
        // When searchType is not NA, tapping the title acts like the back arrow.
        if (searchType != SearchType.NA) {
            toolTitle.setOnClickListener(v -> navigationListener.onBackClick());
        }
    }

    @Override public void showErrorState() {
        llRefillErrorState.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
    }

    /**
     * Called by the ProductListFragment pages registered in createProductFragment. It does not
     * reload anything; it hides the pager and shows the error panel.
     */
    @Override public void refresh() {
        showErrorState();
    }

    private void loadCategoryTab(ItemData itemData, Category category, String categoryTitle,
        CategoryName categoryName, int itemPosition, FragmentManager childFragmentManager) {
        // currentTitle must be stored before any fragment is created here, because
        // createProductFragment passes it to each one.
        setTitle(categoryTitle);
        currentTitle = categoryTitle;
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);
        final List<String> firstFilterValues = new ArrayList<>();
        // This filter targets the parent category id alone and is used only when the caller
        // supplies no itemData.
        firstFilterValues.add(category.getIdCatalogCategory());
        final List<FiltersData> firstFilterData = new ArrayList<>();
        firstFilterData.add(FiltersData.create("category", firstFilterValues));

        if (itemData == null) {
            itemData = ItemData.builder()
                .allFilterList(firstFilterData)
                .build();
        }
        // The first page always exists. It shows the caller's itemData unchanged, or the
        // parent-category filter when none was given.
        ProductListFragment firstProductFragment =
            createProductFragment(itemData, ApiRequestType.DEFAULT, searchType, null, getString(R.string.all_categories_tab));
        tabPagerAdapter.addFragment(firstProductFragment, getString(R.string.all_categories_tab));

        // Each child adds one page. For example, a category with three children yields four pages:
        // index 0 for all categories and 1 to 3 for the children in list order.
        if (category.getChildren() != null) {
            for (ChildrenItem childrenItem : category.getChildren()) {

                List<String> filterValues = new ArrayList<>();
                filterValues.add(childrenItem.getIdCatalogCategory());
                List<FiltersData> filterData = new ArrayList<>();
                filterData.add(FiltersData.create("category", filterValues));

                // Copies the caller's sort, price filter, grid, title and search fields but
                // replaces allFilterList with a single category filter for this child. The
                // fragment gets the child's raw name, while the tab label comes from
                // resolveChildName.
                ProductListFragment productFragment =
                    createProductFragment(ItemData.builder()
                        .allFilterList(filterData)
                        .id(itemData.id())
                        .grid(itemData.grid())
                        .browser(itemData.browser())
                        .priceSort(itemData.priceSort())
                        .discountSort(itemData.discountSort())
                        .priceFilterList(itemData.priceFilterList())
                        .apiRequestType(itemData.apiRequestType())
                        .plpTitle(itemData.plpTitle())
                        .searchTerm(itemData.searchTerm())
                        .build(), ApiRequestType.DEFAULT, searchType, null,
                        childrenItem.getName());
                tabPagerAdapter.addFragment(productFragment, resolveChildName(childrenItem, categoryName));
            }
        }
        viewPager.setAdapter(tabPagerAdapter);
        // itemPosition indexes the page list built above, so 0 selects all categories and n
        // selects the nth child.
        viewPager.setCurrentItem(itemPosition);
        // Passing true makes the category path the only one that shows its tabs.
        setupTabs(viewPager, true);
        bindTabListener();
    }

    @Override public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override public void setCartCount(int count) {
        TextView cartCount = (AppCompatTextView) toolbar.getMenu().findItem(R.id.menu_cart).getActionView()
            .findViewById(R.id.tv_cart_quantity);
        // A count of zero or less hides both the basket button and the badge.
        if (count > 0) {
            proceedToBasket.setVisibility(View.VISIBLE);
            cartCount.setVisibility(View.VISIBLE);
            cartCount.setText(String.valueOf(count));
        } else {
            proceedToBasket.setVisibility(View.GONE);
            cartCount.setVisibility(View.GONE);
        }
    }

    // Prefers the name from the category tree whose id matches the child's id.
    private String resolveChildName(ChildrenItem childrenItem, CategoryName categoryName) {
        String name = childrenItem.getName();
        // A null categoryName or an empty tree skips the lookup and keeps the child's own name.
        if (categoryName != null && categoryName.categoryTree().size() > 0) {
            for (CategoryNameItem categoryNameItem : categoryName.categoryTree()) {
                // Child ids are parsed as integers, so a non-numeric id throws
                // NumberFormatException. For example, child id 42 matching a tree entry with
                // categoryId 42 takes that entry's name; with no match, the child's name is kept.
                if (Integer.parseInt(childrenItem.getIdCatalogCategory())
                    == categoryNameItem.categoryId()) {
                    name = categoryNameItem.name();
                    break;
                }
            }

        }
        return name;
    }

    private String getTabTitle(ItemData itemData, String title) {
        // When itemData holds exactly one single-value brand or category filter, the label is that
        // filter's name; otherwise it is the title, or empty when the title is null or empty.
        if (isCategoryFilter(itemData) || isBrandFilter(itemData)) {
            return itemData.allFilterList().get(0).name();
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return "";
        }
    }

    @Override
    public void loadCategory(ItemData itemData, Category category,
        String categoryTitle, CategoryName categoryName, int itemPosition,
        FragmentManager childFragmentManager) {
        loadCategoryTab(itemData, category, categoryTitle, categoryName,
            itemPosition, childFragmentManager);
    }

    @Override public void loadBrand(ItemData itemData, String brandTitle, String id,
        FragmentManager childFragmentManager) {
        loadBrandTab(itemData, brandTitle, id, childFragmentManager);
    }

    @Override public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
        // CHAT hides the search and cart menu items; other values leave their visibility
        // untouched, and a null value throws here.
        if (sourceType.equals(SourceType.CHAT)) {
            toolbar.getMenu().findItem(R.id.menu_search).setVisible(false);
            toolbar.getMenu().findItem(R.id.menu_cart).setVisible(false);
        }
    }

    @Override public void loadProducts(ItemData itemData, ApiRequestType apiRequestType,
        FragmentManager childFragmentManager, String popularSearchId, PlpLogger plpLogger) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);
        // Switching on a null apiRequestType throws NullPointerException. Each named case builds
        // one page with a string-resource title and a fixed tab label, and only SIMILAR_PRODUCT
        // and MEMBERS_ALSO_BUY write to plpLogger.
        switch (apiRequestType) {
            case PREVIOUS_BOUGHT:
                setTitle(getString(R.string.previously_bought));
                ProductListFragment previousBoughtFragment =
                    createProductFragment(itemData, ApiRequestType.PREVIOUS_BOUGHT, searchType,
                        popularSearchId, null);
                tabPagerAdapter.addFragment(previousBoughtFragment, "previously_bought");
                break;
            case RECENTLY_VIEWED:
                setTitle(getString(R.string.recently_viewed));
                ProductListFragment recentlyViewedFragment =
                    createProductFragment(itemData, ApiRequestType.RECENTLY_VIEWED, searchType,
                        popularSearchId, null);
                tabPagerAdapter.addFragment(recentlyViewedFragment, "recently_viewed");
                break;
            case OFFERS_FOR_YOU:
                setTitle(getString(R.string.offers_for_you));
                ProductListFragment offerForYouFragment =
                    createProductFragment(itemData, ApiRequestType.OFFERS_FOR_YOU, searchType,
                        popularSearchId, null);
                tabPagerAdapter.addFragment(offerForYouFragment, "offers_for_you");
                break;
            case NEW_IN_STORE:
                setTitle(getString(R.string.new_in_store));
                ProductListFragment newArrivalFragment =
                    createProductFragment(itemData, ApiRequestType.NEW_IN_STORE, searchType,
                        popularSearchId, null);
                tabPagerAdapter.addFragment(newArrivalFragment, "new_in_store");
                break;
            case SIMILAR_PRODUCT:
                setTitle(getString(R.string.similar_products));
                ProductListFragment similarsFragment =
                        createProductFragment(itemData, ApiRequestType.SIMILAR_PRODUCT, searchType,
                                popularSearchId, null);
                tabPagerAdapter.addFragment(similarsFragment, "Similar Products");
                plpLogger.log("similar_product");
                break;
            case MEMBERS_ALSO_BUY:
                setTitle(getString(R.string.members_also_buy));
                ProductListFragment membersAlsoFragment =
                        createProductFragment(itemData, ApiRequestType.MEMBERS_ALSO_BUY, searchType,
                                popularSearchId, null);
                tabPagerAdapter.addFragment(membersAlsoFragment, "Members Also Buy");
                plpLogger.log("members_also_buy");
                break;
            default:
                // Prefers plpTitle, then searchTerm when plpTitle is null or empty. A null
                // itemData gives an empty title, which setTitle replaces with the products string.
                String title = itemData != null ? !TextUtils.isEmpty(itemData.plpTitle()) ?
                    itemData.plpTitle() : itemData.searchTerm() : "";
                setTitle(title);
                ProductListFragment fragment =
                    createProductFragment(itemData, ApiRequestType.DEFAULT, searchType,
                        popularSearchId, title);
                tabPagerAdapter.addFragment(fragment, "default");
                break;
        }
        viewPager.setAdapter(tabPagerAdapter);
        // Every path in this method yields a single page, so the tabs are hidden.
        setupTabs(viewPager, false);
    }

    private void loadBrandTab(ItemData itemData, String brandTitle, String id,
        FragmentManager childFragmentManager) {
        // Unlike loadCategoryTab, this leaves currentTitle as it was, so the fragment receives
        // whatever an earlier category load stored.
        setTitle(brandTitle);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);
        final List<String> firstFilterValues = new ArrayList<>();
        firstFilterValues.add(id);
        final List<FiltersData> firstFilterData = new ArrayList<>();
        // Used only when itemData is null: a single brand filter holding the given id.
        firstFilterData.add(FiltersData.create("brand", firstFilterValues));

        if (itemData == null) {
            itemData = ItemData.builder()
                .allFilterList(firstFilterData)
                .build();
        }
        ProductListFragment firstProductFragment =
            createProductFragment(itemData, ApiRequestType.DEFAULT, searchType, null, brandTitle);
        tabPagerAdapter.addFragment(firstProductFragment, brandTitle);
        viewPager.setAdapter(tabPagerAdapter);
        setupTabs(viewPager, false);
    }

    private ProductListFragment createProductFragment(ItemData itemData,
        ApiRequestType apiRequestType, SearchType searchType, String popularSearchId, String title) {
        ProductListFragment productListFragment = null;
        // A null apiRequestType selects the overload without a request type, which also drops
        // popularSearchId; loadSearchTab relies on this.
        if (apiRequestType != null) {
            productListFragment = ProductListFragment.newInstance(apiRequestType, sourceType,
                popularSearchId, sortKey, title, itemData, searchType, clientId, currentTitle);
            // Both branches register this view, so a refresh request from the page reaches
            // refresh().
            productListFragment.setRefreshListener(this);
        } else {
            productListFragment = ProductListFragment.newInstance(sourceType, sortKey, title,
                    itemData, searchType, clientId, currentTitle);
            productListFragment.setRefreshListener(this);
        }
        return productListFragment;
    }

    private void loadSearchTab(ItemData itemData, FragmentManager childFragmentManager) {
        // itemData must be non-null here; its searchTerm supplies both the toolbar title and the
        // fragment title.
        String searchTerm = itemData.searchTerm();
        setTitle(searchTerm);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager);
        // The null request type picks the search overload in createProductFragment, so the empty
        // popularSearchId is never passed on.
        ProductListFragment tabProductFragment =
            createProductFragment(itemData, null, searchType, "",
                searchTerm);
        tabPagerAdapter.addFragment(tabProductFragment, getTabTitle(itemData, searchTerm));
        viewPager.setAdapter(tabPagerAdapter);
        setupTabs(viewPager, false);
    }

    @Override public void loadSearch(ItemData itemData, FragmentManager childFragmentManager) {
        loadSearchTab(itemData, childFragmentManager);
    }

    @Override public void setCartIcon(boolean loggedInNewChat) {
        ImageView ivCart = (ImageView) toolbar.getMenu().findItem(R.id.menu_cart).getActionView()
            .findViewById(R.id.iv_cart);
        ivCart.setImageResource(R.drawable.svg_cart);
    }

    @Override public boolean isBrandFilter(ItemData itemData) {
        // Because && binds tighter than ||, a null itemData returns true. Otherwise the test needs
        // exactly one filter, named brand in any letter case, holding exactly one value, and no
        // price filters. For example, one brand filter with value 12 and an empty price list gives
        // true; adding a price filter gives false.
        return itemData == null || !CollectionUtils.isEmpty(itemData.allFilterList())
            && (CollectionUtils.isEmpty(itemData.priceFilterList()))
            && (itemData.allFilterList().size() == 1)
            && ("brand".equalsIgnoreCase(itemData.allFilterList().get(0).name()))
            && (itemData.allFilterList().get(0).values().size() == 1);

    }

    @Override public boolean isCategoryFilter(ItemData itemData) {
        // Applies the same test as isBrandFilter to a filter named category, including the true
        // result for a null itemData.
        return itemData == null || !CollectionUtils.isEmpty(itemData.allFilterList())
            && (CollectionUtils.isEmpty(itemData.priceFilterList()))
            && (itemData.allFilterList().size() == 1)
            && ("category".equalsIgnoreCase(itemData.allFilterList().get(0).name()))
            && (itemData.allFilterList().get(0).values().size() == 1);
    }

    private void setupTabs(ViewPager viewPager, boolean visibility) {
        // Links the tabs to the pager's current adapter, which is why every load path calls this
        // after setAdapter.
        tabs.setupWithViewPager(viewPager);
        tabs.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    /**
     * Receives the toolbar back arrow, plus the search item and title taps when searchType is not
     * NA.
     */
    public interface NavigationListener {
        void onBackClick();

    }
}
