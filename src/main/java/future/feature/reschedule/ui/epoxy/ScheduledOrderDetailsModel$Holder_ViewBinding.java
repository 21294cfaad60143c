/*
 * Fills the six view fields of ScheduledOrderDetailsModel.Holder from one row view: five TextViews
 * (title, items, date, reschedule, more_details) and the LinearLayout status_layout.
 * findRequiredViewAsType fails if an id is missing or has another type, so the item layout must
 * keep all six ids. unbind clears nothing, so the fields stay set after unbinding.
 */
package future.feature.reschedule.ui.epoxy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScheduledOrderDetailsModel$Holder_ViewBinding implements Unbinder {
  public ScheduledOrderDetailsModel$Holder_ViewBinding(ScheduledOrderDetailsModel.Holder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, futuregroup.bigbazaar.R.id.title, "field 'title'", TextView.class);
    target.items = Utils.findRequiredViewAsType(source, futuregroup.bigbazaar.R.id.items, "field 'items'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, futuregroup.bigbazaar.R.id.date, "field 'date'", TextView.class);
    target.reschedule = Utils.findRequiredViewAsType(source, futuregroup.bigbazaar.R.id.reschedule, "field 'reschedule'", TextView.class);
    target.moreDetails = Utils.findRequiredViewAsType(source, futuregroup.bigbazaar.R.id.more_details, "field 'moreDetails'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, futuregroup.bigbazaar.R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
