/*
 * Epoxy model that binds a LinearLayout inflated from layout_order_no_item and adds optional
 * bound, unbound and visibility listeners on top of OrderContainerModel. Epoxy drives the order of
 * calls: addTo registers the model with a controller, then handlePreBind and handlePostBind wrap
 * each bind, and unbind and the visibility callbacks follow as the row scrolls. Each callback
 * forwards to its listener only when one is set. The id, layout and show overloads return this, so
 * calls can be chained while building the controller.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import futuregroup.bigbazaar.R;

public class OrderNoItemModel extends OrderContainerModel implements GeneratedModel<LinearLayout>, OrderMarker {

    /**
     * Invoked after each bind with the model, the view and the adapter position. It stays null
     * until set, and reset clears it.
     */
    private OnModelBoundListener<OrderNoItemModel, LinearLayout> boundListener;

    private OnModelUnboundListener<OrderNoItemModel, LinearLayout> unboundListener;

    private OnModelVisibilityStateChangedListener<OrderNoItemModel, LinearLayout> visibilityStateListener;

    private OnModelVisibilityChangedListener<OrderNoItemModel, LinearLayout> visibilityListener;

    public OrderNoItemModel() {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LinearLayout object, int position) {
        // Runs before binding. If the model's state changed after it was added to the controller,
        // Epoxy's validation reports it with this message and the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state the model has when it joins the controller; the pre-bind and post-bind
        // checks compare against that state.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(LinearLayout object, int position) {
        if (boundListener != null) {
            // The listener runs before the second check, so a listener that mutates this model is
            // caught by the validation below.
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderNoItemModel)) return false;
        if (!super.equals(o)) return false;
        OrderNoItemModel that = (OrderNoItemModel) o;
        // Only the presence of each listener counts, not its identity. Two models that differ only
        // in which listener instance they hold therefore compare equal, and Epoxy's diff treats
        // them as unchanged.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, with each listener adding 1 or 0. With all four null and a parent hash
        // h, the result is h*31^4, wrapping on int overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
        public String toString() {
            // Produces "OrderNoItemModel_{}" followed by the parent's text, since this class adds
            // no fields beyond the listeners.
            return "OrderNoItemModel_{" +
                "}" + super.toString();
        }

    @Override
        protected int getDefaultLayout() {
            return R.layout.layout_order_no_item;
        }

    @Override
    public void unbind(LinearLayout object) {
        super.unbind(object);
        if (unboundListener != null) {
            // The parent's unbind has already run when the listener is told.
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LinearLayout object) {
        if (visibilityStateListener != null) {
            // The listener is told before the parent handles the new state.
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LinearLayout object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public OrderNoItemModel id(long id) {
        super.id(id);
        return this;
    }

    public OrderNoItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public OrderNoItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public OrderNoItemModel id(CharSequence key1, long id) {
        super.id(key1, id);
        return this;
    }

    public OrderNoItemModel id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    public OrderNoItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public OrderNoItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public OrderNoItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public OrderNoItemModel show() {
        super.show();
        return this;
    }

    public OrderNoItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    public OrderNoItemModel hide() {
        super.hide();
        return this;
    }

    public OrderNoItemModel reset() {
        // Clears every listener before super.reset, so a reused model keeps none of its old
        // callbacks.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }
}
