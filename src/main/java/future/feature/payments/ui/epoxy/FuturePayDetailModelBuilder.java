/*
 * Makes FuturePayDetailModel a chainable Epoxy model for the layout_future_pay_details row. It
 * holds a PaymentSummary in wallet and a PaymentCallbacks in actions, plus four optional bind,
 * unbind and visibility callbacks. Both setters call onMutation first, and equals and hashCode
 * cover wallet, actions and the callbacks' presence, which Epoxy's debug validation in
 * handlePreBind and handlePostBind depends on. It also implements the empty
 * FuturePayDetailModelBuilderInterface.
 */
package future.feature.payments.ui.epoxy;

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
import future.feature.payments.ui.epoxy.model.PaymentSummary;

import futuregroup.bigbazaar.R;

public class FuturePayDetailModelBuilder extends FuturePayDetailModel
    implements GeneratedModel<FuturePayDetailModel.Holder>,
        FuturePayDetailModelBuilderInterface {
  /**
   * equals and hashCode compare these optional callbacks only by whether each is null.
   */
  private OnModelBoundListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder> onBindListener;

  private OnModelUnboundListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder>
      onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<FuturePayDetailModelBuilder, FuturePayDetailModel.Holder>
      onVisibilityChangedListener;

  @Override
  public void handlePreBind(
      final EpoxyViewHolder holder_epoxyHolder, final FuturePayDetailModel.Holder object, final int position) {
    // Under debug validation, this fails if hashCode differs from the value taken when the model
    // was added, for example when wallet is replaced directly after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo places the model first; addWithDebugValidation then prepares what the validate
    // calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(FuturePayDetailModel.Holder holder) {
    super.unbind(holder);
    // The unbind callback runs only after the parent's unbind has returned.
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FuturePayDetailModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FuturePayDetailModelBuilder that = (FuturePayDetailModelBuilder) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // wallet and actions use their own equals, so two distinct but equal PaymentSummary objects
    // keep the models equal, while null equals only null.
    if (wallet == null ? that.wallet != null : !wallet.equals(that.wallet)) {
      return false;
    }
    if (actions == null ? that.actions != null : !actions.equals(that.actions)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // There are six multiply-by-31 steps. With all fields null and a parent hash of 1, the result
    // is 31 to the sixth power, 887503681; larger parent hashes can wrap on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (wallet != null ? wallet.hashCode() : 0);
    result = 31 * result + (actions != null ? actions.hashCode() : 0);
    return result;
  }

  @Override
  public FuturePayDetailModelBuilder reset() {
    // Fields return to null before super.reset() clears the parent's state; returning this lets a
    // fresh chain begin.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    wallet = null;
    actions = null;
    super.reset();
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder show() {
    // Delegates and returns this, as do hide, id, layout and spanSizeOverride, so chained calls
    // keep the builder type.
    super.show();
    return this;
  }

  @Override
  public String toString() {
    // The item label prints wallet and the listener label prints actions.
    return "FuturePayDetailModel_{"
        + "item=" + wallet
        + ", listener=" + actions
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final FuturePayDetailModel.Holder object, final int position) {
    // The bind callback runs before the check, so a field it changes during bind fails validation.
    if (onBindListener != null)  {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Returns a new Holder on each call without using the parent view.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the default layout when layout(int) has not been called.
    return R.layout.layout_future_pay_details;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FuturePayDetailModel.Holder object) {
    // Both visibility methods notify their callback before the parent's handler runs.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FuturePayDetailModel.Holder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FuturePayDetailModelBuilder hide() {
    super.hide();
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FuturePayDetailModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public FuturePayDetailModelBuilder setItem(PaymentSummary item) {
    // onMutation runs before the write so Epoxy's debug validation can reject a change to a model
    // that a controller already holds.
    onMutation();
    this.wallet = item;
    return this;
  }

  public FuturePayDetailModelBuilder setListener(PaymentCallbacks listener) {
    // setListener fills actions, and toString labels that field listener.
    onMutation();
    this.actions = listener;
    return this;
  }
}
