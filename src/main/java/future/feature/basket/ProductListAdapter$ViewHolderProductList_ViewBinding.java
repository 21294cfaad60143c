/*
 * Fills each view field of a product-list row holder by looking up its id in the inflated row.
 * findRequiredViewAsType throws if an id is missing or the view has another type, and the message
 * names the field, so the row layout and the holder fields must stay in step. unbind is empty, so
 * the holder keeps its view references for as long as it lives.
 */
package future.feature.basket;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ProductListAdapter$ViewHolderProductList_ViewBinding implements Unbinder {
  public ProductListAdapter$ViewHolderProductList_ViewBinding(ProductListAdapter.ViewHolderProductList target,
      View source) {
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product_plp, "field 'productImage'", AppCompatImageView.class);
    target.tvPackSize = Utils.findRequiredViewAsType(source, R.id.item_product_variant, "field 'tvPackSize'", AppCompatTextView.class);
    target.variantSpinner = Utils.findRequiredViewAsType(source, R.id.item_product_variant_spinner, "field 'variantSpinner'", AppCompatSpinner.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_product_mrp, "field 'tvOriginalPrice'", AppCompatTextView.class);
    target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'tvOfferPrice'", AppCompatTextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'tvProductName'", AppCompatTextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.item_offers, "field 'tvOffer'", AppCompatTextView.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'buttonAdd'", AppCompatTextView.class);
    // This one is a LinearLayout rather than an AppCompat widget. The class passed must match the
    // view type in the layout, or the lookup throws.
    target.llCartQuantity = Utils.findRequiredViewAsType(source, R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);
    target.ivCartMinus = Utils.findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);
    target.ivCartPlus = Utils.findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    target.imageViewWishlist = Utils.findRequiredViewAsType(source, R.id.item_wishlist_basket, "field 'imageViewWishlist'", AppCompatImageView.class);
    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.item_cashback, "field 'tvCashBack'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
