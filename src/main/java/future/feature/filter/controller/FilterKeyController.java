/*
 * Runs the filter-key pane. While the host lifecycle is started it listens to the key view and
 * gives it the ResultMaps fixed at construction. When asked to show one key's values it places a
 * FilterValueFragment, carrying that key's groups and current selections, in the values frame.
 * attach must be called for the view to be wired at all.
 */
package future.feature.filter.controller;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.core.ui.FilterValueFragment;
import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;
import future.cart.model.ResultMaps;
import future.feature.filter.ui.filterkey.KeyFilterView;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class FilterKeyController implements KeyFilterView.KeyFilterEvents {
    private final FragmentManager fragmentManager;
    private final KeyFilterView keyFilterView;
    private final ResultMaps resultMaps;
    private final LifecycleObserver lifecycleObserver;

    public FilterKeyController(FragmentManager fragmentManager, KeyFilterView keyFilterView, ResultMaps resultMaps) {
        this.fragmentManager = fragmentManager;
        this.keyFilterView = keyFilterView;
        this.resultMaps = resultMaps;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    private void detachView() {
        keyFilterView.removeItem(this);
    }

    public void attach(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * The model is set again on every start, so the view is refilled after it comes back from
     * being stopped.
     */
    private void attachView() {
        keyFilterView.addItem(this);
        keyFilterView.setModel(resultMaps);
    }

    /**
     * Without a FragmentManager nothing is shown. The groups are copied into an ArrayList, or
     * replaced by an empty one, because a Bundle stores parcelable lists only as ArrayList. The
     * selected values and the listener go directly to the fragment, not through the Bundle.
     */
    public void showFilterValues(String selectedKey, List<ProductGroup> groups, List<FilterOption> selectedValues, final FilterValueFragment.FilterValueListener listener) {
        if (fragmentManager == null)
            return;
        FilterValueFragment fragment = new FilterValueFragment();
        fragment.setup(selectedValues, listener);
        ArrayList productGroups = groups != null && !groups.isEmpty() ? new ArrayList<>(groups) : new ArrayList<>();
        Bundle args = new Bundle();
        args.putString("key_selected", selectedKey);
        args.putParcelableArrayList("key_epoxy_values", productGroups);
        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replacing under one tag keeps a single values fragment in the frame when the user
        // switches keys.
        transaction.replace(R.id.frame_values, fragment, "FilterValuesFragment");
        // The fragment manager's isStateSaved() result decides which of the two transaction calls finishes
        // the change.
        if (fragmentManager.isStateSaved())
            transaction.commitAllowingStateLoss();
        else
            transaction.commit();
    }

    /**
     * Listens only between onStart and onStop, and unregisters itself on destroy.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            attachView();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detachView();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }




    }
}
