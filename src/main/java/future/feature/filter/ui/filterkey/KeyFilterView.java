/*
 * Key list contract: an ItemListener of KeyFilterEvents that accepts a ResultMaps model to show.
 */
package future.feature.filter.ui.filterkey;

import future.cart.model.ResultMaps;
import future.commons.navigation.ItemListener;

public interface KeyFilterView extends ItemListener<KeyFilterView.KeyFilterEvents> {

  interface KeyFilterEvents { }

  void setModel(ResultMaps model);

}
