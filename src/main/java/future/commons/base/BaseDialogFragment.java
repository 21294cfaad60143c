package future.commons.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.di.ControllerFactory;

/**
 * Dialog base: its component is the ControllerFactory of the hosting BaseActivity. A dialog that
 * implements BottomSheetCallback hears its bottom sheet's state changes and may take the back key.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public interface BottomSheetCallback {
        void onSheetStateChanged(View bottomSheet, int newState);

        boolean isBackHandled();
    }

    private Dialog sheetDialog;

    public ControllerFactory getComponent() {
        return ((BaseActivity) requireActivity()).getComponent();
    }

    /**
     * Full-screen dialogs take the whole window width and height.
     */
    public boolean isFullScreen() {
        return false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (this instanceof BottomSheetCallback) {
            handleBack(dialog, (BottomSheetCallback) this);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        if (isFullScreen()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (this instanceof BottomSheetCallback && dialog != sheetDialog) {
            sheetDialog = dialog;
            attachSheetCallback(dialog, (BottomSheetCallback) this);
        }
    }

    /**
     * The back key goes to the callback first; it is consumed when isBackHandled says so.
     */
    static void handleBack(Dialog dialog, final BottomSheetCallback callback) {
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && callback.isBackHandled());
    }

    /**
     * Reports the state changes of the dialog's bottom sheet, when it has one.
     */
    static void attachSheetCallback(Dialog dialog, final BottomSheetCallback callback) {
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) return;
        BottomSheetBehavior.from(sheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onSheetStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }
}
