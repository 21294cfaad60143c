/*
 * Contract for one onboarding carousel page: bindData fills it from a MasterPageData, and its
 * listener interface declares no callbacks.
 */
package future.feature.onboarding.masterpage.ui;

import future.commons.navigation.ItemListener;
import future.feature.onboarding.masterpage.network.model.MasterPageData;

/**
 * One carousel page.
 */
public interface MasterPageItemView extends ItemListener<MasterPageItemView.MasterPageItemListener> {

    void bindData(MasterPageData data);

    interface MasterPageItemListener {
    }
}
