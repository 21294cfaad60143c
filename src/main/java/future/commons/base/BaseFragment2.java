package future.commons.base;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Fragment base for screens inside a navigation graph.
 */
public abstract class BaseFragment2 extends BaseFragment {

    /**
     * The NavController of the graph this fragment is in, or null when it is not in one.
     */
    public NavController getNavController() {
        try {
            return NavHostFragment.findNavController(this);
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
