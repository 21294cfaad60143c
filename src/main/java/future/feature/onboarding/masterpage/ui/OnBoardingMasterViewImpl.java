/*
 * Inflates the onboarding layout, puts a ViewPager on a fragment adapter and passes Start and Skip
 * clicks to every registered MasterPageView.Listener. showPages hides the progress bar that
 * showLoading shows and replaces the adapter's list. The pager then asks the adapter for one
 * OnBoardingPageFragment per MasterPageData. The adapter's list is the only page state.
 */
package future.feature.onboarding.masterpage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import future.commons.navigation.ObservableBase;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.masterpage.OnBoardingPageFragment;
import future.feature.onboarding.masterpage.network.model.MasterPageData;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of OnBoardingPageFragments, one per page, with Start and Skip under it.
 */
public class OnBoardingMasterViewImpl extends ObservableBase<MasterPageView.Listener> implements MasterPageView {

    private final ViewPager pager;
    private final ProgressBar progress;
    private final PagesAdapter adapter;
    private final OnBoardingAnalytics analytics;

    public OnBoardingMasterViewImpl(LayoutInflater inflater, ViewGroup parent, FragmentManager fragmentManager,
                                    OnBoardingAnalytics analytics) {
        this.analytics = analytics;
        View view = inflater.inflate(R.layout.fragment_onboarding_master, parent, false);
        bindView(view);
        pager = view.findViewById(R.id.onboarding_pager);
        progress = view.findViewById(R.id.onboarding_progress);
        adapter = new PagesAdapter(fragmentManager);
        // The adapter is set once, with an empty list, so no pages show until showPages fills it.
        pager.setAdapter(adapter);
        view.findViewById(R.id.start_button).setOnClickListener(v -> {
            // Every listener from getItemsView is called in turn; with none registered the click
            // does nothing.
            for (Listener listener : getItemsView()) {
                listener.onStartClicked();
            }
        });
        view.findViewById(R.id.skip_button).setOnClickListener(v -> {
            for (Listener listener : getItemsView()) {
                listener.onSkipClicked();
            }
        });
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPages(List<MasterPageData> pages) {
        // showLoading never hides the pages, and only this call hides the loader again.
        progress.setVisibility(View.GONE);
        adapter.setPages(pages);
    }

    private static class PagesAdapter extends FragmentStatePagerAdapter {

        private final List<MasterPageData> pages = new ArrayList<>();

        PagesAdapter(FragmentManager fragmentManager) {
            // Only the page on screen is resumed; other pages the pager keeps go no further than
            // started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void setPages(List<MasterPageData> newPages) {
            // Copies newPages into the adapter's own list, so later changes to the caller's list
            // don't reach the pager; a null list makes addAll throw.
            pages.clear();
            pages.addAll(newPages);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return OnBoardingPageFragment.newInstance(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
