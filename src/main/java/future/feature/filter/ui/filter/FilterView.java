/*
 * Filter screen contract typed on FilterEvents, with an error hook.
 */
package future.feature.filter.ui.filter;

import future.commons.navigation.ItemListener;

public interface FilterView extends ItemListener<FilterView.FilterEvents> {

  interface FilterEvents { }

  void showError();

}
