/*
 * Finds the payment list, shimmer, included layout and cashback image by ID in the given root and
 * assigns them to the matching RealPaymentMethodsView fields. Butterknife's findRequiredViewAsType
 * throws if an ID is missing or its view has another type, and names the field with the string
 * passed here. unbind does nothing, so the fields keep their views.
 */
package future.feature.payments.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import futuregroup.bigbazaar.R;

public class RealPaymentMethodsView_ViewBinding implements Unbinder {
  public RealPaymentMethodsView_ViewBinding(RealPaymentMethodsView target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_recycler,
        "field 'recyclerView'", EpoxyRecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.includeShimmerPayments,
        "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.includedPaymentLayout = Utils.findRequiredViewAsType(source, R.id.includedPaymentLayout,
        "field 'includedPaymentLayout'", ConstraintLayout.class);
    target.imgHdfcCashback = Utils.findRequiredViewAsType(source, R.id.img_hgfc_cashback,
        "field 'imgHdfcCashback'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
