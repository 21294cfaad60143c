/*
 * Fills the view fields of WishlistAdapter.ViewHolder from a row view: each field is found by its
 * resource id inside the source view and cast to its widget class. The ViewHolder's constructor
 * calls ButterKnife.bind, which finds this class by its name and runs this constructor. So every
 * field is set before the adapter touches any of them.
 */
package future.feature.quickbuy.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class WishlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredViewAsType throws when an id is absent from the row or the view is not of
   * the requested class; the quoted field name only feeds that error message. Every id here must
   * exist in list_item_wishlist, the layout WishlistAdapter inflates.
   */
  public WishlistAdapter$ViewHolder_ViewBinding(WishlistAdapter.ViewHolder target, View source) {
    target.productImage = Utils.findRequiredViewAsType(source, R.id.wish_product_img, "field 'productImage'", AppCompatImageView.class);
    target.wishItemDelete = Utils.findRequiredViewAsType(source, R.id.wish_item_delete, "field 'wishItemDelete'", AppCompatImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", AppCompatTextView.class);
    target.productMrp = Utils.findRequiredViewAsType(source, R.id.product_mrp, "field 'productMrp'", AppCompatTextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'productQuantity'", AppCompatTextView.class);
    // The two stepper controls are image buttons, while the add-to-cart and out-of-stock buttons
    // below are text views.
    target.removeProduct = Utils.findRequiredViewAsType(source, R.id.wish_remove_product, "field 'removeProduct'", AppCompatImageButton.class);
    target.addProduct = Utils.findRequiredViewAsType(source, R.id.wish_add_product, "field 'addProduct'", AppCompatImageButton.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.wish_product_count, "field 'productCount'", AppCompatTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
    target.productOffer = Utils.findRequiredViewAsType(source, R.id.product_offer, "field 'productOffer'", AppCompatTextView.class);
    target.productOfferMore = Utils.findRequiredViewAsType(source, R.id.product_more, "field 'productOfferMore'", AppCompatTextView.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'buttonAdd'", AppCompatTextView.class);
    target.buttonOutOfStock = Utils.findRequiredViewAsType(source, R.id.btn_out_of_stock, "field 'buttonOutOfStock'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
