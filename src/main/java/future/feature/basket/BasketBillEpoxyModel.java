/*
 * Epoxy model that shows the basket bill layout for a Cart, adding optional lifecycle listeners
 * and builder-style setters on top of BasketBillModel. The setters call onMutation before writing
 * state, so Epoxy's validation can catch changes made after the model is added to a controller.
 * handlePreBind and handlePostBind check that the state did not change around binding. equals and
 * hashCode cover the cart, the loyalty flag and whether each listener is set, and Epoxy's diffing
 * relies on them to decide when to rebind.
 */
package future.feature.basket;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import futuregroup.bigbazaar.R;
import future.feature.cart.network.model.Cart;

/**
 * Epoxy model for {@link BasketBillModel}, holding the cart and loyalty state and the
 * optional bind, unbind and visibility listeners.
 */
public class BasketBillEpoxyModel
        extends BasketBillModel implements GeneratedModel<BasketBillModel.Holder>, BasketBillModelBuilder {

    /**
     * Optional callbacks invoked around binding and visibility; resetModel clears all four.
     */
    private OnModelBoundListener<BasketBillEpoxyModel, Holder> postBindListener;
    private OnModelUnboundListener<BasketBillEpoxyModel, Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<BasketBillEpoxyModel, Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<BasketBillEpoxyModel, Holder> visibilityChangedListener;

    /**
     * @see BasketBillModel#BasketBillModel(BasketBillModel.ShopMoreListener)
     */
    public BasketBillEpoxyModel(ShopMoreListener shopMoreListener) {
        super(shopMoreListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
        // Fails when state set through the setters has changed since addTo and before the view is
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);

    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        // The parent adds the model first; addWithDebugValidation then records it so that later
        // mutations can be detected.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public void unbind(Holder holder) {
        // The parent's unbinding runs before the listener hears of it.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BasketBillEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        BasketBillEpoxyModel that = (BasketBillEpoxyModel) o;
        // Listeners are compared by presence only, not identity, so two models that differ only in
        // which listener instance they hold count as equal.
        if ((postBindListener == null) != (that.postBindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe cart comparison, in which two null carts match.
        if (cart != null ? !cart.equals(that.cart) : that.cart != null) {
            return false;
        }
        if (this.showSlotCharges != that.showSlotCharges) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_basket_bill;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener contributes only 1 or 0, so equal models keep equal
        // hashes.
        result = 31 * result + (postBindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (cart != null ? cart.hashCode() : 0);
        result = 31 * result + (showSlotCharges?1:0);
        return result;
    }

    @Override
    public EpoxyModel hide() {
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // Each EpoxyModel-returning override delegates to a typed with… or …Model method, which
        // calls super directly so the call does not loop back into this override.
        withLongId(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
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
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        spanSizeOverrideModel(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        // The flag is printed as isLoyalMember, the name setLoyalMember uses, although it is
        // stored in showSlotCharges.
        return "BasketBillModel_{"
                + "cart=" + cart
                + ", isLoyalMember=" + showSlotCharges
                + "}" + super.toString();
    }

    @Override
    public void handlePostBind(BasketBillModel.Holder holder, int i) {
        // The listener runs before validation, so a listener that changes the model also triggers
        // the check.
        if (postBindListener != null) {
            postBindListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);

    }

    @Override
    protected BasketBillModel.Holder createNewHolder(ViewParent parent) {
        // Each new view gets its own fresh holder.
        return new BasketBillModel.Holder();
    }

    public BasketBillEpoxyModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id, long memberId) {
        withLongIds(id, memberId);
        return this;
    }

    public BasketBillEpoxyModel layoutModel(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public BasketBillEpoxyModel resetModel() {
        // Clears everything this class adds before the parent's own reset runs.
        postBindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityChangedListener = null;
        cart = null;
        showSlotCharges = false;

        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        showModelVisible(show);
        return this;
    }

    public BasketBillEpoxyModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        withCharSequenceId(key);
        return this;
    }

    public BasketBillEpoxyModel showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long memberId) {
        withSequenceAndLongId(key, memberId);
        return this;
    }

    public BasketBillEpoxyModel showModelVisible(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // The listener is called first, then the parent's handling; onVisibilityChanged below uses
        // the same order.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        withCharSequenceArrayId(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        withNumbersId(ids);
        return this;
    }

    public BasketBillEpoxyModel withLongId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public BasketBillEpoxyModel withNumbersId(Number... ids) {
        super.id(ids);
        return this;
    }

    public BasketBillEpoxyModel withLongIds(long id, long memberId) {
        super.id(id, memberId);
        return this;
    }

    public BasketBillEpoxyModel withCharSequenceId(CharSequence key) {
        super.id(key);
        return this;
    }

    public BasketBillEpoxyModel setCart(Cart cart) {
        // onMutation must come before the write so Epoxy can reject a change to a model that is
        // already added.
        onMutation();
        this.cart = cart;
        return this;
    }

    public BasketBillEpoxyModel withCharSequenceArrayId(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public BasketBillEpoxyModel withSequenceAndLongId(CharSequence key, long memberId) {
        super.id(key, memberId);
        return this;
    }

    public BasketBillEpoxyModel setLoyalMember(boolean isLoyalMember) {
        onMutation();
        // The isLoyalMember argument is stored in showSlotCharges, which equals, hashCode and
        // resetModel also use.
        this.showSlotCharges = isLoyalMember;
        return this;
    }
}
