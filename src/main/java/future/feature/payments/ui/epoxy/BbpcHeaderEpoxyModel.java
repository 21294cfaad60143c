/*
 * Adapts BbpcHeaderModel to Epoxy's list-model contract. It supplies the layout_bbpc_header layout
 * and a new Holder, and fires four optional lifecycle listeners around the base bind, unbind and
 * visibility calls. It defines equality over the payment item, the two callbacks, the removal flag
 * and which listeners are set. Each setter calls onMutation before writing, and handlePreBind and
 * handlePostBind check that the model still matches the state recorded when addTo ran, so all
 * fields must be set before the model is added to a controller. Every configuration method returns
 * this, so calls can be chained.
 */
package future.feature.payments.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentSummary;

import futuregroup.bigbazaar.R;

public class BbpcHeaderEpoxyModel extends BbpcHeaderModel implements GeneratedModel<BbpcHeaderModel.Holder>, PaymentsMarker {
  /**
   * Called from handlePostBind after each bind and before the post-bind state check. Only whether
   * it is set counts in equals and hashCode, and reset puts it back to null.
   */
  private com.airbnb.epoxy.OnModelBoundListener<BbpcHeaderEpoxyModel, BbpcHeaderModel.Holder> boundListener;

  /**
   * Called from unbind after the base class has unbound the holder.
   */
  private com.airbnb.epoxy.OnModelUnboundListener<BbpcHeaderEpoxyModel, BbpcHeaderModel.Holder> unboundListener;

  /**
   * Receives each visibility state change before the base class handles it.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<BbpcHeaderEpoxyModel, BbpcHeaderModel.Holder> visibilityStateListener;

  /**
   * Receives the visible height and width, both as percentages and as sizes, before the base class
   * handles them.
   */
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<BbpcHeaderEpoxyModel, BbpcHeaderModel.Holder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Used unless layout() has set a different resource on this model.
    return R.layout.layout_bbpc_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final BbpcHeaderModel.Holder holder,
      final int position) {
    // Throws if any field that takes part in hashCode changed between addTo and this bind. The
    // position is passed into the check's error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add must run first. addWithDebugValidation then records the state that both bind
    // checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(BbpcHeaderModel.Holder holder) {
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
    if (!(o instanceof BbpcHeaderEpoxyModel)) {
      return false;
    }
    // The base comparison covers the state held by the Epoxy base class before this class compares
    // its own fields.
    if (!super.equals(o)) {
      return false;
    }
    BbpcHeaderEpoxyModel that = (BbpcHeaderEpoxyModel) o;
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
    // The item and both callbacks are compared with their own equals. A fresh callback instance
    // that does not override equals therefore makes two otherwise identical models unequal, and
    // the row is rebound.
    if (paymentItem != null ? !paymentItem.equals(that.paymentItem) : that.paymentItem != null) {
      return false;
    }
    if (selectionListener != null ? !selectionListener.equals(that.selectionListener) : that.selectionListener != null) {
      return false;
    }
    if (paymentTracker != null ? !paymentTracker.equals(that.paymentTracker) : that.paymentTracker != null) {
      return false;
    }
    if (isBBpcRemoved != that.isBBpcRemoved) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals step by step: listeners add 1 or 0, other fields add their own hash, and each
    // step multiplies the running value by 31. Equal models therefore hash alike, which the
    // added-state checks rely on. For example, with everything else fixed, isBBpcRemoved true
    // yields a result exactly 1 higher than false.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (paymentItem != null ? paymentItem.hashCode() : 0);
    result = 31 * result + (selectionListener != null ? selectionListener.hashCode() : 0);
    result = 31 * result + (paymentTracker != null ? paymentTracker.hashCode() : 0);
    result = 31 * result + (isBBpcRemoved ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Some labels follow the setter names rather than the field names.
    return "BbpcHeaderModel_{"
        + "item=" + paymentItem
        + ", listener=" + selectionListener
        + ", listenerOnPayment=" + paymentTracker
        + ", isBBpcRemoved=" + isBBpcRemoved
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final BbpcHeaderModel.Holder object, final int position) {
    // The listener runs before the check, so a listener that calls a setter on this model during
    // bind is caught by it.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected BbpcHeaderModel.Holder createNewHolder(ViewParent parent) {
    // Each view gets its own new Holder, and parent is not read.
    return new BbpcHeaderModel.Holder();
  }

  @Override
  public BbpcHeaderEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel reset() {
    // Clears every field this class compares back to its default before the base class resets its
    // own state.
    boundListener = null;
    unboundListener = null;

    visibilityStateListener = null;
    visibilityListener = null;

    paymentItem = null;

    selectionListener = null;

    paymentTracker = null;

    isBBpcRemoved = false;

    super.reset();
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BbpcHeaderEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final BbpcHeaderModel.Holder object) {
    // The listener is told first, then the base class handles the change.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final BbpcHeaderModel.Holder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public BbpcHeaderEpoxyModel setItem(final ItemModelHolder<PaymentSummary> item) {
    // onMutation runs before the write so that a model already added to a controller can be
    // rejected before its state changes.
    onMutation();
    this.paymentItem = item;
    return this;
  }

  public BbpcHeaderEpoxyModel setListener(final BbpcHeaderModel.SelectionListener selectionListener) {
    onMutation();
    this.selectionListener = selectionListener;
    return this;
  }

  public BbpcHeaderEpoxyModel setListenerOnPayment(final PaymentCallbacks paymentTracker) {
    onMutation();
    this.paymentTracker = paymentTracker;
    return this;
  }

  /**
   * The flag is stored in isBBpcRemoved and takes part in equals and hashCode.
   */
  public BbpcHeaderEpoxyModel setBBpcRemoved(final boolean isBBpcRemoved) {
    onMutation();
    this.isBBpcRemoved = isBBpcRemoved;
    return this;
  }
}
