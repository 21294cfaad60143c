package future.commons.base;

import androidx.fragment.app.FragmentManager;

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
    public void showDialog(boolean allowStateLoss, FragmentManager fragmentManager, String tag) {
        if (allowStateLoss) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fragmentManager, tag);
        }
    }
}
