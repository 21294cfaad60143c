/*
 * Fills every view field of OrderStatusEpoxyController.Holder by looking up its id inside the
 * given source view with Butter Knife's required-view helpers. These helpers throw when an id is
 * absent from the layout and put the quoted field name in the message. The typed variant also
 * casts the found view to the given class. The holder's text, image, line and group fields all
 * come from here, so the layout must contain each listed id.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class OrderStatusEpoxyController$Holder_ViewBinding implements Unbinder {
  /**
   * All lookups run in the constructor, in field order, so the first missing id aborts binding and
   * leaves the later fields unset.
   */
  public OrderStatusEpoxyController$Holder_ViewBinding(OrderStatusEpoxyController.Holder target,
      View source) {
    // The header field is bound to the view with id tv_expected_delivery_time, which is where
    // bindHeader writes either statusHeader or the expected-delivery string.
    target.tvOrderStatusHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_expected_delivery_time, "field 'tvOrderStatusHeader'", AppCompatTextView.class);
    target.tvDeliveryTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", AppCompatTextView.class);
    target.tvTrack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'tvTrack'", AppCompatTextView.class);
    target.tvClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", AppCompatTextView.class);
    target.ivStateZero = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_state_zero, "field 'ivStateZero'", AppCompatImageView.class);
    target.ivStateOne = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_state_one, "field 'ivStateOne'", AppCompatImageView.class);
    target.ivStateTwo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_state_two, "field 'ivStateTwo'", AppCompatImageView.class);
    target.ivStateThree = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_state_three, "field 'ivStateThree'", AppCompatImageView.class);
    // The three connecting lines are bound as plain View with no type check, because the model
    // only changes their background.
    target.viewLineOne = butterknife.internal.Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.viewLineTwo = butterknife.internal.Utils.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
    target.viewLineThree = butterknife.internal.Utils.findRequiredView(source, R.id.view_line_three, "field 'viewLineThree'");
    // Label and time views come in four pairs, zero to three, which setStateText fills for
    // positions 1 to 4.
    target.tvStateZero = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_zero, "field 'tvStateZero'", AppCompatTextView.class);
    target.tvStateOne = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_one, "field 'tvStateOne'", AppCompatTextView.class);
    target.tvStateTwo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_two, "field 'tvStateTwo'", AppCompatTextView.class);
    target.tvStateThree = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_three, "field 'tvStateThree'", AppCompatTextView.class);
    target.tvStateZeroTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_zero_time, "field 'tvStateZeroTime'", AppCompatTextView.class);
    target.tvStateOneTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_one_time, "field 'tvStateOneTime'", AppCompatTextView.class);
    target.tvStateTwoTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_two_time, "field 'tvStateTwoTime'", AppCompatTextView.class);
    target.tvStateThreeTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_three_time, "field 'tvStateThreeTime'", AppCompatTextView.class);
    // Each Group toggles a whole state row's views together, and setGroupVisibility drives these
    // four groups.
    target.groupStateZero = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_state_zero, "field 'groupStateZero'", Group.class);
    target.groupStateOne = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_state_one, "field 'groupStateOne'", Group.class);
    target.groupStateTwo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_state_two, "field 'groupStateTwo'", Group.class);
    target.groupStateThree = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_state_three, "field 'groupStateThree'", Group.class);
  }

  /**
   * unbind clears nothing, so the holder keeps every view reference after it is called.
   */
  @Override
  public void unbind() {
  }
}
