/*
 * Binds the child views of one inflated product row onto the package-visible fields of
 * ProductListAdapter.ViewHolderProductList. The constructor does all the work: it runs one Butter
 * Knife lookup per field, and each lookup checks both the view id and the expected widget type.
 * The holder's constructor reaches this class through ButterKnife.bind. The brand text field is
 * not set here, because the holder fills it itself for grid rows. The object keeps no state of its
 * own, and unbind has nothing to release.
 */
package future.feature.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ProductListAdapter$ViewHolderProductList_ViewBinding implements Unbinder {
  /**
   * The body is empty, so unbinding clears nothing and the holder keeps every view reference it
   * was given.
   */
  @Override
  public void unbind() {
  }
  /**
   * The same binding serves both the grid and the listing row layouts. Every id looked up below
   * must therefore exist in whichever layout was inflated, or construction fails.
   */
  public ProductListAdapter$ViewHolderProductList_ViewBinding(ProductListAdapter.ViewHolderProductList viewHolderProductList,
      View view){
    // The quoted field description appears in the error that findRequiredViewAsType raises when
    // the id is absent or the view has another type.
    viewHolderProductList.productImage = Utils.findRequiredViewAsType(view, R.id.iv_product_plp, "field 'productImage'", AppCompatImageView.class);
    viewHolderProductList.tvPackSize = Utils.findRequiredViewAsType(view, R.id.item_product_variant, "field 'tvPackSize'", AppCompatTextView.class);
    viewHolderProductList.variantSpinner = Utils.findRequiredViewAsType(view, R.id.item_product_variant_spinner, "field 'variantSpinner'", AppCompatSpinner.class);
    viewHolderProductList.tvOriginalPrice = Utils.findRequiredViewAsType(view, R.id.item_product_mrp, "field 'tvOriginalPrice'", AppCompatTextView.class);
    viewHolderProductList.tvCashBack = Utils.findRequiredViewAsType(view, R.id.item_cashback, "field 'tvCashBack'", AppCompatTextView.class);
    viewHolderProductList.tvOfferPrice = Utils.findRequiredViewAsType(view, R.id.item_product_price, "field 'tvOfferPrice'", AppCompatTextView.class);
    viewHolderProductList.tvProductName = Utils.findRequiredViewAsType(view, R.id.item_product_name, "field 'tvProductName'", AppCompatTextView.class);
    viewHolderProductList.tvOffer = Utils.findRequiredViewAsType(view, R.id.item_offers, "field 'tvOffer'", AppCompatTextView.class);
    viewHolderProductList.buttonAdd = Utils.findRequiredViewAsType(view, R.id.btn_add_to_cart, "field 'buttonAdd'", AppCompatTextView.class);
    // The adapter shows this quantity row and the add button as alternatives, never both at once.
    viewHolderProductList.llCartQuantity = Utils.findRequiredViewAsType(view, R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);
    viewHolderProductList.ivCartMinus = Utils.findRequiredViewAsType(view, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);
    viewHolderProductList.ivCartPlus = Utils.findRequiredViewAsType(view, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);
    viewHolderProductList.tvQuantity = Utils.findRequiredViewAsType(view, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);
    viewHolderProductList.ivDeliveryType = Utils.findRequiredViewAsType(view, R.id.item_delivery_type, "field 'ivDeliveryType'", AppCompatImageView.class);
    viewHolderProductList.imageViewWishlist = Utils.findRequiredViewAsType(view, R.id.item_wishlist, "field 'imageViewWishlist'", AppCompatImageView.class);
    viewHolderProductList.buttonView = Utils.findRequiredViewAsType(view, R.id.button_view, "field 'buttonView'", AppCompatTextView.class);
    viewHolderProductList.buttonAddView = Utils.findRequiredViewAsType(view, R.id.ll_add_to_cart, "field 'buttonAddView'", RelativeLayout.class);
    viewHolderProductList.buttonLayout = Utils.findRequiredViewAsType(view, R.id.button_lay, "field 'buttonLayout'", RelativeLayout.class);
  }
}
