/*
 * Fragment that lists one basket suggestion group, chosen by an id in its arguments, with paging.
 * newInstance stores the id, image base URL, store code, member flag and store format in the
 * arguments and sets the basket controller straight on the instance. onCreateView reads those
 * arguments, builds or reuses the list view, creates a fresh list controller and loads page 1;
 * loadNextPage fetches later pages. onStart attaches that controller to the lifecycle, which
 * depends on onCreateView having created it first.
 */
package future.feature.basket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;

import future.feature.basket.network.model.FilterValueData;
import future.feature.basket.network.model.ItemData;
import future.feature.basket.network.model.PriceFilterData;
import future.feature.basket.ui.DidYouForgetListView;

import java.util.ArrayList;
import java.util.List;

public class DidYouForgetFragment extends BaseFragment implements DidYouForgetListView.DidYouForgetListener, DidYouForgetListView.DidYouForgetMarker {

    private DidYouForgetListView basketView;
    private String didYouForgetId;
    private String storeCode;
    /**
     * Pages count from 1; onCreateView resets it and loadNextPage raises it.
     */
    private int page = 1;
    private ItemData itemData;

    BasketController basketController;
    DidYouForgetListController didYouForgetListController;
    private String imageBaseUrl;
    private boolean isMember;
    private String storeFormat;

    public DidYouForgetFragment() {
    }

    public static DidYouForgetFragment newInstance(String didYouForgetId, String imageBaseUrl,
                                                   BasketController basketController, boolean isMember,
                                                   String storeCode, String storeFormat) {
        DidYouForgetFragment fragment = new DidYouForgetFragment();
        fragment.setBasketController(basketController);
        Bundle bundle = new Bundle();
        bundle.putString("did_you_forget_id", didYouForgetId);
        bundle.putString("baseUrl", imageBaseUrl);
        bundle.putString("store_code", storeCode);
        bundle.putBoolean("is_member", isMember);
        bundle.putString("storeFormat", storeFormat);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Chooses the fetch by id: under_99 builds a price filter from 1 to 99 and uses the refresh
     * fetch, offers asks for items with offers, recently_viewed pages through loadPage, and any
     * other id loads nothing. The id must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    private void loadItems(boolean refresh) {
        switch (didYouForgetId) {
            case "under_99":
                List<PriceFilterData> priceFilters = new ArrayList<>();
                FilterValueData filterValue = FilterValueData.create("1", "99");
                PriceFilterData priceFilter = PriceFilterData.create("price", filterValue);
                priceFilters.add(priceFilter);
                itemData = ItemData.builder().searchTerm("").priceFilterList(priceFilters).
                        allFilterList(null).plpTitle("").id("under_99").build();
                didYouForgetListController.fetchItemProductsRefresh(itemData,page, refresh);
                break;
            case "offers":
                itemData = ItemData.builder().searchTerm("").priceFilterList(null).
                        allFilterList(null).plpTitle("").offersAvailable(true).id("offers").build();
                didYouForgetListController.fetchItemProducts(itemData,page, refresh);
                break;
            case "recently_viewed":
                didYouForgetListController.loadPage(page, refresh);
                break;
        }
    }

    public void loadNextPage() {
        // The page advances before the load, so the first call after onCreateView asks for page 2
        // with refresh false.
        page++;
        loadItems(false);
    }

    public void onRetry() {
        // Only redraws the current data; no fetch is started.
        basketView.notifyDataChanged();
    }

    @Override
    public void onQuantityNotAvailable(String message) {
    }

    @Override
    public void onAddToWishlistClicked(String sku) {
        didYouForgetListController.addToWishlist(sku, "add");
    }

    @Override
    public void onFilterClicked() {
        // A filter click is handled as a request for the next page.
        loadNextPage();
    }

    @Override
    public void onRemoveFromWishlistClicked(String sku) {
        didYouForgetListController.addToWishlist(sku, "remove");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getArguments() != null) {
            didYouForgetId = getArguments().getString("did_you_forget_id");
            storeCode = getArguments().getString("store_code");
            imageBaseUrl = getArguments().getString("baseUrl");
            isMember = getArguments().getBoolean("is_member");
            storeFormat = getArguments().getString("storeFormat");
        }
        // A view kept from an earlier onCreateView is reused; it is detached from its old parent
        // first because an Android View can have only one parent and adding it again would throw.
        if (basketView == null) {
            basketView = getComponent().createBasketModule().createCartListView(layoutInflater, viewGroup, getFragmentManager(), this,
                    getComponent().createBasketModule().getCartRepository(), imageBaseUrl, basketController);
        } else if (basketView.getView().getParent() != null) {
            ((ViewGroup)(basketView.getView().getParent())).removeView(basketView.getView());
        }

        // A new controller is built on every onCreateView, bound to the current view and
        // arguments.
        didYouForgetListController = getComponent().createBasketModule().createDidYouForgetController(basketView,
                isMember,
                didYouForgetId,
                storeCode,storeFormat);
        itemData = ItemData.builder().build();

        // Only the BB and FH formats, matched case-insensitively, reload results before the first
        // page.
        if ("BB".equalsIgnoreCase(storeFormat) || "FH".equalsIgnoreCase(storeFormat)) {
            didYouForgetListController.reloadResults(storeFormat);
        }
        page = 1;
        loadItems(true);

        return basketView.getView();
    }

    @Override
    public void onDestroyView() {
        if (basketView != null) {
            ViewGroup viewGroup = (ViewGroup) basketView.getView().getParent();
            // Clears every child of the parent, not just this view, so the kept view is free to be
            // returned by the next onCreateView.
            if (viewGroup != null) viewGroup.removeAllViews();
        }
        super.onDestroyView();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Uses the controller created in onCreateView, which Android runs before onStart.
        didYouForgetListController.observeLifecycle(getLifecycle());
    }

    private void setBasketController(BasketController basketController) {
        // The controller lives only in this field, not in the arguments bundle.
        this.basketController = basketController;
    }
}
