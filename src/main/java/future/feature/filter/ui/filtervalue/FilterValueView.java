/*
 * View contract for the filter-value list; its Callback declares no methods.
 */
package future.feature.filter.ui.filtervalue;

import future.commons.navigation.ItemListener;

public interface FilterValueView extends ItemListener<FilterValueView.Callback> {

    interface Callback {

    }
}
