/*
 * Finds the radio button and time label in a time-slot row's layout and stores them in the
 * holder's fields; unbind leaves them set.
 */
package future.feature.deliveryslot.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class TimeAdapter$Holder_ViewBinding implements Unbinder {
  public TimeAdapter$Holder_ViewBinding(TimeAdapter.Holder target, View source) {
    // Each lookup throws if its id is missing or its view has another type.
    target.timeRadioButton = Utils.findRequiredViewAsType(source, R.id.time_btn, "field 'timeRadioButton'", AppCompatRadioButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
