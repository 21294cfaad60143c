/*
 * Sets the epoxyRecyclerView field of RealScheduledOrderDetailsView by looking up
 * R.id.scheduled_orders_recycler and casting it to EpoxyRecyclerView. findRequiredViewAsType fails
 * if that id is missing or has another type. unbind does nothing, so the field stays set.
 */
package future.feature.reschedule.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import futuregroup.bigbazaar.R;

public class RealScheduledOrderDetailsView_ViewBinding implements Unbinder {
  public RealScheduledOrderDetailsView_ViewBinding(RealScheduledOrderDetailsView target,
      View source) {
    target.epoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.scheduled_orders_recycler, "field 'epoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
