/*
 * Turns UpiModel into an Epoxy row inflated from layout_upi_new, holding three data fields
 * (upiFieldState, listener, upiDetails) and four optional lifecycle listeners. Setters call
 * onMutation first and return this for chaining. addTo snapshots the hashCode so that the pre-bind
 * and post-bind checks can detect later edits. Bind, unbind and visibility events are forwarded to
 * whichever listener is set. Equality, hashing and reset all cover the same set: the three data
 * fields and whether each listener is present.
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

import futuregroup.bigbazaar.R;

/**
 * Epoxy model for {@link UpiModel} with bind, unbind and visibility listener hooks.
 */
public class UpiEpoxyModel extends UpiModel implements GeneratedModel<UpiModel.Holder>, UpiMarker {
  /**
   * Lifecycle hooks, each optional; because equality notes only whether a hook is set, swapping
   * one hook object for another changes neither equals nor hashCode.
   */
  private OnModelBoundListener<UpiEpoxyModel, UpiModel.Holder> onBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UpiEpoxyModel, UpiModel.Holder> onUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UpiEpoxyModel, UpiModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UpiEpoxyModel, UpiModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not supplied a different resource.
    return R.layout.layout_upi_new;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eitherController, UpiModel.Holder holder, int position) {
    // In debug validation mode, a hashCode differing from the one stored by addTo means the model
    // was edited after being added, and the message is reported.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the stored hash matches the model as registered.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(UpiModel.Holder holder) {
    // The superclass unbind completes before the unbind listener is notified.
    super.unbind(holder);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Equal only for another UpiEpoxyModel with equal superclass state, matching listener presence
   * and equal data fields; Epoxy compares models this way to skip rebinding unchanged rows.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if ((o instanceof UpiEpoxyModel)) {
      UpiEpoxyModel that = (UpiEpoxyModel) o;
      if (super.equals(o)) {
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
          return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
          return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
          return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
          return false;
        }
        // Each data field is compared null-safely, and all three must match for the row to count
        // as unchanged.
        if (upiFieldState != null ? !upiFieldState.equals(that.upiFieldState) : that.upiFieldState != null) {
          return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
          return false;
        }
        if (upiDetails != null ? !upiDetails.equals(that.upiDetails) : that.upiDetails != null) {
          return false;
        }
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next part; for example, a super hash of 2 with only
    // the unbind listener set gives 62, then 1923, then 59613 and 1848003 after the visibility
    // slots, and larger values simply wrap in int arithmetic.
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (upiFieldState != null ? upiFieldState.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (upiDetails != null ? upiDetails.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels differ from the field names: upiFieldState prints as item and upiDetails as model.
    return "UpiModel_{"
        + "item=" + upiFieldState
        + ", listener=" + listener
        + ", model=" + upiDetails
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(UpiModel.Holder object, int position) {
    // Any change made while binding shows up in the check after the bound listener runs.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A new Holder for each created view.
    return new Holder();
  }

  /**
   * These overrides and the id, layout and spanSizeOverride overloads below only return
   * UpiEpoxyModel so calls chain with the setters.
   */
  @Override
  public UpiEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public UpiEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UpiEpoxyModel hide() {
    super.hide();
    return this;
  }

  public UpiEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public UpiEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public UpiEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public UpiEpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public UpiEpoxyModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public UpiEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public UpiEpoxyModel layout(int res) {
    super.layout(res);
    return this;
  }

  public UpiEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * onMutation runs before the assignment so that Epoxy can flag edits to a model already added to
   * a controller.
   */
  public UpiEpoxyModel setListener(PaymentCallbacks listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Takes the network-layer UpiModel, a different type from the UpiModel this class extends, and
   * stores it as upiDetails.
   */
  public UpiEpoxyModel setModel(future.feature.payments.network.model.UpiModel model) {
    onMutation();
    this.upiDetails = model;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UpiModel.Holder object) {
    // Listener first, then the superclass, with the visibility state passed through unchanged.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom, UpiModel.Holder object) {
    // Same order as the state callback: listener, then superclass.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public UpiEpoxyModel reset() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.upiFieldState = null;
    this.listener = null;
    this.upiDetails = null;
    super.reset();
    return this;
  }
}
