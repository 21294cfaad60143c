package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import future.design.IdRes;

public class CouponItemModel$Holder_ViewBinding implements Unbinder {
  /**
   * Assigns all four holder fields from source by view id. CouponItemModel.bind reads every one of
   * them, so this must run before any bind.
   */
  public CouponItemModel$Holder_ViewBinding(CouponItemModel.Holder target, View source) {
    target.textViewCouponTitle = butterknife.internal.Utils.c(source, IdRes.textViewCouponTitle, "field 'textViewCouponTitle'", AppCompatTextView.class);
    target.textViewCouponSubTitle = butterknife.internal.Utils.c(source, IdRes.textViewCouponSubTitle, "field 'textViewCouponSubTitle'", AppCompatTextView.class);
    target.imageViewCoupon = butterknife.internal.Utils.c(source, IdRes.imageViewCoupon, "field 'imageViewCoupon'", AppCompatImageView.class);
    target.containerCoupon = butterknife.internal.Utils.c(source, IdRes.containerCoupon, "field 'containerCoupon'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
