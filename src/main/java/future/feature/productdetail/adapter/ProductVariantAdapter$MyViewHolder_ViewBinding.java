/*
 * Finds each required child view of one product-variant row by resource id and stores it in the
 * matching field of ProductVariantAdapter.MyViewHolder. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws an error naming the field if the view is missing or
 * has the wrong type. The holder's constructor starts the binding through ButterKnife.bind, so the
 * fields are filled before the adapter reads them.
 */
package future.feature.productdetail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;

import futuregroup.bigbazaar.R;

public class ProductVariantAdapter$MyViewHolder_ViewBinding implements Unbinder {

  /**
   * source is the inflated row root, and every lookup searches beneath it, so all eleven ids must
   * be present in product_variant_list_item or binding fails at holder creation.
   */
  public ProductVariantAdapter$MyViewHolder_ViewBinding(ProductVariantAdapter.MyViewHolder target,
      View source) {

    // The quoted "field '...'" text is used only in the error message when a lookup fails.
    target.productVariantImage = Utils
        .findRequiredViewAsType(source, R.id.product_image, "field 'productVariantImage'", AppCompatImageView.class);

    target.productVariant = Utils.findRequiredViewAsType(source,
        R.id.product_detail_variant, "field 'productVariant'", AppCompatTextView.class);

    target.productPrice = Utils.findRequiredViewAsType(source,
        R.id.product_detail_price, "field 'productPrice'", AppCompatTextView.class);

    target.productMrp = Utils.findRequiredViewAsType(source,
        R.id.product_detail_mrp, "field 'productMrp'", AppCompatTextView.class);

    // The promotions container is a Material FlowLayout, so promotion chips added later by the
    // adapter wrap onto new lines.
    target.tlPromotions = Utils.findRequiredViewAsType(source, R.id.tl_promotions,
        "field 'tlPromotions'", FlowLayout.class);

    target.llCartQuantity = Utils.findRequiredViewAsType(source,
        R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);

    target.ivCartMinus = Utils
        .findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);

    target.ivCartPlus = Utils
        .findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);

    target.tvQuantity = Utils.findRequiredViewAsType(source,
        R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);

    target.btnAddToCart = Utils.findRequiredViewAsType(source,
        R.id.btn_add_to_cart, "field 'btnAddToCart'", AppCompatTextView.class);

    target.tvCashBack = Utils
        .findRequiredViewAsType(source, R.id.product_detail_cashback, "field 'tvCashBack'", AppCompatTextView.class);
  }

  /**
   * unbind does no work, so the bound views stay referenced by the holder for its whole life.
   */
  @Override
  public void unbind() {
  }
}
