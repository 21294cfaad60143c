/*
 * Binds the four views of the coupon row by id into the holder's fields: the title and subtitle
 * text views, the icon and the clickable container. Each lookup throws if the id is missing or the
 * view has another type, and unbind releases nothing.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class CouponItemModel$Holder_ViewBinding implements Unbinder {
  /**
   * Must run before CouponItemModel.bind, which uses all four fields without null checks.
   */
  public CouponItemModel$Holder_ViewBinding(CouponItemModel.Holder target, View source) {
    target.textViewCouponTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewCouponTitle, "field 'textViewCouponTitle'", AppCompatTextView.class);
    target.textViewCouponSubTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewCouponSubTitle, "field 'textViewCouponSubTitle'", AppCompatTextView.class);
    target.imageViewCoupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewCoupon, "field 'imageViewCoupon'", AppCompatImageView.class);
    target.containerCoupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.containerCoupon, "field 'containerCoupon'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
