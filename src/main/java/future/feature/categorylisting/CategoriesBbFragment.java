/*
 * Shop-by-categories screen that connects a BbCategoriesView to category filters, the cart count
 * and the user's preferred store. onCreate takes its collaborators from the component and an
 * activity-scoped CategoriesViewModel, and onCreateView builds the view once and reuses it.
 * onViewCreated starts the first filter fetch and observes the cart; it loads the category mapping
 * at once, or after onUserReady if no user is present yet. Fetched filters are stored in the view
 * model as first and second levels, failures show an error state, and taps open a filtered product
 * listing.
 */
package future.feature.categorylisting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import future.cart.api.CartRepository;
import future.cart.filters.CategoriesAnalytics;
import future.commons.base.BaseFragment;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.HttpError;
import future.feature.categorylisting.ui.BbCategoriesView;
import future.feature.categorylisting.ui.RealCategoriesBbView;
import future.feature.home.presenter.CategoryBrandMappingPresenter;
import future.feature.product.network.model.FiltersModel;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class CategoriesBbFragment extends BaseFragment implements BbCategoriesView.Presenter, CategoriesAnalytics.Listener,
        RealCategoriesBbView.Navigator, UserRepoListener {


    private BbCategoriesView view;
    private CategoryBrandMappingPresenter presenter;
    private CategoriesViewModel viewModel;
    private AppNavigator shopNavigator;
    private CartRepository cartRepository;
    private UserRepository userRepository;
    private CategoriesAnalytics analytics;
    private boolean firstLoad = true;

    /**
     * Fetches filters for the preferred store and whatever the shared selected category holds at
     * call time. Results come back through onFiltersFetched or onFiltersFetchFailed.
     */
    private void loadCategories() {
        analytics.fetchFilters(userRepository.getPreferredStore().getStoreCode(),
                viewModel.getSelectedCategory().getValue());
    }

    private void observeStoreDetails() {
        // LiveData delivers a value it already holds once the fragment is started, so observing a
        // store that is already set fetches right away, and again on each later change.
        userRepository.getPreferredStoreLiveData().observe(this, preferredStore -> loadCategories());
    }

    private void removeStoreObserver() {
        if (userRepository != null && userRepository.getPreferredStoreLiveData() != null) {
            userRepository.getPreferredStoreLiveData().removeObservers(this);
        }
    }

    /**
     * true registers this fragment for onUserReady; false, used from onDestroy, unregisters it.
     */
    private void refreshUser(boolean refreshUser) {
        if (refreshUser) {
            userRepository.addListener(this, false);
        } else {
            userRepository.removeListener(this);
        }
    }

    public static CategoriesBbFragment newInstance() {
        return new CategoriesBbFragment();
    }

    @Override
    public void onUserReady() {
        view.loadCategoryMapping(
                userRepository.getPreferredStore().getStoreCode(), userRepository.getPreferredStore().getStoreProductType());
    }



    public void retry() {
        shopNavigator.openHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartRepository = getComponent().getCartRepository();
        userRepository = getComponent().getUserRepository();
        shopNavigator = getComponent().createNavigator();
        analytics = getComponent().getCategoriesAnalytics();
        presenter = getComponent().createCategoryBrandMappingPresenter();
        // Scoped to the activity, so other fragments of that activity that use the same provider
        // share this selection, these mappings and these filter levels.
        viewModel = ViewModelProviders.of(getActivity()).get(CategoriesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once per fragment instance and the same root is returned each time the
        // fragment's view is recreated. It is first detached from its old parent because an
        // Android View can have only one parent.
        if (view == null) {
            view = getComponent().createViewFactory().createCategoriesBbView(container, this);
            view.addItem(this);
        } else if (view.getView().getParent() != null) {
            ((ViewGroup) view.getView().getParent()).removeView(view.getView());
        }
        return view.getView();
    }


    @Override
    public void onDestroy() {
        if (view != null) {
            view.removeItem(this);
        }
        analytics.dispose();
        analytics.removeItem(this);
        refreshUser(false);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The else branch runs both when the fragment is hidden and when it is shown before any
        // view exists; in both cases it removes the store observer.
        if (!hidden && (view != null)) {
            view.refresh();
            observeStoreDetails();
        } else {
            removeStoreObserver();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again each time the reused view is attached. The flag limits
        // showContent, the analytics listener registration and the first fetch to one call per
        // instance, so the listener is not added again.
        if (firstLoad) {
            firstLoad = false;
            this.view.showContent();
            analytics.addItem(this);
            loadCategories();
        }
        // Bound to the view lifecycle owner, so each view recreation replaces the cart count
        // observer instead of adding another.
        cartRepository.getCount().observe(getViewLifecycleOwner(),
                cartCount -> CategoriesBbFragment.this.view.setCartCount(cartCount));
        if (viewModel.getCategoryMappings().getValue() != null) {
            presenter.loadCategoryBrands(
                    userRepository.getPreferredStore().getStoreCode(),
                    userRepository.getPreferredStore().getStoreProductType()
            );
        }
        // If no user is present yet, mapping loading waits for onUserReady.
        if (userRepository.isUserPresent()) {
            this.view.loadCategoryMapping(
                    userRepository.getPreferredStore().getStoreCode(), userRepository.getPreferredStore().getStoreProductType()
            );
        } else {
            refreshUser(true);
        }
    }


    @Override
    public void onLoadFailed() {
        if (isAdded()) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
            alertBuilder.setMessage("Something went wrong. Please try again later");
            alertBuilder.setTitle("Oops!");
            alertBuilder.setPositiveButton("OK", (dialog, which) -> retry());
            // Not cancelable, so the dialog closes only through OK, which opens home.
            alertBuilder.show().setCancelable(false);
        }
    }

    @Override
    public void openBrandListing(String primaryCategory, String category, Boolean isBrand) {
        // Traced by argument position, this opens the listing with no secondary categories and an
        // empty primary slot. primaryCategory goes into the category slot, category is the only
        // brand, and the brand is null; isBrand is not read.
        List<String> categories = new ArrayList<>();
        categories.add(category);
        trackCategorySelection(new ArrayList<>(), "", primaryCategory, categories, null);
    }

    @Override
    public void openCategory(String secondaryCategory, String primaryCategory, String brand) {
        // Traced the same way: secondaryCategory is the only secondary category and
        // primaryCategory fills the primary slot. The category slot is empty, the brand list is
        // empty, and brand is passed through.
        List<String> categories = new ArrayList<>();
        categories.add(secondaryCategory);
        trackCategorySelection(categories, primaryCategory, "", new ArrayList<>(), brand);
    }

    @Override
    public void onCartClicked() {
        shopNavigator.openBasketWithOptions(false, false);
    }

    @Override
    public void onSearchClicked() {
        shopNavigator.openSearch();
        getComponent().createSearchAnalytics().trackPageSelection("Shop By Categories");
    }

    /**
     * Only navigates, and tags the listing with the fixed source label.
     */
    void trackCategorySelection(List<String> secondaryCategories, String primaryCategory, String category, List<String> brands, String brand) {
        shopNavigator.openFilteredPlp(secondaryCategories, brands, primaryCategory, category,
                "", "Shop By Categories", brand);
    }

    @Override
    public void onFiltersFetchFailed(HttpError error) {
        getComponent().createCategoryAnalytics().trackError("Shop By Categories", error);
        view.showError();
    }

    @Override
    public void onPrivacyPolicyRequired() {

    }

    @Override
    public void onFiltersFetched(FiltersModel filtersModel) {
        // Expects at least two list values: index 0 becomes the first level and index 1 the
        // second, and a shorter list throws IndexOutOfBoundsException. A null model shows the
        // error state instead.
        if (filtersModel != null) {
            viewModel.setFirstLevel(filtersModel.getListValues().get(0));
            viewModel.setSecondLevel(filtersModel.getListValues().get(1));
        } else {
            view.showError();
        }
    }
}
