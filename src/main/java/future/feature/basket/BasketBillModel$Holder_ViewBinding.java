/*
 * Looks up each of BasketBillModel.Holder's views in the source view by resource id and assigns it
 * to the matching holder field. Utils.findRequiredViewAsType fails if the id is absent from the
 * inflated layout or the view is not of the requested class, and the quoted field name goes into
 * that error message. The ids used here must stay in step with the @BindView annotations on
 * Holder.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BasketBillModel$Holder_ViewBinding implements Unbinder {

  /**
   * Every lookup runs eagerly in the constructor, so a single missing view makes binding fail
   * before any field is used.
   */
  public BasketBillModel$Holder_ViewBinding(BasketBillModel.Holder target, View source) {

    target.tvItemsTotal=Utils.findRequiredViewAsType(source, R.id.tv_items_total, "field \'tvItemsTotal\'", AppCompatTextView.class);

    target.offerDiscountText=Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field \'offerDiscountText\'", AppCompatTextView.class);

    target.offerDiscount=Utils.findRequiredViewAsType(source, R.id.tv_discount, "field \'offerDiscount\'", AppCompatTextView.class);

    target.membershipDiscountText=Utils.findRequiredViewAsType(source, R.id.tv_membership_discount_text, "field \'membershipDiscountText\'", AppCompatTextView.class);

    target.membershipDiscount=Utils.findRequiredViewAsType(source, R.id.tv_membership_discount, "field \'membershipDiscount\'", AppCompatTextView.class);

    target.tvTotal=Utils.findRequiredViewAsType(source, R.id.tv_total, "field \'tvTotal\'", AppCompatTextView.class);

    // The field and id names differ here (tv_total_saving_text fills tvTotalSavings), so renaming
    // one side means editing both.
    target.tvTotalSavings=Utils.findRequiredViewAsType(source, R.id.tv_total_saving_text, "field \'tvTotalSavings\'", AppCompatTextView.class);

    target.tvDisclaimer=Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field \'tvDisclaimer\'", AppCompatTextView.class);

    // The same applies here: tv_delivery_charge_cart fills tvExpandDeliveryCharge.
    target.tvExpandDeliveryCharge=Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge_cart, "field \'tvExpandDeliveryCharge\'", AppCompatTextView.class);

    target.tvExpandDelivery=Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field \'tvExpandDelivery\'", AppCompatTextView.class);

    target.subTotalText=Utils.findRequiredViewAsType(source, R.id.tv_sub_total_text, "field \'subTotalText\'", AppCompatTextView.class);

    target.subTotal=Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field \'subTotal\'", AppCompatTextView.class);

    // The sub-total group is looked up as a ConstraintLayout Group rather than a text view.
    target.subTotalGroup=Utils.findRequiredViewAsType(source, R.id.sub_total_group, "field \'subTotalGroup\'", Group.class);

    // Uses the untyped lookup because dividerView is declared as a plain View, so no cast check
    // applies.
    target.dividerView=Utils.findRequiredView(source, R.id.view_0, "field \'dividerView\'");

    target.tvFashionTotal=Utils.findRequiredViewAsType(source, R.id.tv_fashion_total, "field \'tvFashionTotal\'", AppCompatTextView.class);

    target.tvFashionTotalText=Utils.findRequiredViewAsType(source, R.id.tv_fashion_total_text, "field \'tvFashionTotalText\'", AppCompatTextView.class);

    target.tvNonFashionTotal=Utils.findRequiredViewAsType(source, R.id.tv_non_fashion_total, "field \'tvNonFashionTotal\'", AppCompatTextView.class);

    target.tvNonFashionTotalText=Utils.findRequiredViewAsType(source, R.id.tv_non_fashion_total_text, "field \'tvNonFashionTotalText\'", AppCompatTextView.class);
  }

  /**
   * Nothing is cleared, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
