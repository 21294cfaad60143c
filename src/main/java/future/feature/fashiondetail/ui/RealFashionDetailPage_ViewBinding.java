/*
 * Copies the page's views out of an inflated layout: for each view field of RealFashionDetailPage
 * it looks up a layout id in the source view, checks the view's class and assigns it straight onto
 * the target. The constructor does all the work, so creating one instance fills every field at
 * once; unbind does nothing and the fields stay set.
 */
package future.feature.fashiondetail.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealFashionDetailPage_ViewBinding implements Unbinder {

  /**
   * Covers all 19 view fields the page declares; Butterknife's findRequiredViewAsType fails when
   * an id is absent from source or its view is not of the given class, naming the quoted field in
   * the message. For example, R.id.tool_bar must resolve to a Toolbar for the page's toolbar
   * field. Fields are assigned directly, which works because the page leaves them package-private
   * and this class shares its package.
   */
  public RealFashionDetailPage_ViewBinding(RealFashionDetailPage target,
                                           View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'",
        androidx.appcompat.widget.Toolbar.class);    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_detail_viewpager, "field 'viewPager'",
        androidx.viewpager.widget.ViewPager.class);    target.dots = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_slider_dots, "field 'dots'",
        com.google.android.material.tabs.TabLayout.class);    target.homeDeliverySlot = Utils.findRequiredViewAsType(source, R.id.homeDeliverySlot, "field 'homeDeliverySlot'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.easyReturn = Utils.findRequiredViewAsType(source, R.id.easy_return, "field 'easyReturn'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.addToCart = Utils.findRequiredViewAsType(source, R.id.add_to_cart, "field 'addToCart'",
        androidx.appcompat.widget.AppCompatButton.class);    target.productBrand = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_brand, "field 'productBrand'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productName = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_product_name, "field 'productName'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productFewLeft = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_few_left, "field 'productFewLeft'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_price, "field 'productPrice'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productMrp = Utils.findRequiredViewAsType(source, R.id.product_detail_mrp, "field 'productMrp'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productSizeChart = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_size_chart, "field 'productSizeChart'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productFlowLayout = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_flow, "field 'productFlowLayout'",
        com.google.android.material.internal.FlowLayout.class);    target.productOffersView = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_offers_view, "field 'productOffersView'",
        androidx.appcompat.widget.LinearLayoutCompat.class);    target.productOffers = Utils.findRequiredViewAsType(source, R.id.pdp_fashion_offers, "field 'productOffers'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productDetailsTitle = Utils.findRequiredViewAsType(source, R.id.product_info_title, "field 'productDetailsTitle'",
        androidx.appcompat.widget.AppCompatTextView.class);    target.productAttributes = Utils.findRequiredViewAsType(source, R.id.product_details_items, "field 'productAttributes'",
        androidx.appcompat.widget.LinearLayoutCompat.class);    target.imageViewWishlist = Utils.findRequiredViewAsType(source, R.id.item_wishlist, "field 'imageViewWishlist'",
        androidx.appcompat.widget.AppCompatImageView.class);    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.product_detail_cashback, "field 'tvCashBack'",
        androidx.appcompat.widget.AppCompatTextView.class);  }

  /**
   * Nothing is released here: the target keeps every bound view after unbind.
   */
  @Override
  public void unbind() {  }
}
