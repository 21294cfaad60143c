/*
 * Builds the Epoxy row for order tracking from a list of OrderTimelineModel entries, a delivery
 * time string, a status header and an OrderAnalyticsTracker, each set through a chained setter
 * that calls onMutation first. addTo records the model's hashCode and the bind hooks compare
 * against it, so every value must be in place before the model is added to a controller. equals
 * and hashCode cover all four values, the list by element equality and the tracker by its own
 * equals, so Epoxy rebinds the row when any of them changes.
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

import future.feature.accounts.orderdetails.OrderAnalyticsTracker;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;

import futuregroup.bigbazaar.R;

import java.util.List;

public class OrderStatusModel extends OrderStatusEpoxyController
        implements GeneratedModel<OrderStatusEpoxyController.Holder>, OrderDetailsMarker {
  private OnModelBoundListener<OrderStatusModel, OrderStatusEpoxyController.Holder> boundListener;
  private OnModelUnboundListener<OrderStatusModel, OrderStatusEpoxyController.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<OrderStatusModel, OrderStatusEpoxyController.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<OrderStatusModel, OrderStatusEpoxyController.Holder> visibilityChangedListener;

  /**
   * Each id overload forwards to EpoxyModel and returns the OrderStatusModel type, so a chain can
   * continue into the timeline and text setters.
   */
  @Override
  public OrderStatusModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusModel id(long id1,
      long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderStatusModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusModel id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderStatusModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderStatusModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * An explicit layout replaces R.layout.layout_order_tracking from getDefaultLayout.
   */
  @Override
  public OrderStatusModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * The list is stored by reference, not copied; since hashCode reads its elements, adding to or
   * removing from it after addTo makes the bind checks throw.
   */
  public OrderStatusModel orderTimelineModels(List<OrderTimelineModel> orderTimelineModels) {
    onMutation();
    this.orderTimelines = orderTimelineModels;
    return this;
  }

  /**
   * Null is accepted and compares equal only to another null value.
   */
  public OrderStatusModel deliveryTime(String deliveryTime) {
    onMutation();
    this.deliveryDate = deliveryTime;
    return this;
  }

  public OrderStatusModel orderStatusHeader(String orderStatusHeader) {
    onMutation();
    this.statusHeader = orderStatusHeader;
    return this;
  }

  /**
   * The tracker takes part in equals and hashCode through its own methods, so passing a different
   * tracker instance can count as a model change.
   */
  public OrderStatusModel orderDetailsAnalyticsHelper(OrderAnalyticsTracker orderDetailsAnalyticsHelper) {
    onMutation();
    this.tracker = orderDetailsAnalyticsHelper;
    return this;
  }

  @Override
  public OrderStatusModel show() {
    super.show();
    return this;
  }

  @Override
  public OrderStatusModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderStatusModel hide() {
    super.hide();
    return this;
  }

  /**
   * Sets the listeners and all four values to null, then lets EpoxyModel reset its own state;
   * returns this.
   */
  @Override
  public OrderStatusModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityChangedListener = null;
    this.orderTimelines = null;
    this.deliveryDate = null;
    this.statusHeader = null;
    this.tracker = null;
    super.reset();
    return this;
  }

  @Override
  public OrderStatusModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * After the add, addWithDebugValidation stores the current hashCode as the baseline for the
   * validate calls in both bind hooks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The parent unbind runs first, then the optional listener.
   */
  @Override
  public void unbind(OrderStatusEpoxyController.Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Ignores parent and returns a new Holder for each call.
   */
  @Override
  protected OrderStatusEpoxyController.Holder createNewHolder(ViewParent parent) {
    return new OrderStatusEpoxyController.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_order_tracking;
  }

  /**
   * Runs before binding and throws when the hash no longer matches the addTo baseline, reporting
   * the adapter position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder eph, OrderStatusEpoxyController.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OrderStatusEpoxyController.Holder object, final int position) {
    // The listener runs before the check, so any change it makes to the model is caught as a
    // change during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      OrderStatusEpoxyController.Holder object) {
    // The listener is told first, then EpoxyModel's default visibility handling runs.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderStatusEpoxyController.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean equals(Object o) {
    // Cheap checks come first (identity, type, then EpoxyModel's equals) before any field
    // comparison.
    if (o == this) return true;
    if (!(o instanceof OrderStatusModel)) return false;
    if (!super.equals(o)) return false;
    OrderStatusModel that = (OrderStatusModel) o;
    // Listeners count only as set or unset, never by identity.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Each nullable value matches when both are null or when equals holds; a null list and an
    // empty list are unequal.
    if (orderTimelines != null ? !orderTimelines.equals(that.orderTimelines) : that.orderTimelines != null) {
      return false;
    }
    if (deliveryDate != null ? !deliveryDate.equals(that.deliveryDate) : that.deliveryDate != null) {
      return false;
    }
    if (statusHeader != null ? !statusHeader.equals(that.statusHeader) : that.statusHeader != null) {
      return false;
    }
    return tracker != null ? tracker.equals(that.tracker) : that.tracker == null;
  }

  @Override
  public int hashCode() {
    // Example: with base hash h, no listeners and all four values null, each of the eight steps
    // multiplies by 31 and adds 0, giving h·31^8.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (orderTimelines != null ? orderTimelines.hashCode() : 0);
    result = 31 * result + (deliveryDate != null ? deliveryDate.hashCode() : 0);
    result = 31 * result + (statusHeader != null ? statusHeader.hashCode() : 0);
    result = 31 * result + (tracker != null ? tracker.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels use the setter names rather than the field names, and EpoxyModel's string is appended
    // after the closing brace.
    return "OrderStatusEpoxyController_{" +
        "orderTimelineModels=" + orderTimelines +
        ", deliveryTime=" + deliveryDate +
        ", orderStatusHeader=" + statusHeader +
        ", orderDetailsAnalyticsHelper=" + tracker +
        "}" + super.toString();
  }
}
