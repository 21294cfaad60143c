/*
 * Connects the bill section layout to the fields of PaymentBillSectionModel.Holder. The
 * constructor looks up each view under source by its resource id and stores it in the matching
 * field. ButterKnife throws IllegalStateException if a view is missing, or if it is not an
 * AppCompatTextView where that type is requested, so the layout must contain every listed id.
 * unbind does nothing, so the holder keeps its view references afterwards.
 */
package future.feature.payments.ui.epoxy.model;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

/**
 * ButterKnife finds this class by the holder's class name followed by _ViewBinding, and calls the
 * constructor with the holder and its root view.
 */
public class PaymentBillSectionModel$Holder_ViewBinding implements Unbinder {
  /**
   * Each look-up writes its own field, so their order has no effect.
   */
  public PaymentBillSectionModel$Holder_ViewBinding(PaymentBillSectionModel.Holder target,
      View source) {
    // This is the only view kept as a plain View; the model uses its Context to load strings and
    // colours.
    target.expandBillTotal = Utils.findRequiredView(source, R.id.expand_total_bill, "field 'expandBillTotal'");
    target.tvExpandTotalBill = Utils.findRequiredViewAsType(source, R.id.tv_items_total, "field 'tvExpandTotalBill'", AppCompatTextView.class);
    // The final total view, which the model sets either from the computed total or from
    // cartTotalText.
    target.tvExpandTotalCartBill = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvExpandTotalCartBill'", AppCompatTextView.class);
    target.tvExpandDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvExpandDiscount'", AppCompatTextView.class);
    target.tvBBpcCredit = Utils.findRequiredViewAsType(source, R.id.tv_bbpc_credit, "field 'tvBBpcCredit'", AppCompatTextView.class);
    // The remove link for the bbpc credit; its click handler is set by the model on every bind
    // that has a cart.
    target.tv_remove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tv_remove'", AppCompatTextView.class);
    target.tvBBpcAmount = Utils.findRequiredViewAsType(source, R.id.tv_bbpc_amount, "field 'tvBBpcAmount'", AppCompatTextView.class);
    target.tvExpandDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvExpandDiscountText'", AppCompatTextView.class);
    target.tvExpandDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charge, "field 'tvExpandDeliveryCharge'", AppCompatTextView.class);
    target.tvExpandDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvExpandDelivery'", AppCompatTextView.class);
    target.tvFbbWallet = Utils.findRequiredViewAsType(source, R.id.tv_fbb_wallet, "field 'tvFbbWallet'", AppCompatTextView.class);
    target.tvRemoveFbbWallet = Utils.findRequiredViewAsType(source, R.id.tv_remove_fbb_wallet, "field 'tvRemoveFbbWallet'", AppCompatTextView.class);
    target.tvFbbWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_fbb_wallet_amount, "field 'tvFbbWalletAmount'", AppCompatTextView.class);
    // The four fashion and non-fashion views are shown or hidden together, depending on whether
    // the cart has an fbb wallet.
    target.tvFashionTotal = Utils.findRequiredViewAsType(source, R.id.tv_fashion_total, "field 'tvFashionTotal'", AppCompatTextView.class);
    target.tvFashionTotalText = Utils.findRequiredViewAsType(source, R.id.tv_fashion_total_text, "field 'tvFashionTotalText'", AppCompatTextView.class);
    target.tvNonFashionTotal = Utils.findRequiredViewAsType(source, R.id.tv_non_fashion_total, "field 'tvNonFashionTotal'", AppCompatTextView.class);
    target.tvNonFashionTotalText = Utils.findRequiredViewAsType(source, R.id.tv_non_fashion_total_text, "field 'tvNonFashionTotalText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {}
}
