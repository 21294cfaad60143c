/*
 * Base Epoxy model for one scheduled order row. bind fills the holder's title, item text and order
 * date, wires both buttons, and rebuilds a vertical stepper with one inflated row per order state.
 * The three package-private fields are set through ScheduledOrderDetailsEpoxyModel and read here.
 * bind dereferences scheduledOrder with no check, so it must be set before binding. The stepper
 * shows states up to and including the current one as reached and greys out every state after it.
 */
package future.feature.reschedule.ui.epoxy;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.reschedule.network.model.OrderState;
import future.feature.reschedule.network.model.ScheduledOrder;

import futuregroup.bigbazaar.R;

import timber.log.Timber;

public abstract class ScheduledOrderDetailsModel extends EpoxyModelWithHolder<ScheduledOrderDetailsModel.Holder> {


    ScheduledOrder scheduledOrder;
    View.OnClickListener onRescheduleClick;
    View.OnClickListener onMoreDetailsClick;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        holder.title.setText(getDeliveryLabel(holder.title.getContext(), scheduledOrder.isHomeDelivery()));
        holder.items.setText(scheduledOrder.status().items());
        holder.date.setText(scheduledOrder.orderDate());
        // The listener is attached even when the button is hidden below.
        holder.reschedule.setOnClickListener(onRescheduleClick);

        if (scheduledOrder.isReschedulable()) {
            holder.reschedule.setVisibility(View.VISIBLE);
        } else {
            holder.reschedule.setVisibility(View.GONE);
        }

        holder.moreDetails.setOnClickListener(onMoreDetailsClick);

        Timber.d("Scheduled order %s", scheduledOrder.title());
        if (scheduledOrder.status().states() != null) {
            // Holders are reused across rows, so the previous order's steps must be removed before
            // new ones are added.
            holder.statusLayout.removeAllViews();
            String currentState = scheduledOrder.status().currentState();
            // Steps after the current state are greyed out and shown as expected
            boolean isStepExpected = true;
            for (int i = 0; i < scheduledOrder.status().states().size(); i++) {
                OrderState orderState = scheduledOrder.status().states().get(i);
                View view = LayoutInflater.from(holder.date.getContext()).inflate(R.layout.item_vertical_stepper, holder.statusLayout, false);
                TextView status = view.findViewById(R.id.status);
                TextView subTitle = view.findViewById(R.id.sub_title);
                ImageView image = view.findViewById(R.id.stepper_circle_indicator);
                status.setText(orderState.title());
                View viewLine = view.findViewById(R.id.view_line_one);
                Resources resources = view.getContext().getResources();
                // The first step's title always gets color_33, whatever its state.
                if (i == 0) {
                    status.setTextColor(resources.getColor(R.color.color_33));
                }
                // Example with states Placed, Packed, Shipped, Delivered and current state Packed.
                // Placed and Packed get their plain subtitles. Shipped and Delivered get grey
                // dots, grey lines and "expected by" subtitles.
                if (!isStepExpected) {
                    viewLine.setBackgroundColor(resources.getColor(R.color.cb_grey));
                    // The themed getDrawable overload needs API 21, so older versions use the one
                    // without a theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        image.setImageDrawable(resources.getDrawable(R.drawable.ic_dot_grey, holder.date.getContext().getTheme()));
                    } else {
                        image.setImageDrawable(resources.getDrawable(R.drawable.ic_dot_grey));
                    }
                    subTitle.setText(String.format("%s %s", subTitle.getContext().getString(R.string.txt_expected_by), orderState.subTitle()));
                } else {
                    subTitle.setText(orderState.subTitle());
                }
                // The current state's own line turns grey, and the flag flips only after its
                // subtitle is set, so the current step is still shown as reached. If no state
                // matches, every step stays reached.
                if (orderState.state().equals(currentState)) {
                    viewLine.setBackgroundColor(resources.getColor(R.color.cb_grey));
                    isStepExpected = false;
                }

                // The last step has no following step, so its connecting line is hidden.
                if (i == scheduledOrder.status().states().size() - 1) {
                    viewLine.setVisibility(View.GONE);
                }
                holder.statusLayout.addView(view);

            }
        }
    }

    /**
     * true picks the home delivery label; false picks the store pick-up label.
     */
    private String getDeliveryLabel(Context context, boolean isShipping) {
        if (isShipping) {
            return context.getString(R.string.home_delivery);
        } else {
            return context.getString(R.string.pick_up_from_store);
        }
    }

    /**
     * Its fields are filled by ScheduledOrderDetailsModel$Holder_ViewBinding from the row view.
     */
    public static class Holder extends BaseEpoxyHolder {
        TextView title;
        TextView items;
        TextView date;
        TextView reschedule;
        TextView moreDetails;
        LinearLayout statusLayout;
    }
}
