/*
 * Shows one page of "did you forget" products in a vertical list, with a shimmer while loading and
 * an error layout when a page has no products. Paging state is kept in loadInProgress, which
 * starts true and is cleared by showProducts, and in reachedEnd, which setRefreshing sets. The
 * scroll listener checks whether the last item is on screen; if so, while neither flag blocks it,
 * it marks a load in progress and shows the filter button. The DidYouForgetListener is given to
 * the adapter and to the filter button's click.
 */
package future.feature.basket.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import futuregroup.bigbazaar.R;
import future.cart.api.CartRepository;
import future.utils.ConnectivityUtils;
import future.commons.navigation.ObservableBase;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.basket.BasketController;
import future.feature.basket.ProductListAdapter;
import future.feature.basket.network.model.PlpInfo;
import future.feature.basket.network.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter exists only when a listener is given; the methods that use it skip their work when
 * it is null.
 */
public class DidYouForgetListView extends ObservableBase<ProductListView.ProductListViewCallbacks> implements ProductListView {

    private final DidYouForgetListener listener;
    private final FragmentManager fragmentManager;
    /**
     * Starting true keeps scrolling from triggering anything until the first showProducts.
     */
    private boolean loadInProgress = true;
    /**
     * Holds the value given to setRefreshing; while true, scrolling hides the filter button.
     */
    private boolean reachedEnd;

    /**
     * Cleared and refilled by each showProducts, so it holds only the latest list handed to the
     * adapter.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    private final RecyclerView productRecycler;
    private ProductListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private final LinearLayout errorLayout;
    private final AppCompatTextView filterButton;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager == null) {
                return;
            }
            // The first visible position plus the number of on-screen children reaching the
            // adapter's item count means the last item is visible; for example 6 + 4 >= 10. A list
            // needs at least 4 items to qualify.
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getItemCount();
            int totalItemCount = layoutManager.getChildCount();
            if (!loadInProgress && !reachedEnd &&
                    totalItemCount >= 0 && (pastVisibleItems + totalItemCount) >= visibleItemCount &&
                    visibleItemCount >= 4) {
                if (listener != null) {
                    setLoadInProgress(true);
                    filterButton.setVisibility(View.VISIBLE);
                }
            } else if (reachedEnd) {

                filterButton.setVisibility(View.GONE);
            }
        }
    };

    private final ShimmerFrameLayout loadingShimmer;
    private final String imageBaseUrl;
    private final BasketController controller;
    private final BasketAnalyticsTracker analytics;

    /**
     * The views are found before bindView, but setupRecycler comes after it because it needs the
     * view context.
     */
    public DidYouForgetListView(LayoutInflater inflater, ViewGroup parent, FragmentManager fragmentManager,
            DidYouForgetListener listener, CartRepository cartRepo, String imageBaseUrl, BasketController controller,
            BasketAnalyticsTracker analytics) {

        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.imageBaseUrl = imageBaseUrl;
        this.controller = controller;
        this.analytics = analytics;
        View view = inflater.inflate(R.layout.layout_did_you_forget_listing, parent, false);
        filterButton = view.findViewById(R.id.filter_button);
        productRecycler = view.findViewById(R.id.rv_product_listing);
        loadingShimmer = view.findViewById(R.id.sl_product_listing);
        errorLayout = view.findViewById(R.id.ll_refill_error_state);
        bindView(view);

        setupRecycler(cartRepo);

        initClickListeners();
    }

    /**
     * The filter click is ignored while offline, with no toast.
     */
    private void initClickListeners() {
        filterButton.setOnClickListener(v -> {
            if (ConnectivityUtils.isConnected(getViewContext())) {
                if (listener != null)
                    listener.onFilterClicked();
            }
        });
    }

    private void showErrorState2() {

        hideLoading();
        errorLayout.setVisibility(View.VISIBLE);
    }

    public void notifyDataChanged() {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorState() {
        showErrorState2();
    }

    /**
     * With a null listener the adapter stays null, and the recycler is given no adapter.
     */
    private void setupRecycler(CartRepository cartRepo) {

        if (listener != null) {
            adapter = new ProductListAdapter(getViewContext(), fragmentManager, listener, cartRepo, imageBaseUrl, controller, analytics);
        }
        layoutManager = new ProductListLayoutManager(getViewContext());

        productRecycler.setLayoutManager(layoutManager);
        productRecycler.setAdapter(adapter);
        productRecycler.addOnScrollListener(scrollListener);
    }

    @Override
    public void hideLoading() {
        loadingShimmer.stopShimmer();
        loadingShimmer.setVisibility(View.GONE);
    }

    public void setLoadInProgress(boolean loadInProgress) {
        this.loadInProgress = loadInProgress;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        reachedEnd = refreshing;
    }

    /**
     * Replaces the list rather than adding to it. The error layout is hidden first and shown again
     * if the new list is empty; reset is passed through to the adapter.
     */
    private void appendProducts(List<ProductInfo> list, boolean reset) {

        errorLayout.setVisibility(View.GONE);
        products.clear();
        products.addAll(list);
        if (adapter != null) {
            adapter.updateProducts(products, reset);
        }
        if (products.isEmpty()) {
            showErrorState2();
        }
    }

    @Override
    public void showProducts(List<ProductInfo> products, PlpInfo plpInfo, int pageCount, boolean reset) {
        // Clearing the flag before the update lets the next scroll to the end trigger again.
        loadInProgress = false;
        appendProducts(products, reset);
    }


    @Override
    public void showLoading() {
        loadingShimmer.setVisibility(View.VISIBLE);
        loadingShimmer.startShimmer();
    }

    /**
     * The filter callback is used here; the whole listener is passed to ProductListAdapter.
     */
    public interface DidYouForgetListener {
        void onFilterClicked();

        void onRemoveFromWishlistClicked(String sku);

        void onAddToWishlistClicked(String sku);

        void onQuantityNotAvailable(String message);
    }

    public interface DidYouForgetMarker {
    }

}
