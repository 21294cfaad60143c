/*
 * Epoxy model for the referral code field. The model is itself the TextWatcher: it is attached on
 * bind, removed on unbind, and forwards the full text to paymentListener.onReferralChanged after
 * every edit. The holder records which watcher it carries, so a reused view does not end up with
 * two of these watchers.
 */
package future.feature.payments.ui.epoxy.model;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;

public abstract class ReferralModel extends EpoxyModelWithHolder<ReferralModel.Holder> implements TextWatcher {

    public PaymentCallbacks paymentListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // A recycled view may still carry an earlier model's watcher; removing it first stops both
        // models from reporting each edit.
        if (holder.boundWatcher != null) {
            holder.editTextReferral.removeTextChangedListener(holder.boundWatcher);
        }
        holder.editTextReferral.addTextChangedListener(this);
        holder.boundWatcher = this;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        holder.editTextReferral.removeTextChangedListener(this);
        holder.boundWatcher = null;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires after each change with the whole text, so clearing the field sends an empty
        // string. paymentListener must be set before the user types.
        paymentListener.onReferralChanged(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatEditText editTextReferral;
        TextWatcher boundWatcher;
    }
}
