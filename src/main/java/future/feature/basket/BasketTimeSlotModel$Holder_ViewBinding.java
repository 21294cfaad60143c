/*
 * Fills each view field of BasketTimeSlotModel.Holder from the header's root view by resource id,
 * using ButterKnife's Utils. Each lookup is required and throws when its view is missing or, for
 * typed lookups, of the wrong class.
 */
package future.feature.basket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BasketTimeSlotModel$Holder_ViewBinding implements Unbinder {
  public BasketTimeSlotModel$Holder_ViewBinding(BasketTimeSlotModel.Holder target, View source) {
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.delivery_time_header, "field 'tvHeader'", AppCompatTextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.delivery_time_sub_header, "field 'tvSubHeader'", AppCompatTextView.class);
    target.ivDeliveryType = Utils.findRequiredViewAsType(source, R.id.iv_delivery_type, "field 'ivDeliveryType'", AppCompatImageView.class);
    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.item_cashback, "field 'tvCashBack'", AppCompatTextView.class);
    target.tsoOffers = Utils.findRequiredViewAsType(source, R.id.constraintLayoutTso, "field 'tsoOffers'", ConstraintLayout.class);
    // viewTso is looked up as a plain View, so only its presence is checked, not its type.
    target.viewTso = Utils.findRequiredView(source, R.id.viewTso, "field 'viewTso'");
    target.textViewViewMore = Utils.findRequiredViewAsType(source, R.id.textViewViewMore, "field 'textViewViewMore'", AppCompatTextView.class);
    target.textViewOffers = Utils.findRequiredViewAsType(source, R.id.textViewOffers, "field 'textViewOffers'", AppCompatTextView.class);
  }

  /**
   * Its body is empty, so the holder keeps its view references after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
