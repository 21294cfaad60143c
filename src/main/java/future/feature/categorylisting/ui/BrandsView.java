/*
 * Ties a brands view contract to an empty Presenter callback type through ItemListener.
 */
package future.feature.categorylisting.ui;

import future.commons.navigation.ItemListener;

public interface BrandsView extends ItemListener<BrandsView.Presenter> {
    interface Presenter {

    }
}
