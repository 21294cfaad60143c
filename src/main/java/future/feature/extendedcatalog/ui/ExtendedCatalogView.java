/*
 * Contract for the extended catalog screen: it accepts the catalog models to show and notifies
 * registered listeners when closing is requested.
 */
package future.feature.extendedcatalog.ui;

import future.commons.navigation.ItemListener;
import future.feature.extendedcatalog.network.model.CatalogModel;

import java.util.List;

public interface ExtendedCatalogView extends ItemListener<ExtendedCatalogView.Listener> {
    void setCatalogModels(List<CatalogModel> catalogModels);

    interface Listener {
        void onCloseRequested();
    }
}
