/*
 * Receives selection changes with the new state, the filter key, and the tapped ProductGroup or
 * FilterOption.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;

public interface SelectionListener {
    void onValueChanged(boolean isSelected, String keyName, ProductGroup child);
    void onCategoryValueChanged(boolean isSelected, String keyName, FilterOption child);
}
