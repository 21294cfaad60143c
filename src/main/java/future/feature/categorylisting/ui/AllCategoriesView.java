/*
 * Ties a view contract to an empty Presenter callback type through ItemListener.
 */
package future.feature.categorylisting.ui;

import future.commons.navigation.ItemListener;

public interface AllCategoriesView extends ItemListener<AllCategoriesView.Presenter> {

    interface Presenter{
    }
}
