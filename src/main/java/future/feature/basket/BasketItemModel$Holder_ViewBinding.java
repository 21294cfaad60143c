/*
 * Fills each view field of BasketItemModel.Holder by finding its id in the row's root view, using
 * ButterKnife's Utils. findRequiredViewAsType throws when a view is missing or of another type,
 * and names the field in its message. Unbinding clears nothing.
 */
package future.feature.basket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class BasketItemModel$Holder_ViewBinding implements Unbinder {
  /**
   * All eleven lookups are required, so the row layout must contain every one of these ids.
   */
  public BasketItemModel$Holder_ViewBinding(BasketItemModel.Holder target, View source) {
    target.ivBasket = Utils.findRequiredViewAsType(source, R.id.iv_basket, "field 'ivBasket'", AppCompatImageView.class);
    target.tvOffers = Utils.findRequiredViewAsType(source, R.id.tv_offers, "field 'tvOffers'", AppCompatTextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_basket_product, "field 'tvProduct'", AppCompatTextView.class);
    target.tvPackSize = Utils.findRequiredViewAsType(source, R.id.tv_packsize, "field 'tvPackSize'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", AppCompatTextView.class);
    target.ivCartMinus = Utils.findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.ivCartPlus = Utils.findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_fp_cashback, "field 'tvCashBack'", AppCompatTextView.class);
  }

  /**
   * Its body is empty, so the holder fields still point to their views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
