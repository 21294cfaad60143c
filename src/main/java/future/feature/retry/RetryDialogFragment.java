/*
 * Shows a non-cancelable retry dialog whose arguments carry a connectivity flag and a tag.
 * onCreateView reads them, builds the view and controller through the component, and hooks the
 * controller to this fragment's lifecycle. Retry clicks from the view go to the controller, and
 * the controller's close comes back here as cancel, which dismisses the dialog.
 */
package future.feature.retry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseDialogFragment;
import future.feature.retry.view.RetryView;

public class RetryDialogFragment extends BaseDialogFragment implements RetryView.RetryViewListener {

    private RetryController retryController;
    private RetryListener listener;

    public static RetryDialogFragment newInstance(final boolean isInternetConnected, final String tag) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_internet_connected", isInternetConnected);
        bundle.putString("retry_tag", tag);
        final RetryDialogFragment fragment = new RetryDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRetry() {
        this.retryController.retry();
    }

    @Override
    public void cancel() {
        dismiss();
    }

    /**
     * Allowing state loss avoids an IllegalStateException when the dialog closes after the host
     * has saved its state.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * setListener must run before this, because the listener is handed to the controller here.
     * Missing arguments fall back to an empty tag and false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String tag = "";
        boolean internetConnected = false;
        if (getArguments() != null) {
            tag = getArguments().getString("retry_tag");
            internetConnected = getArguments().getBoolean("is_internet_connected");
        }
        final RetryView view = getComponent().createRetryView(inflater, container, internetConnected, this);
        this.retryController = getComponent().createRetryController(view, tag, internetConnected, listener);
        this.retryController.observeLifecycle(getLifecycle());
        setCancelable(false);
        return view.getView();
    }

    public void setListener(RetryListener listener) {
        this.listener = listener;
    }
}
