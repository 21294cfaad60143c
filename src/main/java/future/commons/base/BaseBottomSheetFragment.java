package future.commons.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import future.commons.di.ControllerFactory;

/**
 * Bottom sheet base: its component is the ControllerFactory of the hosting BaseActivity.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public ControllerFactory getComponent() {
        return ((BaseActivity) requireActivity()).getComponent();
    }

    /**
     * Shows this sheet under the tag; with allowStateLoss the transaction may commit after the
     * host saved its state.
     */
    /**
     * Hears the sheet's state changes once the dialog has started.
     */
    public interface BottomSheetStateListener {
        void onSheetStateChanged(View bottomSheet, int newState);
    }

    private BottomSheetStateListener stateListener;

    public void setStateListener(BottomSheetStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        View sheet = getDialog() == null ? null : getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (stateListener != null && sheet != null) {
            BottomSheetBehavior.from(sheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    stateListener.onSheetStateChanged(bottomSheet, newState);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
    }

    public void showDialog(boolean allowStateLoss, FragmentManager fragmentManager, String tag) {
        if (allowStateLoss) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fragmentManager, tag);
        }
    }
}
