/*
 * Epoxy model that draws an order's status timeline as up to four rows, each with a dot, a label
 * and a formatted date, joined by lines. bind captures the context, wires the close and track
 * taps, fills the header, then calls renderTimeline. renderTimeline picks a layout from the entry
 * count and the display label of the last entry. Every render path fills rows through
 * setStateText, shows them with setGroupVisibility and colours dots and lines with setStateColors,
 * all on the shared Holder and the context field set in bind. Tapping close hides every row and
 * reveals track, and tapping track hides itself and renders again.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.core.util.AppUtils;
import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.OrderAnalyticsTracker;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;

import futuregroup.bigbazaar.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class OrderStatusEpoxyController extends EpoxyModelWithHolder<OrderStatusEpoxyController.Holder> {
    /**
     * Entry i fills row i+1. The list must be non-null, because bind calls isEmpty on it and
     * renderTimeline calls size on it.
     */
    List<OrderTimelineModel> orderTimelines;
    /**
     * Optional: both tap handlers skip tracking when it is null.
     */
    OrderAnalyticsTracker tracker;
    String statusHeader;
    String deliveryDate;
    /**
     * Taken from the holder in bind and read by bindHeader and setStateColors, so it stays null
     * until bind runs.
     */
    private Context context;

    /**
     * Used only for exactly three entries whose last label is Delivered, so indices 0 to 2 exist,
     * and both lines and all three dots turn orange.
     */
    private void renderThreeStateTimeline(Holder holder) {
        for (int i = 0; i < 3; i++) {
            setStateText(getStatusLabels().get(orderTimelines.get(i).getStatus()), AppUtils.formatIsoDate(orderTimelines.get(i).getDate()), i + 1, holder);
        }
        setGroupVisibility(holder, 3);
        setStateColors(holder, 3);
    }

    /**
     * With statusHeader "" and deliveryDate "", the header shows the expected_delivery_time string
     * and the time view is GONE. statusHeader must be non-null, and deliveryDate is read only when
     * statusHeader is empty.
     */
    private void bindHeader(Holder holder) {
        if (!statusHeader.isEmpty()) {
            holder.tvOrderStatusHeader.setText(statusHeader);
            holder.tvDeliveryTime.setVisibility(View.GONE);
        } else {
            holder.tvOrderStatusHeader.setText(context.getString(R.string.expected_delivery_time));
            if (!deliveryDate.isEmpty()) {
                holder.tvDeliveryTime.setVisibility(View.VISIBLE);
                holder.tvDeliveryTime.setText(AppUtils.formatDeliveryLabel(deliveryDate));
            } else {
                holder.tvDeliveryTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fallback for any timeline that matches no case in renderTimeline, with the row count taken
     * from the list size. For 5 entries, setStateText ignores position 5, setGroupVisibility(5)
     * hides every row and setStateColors(5) changes nothing. For an empty list nothing is written
     * and all rows are hidden.
     */
    private void renderAllStates(Holder holder) {
        for (int i = 0; i < orderTimelines.size(); i++) {
            setStateText(getStatusLabels().get(orderTimelines.get(i).getStatus()), AppUtils.formatIsoDate(orderTimelines.get(i).getDate()), i + 1, holder);
        }
        setGroupVisibility(holder, orderTimelines.size());
        setStateColors(holder, orderTimelines.size());
    }

    /**
     * Each case looks up the label of the last entry; a status with no label in
     * getStatusLabels() matches no case. Labels are compared ignoring case. For example, exported maps to
     * Confirmed and matches confirmed, and refunded maps to Returned.
     */
    private void renderTimeline(Holder holder) {
        // Example: [confirmed, shipped] has two entries, but the last label is Shipped, not
        // Packed, so it falls to renderAllStates with two rows coloured as 2 reached. By contrast,
        // [x, y, closed] takes the three-state case, because closed maps to Delivered.
        if (orderTimelines.size() == 1
                && OrderStatus2.confirmed.toString().equalsIgnoreCase(getStatusLabels().get(orderTimelines.get(0).getStatus()))) {
            renderConfirmedState(holder);
        } else if (orderTimelines.size() == 2
                && OrderStatus2.packed.name().equalsIgnoreCase(getStatusLabels().get(orderTimelines.get(1).getStatus()))) {
            renderTwoStateTimeline(holder);
        } else if (orderTimelines.size() == 3
                && OrderStatus2.delivered.name().equalsIgnoreCase(getStatusLabels().get(orderTimelines.get(2).getStatus()))) {
            renderThreeStateTimeline(holder);
        } else if (orderTimelines.size() == 4
                && OrderStatus2.returned.name().equalsIgnoreCase(getStatusLabels().get(orderTimelines.get(3).getStatus()))) {
            renderFourStateTimeline(holder);
        } else {
            renderAllStates(holder);
        }
    }

    /**
     * Shows the two reached rows plus a Delivered row, and setStateColors(2) turns only the first
     * line and the first two dots orange, leaving row 3 grey.
     */
    private void renderTwoStateTimeline(Holder holder) {
        for (int i = 0; i < 2; i++) {
            setStateText(getStatusLabels().get(orderTimelines.get(i).getStatus()), AppUtils.formatIsoDate(orderTimelines.get(i).getDate()), i + 1, holder);
        }
        // An empty date passes the null check in setStateText, so the Delivered row shows its
        // label with a blank time.
        setStateText(getStatusLabels().get(OrderStatus2.delivered.name()), "", 3, holder);
        setGroupVisibility(holder, 3);
        setStateColors(holder, 2);
    }

    /**
     * Reached only when exactly four entries end with a Returned label, so indices 0 to 3 exist.
     */
    private void renderFourStateTimeline(Holder holder) {
        for (int i = 0; i < 4; i++) {
            setStateText(getStatusLabels().get(orderTimelines.get(i).getStatus()), AppUtils.formatIsoDate(orderTimelines.get(i).getDate()), i + 1, holder);
        }
        setGroupVisibility(holder, 4);
        setStateColors(holder, 4);
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The context must be captured first, because bindHeader and setStateColors, which run
        // below, read it.
        context = holder.tvTrack.getContext();
        // Close collapses the timeline: every row is hidden and the track control reappears.
        holder.tvClose.setOnClickListener(v -> {
            if (tracker != null) {
                tracker.trackScreen("order_summary_close_click");
            }
            holder.tvTrack.setVisibility(View.VISIBLE);
            setGroupVisibility(holder, 0);
        });

        // Track expands again by running renderTimeline on the model's current fields, so the rows
        // return in the same layout that bind produced.
        holder.tvTrack.setOnClickListener(v -> {
            if (tracker != null) {
                tracker.trackScreen("order_summary_expand_click");
            }
            holder.tvTrack.setVisibility(View.GONE);
            renderTimeline(holder);
        });

        // Both branches hide tvTrack, so the timeline starts expanded and track appears only after
        // close is tapped.
        if (orderTimelines.isEmpty()) {
            holder.tvTrack.setVisibility(View.GONE);
        } else {
            holder.tvTrack.setVisibility(View.GONE);
        }

        // The header is set first, then every row is hidden, then renderTimeline shows the rows
        // its case needs.
        bindHeader(holder);
        setGroupVisibility(holder, 0);
        renderTimeline(holder);
    }

    /**
     * A lone Confirmed entry is drawn as the first of three rows, with Packed and Delivered shown
     * without dates as the later steps. setStateColors(1) keeps the later lines and dots grey.
     */
    private void renderConfirmedState(Holder holder) {
        setStateText(getStatusLabels().get(orderTimelines.get(0).getStatus()), AppUtils.formatIsoDate(orderTimelines.get(0).getDate()), 1, holder);
        setStateText(getStatusLabels().get(OrderStatus2.packed.name()), "", 2, holder);
        setStateText(getStatusLabels().get(OrderStatus2.delivered.name()), "", 3, holder);
        setGroupVisibility(holder, 3);
        setStateColors(holder, 1);
    }

    // Shows the first `size` state rows; any other count hides them all
    private void setGroupVisibility(Holder holder, int size) {
        switch (size) {
            case 1:

                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.GONE);
                holder.groupStateTwo.setVisibility(View.GONE);
                holder.groupStateThree.setVisibility(View.GONE);
                break;
            case 2:
                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.VISIBLE);
                holder.groupStateTwo.setVisibility(View.GONE);
                holder.groupStateThree.setVisibility(View.GONE);
                break;
            case 3:
                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.VISIBLE);
                holder.groupStateTwo.setVisibility(View.VISIBLE);
                holder.groupStateThree.setVisibility(View.GONE);
                break;
            case 4:
                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.VISIBLE);
                holder.groupStateTwo.setVisibility(View.VISIBLE);
                holder.groupStateThree.setVisibility(View.VISIBLE);
                break;
            // Covers 0, which bind and the close tap use to hide every row, and any count above 4.
            default:
                holder.groupStateZero.setVisibility(View.GONE);
                holder.groupStateOne.setVisibility(View.GONE);
                holder.groupStateTwo.setVisibility(View.GONE);
                holder.groupStateThree.setVisibility(View.GONE);
        }

    }

    // Position is 1-based: 1 fills the first state row
    private void setStateText(String label, String date, int position, Holder holder) {
        // A status missing from getStatusLabels, such as transit, gives a null label, so the row
        // is not written and keeps its earlier text. Positions outside 1 to 4 are ignored as well.
        if (label != null && date != null) {
            switch (position) {
                case 1:
                    holder.tvStateZero.setText(label);
                    holder.tvStateZeroTime.setText(date);
                    break;
                case 2:
                    holder.tvStateOne.setText(label);
                    holder.tvStateOneTime.setText(date);
                    break;
                case 3:
                    holder.tvStateTwo.setText(label);
                    holder.tvStateTwoTime.setText(date);
                    break;
                case 4:
                    holder.tvStateThree.setText(label);
                    holder.tvStateThreeTime.setText(date);
                    break;
            }
        }
    }

    /**
     * statesReached is the number of states reached, and 4 is drawn like 3. ivStateThree is never
     * set here, and viewLineThree is set only in case 1. Other values leave the views unchanged.
     */
    private void setStateColors(Holder holder, int statesReached) {
        switch (statesReached) {
            case 1:
                // getDrawable on a color resource returns a ColorDrawable, so each line is filled
                // with that colour. This needs the context that bind sets.
                holder.viewLineOne.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.viewLineTwo.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.viewLineThree.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.ivStateZero.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateOne.setImageResource(R.drawable.ic_dot_grey);
                holder.ivStateTwo.setImageResource(R.drawable.ic_dot_grey);
                break;
            case 2:
                holder.viewLineOne.setBackground(context.getResources().getDrawable(R.color.color_f47621));
                holder.viewLineTwo.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.ivStateZero.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateOne.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateTwo.setImageResource(R.drawable.ic_dot_grey);
                break;
            case 3:
            case 4:
                holder.viewLineOne.setBackground(context.getResources().getDrawable(R.color.color_f47621));
                holder.viewLineTwo.setBackground(context.getResources().getDrawable(R.color.color_f47621));
                holder.ivStateZero.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateOne.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateTwo.setImageResource(R.drawable.ic_dot_orange);

                break;

        }
    }

    // Maps raw order statuses to their display labels
    private static Map<String, String> getStatusLabels() {
        // A new map is built on every call, including once per row rendered. The keys are the
        // lower-case enum names, so lookup is case-sensitive: a raw status "Delivered" finds no
        // label.
        Map<String, String> statusMap = new ConcurrentHashMap<>();
        statusMap.put(OrderStatus2.exported.name(), "Confirmed");
        statusMap.put(OrderStatus2.packed.name(), "Packed");
        statusMap.put(OrderStatus2.confirmed.name(), "Confirmed");
        statusMap.put(OrderStatus2.shipped.name(), "Shipped");
        statusMap.put(OrderStatus2.canceled.name(), "Cancelled");
        statusMap.put(OrderStatus2.delivered.name(), "Delivered");
        statusMap.put(OrderStatus2.closed.name(), "Delivered");
        statusMap.put(OrderStatus2.retransfer.name(), "Modified");
        statusMap.put(OrderStatus2.cancelled.name(), "Cancelled");
        statusMap.put(OrderStatus2.returned.name(), "Returned");
        statusMap.put(OrderStatus2.refunded.name(), "Returned");
        return statusMap;
    }

    /**
     * The constant names are the raw status keys, and transit has no entry in getStatusLabels, so
     * a transit row gets no label.
     */
    public enum OrderStatus2 {
        exported,
        packed,
        confirmed,
        shipped,
        canceled,
        delivered,
        closed,
        retransfer,
        cancelled,
        returned,
        refunded,
        transit
    }

    /**
     * Its view fields are filled by OrderStatusEpoxyController$Holder_ViewBinding, and the rows
     * named Zero to Three match setStateText positions 1 to 4.
     */
    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView tvOrderStatusHeader;
        AppCompatTextView tvDeliveryTime;
        AppCompatTextView tvTrack;
        AppCompatTextView tvClose;
        AppCompatImageView ivStateZero;
        AppCompatImageView ivStateOne;
        AppCompatImageView ivStateTwo;
        AppCompatImageView ivStateThree;
        View viewLineOne;
        View viewLineTwo;
        View viewLineThree;
        AppCompatTextView tvStateZero;
        AppCompatTextView tvStateOne;
        AppCompatTextView tvStateTwo;
        AppCompatTextView tvStateThree;
        AppCompatTextView tvStateZeroTime;
        AppCompatTextView tvStateOneTime;
        AppCompatTextView tvStateTwoTime;
        AppCompatTextView tvStateThreeTime;
        Group groupStateZero;
        Group groupStateOne;
        Group groupStateTwo;
        Group groupStateThree;
    }
}
