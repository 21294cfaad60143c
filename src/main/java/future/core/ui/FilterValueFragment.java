/*
 * Screen that shows the values of one filter key and forwards each toggle to a
 * FilterValueListener. setup supplies the options already chosen and the listener. onCreateView
 * reads the key and its product groups from the arguments, attaches a controller to the lifecycle
 * and fills the view. Both selection paths end in the same onValueToggled call.
 */
package future.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.commons.base.BaseFragment;
import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;
import future.feature.filter.ui.filtervalue.RealFilterValue;

import java.util.List;

public class FilterValueFragment extends BaseFragment implements RealFilterValue.SelectionListener {

  private String selectedKey;
  private List<ProductGroup> values;
  private FilterValueListener listener;
  private List<FilterOption> selectedOptions;

  /**
   * Must run before onCreateView, where selectedOptions reaches setFilterData, and before any
   * selection, because the listener is called without a check.
   */
  public void setup(List<FilterOption> selectedOptions, FilterValueListener filterValueListener) {
    this.selectedOptions = selectedOptions;
    this.listener = filterValueListener;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (getArguments() != null) {
      // Without arguments, the key and values stay null and the view is filled with those nulls.
      selectedKey = getArguments().getString("key_selected");
      values = getArguments().getParcelableArrayList("key_epoxy_values");
    }

    RealFilterValue filterValueView =
        getComponent().createViewFactory().createFilterValueView(container, this);
    // The controller is attached and not stored; this fragment keeps no reference to it.
    getComponent().createFilterValuesController(filterValueView).attach(getLifecycle());
    filterValueView.setFilterData(selectedKey, values, selectedOptions);
    return filterValueView.getView();
  }

  /**
   * Each ProductGroup is copied into a new FilterOption: its name holds the value id and its code
   * the shown text, so both selection paths reach the listener in the same form.
   */
  @Override public void onGroupSelected(boolean selected, String key, ProductGroup value) {
    FilterOption option = new FilterOption();
    option.id = value.name;
    option.name = value.code;
    listener.onValueToggled(selected, key, option);
  }

  /**
   * Options already arrive as FilterOption and are passed through unchanged.
   */
  @Override public void onOptionSelected(boolean selected, String key, FilterOption value) {
    listener.onValueToggled(selected, key, value);
  }

  public interface FilterValueListener {

    void onValueToggled(boolean selected, String key, FilterOption value);
  }
}
