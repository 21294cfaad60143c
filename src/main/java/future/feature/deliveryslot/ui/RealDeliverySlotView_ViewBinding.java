package future.feature.deliveryslot.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

/**
 * Fills the view fields of a RealDeliverySlotView by looking up the date recycler, time recycler
 * and header text view by id in the inflated source view. The lookup fails when a view is missing
 * or has another type. unbind has no body and leaves the fields set.
 */
public class RealDeliverySlotView_ViewBinding implements Unbinder {

  public RealDeliverySlotView_ViewBinding(RealDeliverySlotView target, View source) {
    target.dateRecycler =
        Utils.findRequiredViewAsType(source, R.id.date_recycler, "field 'dateRecycler'", RecyclerView.class);
    target.timeRecycler =
        Utils.findRequiredViewAsType(source, R.id.time_recycler, "field 'timeRecycler'", RecyclerView.class);
    target.tvDeliveryDateTime =
        Utils.findRequiredViewAsType(source, R.id.tv_delivery_date_time, "field 'tvDeliveryDateTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
