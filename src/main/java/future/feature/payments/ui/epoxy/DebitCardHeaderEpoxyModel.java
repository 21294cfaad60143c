/*
 * Gives the debit card header model Epoxy's generated-model behaviour: typed chainable setters,
 * id, layout and visibility helpers, and four optional bound, unbound and visibility listeners.
 * Epoxy drives addTo, handlePreBind, the bind and handlePostBind in that order, and the two handle
 * methods compare the model's current state with its state when added. Content setters must
 * therefore be called before addTo. equals and hashCode fold in the superclass result, whether
 * each listener is present, and the five content fields, which Epoxy uses when diffing models.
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
import future.feature.payments.ui.epoxy.model.PurchaseDetails;
import futuregroup.bigbazaar.R;

/**
 * Generated Epoxy model for the debit card header, adding listener tracking and
 * mutation checks on top of {@link DebitCardHeaderModel}.
 */
public class DebitCardHeaderEpoxyModel extends DebitCardHeaderModel implements
        GeneratedModel<DebitCardHeaderModel.Holder>, DebitCardHeaderModelBuilder {
    /**
     * Listener fields that are used only when non-null. Equality and hashing record just their
     * presence, so swapping one non-null listener for another leaves equals and hashCode
     * unchanged.
     */
    private OnModelBoundListener<DebitCardHeaderEpoxyModel, DebitCardHeaderModel.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DebitCardHeaderEpoxyModel, DebitCardHeaderModel.Holder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DebitCardHeaderEpoxyModel, DebitCardHeaderModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DebitCardHeaderEpoxyModel, DebitCardHeaderModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Throws with the before-bind message if the model's state differs from its state at addTo,
     * for example after a setter call made once the model was added.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller first, and then addWithDebugValidation records the
        // state that both bind-time checks rely on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(DebitCardHeaderModel.Holder holder) {
        // The superclass unbind completes before the unbound listener, if any, is told.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Checks run identity, then class, then the superclass, then listener presence, then content
     * fields, and stop at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Only this exact class qualifies, so a credit card header model with the same field
        // values is unequal.
        if (!(o instanceof DebitCardHeaderEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DebitCardHeaderEpoxyModel that = (DebitCardHeaderEpoxyModel) o;
        // Tests only whether each listener is null. Example: two different non-null bind listeners
        // pass this test.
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
        // Null-safe content comparison: null equals null, null never equals a value, and two
        // values are compared with their own equals.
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
        // Mixes fields in the same order as equals, multiplying by 31 each time. Listeners count 1
        // if set and 0 if not. Example: super hash 2 with no listeners set gives 62 after the
        // first listener step and 1922 after the second.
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
     * Each override typed as EpoxyModel forwards to a typed helper that returns this class, and
     * the helper calls the superclass. The helpers never call back into the overrides.
     */
    @Override
    public EpoxyModel hide() {
        hideModel();
        return this;
    }

    /**
     * Every id overload goes through its own typed helper to the matching superclass id method,
     * with the arguments unchanged.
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
        // Some labels do not follow the field names.
        return "DebitCardHeaderModel_{" +
                "item=" + paymentItem +
                ", listener=" + paymentTracker +
                ", itemClickListener=" + selectionListener +
                ", bankOffer=" + bankOffer +
                ", bankOfferKey=" + bankOfferKey +
                "}" + super.toString();
    }

    /**
     * The bound listener is notified first, so any change it makes to the model is caught by the
     * during-bind check that follows.
     */
    @Override
    public void handlePostBind(final DebitCardHeaderModel.Holder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Builds a new holder on each call and never reads the parent.
     */
    @Override
    protected DebitCardHeaderModel.Holder createNewHolder(final ViewParent parent) {
        return new DebitCardHeaderModel.Holder();
    }

    public DebitCardHeaderEpoxyModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long arg0, long arg1) {
        idLongPair(arg0, arg1);
        return this;
    }

    public DebitCardHeaderEpoxyModel layoutModel(int arg0) {
        super.layout(arg0);
        return this;
    }

    /**
     * Nulls the four listeners and five content fields before the superclass reset.
     */
    public DebitCardHeaderEpoxyModel resetModel() {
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

    public DebitCardHeaderEpoxyModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence arg0) {
        idCharSequence(arg0);
        return this;
    }

    public DebitCardHeaderEpoxyModel showModel() {
        super.show();
        return this;
    }

    public DebitCardHeaderEpoxyModel setBankOfferKey(String bankOfferKey) {
        // onMutation must precede the write so Epoxy can refuse the change before the field is
        // altered. The value goes into bankOfferKey.
        onMutation();
        this.bankOfferKey = bankOfferKey;
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence arg0, long arg1) {
        idCharSequenceLong(arg0, arg1);
        return this;
    }

    public DebitCardHeaderEpoxyModel showModelWithFlag(boolean arg0) {
        super.show(arg0);
        return this;
    }

    /**
     * The listener is told before the superclass handler and receives the holder ahead of the
     * state int.
     */
    @Override
    public void onVisibilityStateChanged(int arg0, DebitCardHeaderModel.Holder arg1) {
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

    public DebitCardHeaderEpoxyModel idLong(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public void onVisibilityChanged(float arg0, float arg1, int arg2, int arg3, DebitCardHeaderModel.Holder arg4) {
        // Arguments are reordered for the listener, with the model and holder first. The
        // superclass still gets the original order.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, arg4, arg0, arg1, arg2, arg3);
        }
        super.onVisibilityChanged(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * Varargs lets the array overload and calls with separate numbers share this path.
     */
    public DebitCardHeaderEpoxyModel idNumbers(Number... arg0) {
        super.id(arg0);
        return this;
    }

    public DebitCardHeaderEpoxyModel idLongPair(long arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    public DebitCardHeaderEpoxyModel idCharSequence(CharSequence arg0) {
        super.id(arg0);
        return this;
    }

    /**
     * The item is typed with PurchaseDetails, unlike the credit card model. It is part of equals
     * and hashCode, so it must be set before the model is added.
     */
    public DebitCardHeaderEpoxyModel setItem(ItemModelHolder<PurchaseDetails> item) {
        onMutation();
        this.paymentItem = item;
        return this;
    }

    public DebitCardHeaderEpoxyModel idCharSequenceArray(CharSequence arg0, CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    public DebitCardHeaderEpoxyModel idCharSequenceLong(CharSequence arg0, long arg1) {
        super.id(arg0, arg1);
        return this;
    }

    public DebitCardHeaderEpoxyModel setPaymentTracker(PaymentCallbacks paymentTracker) {
        onMutation();
        this.paymentTracker = paymentTracker;
        return this;
    }

    /**
     * Writes selectionListener, and its parameter is the nested listener type from
     * DebitCardHeaderModel.
     */
    public DebitCardHeaderEpoxyModel setItemClickListener(DebitCardHeaderModel.SelectionListener listener) {
        onMutation();
        this.selectionListener = listener;
        return this;
    }

    /**
     * bankOffer counts toward equality and hashing, like every content field set here.
     */
    public DebitCardHeaderEpoxyModel setBankOffer(String bankOffer) {
        onMutation();
        this.bankOffer = bankOffer;
        return this;
    }

    /**
     * The layout resource used unless layout(int) supplies another.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_new_debit_card_header;
    }

}
