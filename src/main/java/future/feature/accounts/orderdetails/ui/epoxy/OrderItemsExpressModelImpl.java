/*
 * Builds an Epoxy row summarising an order's items by shipment type, in-store flag and item count.
 * Callers chain setShipmentType, setInStore and setTotalItems, and then add the model to a
 * controller. Those three fields feed equals and hashCode, which Epoxy uses for diffing and for
 * the pre- and post-bind checks that the model stayed unchanged after being added. The four
 * optional lifecycle listeners are fired from unbind, post-bind and the visibility callbacks.
 * resetModel clears them together with the fields.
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

/**
 * Extends OrderItemsExpress with Epoxy's generated hooks; the typed setters return this class to
 * allow chaining.
 */
public class OrderItemsExpressModelImpl extends OrderItemsExpress implements GeneratedModel<OrderItemsExpress.Holder>, OrderItemsExpressModelBuilder {
  /**
   * Optional post-bind callback; null means none. The other three listener fields work the same
   * way.
   */
  private OnModelBoundListener<OrderItemsExpressModelImpl, OrderItemsExpress.Holder> boundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OrderItemsExpressModelImpl, OrderItemsExpress.Holder> unboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OrderItemsExpressModelImpl, OrderItemsExpress.Holder> visibilityStateListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OrderItemsExpressModelImpl, OrderItemsExpress.Holder> visibilityListener_epoxyGeneratedModel;

  /**
   * Fails the pre-bind check for this position if a hashed field changed between being added to
   * the controller and being bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder _epoxyController, final OrderItemsExpress.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Attaches to the controller first, then registers for debug validation so the bind checks have
   * a baseline to compare.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The base unbind runs before the optional listener is notified.
   */
  @Override
  public void unbind(OrderItemsExpress.Holder holder) {
    super.unbind(holder);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Equality needs matching base state, listener presence, shipment type, in-store flag and item
   * count; unequal models make Epoxy rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderItemsExpressModelImpl)) return false;
    if (!super.equals(o)) return false;
    OrderItemsExpressModelImpl that = (OrderItemsExpressModelImpl) o;
    // Listeners only count by whether they are set
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null shipment types match, and null never equals a set value.
    if (shipmentType != null ? !shipmentType.equals(that.shipmentType) : that.shipmentType != null) {
      return false;
    }
    if (inStore != that.inStore) {
      return false;
    }
    if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields and order as equals with multiplier 31. Example: base hash 0, no
   * listeners, shipmentType null, inStore true and itemCount null give 0, then 1, then 31.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (shipmentType != null ? shipmentType.hashCode() : 0);
    _result = 31 * _result + (inStore ? 1 : 0);
    _result = 31 * _result + (itemCount != null ? itemCount.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "OrderItemsExpress_{"
        + "shipmentType=" + shipmentType
        + ", inStore=" + inStore
        + ", totalItems=" + itemCount
        + "}"
        + super.toString();
  }

  /**
   * The listener runs before the validation, so any hashed change made during bind or by the
   * listener fails the check.
   */
  @Override
  public void handlePostBind(final OrderItemsExpress.Holder holder, final int position) {
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each view gets a new Holder; the parent is unused.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Used unless layout() supplies a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_order_items_express;
  }

  /**
   * EpoxyModel-returning overrides such as hide forward to typed twins that call the base method
   * directly, avoiding recursion and keeping the concrete type in chains.
   */
  @Override
  public EpoxyModel hide() {
    hideModel();
    return this;
  }

  public OrderItemsExpressModelImpl hideModel() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    layoutModel(layoutRes);
    return this;
  }

  public OrderItemsExpressModelImpl layoutModel(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    resetModel();
    return this;
  }

  /**
   * Nulls the listeners and object fields and sets inStore to false before the base reset, so a
   * reused instance starts empty.
   */
  public OrderItemsExpressModelImpl resetModel() {
    boundListener_epoxyGeneratedModel = null;
    unboundListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    shipmentType = null;
    inStore = false;
    itemCount = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show(boolean animate) {
    super.show(animate);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverrideModel(spanSizeOverride);
    return this;
  }

  public OrderItemsExpressModelImpl spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel show() {
    showModel();
    return this;
  }

  public OrderItemsExpressModelImpl showModel() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public OrderItemsExpressModelImpl showModel(boolean animate) {
    super.show(animate);
    return this;
  }

  /**
   * The listener receives the visibility state before the base handler runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderItemsExpress.Holder holder) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number[] otherIds) {
    super.id(otherIds);
    return this;
  }

  /**
   * Typed wrappers over the base id overloads, returning this class for chaining.
   */
  public OrderItemsExpressModelImpl idLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes to the listener first, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderItemsExpress.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public OrderItemsExpressModelImpl idNumbers(Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  public OrderItemsExpressModelImpl idLongPair(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public OrderItemsExpressModelImpl idText(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation precedes each field write, so a change the base class rejects, such as one made
   * after the model was added, leaves the field untouched.
   */
  public OrderItemsExpressModelImpl setShipmentType(CartShipmentType shipmentType) {
    onMutation();
    this.shipmentType = shipmentType;
    return this;
  }

  public OrderItemsExpressModelImpl idTextArray(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public OrderItemsExpressModelImpl idTextLong(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A primitive flag: reset restores it to false and hashCode folds it in as 1 or 0.
   */
  public OrderItemsExpressModelImpl setInStore(boolean inStore) {
    onMutation();
    this.inStore = inStore;
    return this;
  }

  /**
   * Stores the given string in itemCount, which is compared null-safely and printed as totalItems
   * by toString.
   */
  public OrderItemsExpressModelImpl setTotalItems(String orderPlaced) {
    onMutation();
    this.itemCount = orderPlaced;
    return this;
  }
}
