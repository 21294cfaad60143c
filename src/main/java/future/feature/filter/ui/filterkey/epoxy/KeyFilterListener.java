/*
 * Row tap sink: key rows call onKeySelected, and chips call onValueSelected.
 */
package future.feature.filter.ui.filterkey.epoxy;

import future.cart.model.FilterOption;

public interface KeyFilterListener {

  void onValueSelected(String keyName, FilterOption filters);

  void onKeySelected(String key);

}
