package future.feature.basket;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.tabs.TabLayout;

import future.commons.util.Preconditions;
import future.design.BaseEpoxyModel;
import future.feature.basket.viewpager.AutoScrollViewPager;
import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.List;

/**
 * Shows the itemData in an auto-scrolling pager with a dot indicator. Taps go to listener.
 */
public abstract class SliderModel extends EpoxyModelWithHolder<SliderModel.Holder> {

    public List<NonMemberViewSchema.NonMemberData.ContainerData> itemData;

    public String baseUrl;

    public BasketEpoxyController.BasketListener listener;

    public BasketAnalyticsTracker basketAnalyticsHelper;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // itemData and listener must be set before bind. baseUrl and basketAnalyticsHelper are passed on
        // without a check.
        Preconditions.checkNotNull(itemData);
        Preconditions.checkNotNull(listener);
        // A fresh adapter is built on every bind, so the pager always shows the current
        // itemData.
        MembershipSliderAdapter sliderAdapter =
                new MembershipSliderAdapter(holder.viewPager.getContext(), listener, baseUrl, basketAnalyticsHelper);
        sliderAdapter.setItems(itemData);
        holder.viewPager.setAdapter(sliderAdapter);
    }


    static class Holder extends BaseEpoxyModel {

        public AutoScrollViewPager viewPager;

        public TabLayout dots;

        @Override
        protected void onBindViews() {
            // The pager cycles past the last page on a fixed 5000 interval and keeps scrolling
            // while touched. The dots follow the pager's pages.
            viewPager.startAutoScroll();
            viewPager.setInterval(5000);
            viewPager.setCycle(true);
            viewPager.setStopScrollWhenTouch(false);
            dots.setupWithViewPager(viewPager, true);
        }
    }
}
