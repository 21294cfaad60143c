/*
 * Epoxy model that shows three refund amounts from a RefundDetail, each written as the rupee
 * symbol, a space and the amount. A tap on the track-status view passes the detail's refund status
 * list to a RefundItemsListener.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.network.model.RefundDetail;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;

import futuregroup.bigbazaar.R;

public abstract class RefundDetailsModel extends EpoxyModelWithHolder<RefundDetailsModel.Holder> {
    RefundDetail refundDetail;
    RefundItemsListener refundStatusListener;

    public RefundDetailsModel() {
    }

    @Override
    public void bind(RefundDetailsModel.Holder holder) {
        super.bind(holder);
        // The symbol is read from resources through the holder's context. refundDetail must be set
        // before bind, and String.concat throws if any amount is null.
        String rupeesSymbol = holder.tvOriginalGrandTotalValue.getContext().getResources().getString(R.string.rupee_symbol);
        holder.tvOriginalGrandTotalValue.setText(rupeesSymbol.concat(" ").concat(refundDetail.originalGrandTotal()));
        holder.tvTotalRefundDueValue.setText(rupeesSymbol.concat(" ").concat(refundDetail.totalRefundDue()));
        holder.tvTotalRefundInitiatedValue.setText(rupeesSymbol.concat(" ").concat(refundDetail.totalRefundInitiated()));
        // The lambda reads refundStatusListener and refundDetail at tap time, so a null listener
        // fails on the tap, not during bind.
        holder.tvTrackRefundStatus.setOnClickListener(v -> {
            refundStatusListener.setRefundItems(refundDetail.refundStatusList());
        });

    }

    /**
     * Its fields are filled by RefundDetailsModel$Holder_ViewBinding.
     */
    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView tvOriginalGrandTotalValue;
        AppCompatTextView tvTotalRefundDueValue;
        AppCompatTextView tvTotalRefundInitiatedValue;
        AppCompatTextView tvTrackRefundStatus;
    }
}
