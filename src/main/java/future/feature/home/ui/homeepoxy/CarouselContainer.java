/*
 * Epoxy model base that binds one carousel container. Each bind builds a new pager adapter, resets
 * the pager's scroll settings and then applies the container's constraints. A caption is shown
 * above the pager when the container's data has one. The container, listener and position fields
 * are set through the subclass setters before binding. Position is the container's index in the
 * home list and is handed to the adapter for tap reports.
 */
package future.feature.home.ui.homeepoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.tabs.TabLayout;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.home.network.model.uimodel.Constraints;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.ui.callbacks.HorizontalScrollListener;
import future.feature.basket.viewpager.AutoScrollViewPager;

import java.util.List;

public abstract class CarouselContainer extends EpoxyModelWithHolder<CarouselContainer.Holder> {

    /**
     * Must be set before bind, because bind reads its widgets, data and constraints.
     */
    Container container;

    HorizontalScrollListener listener;

    /**
     * Index of this container in the home list. It is sent to the listener with each widget tap.
     */
    int position;

    static class Holder extends BaseEpoxyHolder {
        AutoScrollViewPager viewPager;

        TabLayout dots;

        AppCompatTextView header;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // A new adapter on every bind makes a recycled view show this container's widgets instead
        // of the previous ones.
        final CarouselPagerAdapter carouselPagerAdapter = new CarouselPagerAdapter(holder.viewPager.getContext(), container, listener, position);
        holder.viewPager.setAdapter(carouselPagerAdapter);

        configureViewPager(holder);

        String text = findCaption(container.dataList());
        if (!text.isEmpty()) {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(text);
        } else {
            holder.header.setVisibility(View.GONE);
        }
    }

    private void configureViewPager(Holder holder) {
        holder.viewPager.setCycle(true);
        // Auto scroll is stopped and the 2000 ms default is restored first, so a recycled view
        // keeps no settings from its last bind. Scrolling restarts only if auto_rotate says so.
        holder.viewPager.stopAutoScroll();
        holder.viewPager.setInterval(2000);
        holder.viewPager.setCycle(true);
        holder.viewPager.setStopScrollWhenTouch(false);

        // Page dots are linked to the pager and shown only when there are two or more widgets.
        boolean hasMultipleWidgets = container.widgetList().size() > 1;
        if (hasMultipleWidgets) {
            holder.dots.setupWithViewPager(holder.viewPager, true);
            holder.dots.setVisibility(View.VISIBLE);
        } else {
            holder.dots.setVisibility(View.GONE);
        }

        List<Constraints> constraintsList = container.constraintsList();
        if (constraintsList == null || constraintsList.isEmpty()) {
            return;
        }
        for (Constraints constraints : constraintsList) {
            if (constraints.key().equalsIgnoreCase("frequency")) {
                if (constraints.value() != null && !constraints.value().isEmpty()) {
                    // Seconds to milliseconds, so "2.5" gives 2500 ms. Only the first non-empty
                    // "frequency" entry is used.
                    int frequency = (int) (Float.parseFloat(constraints.value()) * 1000);
                    holder.viewPager.setInterval(frequency);
                    break;
                }
            }
        }
        for (Constraints constraints : constraintsList) {
            // Only the first auto_rotate entry counts. Its value is parsed in any case, so "TRUE"
            // starts scrolling while "yes" or null leaves it stopped.
            if (constraints.key().equalsIgnoreCase("auto_rotate")) {
                boolean isAutoRotate = Boolean.parseBoolean(constraints.value());
                if (isAutoRotate) {
                    holder.viewPager.startAutoScroll();
                }
                break;
            }
        }

    }

    /**
     * Returns the value of the first entry labelled "caption" in any case. It returns "" when the
     * list is null, empty or has no such label, and an empty result hides the header.
     */
    private String findCaption(List<Data> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }
        String caption = "";
        for (Data data : dataList) {
            if (data.label().equalsIgnoreCase("caption")) {
                caption = data.value();
                break;
            }
        }
        return caption;
    }
}
