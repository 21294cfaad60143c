/*
 * ViewPager adapter that shows one image page per basket slider item and turns a tap on a page
 * into a membership add. setItems copies the list into the adapter's own list and refreshes the
 * pager; instantiateItem inflates a page, tags its root with the item and a one-based label, and
 * loads the image into the shared imageView field. Taps go through DebounceClicks.debounce with
 * this adapter as the listener, and onDebouncedClick tracks the event before calling the basket
 * listener.
 */
package future.feature.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

import future.feature.cart.network.schema.NonMemberViewSchema;
import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This is slider adapter for sliders in basket
 */

public class MembershipSliderAdapter extends PagerAdapter implements DebouncedClickListener {
    /**
     * Holds the image of the page created most recently; loadImage depends on it being set just
     * before the call.
     */
    private ImageView imageView;
    private final LayoutInflater inflater;
    private final Context context;
    BasketEpoxyController.BasketListener listener;
    private final String baseUrl;
    private final BasketAnalyticsTracker basketAnalyticsHelper;
    private final List<NonMemberViewSchema.NonMemberData.ContainerData> items;

    MembershipSliderAdapter(Context context, BasketEpoxyController.BasketListener listener, String baseUrl, BasketAnalyticsTracker basketAnalyticsHelper) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.listener = listener;
        this.baseUrl = baseUrl;
        this.basketAnalyticsHelper = basketAnalyticsHelper;
        this.items = new ArrayList<>();
    }

    private String getPageLabel(int i) {
        // Turns a zero-based position into a one-based label: position 2 gives "3".
        return String.valueOf(i + 1);
    }

    void setItems(List<NonMemberViewSchema.NonMemberData.ContainerData> items) {
        // Copying keeps later edits to the caller's list from reaching the adapter without a
        // notifyDataSetChanged call.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onDebouncedClick(View v) {
        // Only the page root reacts; tracking runs before the listener callback.
        if (v.getId() == R.id.root) {
            basketAnalyticsHelper.trackPageSelection("membership_added", "cart");
            listener.onAddMembershipClicked();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.layout_basket_slider_item, container, false);
        LinearLayout root = view.findViewById(R.id.root);
        root.setTag(R.id.slider_item, items.get(position));
        root.setTag(R.id.slider_position, getPageLabel(position));
        root.setOnClickListener(this);
        imageView = view.findViewById(R.id.imageView);
        if (position < items.size()) {
            loadImage(items.get(position).getImageUrl());
        }
        container.addView(view);
        return view;
    }

    private void loadImage(final String imageUrl) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder_basket)
                .error(R.drawable.ic_placeholder_basket);
        // The address is baseUrl and imageUrl joined directly with no separator added; a
        // one-tenth-size thumbnail shows first, and the placeholder covers both loading and
        // failure.
        Glide.with(context)
                .load(baseUrl + imageUrl)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated view, whose root must be a LinearLayout for this cast.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the page view itself as the page's key.
        return view.equals(o);
    }

    @Override
    public void onClick(View view) {
        DebounceClicks.debounce(this, view);
    }
}
