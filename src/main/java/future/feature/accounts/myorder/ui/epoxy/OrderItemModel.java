/*
 * Makes OrderItem a concrete Epoxy model that holds one Order and its click listener. Setters call
 * onMutation so Epoxy can detect changes made after the model was added, and the bind hooks repeat
 * that check. equals and hashCode drive Epoxy's diffing: the order and the click listener are
 * compared with equals, and the four optional listeners only by presence. The controller passes a
 * new capturing lambda on every build, and a lambda equals only itself, so a rebuilt row model
 * never equals the previous one.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.accounts.myorder.network.uimodel.Order;

import futuregroup.bigbazaar.R;

public class OrderItemModel extends OrderItem implements GeneratedModel<OrderItem.Holder>, OrderItemMarker {
    /**
     * These listeners are optional. Each is called only when non-null and affects equality only by
     * whether it is set.
     */
    private OnModelBoundListener<OrderItemModel, OrderItem.Holder> boundListener;
    private OnModelUnboundListener<OrderItemModel, OrderItem.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<OrderItemModel, OrderItem.Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<OrderItemModel, OrderItem.Holder> visibilityListener;

    @Override
    public void handlePreBind(EpoxyViewHolder eventHandlerContext, Holder object, int i) {
        // Checks that nothing changed the model between addTo and this bind; i is the model's
        // position, which is reported in any error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public OrderItemModel setOrder(Order order) {
        // onMutation runs before the field changes so Epoxy can detect edits to a model that has
        // already been added.
        onMutation();
        this.order = order;
        return this;
    }

    public OrderItemModel setClickListener(View.OnClickListener clickListener) {
        // The same mutation rule applies here; the listener is attached to the row view at bind
        // time.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after adding so the later bind checks can compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderItemModel)) return false;
        if (!super.equals(o)) return false;
        OrderItemModel that = (OrderItemModel) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
        // The order and clickListener are each compared with their own equals, and two nulls count
        // as equal.
        if (order != null ? !order.equals(that.order) : that.order != null) return false;
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With every field null, each step only multiplies by 31, giving super.hashCode() times 31
        // to the sixth, wrapping on overflow. A non-null order or listener adds its own hash.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (order != null ? order.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderItem_{" +
                "order=" + order +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final OrderItem.Holder object, int i) {
        // The bound listener runs before the check, so an edit made during binding is caught.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_order_item;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public OrderItemModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload forwards to the base model and returns this as an OrderItemModel so calls
     * can be chained.
     */
    @Override
    public OrderItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OrderItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OrderItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OrderItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OrderItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OrderItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OrderItemModel reset() {
        // All fields are cleared before super.reset resets the base state, which returns the model
        // to its unset form.
        boundListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        order = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public OrderItemModel show() {
        super.show();
        return this;
    }

    @Override
    public OrderItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OrderItem.Holder holder) {
        // The listener learns of the new visibility state before the base model handles it.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, OrderItem.Holder holder) {
        // The listener receives the visible percentages and total sizes before the base model
        // handles them.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }
}
