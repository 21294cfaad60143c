/*
 * Binds the credit card header row of a payments list. The item's disabled flag sets the row's
 * opacity and enabled state, and its selected flag sets the background colour and bottom margin. A
 * tap while online reports CreditCard to the listener and to the tracker, together with the bank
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
import future.feature.payments.ui.epoxy.model.PaymentMethodDetails;

import futuregroup.bigbazaar.R;

public abstract class CreditCardHeaderModel extends EpoxyModelWithHolder<CreditCardHeaderModel.Holder> {
    public ItemModelHolder<PaymentMethodDetails> paymentItem;

    public CreditCardHeaderModel.SelectionListener selectionListener;

    /**
     * Passed unchanged to onCardPaymentSelected. The lambda reads them at tap time, so values set
     * after bind are the ones sent.
     */
    public String bankOffer;
    public String bankOfferKey;

    public PaymentCallbacks paymentTracker;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Opacity and enabled state are set on every bind, so a recycled row never keeps the look
        // of an earlier item.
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

        // Offline taps do nothing. Online, the listener and the tracker are each optional. The
        // tracker gets payment disabled before the card event with the bank offer and
        // its key.
        holder.rootLayout.setOnClickListener(view -> {
            if (AppUtils.isOnline(holder.rootLayout.getContext())) {
                if (selectionListener != null)
                    selectionListener.onSelected("CreditCard");
                if (paymentTracker != null) {
                    paymentTracker.setPaymentEnabled(false);
                    paymentTracker.onCardPaymentSelected("CreditCard", bankOffer, bankOfferKey);
                }
            }
        });

        // Needs MarginLayoutParams from the parent. A selected row loses its 8 pixel bottom gap.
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
