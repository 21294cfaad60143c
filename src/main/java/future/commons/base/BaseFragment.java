package future.commons.base;

import androidx.fragment.app.Fragment;

import future.commons.di.ControllerFactory;

/**
 * Fragment base: its component is the ControllerFactory of the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    public ControllerFactory getComponent() {
        return ((BaseActivity) requireActivity()).getComponent();
    }
}
