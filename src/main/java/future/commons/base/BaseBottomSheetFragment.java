package future.commons.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import future.commons.di.ControllerFactory;

/**
 * Bottom sheet base: its component is the ControllerFactory of the hosting BaseActivity. A sheet
 * that implements BaseDialogFragment.BottomSheetCallback hears its state changes and may take the
 * back key.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    private Dialog sheetDialog;

    public ControllerFactory getComponent() {
        return ((BaseActivity) requireActivity()).getComponent();
    }

    /**
     * Shows this sheet under the tag; with allowStateLoss the transaction may commit after the
     * host saved its state.
     */
    public void showDialog(boolean allowStateLoss, FragmentManager fragmentManager, String tag) {
        if (allowStateLoss) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            // Not show(): subclasses override show() to call this method.
            fragmentManager.beginTransaction().add(this, tag).commit();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (this instanceof BaseDialogFragment.BottomSheetCallback) {
            BaseDialogFragment.handleBack(dialog, (BaseDialogFragment.BottomSheetCallback) this);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog != sheetDialog && this instanceof BaseDialogFragment.BottomSheetCallback) {
            sheetDialog = dialog;
            BaseDialogFragment.attachSheetCallback(dialog, (BaseDialogFragment.BottomSheetCallback) this);
        }
    }
}
