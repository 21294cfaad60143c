/*
 * Renders a two-pane category screen: a first-level list and a detail list, each fed by an adapter
 * that reports clicks back to this view. The constructor inflates and binds the layout, stores the
 * container and navigator, then builds the toolbar and adapters while only the progress bar shows.
 * loadCategoryMapping fetches the mapping through the container's API. A usable response is
 * flattened into CategoryMappingItem rows for the first-level adapter and reveals both lists, and
 * a failure goes to the navigator. A first-level click feeds the detail adapter, detail clicks go
 * to the navigator, and toolbar cart and search taps go to each registered presenter.
 */
package future.feature.categorylisting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.di.AppContainer;
import future.commons.navigation.ObservableBase;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.category.network.schema.CategoryBrandMappingSchema;
import future.feature.categorylisting.CategoriesBbFragment;
import future.feature.categorylisting.adapter.BbCategoriesAdapter;
import future.feature.categorylisting.adapter.BbDetailCategoriesAdapter;
import future.feature.home.network.model.CategoryMappingItem;
import future.feature.home.network.model.ChildrenItemBb;
import future.feature.home.network.model.DataItemBb;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

public class RealCategoriesBbView extends ObservableBase<BbCategoriesView.Presenter> implements BbCategoriesView, BbCategoriesAdapter.OnCategoryClickListener, BbDetailCategoriesAdapter.OnCategoryActionListener {

    /**
     * Looks up the badge inside the cart item's action view on every call, so the menu must
     * already be inflated by setupViews. A count of 3 shows "3", and 0 or any negative count hides
     * the badge.
     */
    @Override
    public void setCartCount(int count) {
        AppCompatTextView tvCartCount = toolbar.getMenu()
                .findItem(R.id.menu_cart).getActionView()
                .findViewById(R.id.tv_cart_quantity);
        if (count > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText(String.valueOf(count));
        } else tvCartCount.setVisibility(View.GONE);
    }

    /**
     * Called by the first-level adapter with the chosen category's groups, which go straight to
     * the detail adapter.
     */
    @Override
    public void onCategoryClicked(List<DataItemBb> items) {
        detailAdapter.setItems(items);
    }

    /**
     * Detail clicks are not handled here; the id, parent id and name are passed unchanged to the
     * navigator.
     */
    @Override
    public void onCategoryClicked(String id, String idCatalogCategoryParent, String name) {
        navigator.openCategory(id, idCatalogCategoryParent, name);
    }

    /**
     * Brand taps always open the brand listing with shouldShowPrice set to false.
     */
    @Override
    public void onBrandClicked(String brandId, String categoryId) {
        navigator.openBrandListing(brandId, categoryId, false);
    }

    /**
     * The constructor stores a CategoriesBbFragment in a field of this type, so that fragment must
     * implement this interface.
     */
    public interface Navigator{
        void openCategory(String id, String idCatalogCategoryParent, String name);
        /**
         * Called when the mapping request fails; this view changes no visibility itself, so the
         * progress bar stays up.
         */
        void onLoadFailed();
        void openBrandListing(String brandId, String categoryId, Boolean shouldShowPrice);
    }

    @Override
    public void showError() {
    }

    @Override
    public void setLoading(boolean state) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void refresh() {
    }

    /**
     * Filled from the inflated layout by id in the constructor's bindView call; setupViews reads
     * them, so binding must come first.
     */
    @BindView(R.id.rv_category_l1)
    RecyclerView rvCategoryL1;
    @BindView(R.id.rv_category_detail)
    RecyclerView rvCategoryDetail;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Both adapters are created in setupViews; bindCategoryTree and onCategoryClicked dereference
     * them, so neither may run before construction ends.
     */
    private BbCategoriesAdapter categoriesAdapter;
    private BbDetailCategoriesAdapter detailAdapter;
    /**
     * Supplies the category brand API that loadCategoryMapping calls.
     */
    private final AppContainer dataProvider;
    private final Navigator navigator;

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout parameters
     * and the caller must attach the view.
     */
    public RealCategoriesBbView(AppContainer networkService,
                         LayoutInflater inflater,
                         ViewGroup parent,
                         CategoriesBbFragment navigator){
        View layout = inflater.inflate(R.layout.categories_bb_fragment, parent, false);
        bindView(layout);
        this.dataProvider = networkService;
        this.navigator = navigator;

        setupViews();
    }

    /**
     * Forwards a cart tap to each presenter returned by getItemsView.
     */
    private void notifyCartClicked() {
        for (Presenter presenter : getItemsView()) {
            presenter.onCartClicked();
        }
    }

    private void notifySearchClicked() {
        for (Presenter presenter : getItemsView()) {
            presenter.onSearchClicked();
        }
    }

    private void setupViews(){
        toolbar.inflateMenu(R.menu.menu_toolbar_search);
        // The cart item uses its own action view, which takes its clicks itself, so the menu
        // listener below never sees cart taps and a separate listener is needed.
        toolbar.getMenu().findItem(R.id.menu_cart).getActionView().setOnClickListener(v -> notifyCartClicked());
        // Returns true for every item, so a click counts as handled even when it is not the search
        // item.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_search) {
                notifySearchClicked();
            }
            return true;
        });
        toolbar.setTitle(R.string.categories);
        rvCategoryL1.setLayoutManager(new LinearLayoutManager(getViewContext()));
        categoriesAdapter = new BbCategoriesAdapter(getViewContext(),this);
        rvCategoryL1.setAdapter(categoriesAdapter);

        rvCategoryDetail.setLayoutManager(new LinearLayoutManager(getViewContext()));
        detailAdapter = new BbDetailCategoriesAdapter(getViewContext(),this);
        rvCategoryDetail.setAdapter(detailAdapter);

        // Starts in the loading state; both lists stay hidden until a usable mapping response
        // arrives.
        progressBar.setVisibility(View.VISIBLE);
        rvCategoryL1.setVisibility(View.GONE);
        rvCategoryDetail.setVisibility(View.GONE);
    }

    @Override
    public void loadCategoryMapping(String categoryId, String categoryName) {
        // The category id is also passed as the first argument to enqueue, alongside the callback.
        dataProvider.getCategoryBrandApi()
                .fetchCategoryBrandMapping(categoryId, categoryName)
                .enqueue(categoryId, new CallbackX<CategoryBrandMappingSchema, HttpError>() {
                    @Override
                    public void onResponse(CategoryBrandMappingSchema response) {
                        // The lists are revealed only when getAllCategoriesMapping is non-null;
                        // otherwise nothing changes and the progress bar keeps showing.
                        if (response.getResponseData().getAllCategoriesMapping() != null) {
                            bindCategoryTree(response.getResponseData().categoryTreeMapping);
                            progressBar.setVisibility(View.GONE);
                            rvCategoryL1.setVisibility(View.VISIBLE);
                            rvCategoryDetail.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFailure(HttpError error, Throwable throwable) {
                        navigator.onLoadFailed();
                    }
                });
    }

    /**
     * Builds one CategoryMappingItem per map entry, in the map's iteration order, from the entry
     * key, the item's image and its filtered groups. An entry is kept even when none of its groups
     * survive. Example: an entry whose only group is "Brands", holding one child with a null name,
     * yields a row with an empty group list.
     */
    public void bindCategoryTree(Map<String, CategoryBrandMappingSchema.Item> items) {
        List<CategoryMappingItem> finalData = new ArrayList<>();
        for (Map.Entry<String, CategoryBrandMappingSchema.Item> entry : items.entrySet()) {
            // Re-reads the value by key; for an ordinary map this is the same item as
            // entry.getValue().
            CategoryBrandMappingSchema.Item item = items.get(entry.getKey());
            List<DataItemBb> dataBb = new ArrayList<>();
            for (CategoryBrandMappingSchema.ItemData data : item.itemDataList) {
                List<ChildrenItemBb> children = new ArrayList<>();
                for (CategoryBrandMappingSchema.ChildItemData childItemData : data.childItemData) {
                    // children without a category id fall back to their brand id
                    String childId = childItemData.idCatalogCategory == null ? childItemData.brandId : childItemData.idCatalogCategory;
                    // A child is dropped when both ids are null or its name is null, empty or only
                    // whitespace, such as "  ".
                    if (childId == null ||
                            childItemData.name == null ||
                            childItemData.name.trim().equalsIgnoreCase("")) continue;
                    children.add(ChildrenItemBb.create(childId, childItemData.name, childItemData.status));
                }
                DataItemBb dataItemBb = DataItemBb.create(data.idCatalogCategory, data.name, children);
                // A group named "Brands", in any letter case, is kept only if at least one child
                // survived filtering; every other group is kept even with no children.
                if (BRANDS_STRING.equalsIgnoreCase(dataItemBb.name())) {
                    if (CollectionUtils.isEmpty(children)) {
                        Timber.i("Brand listing is empty");
                        continue;
                    }
                }
                dataBb.add(dataItemBb);
            }
            finalData.add(CategoryMappingItem.create(item.img, entry.getKey(), dataBb));
        }
        // Only the first-level adapter gets the built list; the detail list fills when a
        // first-level row is clicked.
        categoriesAdapter.setItems(finalData);
    }

    /**
     * Compared with equalsIgnoreCase, so "BRANDS" and "brands" also match.
     */
    private static final String BRANDS_STRING = "Brands";
}
