/*
 * Shows quick-buy products in a paged RecyclerView. appendProducts fills one product list, and
 * updateList either hands that list to a QuickBuyAdapter or shows the no-result text when it is
 * empty. When the user scrolls near the end while online and not loading, the view asks
 * QuickBuyCallbacks for the next page and sets loading until setLoading(false) is called. The
 * proceed button forwards taps to each registered QuickBuyViewListener, and updateProceedButton
 * shows or hides it from stock counts.
 */
package future.feature.quickbuy.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.ui.ProductListLayoutManager;
import future.feature.quickbuy.adapter.QuickBuyAdapter;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RealQuickBuyFragment extends ObservableBase<QuickBuyView.QuickBuyViewListener>
        implements QuickBuyView {

    /**
     * service and basketService are used only to build the adapter in updateList.
     */
    private final CartRepository service;
    private final BasketAnalyticsTracker basketService;
    private final QuickBuyCallbacks callback;

    RecyclerView recyclerView;

    AppCompatButton proceedButton;

    AppCompatTextView noResultFound;

    private LinearLayoutManager layoutManager;

    /**
     * Starts true, so scrolling requests nothing until setLoading(false) is called.
     */
    private boolean loading = true;
    /**
     * Set from the page passed to appendProducts; with totalPages it bounds the loads triggered by
     * scrolling.
     */
    private int currentPage = 1;
    private int totalPages = 1;

    /**
     * The single list behind the screen, passed to the adapter when it is created; later changes
     * reach the adapter through updateList.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    private QuickBuyAdapter adapter;


    public RealQuickBuyFragment(LayoutInflater inflater, ViewGroup viewGroup,
                                CartRepository service,
                                BasketAnalyticsTracker basketService,
                                QuickBuyCallbacks callback) {
        bindView(inflater.inflate(R.layout.fragment_quick_buy, viewGroup, false));
        this.callback = callback;
        this.service = service;
        this.basketService = basketService;

        // setupListeners dereferences proceedButton and recyclerView, so it can only run after the
        // layout is inflated and those fields are bound.
        setupListeners();

    }

    private void notifyProceed() {
        for (QuickBuyView.QuickBuyViewListener listener : getItemsView())
            listener.onProceedClicked();
    }

    private void setupListeners() {

        proceedButton.setOnClickListener(v -> notifyProceed());

        // This first call only creates the adapter; the empty-state visibility is set only on
        // later calls.
        updateList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getViewContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null) {
                    if (adapter.isHeaderPosition(position))
                        return gridLayoutManager.getSpanCount();
                    else
                        return 1;
                } else
                    return gridLayoutManager.getSpanCount();
            }
        });
        layoutManager = new ProductListLayoutManager(getViewContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No page is requested while the device is offline.
                if (layoutManager != null && AppUtils.isOnline(getViewContext())) {
                    // Despite its name, this holds the first visible position, so the sum below is
                    // the position just past the last visible row.
                    int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    int visibleItemCount = layoutManager.getChildCount();
                    if (loading) {
                        return;
                    }
                    // Request the next page once the end of the list is reached
                    if (totalItemCount <= (lastVisibleItem + visibleItemCount) && currentPage <= totalPages) {
                        // Example: 20 items, first visible 14 and 6 children on screen give 20 <=
                        // 20, so a page is requested. Setting loading right after the call blocks
                        // the following scroll events from requesting again until
                        // setLoading(false).
                        callback.loadMore();
                        loading = true;
                    }
                }
            }
        });
    }

    private void updateList() {
        if (adapter == null) {
            adapter = new QuickBuyAdapter(getViewContext(), callback, service, basketService, products);
            recyclerView.setAdapter(adapter);
        } else {
            // An empty list, for example after clearProducts, hides the recycler and shows the
            // no-result text instead.
            if (products.size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noResultFound.setVisibility(View.GONE);
                adapter.setProducts(products);
            } else {
                recyclerView.setVisibility(View.GONE);
                noResultFound.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void clearProducts() {
        products.clear();
        updateList();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void updateProceedButton(List<Integer> isAvailable) {
        // Each non-positive entry before the first positive one hides the button, and the first
        // positive one shows it and ends the loop. [0, 2] hides and then shows it, [0, 0] leaves
        // it hidden, and an empty list leaves it unchanged.
        for (int in : isAvailable) {
            if (in > 0) {
                proceedButton.setVisibility(View.VISIBLE);
                break;
            } else proceedButton.setVisibility(View.GONE);

        }

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getViewContext(), message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void appendProducts(int page, List<ProductInfo> products) {
        currentPage = page;
        // Page 1 replaces the list and other pages append to it, so 10 items on page 1 and then 10
        // on page 2 give 20.
        if (page == 1) {
            this.products.clear();
        }
        this.products.addAll(products);
        updateList();
    }

    @Override
    public void onProductsLoaded(int page, ProductList products) {
        //noop
    }

    @Override
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;

    }

    @Override
    public void setCartCount(int count) {

    }


    /**
     * Only loadMore is called in this class; the object is also handed to the QuickBuyAdapter.
     */
    public interface QuickBuyCallbacks {

        void loadMore();

        void onError(String errorMessage);

        void onAddToBasket(ProductInfo productInfo, SimplesItem simplesItem);

        void onStockCheck(List<Integer> instock);
    }
}
