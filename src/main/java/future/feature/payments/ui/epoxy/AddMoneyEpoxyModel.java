/*
 * Wraps AddMoneyModel as an Epoxy row that inflates payments_addmoney_view and holds four data
 * fields (previousAmount, walletLimit, callback, actions) plus four optional lifecycle listeners.
 * Callers configure it with chained setters, each of which calls onMutation before assigning.
 * addTo records the model's hashCode, and handlePreBind and handlePostBind compare against that
 * value to catch changes made after adding. Bind, unbind and visibility events are forwarded to
 * whichever listener is set. equals and hashCode cover the four data fields and only whether each
 * listener is present, and reset nulls all eight before the superclass reset.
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
import future.feature.payments.ui.epoxy.model.ItemModelHolder;
import future.feature.payments.ui.epoxy.model.PaymentSummary;

import futuregroup.bigbazaar.R;

/**
 * Epoxy model for {@link AddMoneyModel} with bind, unbind and visibility listener hooks.
 */
public class AddMoneyEpoxyModel extends AddMoneyModel
    implements GeneratedModel<AddMoneyModel.Holder>, AddMoneyMarker {
  /**
   * Optional lifecycle hooks, each invoked only when non-null; equals and hashCode look only at
   * whether a hook is set, never at which object it is.
   */
  private OnModelBoundListener<AddMoneyEpoxyModel, AddMoneyModel.Holder> onBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AddMoneyEpoxyModel, AddMoneyModel.Holder> onUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AddMoneyEpoxyModel, AddMoneyModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AddMoneyEpoxyModel, AddMoneyModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    // Epoxy falls back to this resource when layout(int) was never called, so changing it affects
    // every add-money row that sets no layout of its own.
    return R.layout.payments_addmoney_view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eitherController, AddMoneyModel.Holder holder, int position) {
    // When debug validation is on, this compares the current hashCode with the value snapshotted
    // in addTo and reports the given message if a setter changed the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The snapshot is taken after super.addTo, so it reflects the model exactly as it was
    // registered with the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(AddMoneyModel.Holder holder) {
    // The superclass unbind runs first, so the listener is called only after AddMoneyModel has
    // finished with the holder.
    super.unbind(holder);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Two models are equal only when both are AddMoneyEpoxyModel, the superclass state matches, each
   * listener slot is set on both or on neither, and all four data fields match; Epoxy's diffing
   * relies on this to decide whether a row must be rebound.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if ((o instanceof AddMoneyEpoxyModel)) {
      AddMoneyEpoxyModel that = (AddMoneyEpoxyModel) o;
      if (super.equals(o)) {
        // Listeners are compared by presence only, so two models holding different bound listeners
        // still pass this check.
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
        // Null matches only null; otherwise the field's own equals decides whether the row
        // changed.
        if (previousAmount != null ? !previousAmount.equals(that.previousAmount) : that.previousAmount != null) {
          return false;
        }
        if (walletLimit != null ? !walletLimit.equals(that.walletLimit) : that.walletLimit != null) {
          return false;
        }
        if (callback != null ? !callback.equals(that.callback) : that.callback != null) {
          return false;
        }
        if (actions != null ? !actions.equals(that.actions) : that.actions != null) {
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
    // Each listener slot adds 1 or 0, matching equals; for example, with a super hash of 0 and
    // only the bound listener set, result is 1 here and 31 after the next line.
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null fields add 0. This hash is what addTo snapshots, so any field a setter can change has
    // to be mixed in here, or the pre-bind and post-bind checks would miss that change.
    result = 31 * result + (previousAmount != null ? previousAmount.hashCode() : 0);
    result = 31 * result + (walletLimit != null ? walletLimit.hashCode() : 0);
    result = 31 * result + (callback != null ? callback.hashCode() : 0);
    result = 31 * result + (actions != null ? actions.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the setter names, not the field names: previousAmount prints as diffAmount,
    // walletLimit as futurePayData, callback as listener and actions as listenerOnPayment.
    return "AddMoneyModel_{"
        + "diffAmount=" + previousAmount
        + ", futurePayData=" + walletLimit
        + ", listener=" + callback
        + ", listenerOnPayment=" + actions
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(AddMoneyModel.Holder object, int position) {
    // The bound listener runs before the post-bind state check, so any change to hashed fields
    // made during bind or inside the listener is reported by the check that follows.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Each created view gets its own Holder instance.
    return new Holder();
  }

  /**
   * show, hide and the id, layout and spanSizeOverride overloads below only narrow the return type
   * to AddMoneyEpoxyModel so they can be chained with the setters.
   */
  @Override
  public AddMoneyEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public AddMoneyEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AddMoneyEpoxyModel hide() {
    super.hide();
    return this;
  }

  public AddMoneyEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public AddMoneyEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public AddMoneyEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AddMoneyEpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public AddMoneyEpoxyModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public AddMoneyEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public AddMoneyEpoxyModel layout(int res) {
    super.layout(res);
    return this;
  }

  public AddMoneyEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Each setter calls onMutation before assigning, which lets Epoxy reject changes to a model
   * already added to a controller; it returns this for chaining, and passing null clears the
   * field.
   */
  public AddMoneyEpoxyModel setDiffAmount(ItemModelHolder<String> diffAmount) {
    onMutation();
    this.previousAmount = diffAmount;
    return this;
  }

  public AddMoneyEpoxyModel setFuturePayData(ItemModelHolder<PaymentSummary> futurePayData) {
    onMutation();
    this.walletLimit = futurePayData;
    return this;
  }

  public AddMoneyEpoxyModel setListener(AddMoneyListener listener) {
    onMutation();
    this.callback = listener;
    return this;
  }

  public AddMoneyEpoxyModel setListenerOnPayment(PaymentCallbacks listenerOnPayment) {
    onMutation();
    this.actions = listenerOnPayment;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AddMoneyModel.Holder object) {
    // The visibility-state listener is told first, then the superclass handles the same state
    // value unchanged.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom, AddMoneyModel.Holder object) {
    // Percentages and pixel bounds reach the listener first and then the superclass, in the same
    // order as the state callback above.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public AddMoneyEpoxyModel reset() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.previousAmount = null;
    this.walletLimit = null;
    this.callback = null;
    this.actions = null;
    super.reset();
    return this;
  }
}
