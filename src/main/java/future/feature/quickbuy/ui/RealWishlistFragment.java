/*
 * Shows wishlist results in a two-column grid with spacing between cells. onProductsLoaded feeds
 * pages of ResultsItem into one list, which updateList hands to a WishlistAdapter or replaces with
 * the no-result text when empty. When the user scrolls to the end while online, not loading and
 * with pages left, the view asks WishlistCallbacks for the next page. The proceed button forwards
 * taps to each registered QuickBuyViewListener, and updateProceedButton shows it after a short
 * delay.
 */
package future.feature.quickbuy.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.core.util.SpacingItemDecoration;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.quickbuy.adapter.WishlistAdapter;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RealWishlistFragment extends ObservableBase<QuickBuyView.QuickBuyViewListener>
        implements QuickBuyView {

    private final FragmentManager fragmentManager;
    private final WishlistCallbacks callback;
    private final CartRepository service;
    private final UserRepository userRepository;

    RecyclerView recyclerView;

    AppCompatButton proceedButton;

    AppCompatTextView noResultFound;

    /**
     * Starts true and changes only through setLoading; the scroll listener never sets it.
     */
    private boolean loading = true;

    /**
     * The single list behind the grid, passed to the adapter when it is created; later pages reach
     * the adapter through updateList.
     */
    private final List<ResultsItem> products = new ArrayList<>();
    private WishlistAdapter adapter;
    /**
     * Set from the page passed to onProductsLoaded.
     */
    private int currentPage = 1;
    private int totalPages = 1;


    public RealWishlistFragment(LayoutInflater inflater, ViewGroup viewGroup, FragmentManager fragmentManager,
                                CartRepository service, UserRepository userRepository, WishlistCallbacks callback) {
        bindView(inflater.inflate(R.layout.fragment_wishlist, viewGroup, false));
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        this.service = service;
        this.userRepository = userRepository;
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
        updateList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getViewContext(), 2);
        // getDimensionPixelSize converts dp_8 to whole pixels for the current density, and that
        // value is the gap for SpacingItemDecoration.
        int spacing = getViewContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        // The grid manager is used directly, with two items per row and no header spans.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (AppUtils.isOnline(getViewContext())) {
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    if (loading) {
                        return;
                    }
                    // Request the next page once the end of the list is reached
                    if (totalItemCount <= (firstVisibleItem + visibleItemCount) && currentPage < totalPages) {
                        // loading is not set here, so only a later setLoading(true) holds back
                        // further requests.
                        callback.loadMore();
                    }
                }
            }
        });

    }

    private void updateList() {
        // The first call, made from setupListeners, only creates the adapter; visibility is
        // toggled on later calls.
        if (adapter == null) {
            adapter = new WishlistAdapter(getViewContext(), fragmentManager, callback, service, products, userRepository);
            recyclerView.setAdapter(adapter);
        } else {
            // An empty list, for example after clearProducts, hides the grid and shows the
            // no-result text.
            if (products.size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noResultFound.setVisibility(View.GONE);
                adapter.setItems(products);
            } else {
                recyclerView.setVisibility(View.GONE);
                noResultFound.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Redraws every row from the current list without touching the empty-state visibility.
     */
    public void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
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
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one for the posted change to run.
        final Handler handler = new Handler();
        // Each non-positive entry before the first positive one hides the button at once; [0, 5]
        // hides it and then schedules the show.
        for (int in : isAvailable) {
            if (in > 0) {
                if (proceedButton.getVisibility() != View.VISIBLE) {
                    // The show is posted 10 ms later, and only when the button is not already
                    // shown. The first positive entry ends the loop.
                    handler.postDelayed(() -> proceedButton.setVisibility(View.VISIBLE), 10);
                }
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
        //noop
    }

    @Override
    public void onProductsLoaded(int page, ProductList products) {
        currentPage = page;
        // Page 1 replaces the list and other pages append to it, so 12 results on page 1 and then
        // 12 on page 2 give 24.
        if (page == 1) {
            this.products.clear();
        }
        // ArrayList.addAll throws NullPointerException if getResults returns null.
        this.products.addAll(products.getResults());
        updateList();
    }

    @Override
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;

    }

    @Override
    public void setCartCount(int count) {

    }


    /**
     * Only loadMore is called in this class; the object is also handed to the WishlistAdapter.
     */
    public interface WishlistCallbacks {

        void loadMore();

        void onError(String errorMessage);

        void onVariantSelected(String id, int position);

        void onItemSelected(ResultsItem resultsItem, SimplesItem simple);

        void onAddToBasket(ProductInfo productInfo, int position, boolean addToBasket);

        void onStockCheck(List<Integer> instock);
    }
}
