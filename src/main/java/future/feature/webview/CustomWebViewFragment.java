/*
 * Hosts a full-screen web page inside the main activity. onCreateView builds a CustomWebView
 * through the component's view factory, registers this fragment as its listener, and passes it the
 * title, URL and back-press flag from the fragment arguments. The web view reports loading through
 * setLoading, which shows or hides a child LoadingDialog. It reports the end of the flow through
 * onWebFlowFinished, which refreshes user data and navigates up. Between onStart and onStop the
 * fragment is also registered with MainActivity, which exposes isNavigable to it.
 */
package future.feature.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import future.commons.base.BaseFragment;
import future.feature.main.MainActivity;
import future.feature.main.contract.MainScreen;
import future.feature.webview.ui.CustomWebView;
import future.core.dialog.LoadingDialog;

import futuregroup.bigbazaar.R;

public class CustomWebViewFragment extends BaseFragment implements CustomWebView.Listener, MainScreen {

    /**
     * One dialog instance is kept for the fragment's whole life, so repeated setLoading(true)
     * calls reuse it instead of stacking new dialogs.
     */
    private final LoadingDialog loadingDialog = LoadingDialog.newInstance();
    private CustomWebView presenter;
    private boolean backPressHandling;

    @Override public void onWebFlowFinished() {
        getComponent().getUserRepository().refreshUserData();
        getComponent().createNavigator().navigateUp();
    }

    /**
     * Returns the back_press_handling argument, and false when the fragment had no arguments.
     */
    @Override public boolean isNavigable() {
        return backPressHandling;
    }

    @Override public void setLoading(boolean shouldShowLoader) {
        if (shouldShowLoader) {
            // Once the dialog has been added, it is shown again through a transaction, because
            // calling show a second time would try to add the same fragment again and throw.
            // commitAllowingStateLoss lets this run even after the state has been saved.
            if (loadingDialog.isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(loadingDialog);
                transaction.commitAllowingStateLoss();
            } else {
                loadingDialog.show(getChildFragmentManager(), "CustomWebViewFragment");
            }
        } else if (loadingDialog.isVisible()) loadingDialog.dismiss();
    }

    @Nullable @Override public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        presenter = getComponent().createViewFactory().createCustomWebView(container);
        presenter.addItem(this);

        // Without arguments nothing is loaded and back-press handling stays false.
        if (getArguments() != null) {
            backPressHandling = getArguments().getBoolean("back_press_handling", false);
            // A missing title falls back to the club_name string resource.
            presenter.setTitle(getArguments().getString("title", getString(R.string.club_name)));
            presenter.loadUrl(getArguments().getString("url"));
        }

        return presenter.getView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // presenter is assigned only in onCreateView, so it is null if no view was ever created.
        if (null != presenter) {
            presenter.removeItem(this);
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Hides the loader if the fragment is detached while a page is still loading.
        if (loadingDialog.isVisible()) loadingDialog.dismiss();
    }

    @Override public void onStart() {
        // Registration is paired with removal in onStop, so the activity sees this screen only
        // while it is started. The cast throws if the host is not a MainActivity.
        super.onStart();
        ((MainActivity) requireActivity()).addListener(this);
    }

    @Override public void onStop() {
        super.onStop();
        ((MainActivity) requireActivity()).removeListener(this);
    }
}
