/*
 * Finds the date button in a date row's layout and stores it in the holder's tvDayItem field;
 * unbind leaves it set.
 */
package future.feature.deliveryslot.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class DateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DateAdapter$MyViewHolder_ViewBinding(DateAdapter.MyViewHolder target, View source) {
    target.tvDayItem = Utils.findRequiredViewAsType(source, R.id.date_btn, "field 'tvDayItem'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
  }
}
