/*
 * Shows a two-tab container, Previously Bought and Favourites, around the list screens.
 * onCreateView builds the container view, creates its controller and hooks that controller to this
 * fragment's lifecycle, then sets the tabs. No field keeps the controller; the lifecycle holds it
 * through the observer it registers.
 */
package future.feature.quickbuy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment2;
import future.feature.quickbuy.ui.RealWishlistContainerView;
import future.feature.quickbuy.ui.WishlistContainerView;

import java.util.ArrayList;
import java.util.List;

public class WishlistContainerFragment extends BaseFragment2 implements RealWishlistContainerView.ContainerCallbacks, WishlistContainerView.ContainerListener {

    private RealWishlistContainerView containerView;

    private void initTabs() {
        buildTabs();
    }

    private void buildTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add("Previously Bought");
        tabs.add("Favourites");
        // The tabs get the child fragment manager, so the tab pages are nested inside this
        // fragment.
        containerView.setTabs(tabs, getChildFragmentManager());
    }

    public static WishlistContainerFragment newInstance() {
        return new WishlistContainerFragment();
    }

    @Override
    public void onBackPressed2() {
        // Hands back navigation to the hosting activity.
        requireActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks this fragment as a contributor to the options menu.
        setHasOptionsMenu(true);
        containerView = getComponent().createViewFactory().createWishlistContainerView(container, this);
        getComponent().createWishlistContainerController(containerView).registerLifecycleObserver(getLifecycle());
        initTabs();
        return containerView.getView();

    }


    @Override
    public void onCartClicked() {

    }

    @Override
    public void onSearchClicked() {

    }
}
