/*
 * Builds the order-footer row for Epoxy. Callers chain the setters for the cancellable flag,
 * source type and refund listener, and then add the model to a controller. The library then runs
 * pre-bind, bind and post-bind on it. The three footer fields feed both equals and hashCode, so a
 * change after the model is added alters the state that the bind-time checks compare. The four
 * optional lifecycle listeners fire from unbind, post-bind and the visibility callbacks, and reset
 * clears them along with the fields so the instance can be reused.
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

import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;

import futuregroup.bigbazaar.R;

/**
 * Adds Epoxy's generated-model hooks to OrderFooterModel. Each typed builder method returns this
 * same instance, so calls can be chained.
 */
public class OrderFooterModelImpl extends OrderFooterModel implements GeneratedModel<OrderFooterModel.Holder>, EpoxyModelMarker {
  /**
   * Optional callback run from handlePostBind once binding is done; null means there is none. The
   * other three listener fields follow the same rule.
   */
  private OnModelBoundListener<OrderFooterModelImpl, OrderFooterModel.Holder> boundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OrderFooterModelImpl, OrderFooterModel.Holder> unboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OrderFooterModelImpl, OrderFooterModel.Holder> visibilityStateListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OrderFooterModelImpl, OrderFooterModel.Holder> visibilityListener_epoxyGeneratedModel;

  /**
   * Runs before bind. The check fails for this position if any hashed field changed after addTo,
   * instead of binding stale data.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder _epoxyController, final OrderFooterModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Adds the model first, then registers it for debug validation so the later pre- and post-bind
   * checks have a baseline.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The base unbind runs before the listener, so the listener receives a holder that is already
   * unbound.
   */
  @Override
  public void unbind(OrderFooterModel.Holder holder) {
    super.unbind(holder);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Equality needs the base state, listener presence, cancelable flag, source type and footer
   * listener all to match. Epoxy diffing uses this to decide whether a row must rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderFooterModelImpl)) return false;
    if (!super.equals(o)) return false;
    OrderFooterModelImpl that = (OrderFooterModelImpl) o;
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
    // Primitive comparison; the two object fields below are compared null-safely.
    if (cancelable != that.cancelable) {
      return false;
    }
    if (sourceType != null ? !sourceType.equals(that.sourceType) : that.sourceType != null) {
      return false;
    }
    if (footerListener != null ? !footerListener.equals(that.footerListener) : that.footerListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds in the same fields as equals, in the same order, with multiplier 31, so equal models
   * hash equal. Example: base hash 0, no listeners, cancelable true and both objects null give 1
   * after the flag, then 31, then 961.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (cancelable ? 1 : 0);
    _result = 31 * _result + (sourceType != null ? sourceType.hashCode() : 0);
    _result = 31 * _result + (footerListener != null ? footerListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "OrderFooterModel_{"
        + "isOrderCancellable=" + cancelable
        + ", source=" + sourceType
        + ", listener=" + footerListener
        + "}"
        + super.toString();
  }

  /**
   * The bound listener fires first, then the check confirms that neither bind nor the listener
   * changed hashed state.
   */
  @Override
  public void handlePostBind(final OrderFooterModel.Holder holder, final int position) {
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each new view gets a fresh Holder; the parent is not used.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Layout used unless layout() sets another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_order_footer;
  }

  /**
   * Overrides that return EpoxyModel delegate to typed twins such as hideModel, which call the
   * base method directly. This avoids recursion and lets chained calls keep the concrete type.
   */
  @Override
  public EpoxyModel hide() {
    hideModel();
    return this;
  }

  public OrderFooterModelImpl hideModel() {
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

  public OrderFooterModelImpl layoutModel(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    resetModel();
    return this;
  }

  /**
   * Clears every listener and footer field before the base reset, so a reused instance keeps none
   * of its previous state; cancelable goes back to false.
   */
  public OrderFooterModelImpl resetModel() {
    boundListener_epoxyGeneratedModel = null;
    unboundListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    cancelable = false;
    sourceType = null;
    footerListener = null;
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

  public OrderFooterModelImpl spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

  public OrderFooterModelImpl showModel() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public OrderFooterModelImpl showModel(boolean animate) {
    super.show(animate);
    return this;
  }

  /**
   * The listener runs before the base handler and receives the model, holder and state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderFooterModel.Holder holder) {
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
   * Typed id setters mirror the id overloads, so chaining returns OrderFooterModelImpl rather than
   * EpoxyModel.
   */
  public OrderFooterModelImpl idLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same order as the state callback: the listener gets all four measurements first, then the base
   * class runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderFooterModel.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public OrderFooterModelImpl idNumbers(Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  public OrderFooterModelImpl idLongPair(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public OrderFooterModelImpl idText(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the write, so a change the base class rejects, such as one made after
   * the model was added, leaves the field as it was.
   */
  public OrderFooterModelImpl setOrderCancellable(boolean orderCancellable) {
    onMutation();
    this.cancelable = orderCancellable;
    return this;
  }

  public OrderFooterModelImpl idTextArray(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public OrderFooterModelImpl idTextLong(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public OrderFooterModelImpl setSource(SourceType sourceType) {
    onMutation();
    this.sourceType = sourceType;
    return this;
  }

  /**
   * The listener is compared with its own equals, so a different instance makes the model unequal
   * to the previous one.
   */
  public OrderFooterModelImpl setListener(RefundItemsListener footerListener) {
    onMutation();
    this.footerListener = footerListener;
    return this;
  }
}
