package future.commons.host;

import androidx.fragment.app.Fragment;

/**
 * Places full-screen fragments in the host's container.
 */
public interface FragmentHost {
    void replaceFragment(Fragment fragment, boolean addToBackStack, boolean allowStateLoss);

    void addFragment(Fragment fragment, boolean addToBackStack, boolean allowStateLoss);
}
