/*
 * Fills the four text views of RefundDetailsModel.Holder from their ids in the source view, using
 * Butter Knife's required lookups. These throw when an id is absent and cast each result to
 * AppCompatTextView. unbind clears nothing, so the holder keeps its references.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import futuregroup.bigbazaar.R;

public class RefundDetailsModel$Holder_ViewBinding implements Unbinder {
  public RefundDetailsModel$Holder_ViewBinding(RefundDetailsModel.Holder target, View source) {
    target.tvOriginalGrandTotalValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_original_grand_total_value, "field 'tvOriginalGrandTotalValue'", AppCompatTextView.class);
    target.tvTotalRefundDueValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_refund_due_value, "field 'tvTotalRefundDueValue'", AppCompatTextView.class);
    target.tvTotalRefundInitiatedValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_refund_initiated_value, "field 'tvTotalRefundInitiatedValue'", AppCompatTextView.class);
    // This is the view that RefundDetailsModel attaches its tap listener to.
    target.tvTrackRefundStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_track_refund_status, "field 'tvTrackRefundStatus'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
