/*
 * Epoxy model for the referral layout that adds fluent overrides, bind and visibility listener
 * slots, and a PaymentCallbacks listener to ReferralModel. Each fluent override calls the
 * superclass and returns this, so calls can be chained while a controller builds its models. Bind
 * hooks check that the model was not changed after being added to a controller. reset clears every
 * listener before the superclass resets its own state.
 */
package future.feature.payments.ui.epoxy.model;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.payments.ui.epoxy.callbacks.PaymentCallbacks;
import futuregroup.bigbazaar.R;

public class ReferralModelBuilder extends ReferralModel
    implements GeneratedModel<ReferralModel.Holder>, PaymentSectionMarker {
  /**
   * These four listener slots are invoked in the bind, unbind and visibility callbacks, and they
   * count only by being set or unset in equals and hashCode.
   */
  private OnModelBoundListener<ReferralModelBuilder, ReferralModel.Holder> boundListener;
  private OnModelUnboundListener<ReferralModelBuilder, ReferralModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<ReferralModelBuilder, ReferralModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<ReferralModelBuilder, ReferralModel.Holder> visibilityListener;

  @Override
  public ReferralModelBuilder hide() {
    super.hide();
    return this;
  }

  @Override
  public ReferralModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReferralModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReferralModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReferralModelBuilder id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ReferralModelBuilder id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ReferralModelBuilder id(Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public ReferralModelBuilder layout(int layout) {
    super.layout(layout);
    return this;
  }

  /**
   * Clears the listeners first, including the inherited paymentListener, and then lets the
   * superclass reset its own state.
   */
  @Override
  public ReferralModelBuilder reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    paymentListener = null;
    super.reset();
    return this;
  }

  @Override
  public ReferralModelBuilder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReferralModelBuilder show() {
    super.show();
    return this;
  }

  @Override
  public ReferralModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * onMutation runs before the field changes so that Epoxy can flag a change to a model that is
   * already added to a controller.
   */
  public ReferralModelBuilder setListenerOnPayment(PaymentCallbacks listener) {
    onMutation();
    this.paymentListener = listener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_referral;
  }

  /**
   * Runs before binding and throws if the state differs from the state recorded at add time; Epoxy
   * checks this through hashCode, so any field counted there, paymentListener included, must not
   * change between add and bind.
   */
  @Override
  public void handlePreBind(
      EpoxyViewHolder eagerModels, final ReferralModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * super.addTo registers the model with the controller, and then addWithDebugValidation lets
   * Epoxy record the controller and the model's state for the later bind-time checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model during bind
   * makes the check throw.
   */
  @Override
  public void handlePostBind(final ReferralModel.Holder holder, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The unbound listener is told only after the superclass unbind has run.
   */
  @Override
  public void unbind(ReferralModel.Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The listener is notified before the superclass handles the state change, the reverse of the
   * order unbind uses.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ReferralModel.Holder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      final float percentVisibleWidth,
      int width,
      final int height,
      final ReferralModel.Holder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, width, height);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, width, height, holder);
  }

  /**
   * The four bind and visibility listeners count only by being set or not, while paymentListener
   * is compared with equals. Two models that differ only in which bound listener object they hold
   * therefore compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReferralModelBuilder)) return false;
    if (!super.equals(o)) return false;
    ReferralModelBuilder that = (ReferralModelBuilder) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (paymentListener != null ? !paymentListener.equals(that.paymentListener) : that.paymentListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag folds in as 1 or 0 with the multiplier 31. Replacing one set listener
    // with another leaves the hash unchanged and does not trip the bind-time check, while
    // replacing paymentListener with an unequal one changes the hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (paymentListener != null ? paymentListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the payment listener, then appends the superclass text.
    return "ReferralModel_{"
        + "listenerOnPayment="
        + paymentListener
        + "}"
        + super.toString();
  }

  @Override
  protected ReferralModel.Holder createNewHolder(ViewParent parent) {
    // Each call returns a new Holder, and the parent argument is not used here.
    return new ReferralModel.Holder();
  }
}
