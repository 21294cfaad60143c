/*
 * Commits fragment transactions into the container view of the given NavigationHost, looking up
 * the container's id on each call. replaceFragment and addFragment share one commit path, which
 * can add an unnamed back-stack entry and may allow state loss. show() switches tabs by hiding
 * every other fragment in the container and showing or creating the one under a tag, without a
 * back-stack entry.
 */
package future.commons.host;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.function.Supplier;

/**
 * Puts fragments into the NavigationHost's container through the given FragmentManager: whole
 * screens (replace/add) or tabs kept alive under fixed tags (show).
 */
public class FragmentNavigator implements FragmentHost {

    private final AppCompatActivity activity;
    private final NavigationHost host;
    private final FragmentManager fragmentManager;

    public FragmentNavigator(AppCompatActivity activity, NavigationHost host, FragmentManager fragmentManager) {
        this.activity = activity;
        this.host = host;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Read from the host each time, so the host's container must exist whenever a transaction is
     * built.
     */
    private int getContainerId() {
        return host.getContainer().getId();
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(getContainerId(), fragment);
        commit(transaction, addToBackStack, allowStateLoss);
    }

    @Override
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .add(getContainerId(), fragment);
        commit(transaction, addToBackStack, allowStateLoss);
    }

    private void commit(FragmentTransaction transaction, boolean addToBackStack, boolean allowStateLoss) {
        if (addToBackStack) {
            // A null name means the entry can only be popped in order, not by name.
            transaction.addToBackStack(null);
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Tag of the tab fragment now shown in the container, or null when none is.
     */
    public String getCurrentTag() {
        // Returns the first visible fragment in the container in FragmentManager order. A fragment
        // placed by addFragment or replaceFragment has no tag, so it also yields null.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == getContainerId() && !fragment.isHidden()) {
                return fragment.getTag();
            }
        }
        return null;
    }

    /**
     * Shows the tab fragment kept under tag, creating it the first time, and hides the others.
     */
    public void show(Supplier<? extends Fragment> factory, String tag) {
        // Drops the switch rather than commit after the state is saved, which commit() would
        // reject with an exception.
        if (activity.isFinishing() || fragmentManager.isStateSaved()) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == getContainerId() && !tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        // The factory runs only when no fragment holds the tag: the first show(f, "cart") adds a
        // new fragment, and the second just shows it.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(getContainerId(), factory.get(), tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }
}
