/*
 * Epoxy model for the payment bill section that adds chainable setters, value-based equality and
 * listener hooks on top of PaymentBillSectionModel. Each setter calls onMutation before writing
 * its field. addTo registers the model with debug validation, and handlePreBind and handlePostBind
 * then check that hashCode has not changed since, so hashCode is what detects an illegal edit. The
 * EpoxyModel-typed overrides (id, layout, show, hide, reset, spanSizeOverride) forward to
 * builder-typed methods that call the superclass, so chained calls keep this concrete type. Bound,
 * unbound and visibility listeners are called around the superclass callbacks only when they are
 * non-null.
 */
package future.feature.payments.ui.epoxy.model;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.network.model.Cart;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;

import futuregroup.bigbazaar.R;

public class PaymentBillSectionModelBuilder
        extends PaymentBillSectionModel
        implements GeneratedModel<PaymentBillSectionModel.Holder>,
        PaymentSectionMarker {

    /**
     * Called from handlePostBind, before the post-bind validation runs.
     */
    private OnModelBoundListener<PaymentBillSectionModelBuilder, Holder> onModelBoundListener;

    /**
     * Called from unbind after the superclass unbind has finished.
     */
    private OnModelUnboundListener<PaymentBillSectionModelBuilder, Holder> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<PaymentBillSectionModelBuilder, Holder> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<PaymentBillSectionModelBuilder, Holder> onModelVisibilityChangedListener;

    @Override
    public void handlePreBind(
            final EpoxyViewHolder uiEpoxyModel,
            final Holder object,
            final int position) {

        // Compares the current hashCode with the one recorded when the model was added, so a
        // setter called in between fails this check with the given message.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(final EpoxyController controller) {
        // The superclass adds the model to the controller first; addWithDebugValidation then
        // records the state that the pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(final Holder uiObject) {
        // The superclass unbind runs before the listener, so the listener is notified after the
        // base cleanup.
        super.unbind(uiObject);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, uiObject);
        }

    }

    public PaymentBillSectionModelBuilder setFbbBalance(String fbbBalance) {
        // onMutation runs before the write, so a rejected mutation leaves the field unchanged; the
        // value lands in fbbWalletAmount.
        onMutation();
        this.fbbWalletAmount = fbbBalance;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof PaymentBillSectionModelBuilder)) {
            return false;
        }

        // Superclass equality must hold before the fields of this class are compared.
        if (!super.equals(o)) {
            return false;
        }

        PaymentBillSectionModelBuilder that = (PaymentBillSectionModelBuilder) o;

        // Listeners count only by presence: two models holding different listener instances are
        // equal as long as both have or both lack each one, so recreating listener lambdas does
        // not make a model look changed.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Reference fields use null-safe equals: both null counts as equal, and exactly one null
        // counts as unequal.
        if (
                paymentListener != null
                        ? !paymentListener.equals(that.paymentListener)
                        : that.paymentListener != null) {
            return false;
        }
        if (cart != null ? !cart.equals(that.cart) : that.cart != null) {
            return false;
        }
        if (
                bbpcAmount != null
                        ? !bbpcAmount.equals(that.bbpcAmount)
                        : that.bbpcAmount != null) {
            return false;
        }
        if (
                fbbWalletAmount != null
                        ? !fbbWalletAmount.equals(that.fbbWalletAmount)
                        : that.fbbWalletAmount != null) {
            return false;
        }
        if (
                cartTotalText != null
                        ? !cartTotalText.equals(that.cartTotalText)
                        : that.cartTotalText != null) {
            return false;
        }
        if (bbpcApplied != that.bbpcApplied) {
            return false;
        }

        if (fbbWalletApplied != that.fbbWalletApplied) {
            return false;
        }

        if (useModifiedOrder != that.useModifiedOrder) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field. Listeners add 1 or 0 for presence and the other objects
        // add their own hash, so models that are equal also hash the same. For example, starting
        // from a super hash of 0 with only the bound listener set, the first step gives 1 and each
        // of the next eleven steps multiplies by 31. Because this hash feeds the debug validation,
        // a field left out here would escape mutation detection.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (paymentListener != null ? paymentListener.hashCode() : 0);
        result = 31 * result + (cart != null ? cart.hashCode() : 0);
        result = 31 * result + (bbpcAmount != null ? bbpcAmount.hashCode() : 0);
        result = 31 * result + (fbbWalletAmount != null ? fbbWalletAmount.hashCode() : 0);
        result = 31 * result + (cartTotalText != null ? cartTotalText.hashCode() : 0);
        result = 31 * result + (bbpcApplied ? 1 : 0);
        result = 31 * result + (fbbWalletApplied ? 1 : 0);
        result = 31 * result + (useModifiedOrder ? 1 : 0);
        return result;
    }

    /**
     * This and the other EpoxyModel-returning overrides delegate to their builder-typed variant
     * and return this.
     */
    @Override
    public EpoxyModel hide() {
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel id(final long id) {
        withId(id);
        return this;
    }

    @Override
    public EpoxyModel layout(final int layoutRes) {
        layoutModel(layoutRes);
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
    public EpoxyModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        spanSizeOverrideModel(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        // Labels follow the setter names rather than the field names: bbpcAmount prints as
        // bbpcBalance and useModifiedOrder as isOrderMerge. The superclass output is appended
        // after the closing brace.
        return "PaymentBillSectionModel_{"
                + "listener="
                + paymentListener
                + ", cart="
                + cart
                + ", bbpcBalance="
                + bbpcAmount
                + ", fbbBalance="
                + fbbWalletAmount
                + ", cartTotal="
                + cartTotalText
                + ", showRemoveBbpc="
                + bbpcApplied
                + ", showRemoveFbb="
                + fbbWalletApplied
                + ", isOrderMerge="
                + useModifiedOrder
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final Holder object, final int position) {
        // The bound listener runs before validation, so a listener that calls a setter on this
        // model makes the check below fail with the during-bind message.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // The parent is not used; every call returns a new, empty Holder.
        return new Holder();
    }

    public PaymentBillSectionModelBuilder hideModel() {
        // Calls super.hide() explicitly; calling hide() here would route back through the override
        // into this method and loop.
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(final long id1, final long id2) {
        withIdPair(id1, id2);
        return this;
    }

    public PaymentBillSectionModelBuilder layoutModel(@LayoutRes final int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public PaymentBillSectionModelBuilder resetModel() {
        // Clears every field this class owns to its default before the superclass reset, so a
        // reused model keeps no stale cart, amounts, flags or listeners.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        paymentListener = null;
        cart = null;
        bbpcAmount = null;
        fbbWalletAmount = null;
        cartTotalText = null;
        bbpcApplied = false;
        fbbWalletApplied = false;
        useModifiedOrder = false;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(final boolean show) {
        showWithFlag(show);
        return this;
    }

    public PaymentBillSectionModelBuilder spanSizeOverrideModel(
            final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public PaymentBillSectionModelBuilder setShowRemoveFbb(boolean showRemoveFbb) {
        onMutation();
        // Writes fbbWalletApplied.
        this.fbbWalletApplied = showRemoveFbb;
        return this;
    }

    @Override
    public EpoxyModel id(final CharSequence key) {
        withIdText(key);
        return this;
    }

    public PaymentBillSectionModelBuilder showModel() {
        super.show();
        return this;
    }

    public PaymentBillSectionModelBuilder setCartTotal(String cartTotal) {
        onMutation();
        this.cartTotalText = cartTotal;
        return this;
    }

    @Override
    public EpoxyModel id(final CharSequence key, final long offset) {
        withIdTextAndLong(key, offset);
        return this;
    }

    public PaymentBillSectionModelBuilder showWithFlag(final boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(
            final int visibilityState,
            final Holder richTextItemViewHolder) {
        // The listener hears about the new state before the superclass handles it.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, richTextItemViewHolder, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, richTextItemViewHolder);
    }

    @Override
    public EpoxyModel id(final CharSequence key, final CharSequence[] otherKeys) {
        withIdTexts(key, otherKeys);
        return this;
    }

    public PaymentBillSectionModelBuilder setShowRemoveBbpc(boolean useBbpc) {
        onMutation();
        this.bbpcApplied = useBbpc;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when no layout call has set one.
        return R.layout.payment_bill_section;
    }

    @Override
    public EpoxyModel id(final Number[] ids) {
        withIds(ids);
        return this;
    }

    public PaymentBillSectionModelBuilder withId(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(
            final float percentVisibleHeight,
            final float percentVisibleWidth,
            final int visibleHeight,
            final int visibleWidth,
            final Holder richTextItemViewHolder) {
        // As with the state change, the listener runs before the superclass callback.
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this,
                    richTextItemViewHolder,
                    percentVisibleHeight,
                    percentVisibleWidth,
                    visibleHeight,
                    visibleWidth);
        }

        super.onVisibilityChanged(
                percentVisibleHeight,
                percentVisibleWidth,
                visibleHeight,
                visibleWidth,
                richTextItemViewHolder);
    }

    public PaymentBillSectionModelBuilder withIds(final Number... ids) {
        // Forwards the varargs array to the superclass id overload that takes Number values.
        super.id(ids);
        return this;
    }

    public PaymentBillSectionModelBuilder withIdPair(final long id1, final long id2) {
        super.id(id1, id2);
        return this;
    }

    public PaymentBillSectionModelBuilder withIdText(final CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Unlike the four hook listeners, paymentListener is compared with equals and hashed by value,
     * so swapping it for an unequal instance counts as a change.
     */
    public PaymentBillSectionModelBuilder setListener(final PaymentCallbacks paymentController) {
        onMutation();
        this.paymentListener = paymentController;
        return this;
    }

    public PaymentBillSectionModelBuilder withIdTexts(final CharSequence id,
                                                      final CharSequence... rest) {
        super.id(id, rest);
        return this;
    }

    public PaymentBillSectionModelBuilder withIdTextAndLong(final CharSequence idText,
                                                            final long id) {
        super.id(idText, id);
        return this;
    }

    /**
     * Compared through Cart.equals, so a cart that is equal but newly built is not treated as a
     * change.
     */
    public PaymentBillSectionModelBuilder setCart(Cart cart) {
        onMutation();
        this.cart = cart;
        return this;
    }

    public PaymentBillSectionModelBuilder setBbpcBalance(String bbpcBalance) {
        onMutation();
        this.bbpcAmount = bbpcBalance;
        return this;
    }

    /**
     * Writes useModifiedOrder, which toString prints as isOrderMerge.
     */
    public PaymentBillSectionModelBuilder setOrderMerge(boolean isOrderMerge) {
        onMutation();
        this.useModifiedOrder = isOrderMerge;
        return this;
    }
}
