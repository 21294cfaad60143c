/*
 * Defines one Epoxy list row for a scheduled order. bind() writes the fulfilment type with the
 * status into the title view, an "expected by" prefix with subTitle into the subtitle view, the
 * date text, and the reschedule image's icon and click listener. ScheduledOrdersModelBuilder
 * subclasses this model and sets these fields.
 */
package future.feature.home.ui.homeepoxy.scheduleorder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import futuregroup.bigbazaar.R;

public abstract class ScheduledOrdersModel extends EpoxyModelWithHolder<ScheduledOrdersModel.Holder> {
    String title, status, subTitle, date;
    View.OnClickListener clickListener;
    int rescheduleIcon;
    boolean homeDelivery;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Example: homeDelivery true and status "Confirmed" give the home-delivery string followed
        // by " (Confirmed)".
        holder.title.setText(String.format("%s (%s)", fulfilmentLabel(holder.title.getContext(), homeDelivery), status));
        holder.subTitle.setText(String.format("%s %s", holder.subTitle.getContext().getString(R.string.txt_expected_by), subTitle));
        holder.date.setText(date);
        holder.image.setOnClickListener(clickListener);
        holder.image.setImageResource(rescheduleIcon);
    }

    private String fulfilmentLabel(Context context, boolean isHomeDelivery) {
        return isHomeDelivery ? context.getString(R.string.home_delivery) : context.getString(R.string.pick_up_from_store);
    }

    /**
     * The four view fields are filled by ScheduledOrdersModel$Holder_ViewBinding.
     */
    public static class Holder extends BaseEpoxyHolder {
        TextView title;
        TextView subTitle;
        TextView date;
        ImageView image;
    }
}
