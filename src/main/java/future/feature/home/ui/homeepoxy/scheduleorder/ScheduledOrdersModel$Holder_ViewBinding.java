package future.feature.home.ui.homeepoxy.scheduleorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.b.c;

/**
 * Assigns each holder view by id from the row's root view. These direct writes need the holder
 * fields to stay non-private.
 */
public class ScheduledOrdersModel$Holder_ViewBinding implements Unbinder {
  public ScheduledOrdersModel$Holder_ViewBinding(ScheduledOrdersModel.Holder target, View source) {
    target.title = c.c(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = c.c(source, futuregroup.bigbazaar.R.id.sub_title, "field 'subTitle'", TextView.class);
    target.date = c.c(source, futuregroup.bigbazaar.R.id.date, "field 'date'", TextView.class);
    target.image = c.c(source, futuregroup.bigbazaar.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
