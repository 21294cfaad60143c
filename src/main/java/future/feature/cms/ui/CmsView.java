/*
 * Contract for a screen that shows CMS home data, a title and a loading state, and reports
 * container taps to the CmsItemListener observers it tracks through ItemListener.
 */
package future.feature.cms.ui;

import future.commons.navigation.ItemListener;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;

public interface CmsView extends ItemListener<CmsView.CmsItemListener> {

    void showHomeData(HomeData homeData);

    void showTitle(String title);

    void showLoading(boolean isLoading);

    public interface CmsItemListener {
        void onContainerSelected(Container widget, Widgets containerType, int itemPos);
    }

}
