/*
 * Wraps the credit card header model in Epoxy's generated-model layer, adding chainable setters,
 * id, layout and show/hide helpers, and four optional lifecycle listeners. An Epoxy controller
 * calls addTo, then handlePreBind, the bind, and handlePostBind; both handle methods check that
 * the model's state still matches what it was when it was added. Content therefore has to be set
 * through the setters before addTo. equals and hashCode combine the superclass result, whether
 * each listener is set, and the five content fields. Epoxy diffs models with these two methods.
 */
package future.feature.payments.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentMethodDetails;
import futuregroup.bigbazaar.R;

/**
 * Generated Epoxy model for the credit card header, adding listener tracking and
 * mutation checks on top of {@link CreditCardHeaderModel}.
 */
public class CreditCardHeaderEpoxyModel extends CreditCardHeaderModel implements
        GeneratedModel<CreditCardHeaderModel.Holder>, PaymentContract {
    /**
     * Optional callbacks that are invoked only when non-null. equals and hashCode look only at
     * whether each one is set, so two models with different non-null listeners of the same kind
     * still compare equal.
     */
    private OnModelBoundListener<CreditCardHeaderEpoxyModel, CreditCardHeaderModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CreditCardHeaderEpoxyModel, CreditCardHeaderModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CreditCardHeaderEpoxyModel, CreditCardHeaderModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CreditCardHeaderEpoxyModel, CreditCardHeaderModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Runs before the bind and throws if the model's state no longer matches what it was when
     * added, which catches setter calls made after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The order matters: the controller receives the model first, then addWithDebugValidation
        // captures the state that the pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(CreditCardHeaderModel.Holder holder) {
        // The base unbind finishes before the unbound listener runs, so the listener sees a holder
        // that has already been unbound.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Fields are checked in the same order hashCode mixes them. The first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // An instanceof test on this exact class, so a debit card header model with identical
        // fields is never equal to this one.
        if (!(o instanceof CreditCardHeaderEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CreditCardHeaderEpoxyModel that = (CreditCardHeaderEpoxyModel) o;
        // Compares only whether each listener is null, never the listener objects. Example: this
        // has a bind listener A and that has B, and this check passes.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // A null-safe comparison of each content field: both null counts as equal, and exactly one
        // null counts as unequal. Otherwise the field's own equals decides.
        if (paymentItem != null ? !paymentItem.equals(that.paymentItem) : that.paymentItem != null) {
            return false;
        }
        if (paymentTracker != null ? !paymentTracker.equals(that.paymentTracker) : that.paymentTracker != null) {
            return false;
        }
        if (selectionListener != null ? !selectionListener.equals(that.selectionListener) : that.selectionListener != null) {
            return false;
        }
        if (bankOffer != null ? !bankOffer.equals(that.bankOffer) : that.bankOffer != null) {
            return false;
        }
        if (bankOfferKey != null ? !bankOfferKey.equals(that.bankOfferKey) : that.bankOfferKey != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. A listener adds 1 when set
        // and 0 when not, which mirrors the presence-only test in equals. Example: with super hash
        // 0 and only the bind listener set, the first listener step gives 31*0+1 = 1 and the next
        // gives 31*1+0 = 31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (paymentItem != null ? paymentItem.hashCode() : 0);
        result = 31 * result + (paymentTracker != null ? paymentTracker.hashCode() : 0);
        result = 31 * result + (selectionListener != null ? selectionListener.hashCode() : 0);
        result = 31 * result + (bankOffer != null ? bankOffer.hashCode() : 0);
        result = 31 * result + (bankOfferKey != null ? bankOfferKey.hashCode() : 0);

        return result;
    }

    /**
     * Each override typed as EpoxyModel forwards to a chainable method that returns this concrete
     * class, so calls through either type run the same superclass code.
     */
    @Override
    public EpoxyModel hide() {
        hideModel();
        return this;
    }

    /**
     * The id overloads all pass the values unchanged to the matching superclass id method through
     * a typed helper.
     */
    @Override
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int arg0) {
        layoutModel(arg0);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        resetModel();
        return this;
    }

    @Override
    public EpoxyModel show() {
        showModel();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
        spanSizeOverrideModel(arg0);
        return this;
    }

    @Override
    public String toString() {
        // These labels are fixed text and differ from some of the field names.
        return "CreditCardHeaderModel_{" +
                "item=" + paymentItem +
                ", listener=" + paymentTracker +
                ", itemClickListener=" + selectionListener +
                ", bankOffer=" + bankOffer +
                ", bankOfferKey=" + bankOfferKey +
                "}" + super.toString();
    }

    /**
     * The bound listener runs before the check, so a listener that changes the model during the
     * bind makes the check fail with the during-bind message.
     */
    @Override
    public void handlePostBind(final CreditCardHeaderModel.Holder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The parent view is ignored, and each call returns a fresh holder.
     */
    @Override
    protected CreditCardHeaderModel.Holder createNewHolder(final ViewParent parent) {
        return new CreditCardHeaderModel.Holder();
    }

    /**
     * These typed helpers call the superclass directly. The overrides above go through them, which
     * keeps the overrides from recursing.
     */
    public CreditCardHeaderEpoxyModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long arg0, long arg1) {
        idLongPair(arg0, arg1);
        return this;
    }

    public CreditCardHeaderEpoxyModel layoutModel(int arg0) {
        super.layout(arg0);
        return this;
    }

    /**
     * Clears all nine fields that this class declares or sets, then lets the superclass reset its
     * own state.
     */
    public CreditCardHeaderEpoxyModel resetModel() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        paymentItem = null;
        paymentTracker = null;
        selectionListener = null;
        bankOffer = null;
        bankOfferKey = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(boolean arg0) {
        showModelWithFlag(arg0);
        return this;
    }

    public CreditCardHeaderEpoxyModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence arg0) {
        idCharSequence(arg0);
        return this;
    }

    public CreditCardHeaderEpoxyModel showModel() {
        super.show();
        return this;
    }

    public CreditCardHeaderEpoxyModel setBankOfferKey(String bankOfferKey) {
        // onMutation runs before the write, so Epoxy can reject the change while the field still
        // holds its old value. This setter writes bankOfferKey.
        onMutation();
        this.bankOfferKey = bankOfferKey;
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence arg0, long arg1) {
        idCharSequenceLong(arg0, arg1);
        return this;
    }

    public CreditCardHeaderEpoxyModel showModelWithFlag(boolean arg0) {
        super.show(arg0);
        return this;
    }

    /**
     * The listener runs before the superclass handler and gets the holder before the state value,
     * which is the reverse of this method's parameter order.
     */
    @Override
    public void onVisibilityStateChanged(int arg0, CreditCardHeaderModel.Holder arg1) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, arg1, arg0);
        }
        super.onVisibilityStateChanged(arg0, arg1);
    }

    @Override
    public EpoxyModel id(CharSequence arg0, CharSequence[] arg1) {
        idCharSequenceArray(arg0, arg1);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] arg0) {
        idNumbers(arg0);
        return this;
    }

    public CreditCardHeaderEpoxyModel idLong(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public void onVisibilityChanged(float arg0, float arg1, int arg2, int arg3, CreditCardHeaderModel.Holder arg4) {
        // The listener gets the model and the holder first, then the four values in their original
        // order. The superclass call still follows.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, arg4, arg0, arg1, arg2, arg3);
        }
        super.onVisibilityChanged(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * Varargs, so id(Number[]) and direct calls with separate numbers reach the same superclass
     * method.
     */
    public CreditCardHeaderEpoxyModel idNumbers(Number... arg0) {
        super.id(arg0);
        return this;
    }

    public CreditCardHeaderEpoxyModel idLongPair(long arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    public CreditCardHeaderEpoxyModel idCharSequence(CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    /**
     * paymentItem takes part in equals and hashCode, so changing it after the model has been added
     * makes the bind-time check throw.
     */
    public CreditCardHeaderEpoxyModel setItem(ItemModelHolder<PaymentMethodDetails> item) {
        onMutation();
        this.paymentItem = item;
        return this;
    }

    public CreditCardHeaderEpoxyModel idCharSequenceArray(CharSequence arg0, CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    public CreditCardHeaderEpoxyModel idCharSequenceLong(CharSequence arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    public CreditCardHeaderEpoxyModel setPaymentTracker(PaymentCallbacks paymentTracker) {
        onMutation();
        this.paymentTracker = paymentTracker;
        return this;
    }

    /**
     * The setter name differs from the field it writes, selectionListener. The parameter is the
     * nested listener type from CreditCardHeaderModel.
     */
    public CreditCardHeaderEpoxyModel setItemClickListener(CreditCardHeaderModel.SelectionListener listener) {
        onMutation();
        this.selectionListener = listener;
        return this;
    }

    public CreditCardHeaderEpoxyModel setBankOffer(String bankOffer) {
        onMutation();
        this.bankOffer = bankOffer;
        return this;
    }

    /**
     * The layout resource used when no layout has been given through layout(int).
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_new_credit_card_header;
    }
}
