/*
 * Binds the UPI id input row: it prefills a known vpa, shows its verified or invalid state and
 * watches typing to arm the verify button. Text in email format makes the button send that text to
 * onVerifyUpiClicked. Other non-empty text makes the button show the invalid state. The Holder
 * keeps the current watcher, so each bind detaches the previous one before setting text.
 */
package future.feature.payments.ui.epoxy;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.core.util.AppUtils;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.PaymentSummary;

import futuregroup.bigbazaar.R;

public abstract class UpiModel extends EpoxyModelWithHolder<UpiModel.Holder> {

    /**
     * Network UPI data, named in full because this class shares its simple name. Null leaves the
     * input and the button as they were.
     */
    public future.feature.payments.network.model.UpiModel upiDetails;
    public PaymentSummary upiFieldState;
    public PaymentCallbacks listener;

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The old watcher is detached before the prefill, and the new one is attached only at the
        // end, so setting the text triggers no watcher.
        if (holder.upiWatcher != null) holder.upiId.removeTextChangedListener(holder.upiWatcher);
        if (upiDetails != null) {
            holder.upiId.setText("");
            holder.upiId.append(upiDetails.vpa());
            // A non-zero isValid counts as verified and zero as invalid. For example, 1 shows the
            // green verified label.
            if (upiDetails.isValid()!= 0) updateVerifyState(holder, true);
            else updateVerifyState(holder, false);
        }
        holder.upiWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on each edit. Text in email format re-arms the verify button to send it through
            // onVerifyUpiClicked. It also reports onUpiIdChanged when it differs, ignoring
            // case, from an already verified vpa. Other non-empty text makes the button show the
            // invalid state, and empty text leaves the last click listener in place.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String upiValue = s.toString();
                if (AppUtils.matchesEmailFormat(upiValue)) {
                    if (null != upiDetails) {
                        if (upiDetails.isValid()!= 0 && !upiDetails.vpa().equalsIgnoreCase(upiValue))
                            listener.onUpiIdChanged(upiValue);
                    }
                    // The lambda captures this edit's text. Because empty text leaves the listener
                    // in place, clearing the field still leaves the button sending the last
                    // email-format value.
                    holder.verifyButton.setOnClickListener(view -> listener.onVerifyUpiClicked(upiValue));
                }else if (! upiValue.isEmpty())
                    holder.verifyButton.setOnClickListener(view -> updateVerifyState(holder, false));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.upiId.addTextChangedListener(holder.upiWatcher);
    }

    /**
     * Success shows the verified button label and green message text and clears the message's
     * compound drawables. Failure shows the verify label, the primary button colour and red
     * invalid text. Both make the message visible.
     */
    private void updateVerifyState(Holder holder, boolean isSuccess) {
        if (isSuccess) {
            holder.verifyButton.setText(resolveString(holder, R.string.upi_verified));
            holder.verifyButton.setBackgroundColor(holder.verifyButton.getResources().getColor(R.color.text_green));
            holder.errorUpiId.setVisibility(View.VISIBLE);
            holder.errorUpiId.setText(resolveString(holder, R.string.text_upi_verified));
            holder.errorUpiId.setTextColor(holder.errorUpiId.getResources().getColor(R.color.text_green));
            holder.errorUpiId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.errorUpiId.setCompoundDrawablePadding((int) holder.errorUpiId.getResources().getDimension(R.dimen.dp_0));
        } else {
            holder.verifyButton.setText(resolveString(holder, R.string.upi_verify));
            holder.verifyButton.setBackgroundColor(holder.verifyButton.getResources().getColor(R.color.colorPrimary));
            holder.errorUpiId.setVisibility(View.VISIBLE);
            holder.errorUpiId.setText(resolveString(holder, R.string.invalid_upi));
            holder.errorUpiId.setTextColor(holder.errorUpiId.getResources().getColor(R.color.cb_errorRed));
            holder.errorUpiId.setCompoundDrawablePadding((int) holder.errorUpiId.getResources().getDimension(R.dimen.dp_8));
        }
    }

    /**
     * Resolves against the verify button's context, so it needs the views to be bound.
     */
    private String resolveString(Holder holder, int resId) {
        return holder.verifyButton.getContext().getResources().getString(resId);
    }

    /**
     * upiWatcher holds the watcher from the last bind so that the next bind can remove it. It is
     * null before the first bind.
     */
    static class Holder extends BaseEpoxyHolder {
        AppCompatButton verifyButton;
        AppCompatEditText upiId;
        TextView errorUpiId;
        TextWatcher upiWatcher;
    }


}
