/*
 * Connects each view a product row in the quick buy list needs to its field on the adapter's
 * ViewHolder. ButterKnife creates it when the holder is constructed. Each field is filled by
 * looking up a view by id within the row's inflated layout and casting it to the declared type.
 * Because every lookup is required, a layout that lacks any of these ids or gives one a different
 * view type fails here, with the field name in the message, rather than later with a null field.
 * unbind does nothing, so the fields keep their views.
 */
package future.feature.quickbuy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class QuickBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The target's fields are package-private, so this class must stay in the adapter's package to
   * assign them.
   */
  public QuickBuyAdapter$ViewHolder_ViewBinding(QuickBuyAdapter.ViewHolder target, View source) {
    target.productImage = Utils.findRequiredViewAsType(source, R.id.quick_product_img, "field 'productImage'", AppCompatImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", AppCompatTextView.class);
    target.productMrp = Utils.findRequiredViewAsType(source, R.id.product_mrp, "field 'productMrp'", AppCompatTextView.class);
    target.removeProduct = Utils.findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'removeProduct'", AppCompatImageView.class);
    target.addProduct = Utils.findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'addProduct'", AppCompatImageView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'productCount'", AppCompatTextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'addBtn'", AppCompatTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
    target.productOffer = Utils.findRequiredViewAsType(source, R.id.product_offer, "field 'productOffer'", AppCompatTextView.class);
    target.outOfStockView = Utils.findRequiredViewAsType(source, R.id.out_of_stock_view, "field 'outOfStockView'", AppCompatTextView.class);
    target.addCartLayout = Utils.findRequiredViewAsType(source, R.id.layout_add_cart, "field 'addCartLayout'", RelativeLayout.class);
    target.addItemCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_cart_quantity, "field 'addItemCountLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
