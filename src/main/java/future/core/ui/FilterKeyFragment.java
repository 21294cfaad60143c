/*
 * Screen that lists filter keys and keeps, per key, the options the user has chosen. setup hands
 * it the fragment manager, the shared selection map and a listener; onCreateView then reads the
 * product groups and builds the key view and its controller. Choosing a key opens that key's
 * values with this fragment as the value listener. Toggles therefore come back to onValueToggled,
 * which adds or removes the option in the map and reports the whole map to the listener. setup
 * must run before onCreateView, because the fragment manager is passed to the controller there.
 */
package future.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import future.commons.base.BaseFragment;
import future.cart.model.FilterOption;
import future.cart.model.ResultMaps;
import future.feature.filter.controller.FilterKeyController;
import future.feature.filter.ui.filterkey.RealFilterKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterKeyFragment extends BaseFragment implements
    RealFilterKey.KeyCallbacks, FilterValueFragment.FilterValueListener {

  private FilterKeyController controller;

  private FilterKeyListener listener;
  private ResultMaps productList;
  /**
   * This is the same map object given to setup, so additions and removals here change the caller's
   * map as well.
   */
  private Map<String, List<FilterOption>> selectedValues;
  private FragmentManager fragmentManager;

  /**
   * Acts only when the key is present. Removing A from {"brand": [A, B]} leaves {"brand": [B]},
   * and removing B then drops the key. When the list is empty or lacks the value, the whole key is
   * dropped. The listener is told only in the key-present case.
   */
  private void removeValue(String key, FilterOption value) {
    if (selectedValues != null && !selectedValues.isEmpty()
        && selectedValues.containsKey(key)) {
      List<FilterOption> epoxyValues = selectedValues.get(key);
      if (epoxyValues != null && !epoxyValues.isEmpty() && epoxyValues.contains(value)) {
        epoxyValues.remove(value);
        if (!epoxyValues.isEmpty()) {
          selectedValues.put(key, epoxyValues);
        } else {
          selectedValues.remove(key);
        }
      } else {
        selectedValues.remove(key);
      }
      listener.onSelectionChanged(selectedValues, key, value);
    }
  }

  public void setup(FragmentManager fragmentManager, Map<String, List<FilterOption>> selectedValues,
      FilterKeyListener listener) {
    this.fragmentManager = fragmentManager;
    this.selectedValues = selectedValues;
    this.listener = listener;
  }

  @Override
  public void onValueToggled(boolean selected, String key, FilterOption value) {
    if (selected) {
      addValue(key, value);
    } else {
      removeValue(key, value);
    }
  }

  @Override
  public void onKeySelected(String key) {
    // Keys absent from the product groups are ignored. The value screen gets the key's current
    // choices, or null when none were made.
    if (productList != null && productList.groupsByKey != null
        && productList.groupsByKey.containsKey(key)) {
      if (selectedValues != null && selectedValues.containsKey(key)) {
        controller.showFilterValues(key, productList.groupsByKey.get(key), selectedValues.get(key), this);
      } else {
        controller.showFilterValues(key, productList.groupsByKey.get(key), null, this);
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    String selectKey = "";
    // Without a product list, the selected key stays empty and productList stays null, so
    // onKeySelected ignores every key. A missing "selected_filter_key" reads as null.
    if (getArguments() != null && getArguments().getParcelable("product_list") != null) {
      productList = getArguments().getParcelable("product_list");
      selectKey = getArguments().getString("selected_filter_key");
    }

    RealFilterKey filterKey =
        getComponent().createViewFactory().createFilterKeyView(container, this, selectKey);
    controller =
        getComponent().createFilterKeyController(this.fragmentManager, filterKey, productList);
    controller.attach(getLifecycle());
    return filterKey.getView();
  }

  private void addValue(String key, FilterOption value) {
    // Created here only when setup gave no map; the listener still receives this new map on every
    // change.
    if (selectedValues == null) {
      selectedValues = new HashMap<>();
    }
    List<FilterOption> allValues;
    if (selectedValues.containsKey(key)) {
      allValues = selectedValues.get(key);
      if (allValues == null) {
        allValues = new ArrayList<>();
      }
    } else {
      allValues = new ArrayList<>();
    }
    // Keeps each option at most once per key, as judged by FilterOption's equals. The list is put
    // back even when unchanged, so a null entry is replaced by a real list.
    if (!allValues.contains(value)) {
      allValues.add(value);
    }
    selectedValues.put(key, allValues);
    // setup must have supplied a listener before the first toggle.
    listener.onSelectionChanged(selectedValues, key, value);
  }

  @Override
  public void onValueSelected(String key, FilterOption value) {
    // A value picked on the key screen itself is always removed, never added.
    removeValue(key, value);
  }

  public interface FilterKeyListener {

    void onSelectionChanged(Map<String, List<FilterOption>> selectedValues, String key,
        FilterOption value);
  }
}
