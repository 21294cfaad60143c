/*
 * Assigns each view field of RealProductDetailView from the inflated layout by resource id. Every
 * lookup uses ButterKnife's required lookups, so a missing id or a wrong view type fails when the
 * view is bound, and the quoted field name appears in that error. Fields not listed here, such as
 * halfBottomSheetTitle's siblings outside this list, are not set by this class.
 */
package future.feature.productdetail.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

import futuregroup.bigbazaar.R;

public class RealProductDetailView_ViewBinding implements Unbinder {
    public RealProductDetailView_ViewBinding(RealProductDetailView target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.halfBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.half_bottom_sheet_title, "field 'halfBottomSheetTitle'", LinearLayoutCompat.class);
        target.productNameTitle = Utils.findRequiredViewAsType(source, R.id.pdp_bottom_sheet_title, "field 'productNameTitle'", AppCompatTextView.class);
        target.productBrand = Utils.findRequiredViewAsType(source, R.id.product_brand, "field 'productBrand'", AppCompatTextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", AppCompatTextView.class);
        target.productAttributes = Utils.findRequiredViewAsType(source, R.id.product_details_items, "field 'productAttributes'", LinearLayoutCompat.class);
        // Looked up as a plain View because only visibility and clicks are used on it.
        target.viewMoreAttributes = Utils.findRequiredView(source, R.id.product_info_more, "field 'viewMoreAttributes'");
        target.productAttributesParent = Utils.findRequiredViewAsType(source, R.id.product_details, "field 'productAttributesParent'", LinearLayoutCompat.class);
        target.homeDeliverySlot = Utils.findRequiredViewAsType(source, R.id.homeDeliverySlot, "field 'homeDeliverySlot'", AppCompatTextView.class);
        target.easyReturn = Utils.findRequiredViewAsType(source, R.id.easy_return, "field 'easyReturn'", AppCompatTextView.class);
        target.productVariantRecyclerView = Utils.findRequiredViewAsType(source, R.id.productVariantListItem, "field 'productVariantRecyclerView'", RecyclerView.class);
        // The ids pager and slider_dots are looked up in this view's own root, so they do not
        // clash with the zoom dialog's views of the same ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.dots = Utils.findRequiredViewAsType(source, R.id.slider_dots, "field 'dots'", TabLayout.class);
        target.epoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.similarOrInterested_rv, "field 'epoxyRecyclerView'", EpoxyRecyclerView.class);
        target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_to_basket, "field 'proceedButton'", AppCompatButton.class);
        target.imageViewWishlist = Utils.findRequiredViewAsType(source, R.id.item_wishlist, "field 'imageViewWishlist'", AppCompatImageView.class);
    }

    /**
     * Does nothing; the assigned fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
