/*
 * Renders the order footer with a need-help action and a conditional cancel action, and forwards
 * clicks to the RefundItemsListener only while AppUtils.isOnline reports the device online.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.core.util.AppUtils;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;

public abstract class OrderFooterModel extends EpoxyModelWithHolder<OrderFooterModel.Holder> {

    boolean cancelable;
    RefundItemsListener footerListener;
    SourceType sourceType;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        holder.needHelp.setOnClickListener(new OrderFooterSecondaryClickListener(this, holder));
        // Cancel shows only for a cancelable order whose sourceType is set and is not CHECKOUT, so
        // a null sourceType hides it. Visibility is set in both branches because holders are
        // reused.
        if (cancelable && sourceType != null && sourceType != SourceType.CHECKOUT) {
            holder.cancelOrder.setVisibility(View.VISIBLE);
            holder.cancelOrder.setOnClickListener(new OrderFooterActionClickListener(this, holder));
        } else {
            holder.cancelOrder.setVisibility(View.GONE);
        }

    }

    public void onCancelClick(Holder holder, View clickedView) {
        // The click is dropped when AppUtils.isOnline returns false or no listener is set.
        if (AppUtils.isOnline(holder.cancelOrder.getContext()) && footerListener != null) {
            footerListener.onCancelOrderClicked();
        }
    }

    public void onNeedHelpClick(Holder holder, View clickedView) {
        if (AppUtils.isOnline(holder.needHelp.getContext()) && footerListener != null) {
            footerListener.onNeedHelpClicked();
        }
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView needHelp;
        AppCompatTextView cancelOrder;
    }
}
