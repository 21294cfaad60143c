/*
 * Builds an Epoxy row for an order's details from an OrderDetails object and a home-delivery flag.
 * Both fields are declared in OrderDetailsModel and filled by the two setters here, and each
 * setter calls onMutation first. addTo records the hashCode, and handlePreBind and handlePostBind
 * compare against that value, so the model has to stay fixed between being added and being bound.
 * equals and hashCode cover the details, the flag and which of the four listeners are set. Those
 * listeners are called from unbind, post-bind and the visibility callbacks, and reset clears them
 * and the data.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.ViewParent;

import future.feature.accounts.orderdetails.network.model.OrderDetails;

import futuregroup.bigbazaar.R;

public class OrderDetailsSummaryModel extends OrderDetailsModel implements com.airbnb.epoxy.GeneratedModel<OrderDetailsModel.Holder>, OrderDetailsViewMarker {
    /**
     * Each listener is called only when set; all four are nulled by reset.
     */
    private com.airbnb.epoxy.OnModelBoundListener<OrderDetailsSummaryModel, OrderDetailsModel.Holder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<OrderDetailsSummaryModel, OrderDetailsModel.Holder> unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<OrderDetailsSummaryModel, OrderDetailsModel.Holder> visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<OrderDetailsSummaryModel, OrderDetailsModel.Holder> visibilityListener;

    public OrderDetailsSummaryModel() {
    }

    /**
     * onMutation comes before the write so that, with debug validation on, changing a model
     * already added to a controller is rejected.
     */
    public OrderDetailsSummaryModel setDetails(OrderDetails details) {
        this.onMutation();
        this.orderDetails = details;
        return this;
    }

    /**
     * Guarded like setDetails; it writes the parent's homeDelivery field.
     */
    public OrderDetailsSummaryModel setHomeDelivery(boolean homeDelivery) {
        this.onMutation();
        this.homeDelivery = homeDelivery;
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, OrderDetailsModel.Holder object, int position) {
        // With debug validation on, this throws if the details, the flag or listener presence
        // changed since addTo, since all of them feed hashCode.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The parent adds the model first, and then its hashCode is recorded for the bind checks.
        // Setters must therefore be called before addTo.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    protected OrderDetailsModel.Holder createNewHolder(ViewParent parent) {
        // Returns a new empty holder for each view; the parent view is not used.
        return new OrderDetailsModel.Holder();
    }

    @Override
    public void unbind(OrderDetailsModel.Holder holder) {
        // The parent releases the holder before the unbound listener runs.
        super.unbind(holder);
        if(this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    // Listeners are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof OrderDetailsSummaryModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            OrderDetailsSummaryModel that = (OrderDetailsSummaryModel)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if(this.orderDetails != null ? !this.orderDetails.equals(that.orderDetails) : that.orderDetails != null) {
                return false;
            } else {
                return this.homeDelivery == that.homeDelivery;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null?1:0);
        result = 31 * result + (this.unboundListener != null?1:0);
        result = 31 * result + (this.visibilityStateListener != null?1:0);
        result = 31 * result + (this.visibilityListener != null?1:0);
        // hashCode mixes in every field that equals compares. Example: with parent hash h, no
        // listeners, null details and homeDelivery false, every step adds 0 and the result is
        // h*31^6.
        result = 31 * result + (this.orderDetails != null?this.orderDetails.hashCode():0);
        result = 31 * result + (this.homeDelivery?1:0);
        return result;
    }

    @Override
    public String toString() {
        // Prints details through its own toString, or null, then the flag, then the parent's text.
        return "OrderDetailsModel_{details=" + this.orderDetails + ", homeDelivery=" + this.homeDelivery + "}" + super.toString();
    }

    @Override
    public void handlePostBind(OrderDetailsModel.Holder object, int position) {
        // The bound listener runs before the during-bind check, so a listener that alters the
        // model makes that check throw.
        if(this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each override calls the parent and returns this as an OrderDetailsSummaryModel, so chained
     * calls keep access to setDetails and setHomeDelivery.
     */
    @Override
    public OrderDetailsSummaryModel hide() {
        super.hide();
        return this;
    }

    @Override
    public OrderDetailsSummaryModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OrderDetailsSummaryModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OrderDetailsSummaryModel reset() {
        // Listeners, details and flag become null and false before the parent resets its own
        // state.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.orderDetails = null;
        this.homeDelivery = false;
        super.reset();
        return this;
    }

    @Override
    public OrderDetailsSummaryModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderDetailsSummaryModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public OrderDetailsSummaryModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderDetailsSummaryModel show() {
        super.show();
        return this;
    }

    @Override
    public OrderDetailsSummaryModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OrderDetailsModel.Holder object) {
        // The listener is notified before the parent handles the new state.
        if(this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OrderDetailsSummaryModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OrderDetailsSummaryModel id(Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public OrderDetailsSummaryModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The order details layout applies unless layout() sets another one.
        return R.layout.layout_order_details;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OrderDetailsModel.Holder object) {
        // The listener gets the visible percentages and pixel sizes before the parent sees them.
        if(this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
