/*
 * Binds fifteen views of a product list layout to fields of the target by resource id. The
 * constructor looks each one up under the source view and casts it to the field's type.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout must hold every listed id. The constructor must run before the target uses any of these
 * fields.
 */
package future.feature.product.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import futuregroup.bigbazaar.R;

public class RealProductListView_ViewBinding implements Unbinder {
  /**
   * The fields are assigned directly from this class, so they cannot be private in the target;
   * source is the inflated root that contains every id below.
   */
  public RealProductListView_ViewBinding(RealProductListView target, View source) {
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", AppCompatTextView.class);
    target.sortingBtn = Utils.findRequiredViewAsType(source, R.id.sorting_btn, "field 'sortingBtn'", AppCompatTextView.class);
    target.rvProductListing = Utils.findRequiredViewAsType(source, R.id.rv_product_listing, "field 'rvProductListing'", RecyclerView.class);
    target.slProductListing = Utils.findRequiredViewAsType(source, R.id.sl_product_listing, "field 'slProductListing'", ShimmerFrameLayout.class);
    target.tvSearchSuggest = Utils.findRequiredViewAsType(source, R.id.tv_search_suggest, "field 'tvSearchSuggest'", AppCompatTextView.class);
    target.llRefillErrorState = Utils.findRequiredViewAsType(source, R.id.ll_refill_error_state, "field 'llRefillErrorState'", LinearLayout.class);
    target.btnKnowMore = Utils.findRequiredViewAsType(source, R.id.btnKnowMore, "field 'btnKnowMore'", AppCompatTextView.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.tvHeaderText, "field 'textViewHeader'", AppCompatTextView.class);
    target.tvExpressDelivery = Utils.findRequiredViewAsType(source, R.id.textExpressDelivery, "field 'tvExpressDelivery'", AppCompatTextView.class);
    target.tvNormalDelivery = Utils.findRequiredViewAsType(source, R.id.textNormalDelivery, "field 'tvNormalDelivery'", AppCompatTextView.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.txtSearchResult, "field 'tvSearchResult'", AppCompatTextView.class);
    // The in-store toggle is the only SwitchCompat; the other fields are text views, a list, a
    // shimmer container and layouts.
    target.switchInStore = Utils.findRequiredViewAsType(source, R.id.switchInStore, "field 'switchInStore'", SwitchCompat.class);
    target.constraintLayoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'constraintLayoutMoreInfo'", ConstraintLayout.class);
    target.constraintLayoutResultView = Utils.findRequiredViewAsType(source, R.id.layout_result_view, "field 'constraintLayoutResultView'", ConstraintLayout.class);
    target.filterSortLayout = Utils.findRequiredViewAsType(source, R.id.filter_sort_layout, "field 'filterSortLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
