/*
 * Inflates the onboarding activity layout without a parent or attachment and hands the root to
 * ObservableBase's bindView; no listener events are defined.
 */
package future.feature.onboarding.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class OnBoardingViewImpl extends ObservableBase<OnBoardingView.OnBoardingListener> implements OnBoardingView {

    @SuppressLint("InflateParams")
    public OnBoardingViewImpl(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_on_boarding, null, false);
        bindView(root);
    }
}
