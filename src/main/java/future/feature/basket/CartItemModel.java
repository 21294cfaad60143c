/*
 * An Epoxy model for one cart row in the basket list, layered on BasketItemModel with four
 * optional listener hooks, mutation checks and fluent setters that return this subtype. A
 * controller calls addTo, which registers the model. Epoxy then drives handlePreBind, bind,
 * handlePostBind, and later unbind and the visibility callbacks, each of which forwards to its
 * listener when one is set. Equality and hashCode cover the base state and the cart item, so
 * Epoxy's diffing redraws the row when the item changes. The same hash backs the checks that
 * reject changes made after the model was added.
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
import future.feature.cart.network.model.CartItem;

public class CartItemModel extends BasketItemModel implements GeneratedModel<BasketItemModel.Holder>, BasketViewListener {

    /**
     * Each listener is optional and a null one is skipped in its callback. reset clears all four.
     */
    private OnModelBoundListener<CartItemModel, BasketItemModel.Holder> boundListener;
    private OnModelUnboundListener<CartItemModel, BasketItemModel.Holder> unboundListener;
    private OnModelVisibilityStateChangedListener<CartItemModel, BasketItemModel.Holder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CartItemModel, BasketItemModel.Holder> visibilityChangedListener;

    CartItemModel(BasketItemModel.BasketItemListener basketItemListener, String position) {
        super(basketItemListener, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, BasketItemModel.Holder holder, int position) {
        // Epoxy compares the model's current hash with the hash stored when it was added and
        // throws with this message on a mismatch. This is why hashCode must cover every field that
        // affects the row.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This registers the model with the controller and, when Epoxy validation is on, records
        // the hash that handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(BasketItemModel.Holder holder) {
        // The base unbind runs first, so the listener sees the holder after the base class has
        // released it.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CartItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CartItemModel that = (CartItemModel) o;
        // Listeners only count by whether they are set.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // A null-safe comparison: two models whose cart items are both null count as equal here.
        if (cartItem != null ? !cartItem.equals(that.cartItem) : that.cartItem != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.shopping_list_item;
    }

    @Override
    public int hashCode() {
        // Worked example: with a base hash h, only boundListener set and a null cartItem, the
        // result is (((((h*31+1)*31+0)*31+0)*31+0)*31+0). Replacing one non-null listener with
        // another leaves the hash unchanged.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (cartItem != null ? cartItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BasketItemModel_{cartItem=" + cartItem + "}" + super.toString();
    }

    @Override
    public void handlePostBind(BasketItemModel.Holder holder, int position) {
        // The listener runs before the second check. A listener that changes the model therefore
        // also makes the check throw.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected BasketItemModel.Holder createNewHolder(ViewParent parent) {
        return new BasketItemModel.Holder();
    }

    /**
     * This override and the other one-line overrides below only call the base method and return
     * this, so chained calls keep the CartItemModel type.
     */
    @Override
    public CartItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CartItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CartItemModel reset() {
        // The fields are cleared before the base reset, so the model ends up in the same state as
        // a new one.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        cartItem = null;
        super.reset();
        return this;
    }

    @Override
    public CartItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CartItemModel show() {
        super.show();
        return this;
    }

    @Override
    public CartItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BasketItemModel.Holder holder) {
        // The listener is notified before the base class handles the new state.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public CartItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BasketItemModel.Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public CartItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CartItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CartItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public CartItemModel cartItem(CartItem cartItem) {
        // onMutation runs before the assignment, so Epoxy can reject a change to a model that is
        // already added to a controller.
        onMutation();
        this.cartItem = cartItem;
        return this;
    }

    @Override
    public CartItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CartItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
