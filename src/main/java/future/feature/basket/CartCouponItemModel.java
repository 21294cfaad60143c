/*
 * Epoxy model for one applied-coupon row in the basket, built on CouponItemModel with optional
 * bound, unbound and visibility listeners. The constructor hands the coupon actions to the
 * superclass, and cart(...) is the only data setter here; it calls onMutation() first so changes
 * after the model joins a controller can be detected. addTo registers the model for debug
 * validation, and the pre- and post-bind hooks compare its state, defined by equals and hashCode
 * adding the cart to the superclass's fields, against what was recorded when it was added.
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
 * Epoxy model for {@link CouponItemModel} showing coupons applied in basket.
 */
public class CartCouponItemModel extends CouponItemModel implements GeneratedModel<CouponItemModel.Holder>, BasketItemMarker {
    /**
     * Only whether each listener is set counts toward equality and hashing.
     */
    private OnModelBoundListener<CartCouponItemModel, CouponItemModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<CartCouponItemModel, CouponItemModel.Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<CartCouponItemModel, CouponItemModel.Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CartCouponItemModel, CouponItemModel.Holder> onModelVisibilityChangedListener;

    /**
     * The coupon actions go to the superclass; this class adds no comparison of them itself.
     */
    public CartCouponItemModel(CouponItemModel.CouponActions listener) {
        super(listener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CouponItemModel.Holder objectToBind, int position) {
        // Reports a model whose state changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo so the debug check starts from the model as it was added.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(CouponItemModel.Holder holder) {
        // The superclass unbinds its views before the listener is told.
        super.unbind(holder);
        OnModelUnboundListener<CartCouponItemModel, CouponItemModel.Holder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CartCouponItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CartCouponItemModel that = (CartCouponItemModel) o;
        // A different non-null listener still counts as equal; only null versus set differs.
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
        Cart cart = this.cart;
        Cart otherCart = that.cart;
        // The cart compares through its own equals, so a new Cart object with equal content is no
        // change; two null carts match.
        if (cart != null ? !cart.equals(otherCart) : otherCart != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout was set through layout(int).
        return R.layout.layout_coupon_item;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals: a null part adds 0 and a set listener adds 1, so a
        // superclass hash of 2 with all four listeners set and a null cart gives 63, 1954, 60575,
        // 1877826, then 58212606.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        Cart cart = this.cart;
        result = 31 * result + (cart != null ? cart.hashCode() : 0);
        return result;
    }

    @Override
    public CartCouponItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CartCouponItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CartCouponItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CartCouponItemModel reset() {
        // Returns every field here to null, cart included, before the superclass resets its own
        // state.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        cart = null;
        super.reset();
        return this;
    }

    @Override
    public CartCouponItemModel show() {
        super.show();
        return this;
    }

    @Override
    public CartCouponItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        return "CouponItemModel_{cart=" + cart + "}" + super.toString();
    }

    @Override
    public void handlePostBind(CouponItemModel.Holder holder, int position) {
        // Listener first, then the check, so a change made inside onModelBound is also caught.
        OnModelBoundListener<CartCouponItemModel, CouponItemModel.Holder> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected CouponItemModel.Holder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a fresh empty holder.
        return new CouponItemModel.Holder();
    }

    @Override
    public CartCouponItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CartCouponItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CartCouponItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CartCouponItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CouponItemModel.Holder holder) {
        // The listener is told before the superclass reacts to the new visibility state.
        OnModelVisibilityStateChangedListener<CartCouponItemModel, CouponItemModel.Holder> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public CartCouponItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CartCouponItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, CouponItemModel.Holder holder) {
        OnModelVisibilityChangedListener<CartCouponItemModel, CouponItemModel.Holder> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Like every setter here, onMutation() runs before the field changes, and the model returns
     * itself for chaining.
     */
    public CartCouponItemModel cart(Cart cart) {
        onMutation();
        this.cart = cart;
        return this;
    }
}
