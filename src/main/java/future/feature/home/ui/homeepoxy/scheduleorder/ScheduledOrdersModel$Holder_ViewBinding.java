/*
 * Finds the four views of a scheduled-order row inside the row's root view and stores them in the
 * matching fields of a ScheduledOrdersModel.Holder, so bind() can use them directly.
 */
package future.feature.home.ui.homeepoxy.scheduleorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import futuregroup.bigbazaar.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScheduledOrdersModel$Holder_ViewBinding implements Unbinder {
  /**
   * Butter Knife's findRequiredViewAsType throws an exception naming the field when an id is
   * absent from source or has the wrong view type, so the row layout must contain all four ids.
   */
  public ScheduledOrdersModel$Holder_ViewBinding(ScheduledOrdersModel.Holder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
