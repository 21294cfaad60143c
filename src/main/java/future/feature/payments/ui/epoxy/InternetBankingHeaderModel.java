/*
 * Binds the net-banking header row from an ItemModelHolder of PaymentItemsModel. A tap, while a
 * listener is set and the device is online, reports "NetBanking" and disables payment. It then
 * hands the item list to PaymentCallbacks in a Bundle under "bank_list". A selected row gets a
 * light blue background and no bottom margin. A disabled row is dimmed and stops taking taps.
 */
package future.feature.payments.ui.epoxy;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.core.util.AppUtils;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.PaymentItemsModel;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;

public abstract class InternetBankingHeaderModel extends EpoxyModelWithHolder<InternetBankingHeaderModel.Holder> {

    public future.feature.payments.ui.epoxy.model.ItemModelHolder<PaymentItemsModel> paymentState;
    public PaymentCallbacks paymentController;

    public NetBankingSelectionListener selectionListener;

    public boolean expanded;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // A tap made while offline is ignored with no feedback.
        holder.rootLayout.setOnClickListener(view -> {
            if(selectionListener == null) return;

            if (AppUtils.isOnline(holder.rootLayout.getContext())) {
                selectionListener.onOptionSelected("NetBanking");
                Bundle bundle = new Bundle();
                // The cast requires getItems() to return an ArrayList of Parcelable items; any
                // other list type fails at tap time.
                bundle.putParcelableArrayList("bank_list", (ArrayList<? extends Parcelable>) (paymentState.getValue().getItems()));
                // Payment is disabled before the bank list is opened.
                paymentController.setPaymentEnabled(false);
                paymentController.onNetBankingClicked(bundle);
            }
        });

        if (paymentState.isSelected())
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.light_blue));
        else
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
        // The else branch restores full opacity and the enabled state, because a reused view may
        // carry them from an earlier disabled row.
        if (paymentState.isDisabled()) {
            holder.rootLayout.setAlpha(0.5f);
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setAlpha(1);
            holder.rootLayout.setEnabled(true);
        }

        // The cast assumes the parent gives the row MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();

        // The margin is in raw pixels: 10 px when unselected and 0 when selected.
        layoutParams.bottomMargin = paymentState.isSelected() ? 0 : 10;

        // Setting the params again makes the view lay itself out with the new margin.
        holder.rootLayout.setLayoutParams(layoutParams);
    }

    static class Holder extends BaseEpoxyHolder {
        RelativeLayout rootLayout;
        ImageView expandView;
        RelativeLayout rlExpandView;
    }

    public interface NetBankingSelectionListener {
        void onOptionSelected(String paymentOptionName);
    }
}
