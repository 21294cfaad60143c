/*
 * Shows one onboarding carousel page. newInstance stores the MasterPageData as a parcelable
 * argument under "masterdata", and onCreate reads it back. onCreateView builds the page view and
 * onViewCreated binds the data into it. Between onStart and onStop the fragment is registered as
 * that view's listener.
 */
package future.feature.onboarding.masterpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseFragment;
import future.feature.onboarding.masterpage.network.model.MasterPageData;
import future.feature.onboarding.masterpage.ui.MasterPageItemView;

public class OnBoardingPageFragment extends BaseFragment implements MasterPageItemView.MasterPageItemListener {

    private MasterPageData pageData;
    private MasterPageItemView pageView;

    /**
     * The data goes into the arguments rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static OnBoardingPageFragment newInstance(MasterPageData data) {
        OnBoardingPageFragment fragment = new OnBoardingPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("masterdata", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, pageData stays null and bindData receives null.
        if (getArguments() != null) {
            pageData = getArguments().getParcelable("masterdata");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageView = getComponent().createViewFactory().createOnBoardingCarousalView(container);
        // Registered in onStart and removed in onStop, so after a stop and start without a new
        // view this fragment is registered again.
        return pageView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        pageView.addItem(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pageView.removeItem(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreate has already read pageData, so the view receives the parsed
        // argument.
        pageView.bindData(pageData);
    }

}
