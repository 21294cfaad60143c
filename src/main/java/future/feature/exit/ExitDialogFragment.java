/*
 * Hosts the exit confirmation dialog: onCreateView builds the analytics, the view and the
 * controller from the component, and onStart hooks the controller to the fragment lifecycle. The
 * view calls back into onExitConfirmed or cancel when a button is pressed.
 */
package future.feature.exit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.base.BaseDialogFragment;
import future.feature.exit.ui.RealExitDialogFragment;

public class ExitDialogFragment extends BaseDialogFragment
        implements RealExitDialogFragment.ExitDialogListener {

    public static ExitDialogFragment newInstance() {
        return new ExitDialogFragment();
    }

    private ExitController exitController;



    @Override
    public void onExitConfirmed() {
        dismiss();
        // After the dialog is dismissed, the activity showing it is finished, so a confirmed exit
        // also leaves that activity.
        requireActivity().finish();
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerLayout, Bundle savedInstanceState) {
        ExitAnalytics exitAnalytics=  getComponent().createExitAnalytics();
        RealExitDialogFragment view=  getComponent().createViewFactory().createExitDialogView(containerLayout,exitAnalytics,this);
        exitController = getComponent().createExitController(view);
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needed on every start because the controller's observer removes itself on stop; relies
        // on onCreateView having set exitController first.
        exitController.observeLifecycle(this.getLifecycle());
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
