/*
 * Adapts CodModel to Epoxy's list-model contract. It supplies the layout_cod layout and a new
 * Holder, and fires four optional lifecycle listeners around the base bind, unbind and visibility
 * calls. It compares models by the item, both callbacks, the cart, the order-merge flag and which
 * listeners are set. Setters call onMutation before writing, and the pre-bind and post-bind checks
 * compare against the state recorded in addTo, so the cart and flags must be set before the model
 * is added to a controller. It also implements CodContract, which adds no methods.
 */
package future.feature.payments.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import future.feature.cart.network.model.Cart;
import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;

import futuregroup.bigbazaar.R;

public class CodEpoxyModel extends CodModel implements GeneratedModel<CodModel.Holder>, CodContract {
  /**
   * Notified in handlePostBind after each bind. Only whether it is set affects equality.
   */
  private com.airbnb.epoxy.OnModelBoundListener<CodEpoxyModel, CodModel.Holder> boundListener;

  /**
   * Notified from unbind once the base class has unbound the holder.
   */
  private com.airbnb.epoxy.OnModelUnboundListener<CodEpoxyModel, CodModel.Holder> unboundListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CodEpoxyModel, CodModel.Holder> visibilityStateListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<CodEpoxyModel, CodModel.Holder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Used unless layout() has set a different resource.
    return R.layout.layout_cod;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final CodModel.Holder holder,
      final int position) {
    // Throws if any field that takes part in hashCode changed after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add and records the state that the bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(CodModel.Holder holder) {
    // Base unbind runs first, then the optional listener is told.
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
    if (!(o instanceof CodEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CodEpoxyModel that = (CodEpoxyModel) o;
    // Listeners are compared only by whether they are set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (paymentItem != null ? !paymentItem.equals(that.paymentItem) : that.paymentItem != null) {
      return false;
    }
    if (selectionListener != null ? !selectionListener.equals(that.selectionListener) : that.selectionListener != null) {
      return false;
    }
    if (paymentTracker != null ? !paymentTracker.equals(that.paymentTracker) : that.paymentTracker != null) {
      return false;
    }
    // The cart takes part in equality through Cart.equals, so a cart that compares differently
    // causes the row to be rebound.
    if (cart != null ? !cart.equals(that.cart) : that.cart != null) {
      return false;
    }
    // The order-merge flag is held in useModifiedOrder, which setOrderMerge writes.
    if (useModifiedOrder != that.useModifiedOrder) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals, in the same order, multiplying by 31 at each step. For
    // example, if all else is equal, useModifiedOrder true gives a result 1 higher than false,
    // since it is added last.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (paymentItem != null ? paymentItem.hashCode() : 0);
    result = 31 * result + (selectionListener != null ? selectionListener.hashCode() : 0);
    result = 31 * result + (paymentTracker != null ? paymentTracker.hashCode() : 0);
    result = 31 * result + (cart != null ? cart.hashCode() : 0);
    result = 31 * result + (useModifiedOrder ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The isOrderMerge label prints useModifiedOrder, and the other labels follow the setter
    // names.
    return "CodModel_{"
        + "item=" + paymentItem
        + ", listener=" + selectionListener
        + ", listenerOnPayment=" + paymentTracker
        + ", cart=" + cart
        + ", isOrderMerge=" + useModifiedOrder
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final CodModel.Holder object, final int position) {
    // The listener runs before the check, so changes it makes to this model during bind are
    // caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected CodModel.Holder createNewHolder(ViewParent parent) {
    // A new Holder is made for each view, and parent is not used.
    return new CodModel.Holder();
  }

  @Override
  public CodEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public CodEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CodEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CodEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CodEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CodEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CodEpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CodEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CodEpoxyModel reset() {
    // Resets every compared field, including the cart and the merge flag, to its default before
    // the base reset.
    boundListener = null;
    unboundListener = null;

    visibilityStateListener = null;
    visibilityListener = null;

    paymentItem = null;

    selectionListener = null;

    paymentTracker = null;

    cart = null;

    useModifiedOrder = false;

    super.reset();
    return this;
  }

  @Override
  public CodEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public CodEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CodEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final CodModel.Holder object) {
    // The listener is notified before the base class processes the state change.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final CodModel.Holder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CodEpoxyModel setItem(final ItemModelHolder<CashOnDeliveryItem> item) {
    // Each setter calls onMutation first, so a write to a model already added to a controller can
    // be rejected before it happens.
    onMutation();
    this.paymentItem = item;
    return this;
  }

  public CodEpoxyModel setListener(final CodModel.SelectionListener selectionListener) {
    onMutation();
    this.selectionListener = selectionListener;
    return this;
  }

  public CodEpoxyModel setListenerOnPayment(final PaymentCallbacks paymentTracker) {
    onMutation();
    this.paymentTracker = paymentTracker;
    return this;
  }

  public CodEpoxyModel setCart(final Cart cart) {
    // The cart is held by reference and takes part in equals and hashCode.
    onMutation();
    this.cart = cart;
    return this;
  }

  public CodEpoxyModel setOrderMerge(final boolean useMergedOrder) {
    onMutation();
    // The parameter is stored in useModifiedOrder.
    this.useModifiedOrder = useMergedOrder;
    return this;
  }
}
