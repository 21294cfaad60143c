/*
 * Binds the debit card header row of a payments list. The item's disabled flag sets the row's
 * opacity and enabled state, and its selected flag sets the background colour and bottom margin. A
 * tap while online reports DebitCard to the listener and to the tracker, together with the bank
 * offer fields.
 */
package future.feature.payments.ui.epoxy;

import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.core.util.AppUtils;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PurchaseDetails;

import futuregroup.bigbazaar.R;

public abstract class DebitCardHeaderModel extends EpoxyModelWithHolder<DebitCardHeaderModel.Holder> {
    /**
     * Only its disabled and selected flags are read here.
     */
    public ItemModelHolder<PurchaseDetails> paymentItem;

    public PaymentCallbacks paymentTracker;


    public DebitCardHeaderModel.SelectionListener selectionListener;

    /**
     * Sent unchanged with each online tap. The lambda reads them when the tap happens, not at bind
     * time.
     */
    public String bankOffer;
    public String bankOfferKey;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Both branches set opacity and enabled state, so a recycled row always takes on the
        // current item's look.
        if (paymentItem.isDisabled()) {
            holder.rootLayout.setAlpha(.5f);
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setAlpha(1.0f);
            holder.rootLayout.setEnabled(true);
        }

        if (paymentItem.isSelected()) {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.light_blue));
        } else {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(holder.rootLayout.getContext(), R.color.white));
        }


        // Taps while offline are ignored. Online, payment is disabled before the
        // debit card event is sent with the bank offer and its key. Either callback may be absent.
        holder.rootLayout.setOnClickListener(view -> {
            if (AppUtils.isOnline(holder.rootLayout.getContext())) {
                if (selectionListener != null)
                    selectionListener.onSelected("DebitCard");
                if (paymentTracker != null) {
                    paymentTracker.setPaymentEnabled(false);
                    paymentTracker.onCardPaymentSelected("DebitCard", bankOffer, bankOfferKey);
                }
            }
        });

        // The cast requires MarginLayoutParams from the parent. A selected row drops its 8 pixel
        // bottom gap.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        marginLayoutParams.bottomMargin = paymentItem.isSelected() ? 0 : 8;
        holder.rootLayout.setLayoutParams(marginLayoutParams);
    }

    public interface SelectionListener {
        void onSelected(String value);
    }

    static class Holder extends BaseEpoxyHolder {

        RelativeLayout rootLayout;
        ImageView expandView;
        RelativeLayout rlExpandView;


    }
}
