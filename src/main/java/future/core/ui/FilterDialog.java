/*
 * Bottom-sheet dialog that builds a filter screen from its arguments and hands the user's actions
 * to a FilterController. onCreateView reads the product groups, item data, sort order, store flags
 * and store code. It then creates the filter view with this fragment as its callback, builds the
 * controller with the result listener, and attaches it with the activity's selected category. The
 * view's clear, apply and back callbacks then reach the controller or close the dialog.
 * setListener must be called before the view is created, because the listener is passed into the
 * controller only there.
 */
package future.core.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import future.commons.base.BaseBottomSheetFragment;
import future.cart.model.ResultMaps;
import future.feature.categorylisting.CategoriesViewModel;
import future.feature.filter.controller.FilterController;
import future.feature.filter.ui.filter.RealFilter;
import future.feature.home.network.model.ItemData;
import future.feature.product.ProductListPresenter;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.Sorting;

public class FilterDialog extends BaseBottomSheetFragment
    implements RealFilter.FilterCallbacks {

  private FilterController controller;
  private FilterResultListener listener;
    /**
     * Replaced only when the arguments hold "sort_data". Otherwise it keeps its earlier value,
     * which is null on a fresh instance, and that value is what setSorting receives.
     */
    private Sorting sorting;

    @Override
    public void onClearAll() {
        controller.reset();
    }

    public void setListener(FilterResultListener filterResultListener) {
        this.listener = filterResultListener;
    }

    @Override
    public void onApply() {
        controller.applyFilters();
        // Applying also closes the sheet; nothing is read back from the controller here.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ResultMaps productGroupResultMaps = null;
        boolean enabled;
        ItemData itemData = null;
        boolean newInStore;
        // The preferred store's code is only the default. When the arguments hold a non-null
        // "storeCode", it is replaced by that value.
        String storeCode = getComponent().getUserRepository().getPreferredStore().getStoreCode();
        if(getArguments()!=null) {
            if(getArguments().containsKey("filter_epoxy_model"))
                productGroupResultMaps = getArguments().getParcelable("filter_epoxy_model");
            // Unlike the other two parcelables, this one is read without a key check; a missing
            // key gives null, the same as the no-arguments branch.
            itemData = getArguments().getParcelable("item_data");
            if(getArguments().containsKey("sort_data"))
                sorting = getArguments().getParcelable("sort_data");

            // Missing boolean keys read as false, matching the defaults in the else branch.
            enabled = getArguments().getBoolean("filter_is_in_store");
            newInStore = getArguments().getBoolean("filter_new_in_store");
            storeCode = getArguments().getString("storeCode", storeCode);
        }else {
            productGroupResultMaps = null;
            itemData = null;
            enabled = false;
            newInStore = false;
        }

        ProductListPresenter productListPresenter= getComponent().createProductListPresenter();
        RealFilter filter = getComponent().createViewFactory().createFilterView(container, this);
        controller = getComponent().createFilterController(
                getChildFragmentManager(), storeCode, itemData, enabled, newInStore, productGroupResultMaps,
                filter, productListPresenter, listener);

        // Scoped to the activity rather than to this dialog, so the selected category is shared
        // with other fragments of the same activity. getValue returns null when nothing has been
        // set.
        CategoriesViewModel filterViewModel =
                ViewModelProviders.of(this.getActivity())
                        .get(CategoriesViewModel.class);
        controller.attach(getLifecycle(), filterViewModel.getSelectedCategory().getValue());
        controller.setSorting(sorting);
        return filter.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                // Stretches the dialog window to fill the screen in both directions. Both
                // getDialog and its window can be null, hence the two checks.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

  public interface FilterResultListener {

    void onFilterResult(ProductList productList, ResultMaps productGroupResultMaps, ItemData itemData, boolean enabled);
  }

  @Override public void onBack() {
    // dismiss throws IllegalStateException once the fragment's state has been saved.
    // dismissAllowingStateLoss closes the dialog anyway, but the change is not kept in the saved
    // state.
    try {
      dismiss();
    }catch (IllegalStateException e) {
      dismissAllowingStateLoss();
    }
  }
}
