/*
 * Feeds a pager from two parallel lists of fragments and titles that addFragment fills together,
 * so one position indexes both, and lets the base FragmentPagerAdapter attach each fragment to the
 * given manager. Fragments the pager has actually created are also kept by position, so callers
 * can fetch a live instance. removeAllFragments takes every listed fragment out of the manager in
 * one transaction and empties all three collections.
 */
package future.feature.basket.viewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final FragmentManager fragmentManager;
    /**
     * Holds only positions the pager has instantiated, so it can have fewer entries than the
     * fragments list.
     */
    SparseArray<Fragment> instantiatedFragments = new SparseArray<>();

    public FragmentTitlePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Remembers each instantiated fragment by position for getRegisteredFragment; the entries
        // are removed only by removeAllFragments.
        instantiatedFragments.put(position, fragment);
        return fragment;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void removeAllFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }

        fragments.clear();
        titles.clear();
        instantiatedFragments.clear();
        // commitAllowingStateLoss lets the removal run even after the host's state is saved, at
        // the cost of it not being restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns null for a position not instantiated yet or after removeAllFragments.
     */
    public Fragment getRegisteredFragment(int position) {
        return instantiatedFragments.get(position);
    }

    /**
     * Fragment and title are always appended as a pair, which keeps getPageTitle indexing titles
     * with the same position as getItem.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
