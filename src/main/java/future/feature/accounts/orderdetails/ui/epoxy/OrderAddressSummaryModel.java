/*
 * Builds an Epoxy row showing an order's delivery address from an AddressDetail and a
 * home-delivery flag. Both fields are declared in OrderAddressModel, and the setters here fill
 * them. Each setter calls onMutation before writing. addTo records the hashCode, and the pre-bind
 * and post-bind checks compare against it, so the model must not change once a controller holds
 * it. equals and hashCode cover the detail, the flag and which of the four listeners are set.
 * Those listeners are called from unbind, post-bind and the visibility callbacks, and reset clears
 * them along with the data.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.ViewParent;

import future.feature.accounts.orderdetails.network.model.AddressDetail;

import futuregroup.bigbazaar.R;

public class OrderAddressSummaryModel extends OrderAddressModel implements com.airbnb.epoxy.GeneratedModel<OrderAddressModel.Holder>, OrderAddressViewMarker {
    /**
     * The listeners are called only when non-null; reset clears all four together with detail and
     * flag.
     */
    private com.airbnb.epoxy.OnModelBoundListener<OrderAddressSummaryModel, OrderAddressModel.Holder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<OrderAddressSummaryModel, OrderAddressModel.Holder> unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<OrderAddressSummaryModel, OrderAddressModel.Holder> visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<OrderAddressSummaryModel, OrderAddressModel.Holder> visibilityListener;

    public OrderAddressSummaryModel() {
    }

    /**
     * onMutation runs before the field is written, so with debug validation on, a write made after
     * the model was added to a controller is rejected.
     */
    public OrderAddressSummaryModel setDetail(AddressDetail detail) {
        this.onMutation();
        this.addressDetail = detail;
        return this;
    }

    /**
     * Same guard as setDetail; the flag is stored on the parent's homeDelivery field.
     */
    public OrderAddressSummaryModel setHomeDelivery(boolean homeDelivery) {
        this.onMutation();
        this.homeDelivery = homeDelivery;
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, OrderAddressModel.Holder object, int position) {
        // With debug validation on, this throws if the detail, the flag or any listener changed
        // after addTo, because each of them feeds hashCode.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The parent adds the model first, then addWithDebugValidation records the hashCode the
        // bind checks use. Any setter call must therefore come before addTo.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    protected OrderAddressModel.Holder createNewHolder(ViewParent parent) {
        // Returns a new empty holder for each view; the parent view is not used.
        return new OrderAddressModel.Holder();
    }

    @Override
    public void unbind(OrderAddressModel.Holder holder) {
        // The parent unbinds before the listener is told.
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
        } else if(!(o instanceof OrderAddressSummaryModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            OrderAddressSummaryModel that = (OrderAddressSummaryModel)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if(this.addressDetail != null ? !this.addressDetail.equals(that.addressDetail) : that.addressDetail != null) {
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
        // hashCode covers every field that equals compares, so equal models hash equally. A detail
        // or flag changed after adding normally shifts the hash and is caught at bind. Example:
        // with parent hash h, no listeners, a null detail and homeDelivery true, the result is
        // h*31^6 + 1.
        result = 31 * result + (this.addressDetail != null?this.addressDetail.hashCode():0);
        result = 31 * result + (this.homeDelivery?1:0);
        return result;
    }

    @Override
    public String toString() {
        // Prints detail through its own toString, or null, followed by the flag and then the
        // parent's text.
        return "OrderAddressModel_{detail=" + this.addressDetail + ", homeDelivery=" + this.homeDelivery + "}" + super.toString();
    }

    @Override
    public void handlePostBind(OrderAddressModel.Holder object, int position) {
        // The listener runs before the during-bind check, so any change it makes to the model
        // shows up in that check.
        if(this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each override calls the parent and returns this as an OrderAddressSummaryModel, so chains
     * can still reach setDetail and setHomeDelivery.
     */
    @Override
    public OrderAddressSummaryModel hide() {
        super.hide();
        return this;
    }

    @Override
    public OrderAddressSummaryModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OrderAddressSummaryModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OrderAddressSummaryModel reset() {
        // Listeners, detail and flag go to null and false before the parent resets its own state.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.addressDetail = null;
        this.homeDelivery = false;
        super.reset();
        return this;
    }

    @Override
    public OrderAddressSummaryModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderAddressSummaryModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public OrderAddressSummaryModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderAddressSummaryModel show() {
        super.show();
        return this;
    }

    @Override
    public OrderAddressSummaryModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OrderAddressModel.Holder object) {
        // The listener sees the state change before the parent does.
        if(this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public OrderAddressSummaryModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OrderAddressSummaryModel id(Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public OrderAddressSummaryModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The summary address layout applies unless layout() sets another one.
        return R.layout.layout_order_summary_address;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OrderAddressModel.Holder object) {
        // The listener receives the visible percentages and pixel sizes before the parent handles
        // them.
        if(this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
