/*
 * Drives the product filter screen. On lifecycle start it registers with the view and the
 * presenter. It then either restores saved selections or builds them from the incoming item and
 * asks the presenter for page 1 of products under those filters. A non-empty response becomes a
 * ResultMaps: the filter groups taken from the response, plus the current selections. These are
 * handed to a FilterKeyFragment, whose selection changes replace filterMap and trigger another
 * fetch. A failed fetch rolls back the last selection. applyFilters passes the latest list, maps
 * and rebuilt ItemData to the result listener.
 */
package future.feature.filter.controller;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.network.model.HttpError;
import future.core.dialog.LoadingDialog;
import future.core.ui.FilterKeyFragment;
import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;
import future.cart.model.ResultMaps;
import future.core.ui.FilterDialog.FilterResultListener;
import future.core.util.AppUtils;
import future.feature.filter.ui.filter.FilterView;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.product.ProductListPresenter;
import future.feature.product.network.model.Children;
import future.feature.product.network.model.FiltersItem;
import future.feature.product.network.model.ListItem;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.Sorting;
import future.feature.product.network.model.ValuesItem;
import future.feature.productdetail.network.schema.ProductsItem;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FilterController implements FilterView.FilterEvents, ProductListPresenter.ProductListListener,
        FilterKeyFragment.FilterKeyListener {
    private final FragmentManager fragmentManager;
    private final String query;
    private final boolean expressOnly;
    private final LoadingDialog loadingDialog;
    private final LifeCycleObserver lifecycleObserver;
    private final FilterResultListener resultListener;
    /**
     * Selected options keyed by filter name. The map object is shared with resultMaps.entriesByKey
     * and with the key fragment, so edits made through any of them are seen by all.
     */
    private Map<String, List<FilterOption>> filterMap;
    private final FilterView filterView;
    private final ProductListPresenter presenter;
    private final boolean isRefresh;
    /**
     * The last key and option the user picked, kept so onError can undo that pick.
     */
    private String pendingFilterKey;
    private FilterOption pendingFilter;
    private final ItemData itemData;
    private ProductList productList;
    private CategoryName categoryName;
    private String selectedFilterKey;
    private Sorting sorting;
    private ResultMaps resultMaps;

    public FilterController(FragmentManager fragmentManager, String query, ItemData itemData,
                            boolean expressOnly, boolean isRefresh, ResultMaps resultMaps,
                            FilterView filterView, ProductListPresenter presenter, FilterResultListener resultListener) {
        this.fragmentManager = fragmentManager;
        this.query = query;
        this.itemData = itemData;
        this.expressOnly = expressOnly;
        this.isRefresh = isRefresh;
        this.resultMaps = resultMaps;
        this.filterView = filterView;
        this.presenter = presenter;
        this.resultListener = resultListener;

        this.loadingDialog = LoadingDialog.newInstance();
        this.lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * Option keys are lowercased with Locale.ENGLISH. Filters with null or empty values are
     * skipped, and a later filter whose lowercased name collides with an earlier one overwrites
     * it.
     */
    private void loadFiltersFromItem() {
        if (filterMap == null)
            filterMap = new HashMap<>();
        if (itemData != null && itemData.allFilterList() != null && !itemData.allFilterList().isEmpty()) {
            for (FiltersData filtersData : itemData.allFilterList()) {
                if (filtersData.values() != null && !filtersData.values().isEmpty()) {
                    filterMap.put(filtersData.name().toLowerCase(Locale.ENGLISH), createFilterOptions(filtersData.values()));
                }
            }
        }
    }

    /**
     * Assigns the saved map itself rather than copying it, so filterMap can become null if the
     * saved entriesByKey is null.
     */
    private void loadFiltersFromState() {
        if (filterMap == null)
            filterMap = new HashMap<>();
        if (resultMaps != null)
            filterMap = resultMaps.entriesByKey;
    }

    /**
     * The answer arrives asynchronously through onProductList or onError, and both of these
     * dismiss the dialog shown here.
     */
    private void refreshFilters() {
        showProgress();
        List<String> list = new ArrayList<>();

        // The express-only flag is sent as the extra filter value "ed".
        if (expressOnly)
            list.add("ed");

        ItemData itemData = buildItemData();
        presenter.fetchProductList(1, query, list, itemData, isRefresh, (ProductList) AppUtils.getNullPlaceholder(), sorting);
    }

    /**
     * Sends each option's id, not its display name, so options restored from the item (id only,
     * empty name) produce the same request as ones picked in the UI.
     */
    private List<FiltersData> buildFilterDataList() {
        List<FiltersData> filtersData = new ArrayList<>();
        if (filterMap != null) {
            for (Map.Entry<String, List<FilterOption>> entry : filterMap.entrySet()) {
                FiltersData filtersData1 = FiltersData.create(entry.getKey().toLowerCase(Locale.ENGLISH), valueNames(entry.getValue()));
                filtersData.add(filtersData1);
            }
        }
        return filtersData;
    }

    private List<String> valueNames(List<FilterOption> filterOptions){
        List<String> names = new ArrayList<>();
        for (FilterOption filterOption: filterOptions){
            names.add(filterOption.id);
        }
        return names;
    }

    /**
     * Keeps the search term, price filters and offer flag from the incoming item. The filter list
     * is always replaced by the current selections.
     */
    private ItemData buildItemData() {
        if (itemData != null)
            return ItemData.builder()
                    .searchTerm(itemData.searchTerm())
                    .priceFilterList(itemData.priceFilterList())
                    .offersAvailable(itemData.offersAvailable())
                    .allFilterList(buildFilterDataList())
                    .build();
        else
            return ItemData.builder()
                    .allFilterList(buildFilterDataList())
                    .build();
    }

    /**
     * Traced cases: no selections gives false; a single key other than "category" gives false. A
     * single "category" key with exactly one option gives false if that option's name is "",
     * otherwise true. Every other shape gives true. Options created from the item have name "", so
     * an untouched single-category item reports false.
     */
    private boolean hasNonCategoryFilter() {
        if (filterMap == null || filterMap.isEmpty())
            return false;
        if (filterMap.size() == 1) {
            if (!filterMap.containsKey("category"))
                return false;
            List<FilterOption> options = filterMap.get("category");
            if (options != null && options.size() == 1) {
                for (FilterOption option : options) {
                    if (option.name != null && option.name.isEmpty())
                        return false;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Without saved results filterMap is cleared, loaded from the item and fetched. With saved
     * results it shows them without a network call.
     */
    private void attachFilters() {
        // Registration comes before the fetch so that the presenter's callback reaches this
        // controller.
        filterView.addItem(this);
        presenter.addItem(this);
        // Saved selections are kept; only a fresh start discards stale ones before reloading from
        // the item.
        if (filterMap != null && resultMaps == null)
            filterMap.clear();
        if (resultMaps == null) {
            loadFiltersFromItem();
            refreshFilters();
        } else {
            loadFiltersFromState();
            addFilterKeyFragment(this);
        }
    }

    private void detachFilters() {
        filterView.removeItem(this);
        presenter.removeItem(this);
    }

    /**
     * Removing any fragment already tagged "FilterController" keeps a single loading dialog on
     * screen. The same dialog instance is reused for every fetch.
     */
    public void showProgress() {
        Fragment fragment = fragmentManager.findFragmentByTag("FilterController");
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        loadingDialog.show(fragmentManager.beginTransaction(), "FilterController");
    }

    /**
     * categoryName is stored before the observer is added, because adding it to an already started
     * lifecycle calls onStart straight away, and that can reach the category name lookups.
     */
    public void attach(Lifecycle lifecycle, CategoryName categoryName) {
        this.categoryName = categoryName;
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Drops every user choice and fetches again with only the item's original filters.
     */
    public void reset() {
        if (filterMap != null)
            filterMap.clear();
        loadFiltersFromItem();
        refreshFilters();
    }

    public void dismissProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void setSorting(Sorting sorting) {
        this.sorting = sorting;
    }

    /**
     * The fragment gets the maps as a parcelable plus the last chosen key, so it can reopen that
     * key. It also gets the live filterMap and this listener for selection changes.
     */
    private void addFilterKeyFragment(FilterKeyFragment.FilterKeyListener listener) {
        FilterKeyFragment fragment = new FilterKeyFragment();
        Bundle args = new Bundle();
        args.putParcelable("product_list", resultMaps);
        args.putString("selected_filter_key", selectedFilterKey);
        fragment.setArguments(args);
        fragment.setup(fragmentManager, filterMap, listener);
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_key, fragment, "FilterKeyFragment");
            transaction.commit();
        } catch (IllegalStateException e) {
            // Retry with the transaction's second commit variant when the first one is rejected
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_key, fragment, "FilterKeyFragment");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The LinkedHashMap keeps the filter order of the response. "storeFormat" is left out whatever
     * its case, and filters whose group list ends up empty are dropped.
     */
    private Map<String, List<ProductGroup>> buildGroupsByKey(List<ListItem> values) {
        Map<String, List<ProductGroup>> map = new LinkedHashMap<>();
        for (ListItem value : values) {
            if (value.getFilterName().equalsIgnoreCase("storeFormat"))
                continue;
            List<ProductGroup> productGroups = buildProductGroups(value.getFilterName(), value.getValues());
            if (productGroups != null && !productGroups.isEmpty())
                map.put(value.getFilterName(), productGroups);
        }
        return map;
    }

    /**
     * Does nothing until at least one fetch has returned a non-empty product list.
     */
    public void applyFilters() {
        if (resultListener != null && productList != null)
            resultListener.onFilterResult(productList, resultMaps, buildItemData(), hasNonCategoryFilter());
    }

    @Override
    public void onProductList(ProductList productList, ProductListPresenter.ProductListType type) {
        dismissProgress();
        if (!CollectionUtils.isEmpty(productList.getResults())) {
            this.productList = productList;
            resultMaps = buildResultMaps(this.productList);
            addFilterKeyFragment(this);
        } else {
            filterView.showError();
        }
    }

    /**
     * Integer.parseInt throws if the child id is not numeric. The first category tree entry with
     * the same id supplies the name; with no match the response's own name is kept.
     */
    private String resolveChildName(Children child) {
        String text = child.getName();
        if (categoryName != null) {
            for (CategoryNameItem item : categoryName.categoryTree()) {
                if (Integer.parseInt(child.getId()) == item.categoryId()) {
                    text = item.name();
                    break;
                }
            }
        }
        return text;
    }

    /**
     * Same lookup as resolveChildName, applied to a top-level value; without categoryName the
     * response's name is used.
     */
    private String resolveValueName(ValuesItem item) {
        String text = item.getName();
        if (categoryName != null) {
            for (CategoryNameItem item2 : categoryName.categoryTree()) {
                if (Integer.parseInt(item.getId()) == item2.categoryId()) {
                    text = item2.name();
                    break;
                }
            }
        }
        return text;
    }

    @Override
    public void onProductListWithFlag(ProductList response, ProductListPresenter.ProductListType type, boolean forNewInStore) {

    }

    /**
     * Recommendations are not used by the filter screen; only the loading dialog is closed.
     */
    @Override
    public void onRecommendations(List<ProductsItem> response, ProductListPresenter.ProductListType type, String requestId, String style) {
        dismissProgress();
    }

    @Override
    public void onError(HttpError httpError, ProductListPresenter.ProductListType type) {
        dismissProgress();
        filterView.showError();
        if (pendingFilterKey != null && pendingFilter != null)
            removeFilterValue(pendingFilterKey, pendingFilter);
        // The pending pick is cleared only when an earlier list exists; otherwise it stays
        // recorded.
        if (productList != null) {
            pendingFilterKey = (String) AppUtils.getNullPlaceholder();
            pendingFilter = (FilterOption) AppUtils.getNullPlaceholder();
            resultMaps = buildResultMaps(productList);
            addFilterKeyFragment(this);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onSelectionChanged(final Map<String, List<FilterOption>> map, final String key, final FilterOption option) {
        selectedFilterKey = key;
        filterMap = map;
        pendingFilterKey = key;
        pendingFilter = option;
        refreshFilters();
    }

    private List<FilterOption> createFilterOptions(List<String> values) {
        List<FilterOption> options = new ArrayList<>();
        for (String value : values) {
            options.add(createFilterOption(value));
        }
        return options;
    }

    /**
     * An empty name and a zero count mark an option built from the item rather than from a
     * response.
     */
    private FilterOption createFilterOption(String data) {
        FilterOption option = new FilterOption();
        option.name = "";
        option.id = data;
        option.count = 0;
        return option;
    }

    /**
     * Only the first FiltersItem's list is turned into groups. With no filters in the response,
     * groupsByKey is left unset, while entriesByKey still points at filterMap.
     */
    private ResultMaps buildResultMaps(ProductList productList) {
        ResultMaps resultMaps = new ResultMaps();
        List<FiltersItem> results = productList.getFilters();
        if (results != null && !results.isEmpty())
            resultMaps.groupsByKey = buildGroupsByKey(results.get(0).getList());
        resultMaps.entriesByKey = filterMap;
        return resultMaps;
    }

    /**
     * A category group is kept only when it exists and both its name and code are non-blank after
     * trimming. Other groups are added as built; buildProductGroup returns null only for category.
     */
    private List<ProductGroup> buildProductGroups(String code, List<ValuesItem> values) {
        ProductGroup group;
        List<ProductGroup> groups = new ArrayList<>();
        for (ValuesItem value : values) {
            group = buildProductGroup(code, value);
            if (code.equalsIgnoreCase("category")) {
                if (group != null) {
                    if (group.name != null && !TextUtils.isEmpty(group.name.trim())
                            && group.code != null && !TextUtils.isEmpty(group.code.trim())) {
                       groups.add(group);
                    }
                }
            }else{
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * code receives the display text and name receives the id. For category the display text comes
     * from the category tree. A category value with no children yields null and is dropped by the
     * caller.
     */
    private ProductGroup buildProductGroup(String code, ValuesItem value) {
        ProductGroup group = new ProductGroup();
        group.code = code.equalsIgnoreCase("category") ? resolveValueName(value) : value.getName();
        group.name = value.getId();
        group.count = value.getCount();
        group.subItems = buildSubItems(value.getChildren(), code);
        if (code.equalsIgnoreCase("category") && group.subItems == null)
            return null;
        return group;
    }

    /**
     * Returns null, not an empty list, when there are no children; buildProductGroup relies on
     * that null.
     */
    private List<FilterOption> buildSubItems(List<Children> values, String code) {
        List<FilterOption> options = null;
        if (values != null && !values.isEmpty()) {
            options = new ArrayList<>();
            for (Children value : values) {
                options.add(buildSubItem(value, code));
            }
        }
        return options;
    }

    private FilterOption buildSubItem(Children value, String code) {
        FilterOption subItem = new FilterOption();
        subItem.name = code.equalsIgnoreCase("category") ? resolveChildName(value) : value.getName();
        subItem.id = value.getId();
        subItem.count = value.getCount();
        return subItem;
    }

    /**
     * The match uses List.contains, so it goes by FilterOption.equals. If the key is present but
     * its list is null, empty or lacks the option, the whole key is removed. Otherwise one option
     * is removed, and the key goes too once its list is empty. Example: {"brand":[a,b]} minus a
     * leaves {"brand":[b]}; removing b then drops "brand".
     */
    private void removeFilterValue(String key, FilterOption filter) {
        if (filterMap == null || filterMap.isEmpty())
            return;
        if (!filterMap.containsKey(key))
            return;
        List<FilterOption> options = filterMap.get(key);
        if (options == null || options.isEmpty() || !options.contains(filter)) {
            filterMap.remove(key);
        } else {
            options.remove(filter);
            if (!options.isEmpty())
                filterMap.put(key, options);
            else
                filterMap.remove(key);
        }
    }

    /**
     * Ties attaching and detaching to the host lifecycle, so view and presenter callbacks only
     * arrive while it is started.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            attachFilters();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // The observer stays registered, so onStart attaches the filters again.
            detachFilters();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // Unregistering on destroy stops the controller from being held by the lifecycle, or
            // from reacting to it, after the host is gone.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }




    }
}
