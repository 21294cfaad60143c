/*
 * Ties a categories view contract to ItemListener with plain Object as its type parameter.
 */
package future.feature.categorylisting.ui;

import future.commons.navigation.ItemListener;

public interface CategoriesView extends ItemListener<Object> {
}
