/*
 * Declares the onboarding view, observable by listeners that have no callbacks.
 */
package future.feature.onboarding.view;

import future.commons.navigation.ItemListener;

public interface OnBoardingView extends ItemListener<OnBoardingView.OnBoardingListener> {
    interface OnBoardingListener {
    }
}
