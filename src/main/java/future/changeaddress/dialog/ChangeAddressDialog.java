/*
 * Bottom sheet that shows the change-address view and reports a confirmed change to a registered
 * listener. The view factory gets this fragment as its ChangeAddressListener, so the view's two
 * buttons call back into it. Both buttons close the dialog, or go back in the activity when there
 * is no dialog. Only the positive button notifies the listener, and only when the device is
 * online.
 */
package future.changeaddress.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import future.core.util.AppUtils;
import future.commons.navigation.ViewSource;
import future.commons.base.BaseBottomSheetFragment;
import future.feature.changeaddressdialog.ui.RealChangeAddressView;

public class ChangeAddressDialog
        extends BaseBottomSheetFragment
        implements RealChangeAddressView.ChangeAddressListener {

    /**
     * Set by the host through setListener and may stay null; positive clicks then only close the
     * sheet.
     */
    private OnAddressChangedListener listener;

    public static ChangeAddressDialog newInstance() {
        return new ChangeAddressDialog();
    }

    public void setListener(OnAddressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNegativeClick() {
        if (getDialog() != null) {
            getDialog().dismiss();
        } else {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onPositiveClick() {
        if (getDialog() != null) {
            getDialog().dismiss();
        } else {
            requireActivity().onBackPressed();
        }

        // The sheet is closed before this check, so when offline it still closes but no address
        // change is reported.
        if (listener != null && AppUtils.isOnline(getContext())) {
            listener.onAddressChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing this makes the fragment the receiver of the view's negative and positive clicks.
        ViewSource view = getComponent().createViewFactory().createChangeAddressView(container, this);
        //noinspection ConstantConditions
        getDialog().setCanceledOnTouchOutside(true);
        return view.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Stretches the window to full width while its height still wraps the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnAddressChangedListener {

        void onAddressChanged();
    }
}
