/*
 * Hosts a tabbed pager under a toolbar with search and cart actions. Search taps, the cart action
 * view and the go-to-basket button notify registered ContainerListeners, while the back arrow goes
 * to the single ContainerCallbacks passed in. setupToolbar runs in the constructor, so the cart
 * menu item exists before setCartCount looks it up. setTabs must be called with a child
 * FragmentManager to fill the pager.
 */
package future.feature.quickbuy.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import future.feature.basket.viewpager.FragmentTitlePagerAdapter;
import future.commons.navigation.ObservableBase;
import future.feature.quickbuy.QuickByFragment;
import future.feature.quickbuy.WishlistFragment;
import future.feature.search.SearchType;

import futuregroup.bigbazaar.R;

import java.util.List;

public class RealWishlistContainerView extends ObservableBase<WishlistContainerView.ContainerListener>
        implements WishlistContainerView {


    TabLayout tabs;

    ViewPager viewPager;

    Toolbar toolbar;

    AppCompatButton goToBasketButton;

    /**
     * Final and fixed at NA, so a tap on the search item always notifies listeners.
     */
    private final SearchType searchType = SearchType.NA;
    /**
     * One callback for back navigation, kept apart from the observer listeners that receive search
     * and cart taps.
     */
    private final ContainerCallbacks listener;

    protected RealWishlistContainerView(LayoutInflater layoutInflater, ViewGroup parent
            , ContainerCallbacks callbacks) {
        this.listener = callbacks;
        View view =
                layoutInflater.inflate(R.layout.fragment_wishlist_container,
                        parent, false);
        bindView(view);
        setupToolbar();
    }

    private void notifySearch() {
        for (ContainerListener listener : getItemsView())
            listener.onSearchClicked();
    }


    private void notifyCart() {
        for (ContainerListener listener : getItemsView())
            listener.onCartClicked();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupToolbar() {

        toolbar.inflateMenu(R.menu.menu_toolbar_search);
        MenuItem cartMenuItem = toolbar.getMenu().findItem(R.id.menu_cart);
        // The cart item uses a custom action view, whose clicks go to this listener rather than to
        // the menu item listener below.
        cartMenuItem.getActionView().setOnClickListener(view -> notifyCart());
        // Every item click returns true and is reported as handled, but only menu_search triggers
        // an action.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_search) {
                if (searchType == SearchType.NA) {
                    notifySearch();
                } else {
                    listener.onBackPressed2();
                }
            }
            return true;
        });
        toolbar.setTitle(R.string.quick_buy);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(view -> {
            listener.onBackPressed2();
        });
        // The basket button does the same as the toolbar cart icon.
        goToBasketButton.setOnClickListener(view -> notifyCart());
    }

    /**
     * Builds a QuickByFragment, which setupTabs places at index 0.
     */
    private QuickByFragment createWishlistTab(String title) {
        return QuickByFragment.newInstance(title);
    }


    private WishlistFragment createQuickBuyTab(String title) {
        return WishlistFragment.newInstance(title);
    }

    private void setupTabs(List<String> titles, FragmentManager childFragmentManager) {
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(childFragmentManager);
        for (int index = 0; index < titles.size(); index++) {
            String title = titles.get(index);
            // The first title becomes a QuickByFragment tab and every later title a
            // WishlistFragment tab; two titles give one of each, in that order.
            if(index==0)
                adapter.addFragment(createWishlistTab(title), title);
            else
                adapter.addFragment(createQuickBuyTab(title), title);
        }
        // Pages are added before setAdapter, and setupWithViewPager comes last so the TabLayout
        // builds its tabs from the adapter's titles. An empty title list leaves the pager with no
        // pages.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void setCartCount(int cartCount) {
        // Relies on the menu inflated in setupToolbar; the badge text view lives inside the cart
        // item's action view.
        MenuItem cartMenuItem = toolbar.getMenu().findItem(R.id.menu_cart);
        AppCompatTextView textView = cartMenuItem.getActionView().findViewById(R.id.tv_cart_quantity);
        // A count of 3 shows "3" on the badge, and 0 or a negative count hides it.
        if (cartCount > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(cartCount));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void setTabs(List<String> titles, FragmentManager childFragmentManager) {
        setupTabs(titles, childFragmentManager);
    }


    /**
     * Receives back-arrow taps.
     */
    public interface ContainerCallbacks {
        void onBackPressed2();
    }
}
