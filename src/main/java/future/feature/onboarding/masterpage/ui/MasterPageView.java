package future.feature.onboarding.masterpage.ui;

import future.commons.navigation.ItemListener;
import future.feature.onboarding.masterpage.network.model.MasterPageData;

import java.util.List;

/**
 * Onboarding carousel: shows a loader until the pages arrive, then one page per item, with Start
 * and Skip.
 */
public interface MasterPageView extends ItemListener<MasterPageView.Listener> {

    void showLoading();

    void showPages(List<MasterPageData> pages);

    interface Listener {
        void onStartClicked();

        void onSkipClicked();
    }
}
