/*
 * Describes an order items summary row for an Epoxy list. The row holds a shipment type, an
 * in-store flag and an expected delivery time, and binds them into the layout_order_items_standard
 * layout. Each setter calls onMutation before it writes, and equals and hashCode cover the same
 * fields, so Epoxy can find changes made after the model was added to a controller, both before
 * binding and after it. Optional bind, unbind and visibility listeners run before the base class's
 * own handling, and the EpoxyModel-typed overrides forward to builder-typed methods that return
 * the model itself.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.network.model.CartShipmentType;

import futuregroup.bigbazaar.R;

public class OrderItemsStandardBuilder extends OrderItemsStandard implements GeneratedModel<OrderItemsStandard.Holder>, OrderItemsStandardMarker {

    /**
     * Called from handlePostBind after the view is bound. Like the other three listeners, it is
     * cleared by resetModel and counts in equals and hashCode only by whether it is set.
     */
    private OnModelBoundListener<OrderItemsStandardBuilder, Holder> onModelBoundListener;

    private OnModelUnboundListener<OrderItemsStandardBuilder, Holder> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<OrderItemsStandardBuilder, Holder> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<OrderItemsStandardBuilder, Holder> onModelVisibilityChangedListener;

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        // Before binding, checks that the model still matches the state recorded in addTo, and
        // uses this message if it does not.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The add happens first, then addWithDebugValidation records the model's current state,
        // which handlePreBind and handlePostBind later check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs first, then the unbind listener, if one is set, is told.
        super.unbind(holder);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Two models with different bind listener objects still compare equal, since only whether each
     * listener is set is checked. Then shipmentType, inStore and the delivery time text held in
     * itemCount are compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderItemsStandardBuilder)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        OrderItemsStandardBuilder orderItemsStandardBuilder = (OrderItemsStandardBuilder) obj;
        if ((this.onModelBoundListener == null) != (orderItemsStandardBuilder.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (orderItemsStandardBuilder.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (orderItemsStandardBuilder.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (orderItemsStandardBuilder.onModelVisibilityChangedListener == null)) {
            return false;
        }
        CartShipmentType cartShipmentType = this.shipmentType;
        if (cartShipmentType == null ? orderItemsStandardBuilder.shipmentType != null : !cartShipmentType.equals(orderItemsStandardBuilder.shipmentType)) {
            return false;
        }
        if (this.inStore != orderItemsStandardBuilder.inStore) {
            return false;
        }
        String deliveryTime = this.itemCount;
        String otherDeliveryTime = orderItemsStandardBuilder.itemCount;
        // A non-null delivery time is compared as a string with equals. When it is null, the
        // models are equal only if the other's value is null too.
        if (deliveryTime != null) {
            return deliveryTime.equals(otherDeliveryTime);
        }
        if (otherDeliveryTime != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With super.hashCode() = h, all listeners null, a null shipmentType, inStore false and a
        // null delivery time, every added term is 0, so the result is h·31^7 and overflow wraps
        // silently.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        CartShipmentType cartShipmentType = this.shipmentType;
        int hashCode2 = (((hashCode + (cartShipmentType != null ? cartShipmentType.hashCode() : 0)) * 31) + (this.inStore ? 1 : 0)) * 31;
        String deliveryTime = this.itemCount;
        return hashCode2 + (deliveryTime != null ? deliveryTime.hashCode() : 0);
    }

    @Override
    public EpoxyModel hide() {
        // hide and the other EpoxyModel-typed overrides below call their builder-typed versions
        // and return this, so chaining works through either type.
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        layoutModel(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // Goes through resetModel so that this model's own fields and listeners are cleared before
        // the base state.
        resetModel();
        return this;
    }

    @Override
    public EpoxyModel show() {
        showModel();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        spanSizeOverrideModel(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        // Shows the itemCount value under the expectedDeliveryTime label, followed by the base
        // class's text.
        return "OrderItemsStandard_{shipmentType=" + this.shipmentType + ", inStore=" + this.inStore + ", expectedDeliveryTime=" + this.itemCount + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The bind listener runs before the post-bind check, so any change the listener makes to
        // the model is reported with this message.
        OnModelBoundListener<OrderItemsStandardBuilder, Holder> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // Returns a new holder each time and does not use the parent.
        return new Holder();
    }

    public OrderItemsStandardBuilder hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        idLongPair(id1, id2);
        return this;
    }

    public OrderItemsStandardBuilder layoutModel(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Sets shipmentType and itemCount to null, inStore to false and all four listeners to null,
     * then resets the base state, so a reused model starts empty.
     */
    public OrderItemsStandardBuilder resetModel() {
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.shipmentType = null;
        this.inStore = false;
        this.itemCount = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        showWithFlag(show);
        return this;
    }

    public OrderItemsStandardBuilder spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        idCharSequence(key);
        return this;
    }

    public OrderItemsStandardBuilder showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        idCharSequenceLong(key, id);
        return this;
    }

    public OrderItemsStandardBuilder showWithFlag(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // The visibility-state listener sees the event before the base class does.
        OnModelVisibilityStateChangedListener<OrderItemsStandardBuilder, Holder> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        idCharSequenceArray(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        idNumbers(ids);
        return this;
    }

    public OrderItemsStandardBuilder idLong(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Holder holder) {
        // Passes the same visibility percentages and pixel sizes to the listener first, and then
        // to the base class.
        OnModelVisibilityChangedListener<OrderItemsStandardBuilder, Holder> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
    }

    public OrderItemsStandardBuilder idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public OrderItemsStandardBuilder idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public OrderItemsStandardBuilder idCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation is called before the write, so a change made after the model was added to a
     * controller can be caught. The same holds for setInStore and setExpectedDeliveryTime.
     */
    public OrderItemsStandardBuilder setShipmentType(CartShipmentType cartShipmentType) {
        onMutation();
        this.shipmentType = cartShipmentType;
        return this;
    }

    public OrderItemsStandardBuilder idCharSequenceArray(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public OrderItemsStandardBuilder idCharSequenceLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public OrderItemsStandardBuilder setInStore(boolean inStore) {
        onMutation();
        this.inStore = inStore;
        return this;
    }

    /**
     * The delivery time text goes into the itemCount field, which equals, hashCode and toString
     * all read.
     */
    public OrderItemsStandardBuilder setExpectedDeliveryTime(String expectedDeliveryTime) {
        onMutation();
        this.itemCount = expectedDeliveryTime;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when none has been set through layout or layoutModel.
        return R.layout.layout_order_items_standard;
    }
}
