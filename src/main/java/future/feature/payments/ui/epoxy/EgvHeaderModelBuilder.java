/*
 * Makes EgvHeaderModel a chainable Epoxy model for the layout_egv_header row. It holds egvState,
 * listener, actions, showRemove and amount, plus four optional bind, unbind and visibility
 * callbacks. Each setter calls onMutation before writing, and equals and hashCode cover the same
 * fields, so Epoxy's debug validation can detect a change made after addTo. Epoxy calls
 * handlePreBind, binds, then calls handlePostBind, and both hooks repeat that check. The overrides
 * of show, hide, id, layout and spanSizeOverride only delegate and return this, so a chain keeps
 * this type.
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
import future.feature.payments.ui.epoxy.model.EgvItems;
import future.feature.payments.ui.epoxy.model.ItemModelHolder;

import futuregroup.bigbazaar.R;

public class EgvHeaderModelBuilder extends EgvHeaderModel
    implements GeneratedModel<EgvHeaderModel.Holder>,
        CardHeaderModelBuilder {
  /**
   * These callbacks are optional. equals and hashCode test only whether each is null, so replacing
   * one non-null callback with another is not seen as a change.
   */
  private OnModelBoundListener<EgvHeaderModelBuilder, EgvHeaderModel.Holder> onBindListener;

  private OnModelUnboundListener<EgvHeaderModelBuilder, EgvHeaderModel.Holder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<EgvHeaderModelBuilder, EgvHeaderModel.Holder>
      onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<EgvHeaderModelBuilder, EgvHeaderModel.Holder>
      onVisibilityChangedListener;

  @Override
  public void handlePreBind(
      final EpoxyViewHolder holder_epoxyHolder, final EgvHeaderModel.Holder object, final int position) {
    // With debug validation on, this fails if hashCode no longer matches the value Epoxy took when
    // the model was added, for example after a direct write to amount following addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo puts the model in the controller first; addWithDebugValidation then sets up what
    // the two validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(EgvHeaderModel.Holder holder) {
    super.unbind(holder);
    // The unbind callback runs after the parent's unbind has finished with the holder.
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EgvHeaderModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EgvHeaderModelBuilder that = (EgvHeaderModelBuilder) o;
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
    // Reference fields match when both are null or equals holds: amount "100" against null is
    // unequal, and null against null is equal.
    if (egvState == null ? that.egvState != null : !egvState.equals(that.egvState)) {
      return false;
    }
    if (listener == null ? that.listener != null : !listener.equals(that.listener)) {
      return false;
    }
    if (actions == null ? that.actions != null : !actions.equals(that.actions)) {
      return false;
    }
    if (showRemove != that.showRemove) {
      return false;
    }
    if (amount == null ? that.amount != null : !amount.equals(that.amount)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 or 0 for a callback's presence or for showRemove, or
    // else a field's hashCode, with 0 when it is null. With all fields null or false the result is
    // super.hashCode() times 31 to the ninth power, wrapping on int overflow.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (egvState != null ? egvState.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (actions != null ? actions.hashCode() : 0);
    result = 31 * result + (showRemove ? 1 : 0);
    result = 31 * result + (amount != null ? amount.hashCode() : 0);
    return result;
  }

  @Override
  public EgvHeaderModelBuilder reset() {
    // Clears this class's fields, then lets super.reset() clear the parent's state; returning this
    // lets a new chain start from the reset model.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    egvState = null;
    listener = null;
    actions = null;
    showRemove = false;
    amount = null;
    super.reset();
    return this;
  }

  @Override
  public EgvHeaderModelBuilder show() {
    // Like hide, id, layout and spanSizeOverride below, this delegates and returns this, so a
    // chain keeps the EgvHeaderModelBuilder type.
    super.show();
    return this;
  }

  @Override
  public String toString() {
    // The labels differ from the field names: item is egvState, listenerOnPayment is actions
    // and cartBalance is amount.
    return "EgvHeaderModel_{"
        + "item=" + egvState
        + ", listener=" + listener
        + ", listenerOnPayment=" + actions
        + ", showRemove=" + showRemove
        + ", cartBalance=" + amount
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final EgvHeaderModel.Holder object, final int position) {
    if (onBindListener != null)  {
      // The bind callback runs before the check below, so a change it makes to any hashed field
      // fails that check.
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when no layout(int) call has set one.
    return R.layout.layout_egv_header;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EgvHeaderModel.Holder object) {
    if (onVisibilityStateChangedListener != null) {
      // The callback hears of the state change before the parent's handler runs;
      // onVisibilityChanged below keeps the same order.
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final EgvHeaderModel.Holder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EgvHeaderModelBuilder hide() {
    super.hide();
    return this;
  }

  @Override
  public EgvHeaderModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EgvHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public EgvHeaderModelBuilder setItem(ItemModelHolder<EgvItems> item) {
    // Every setter calls onMutation before writing, so a change to a model already added to a
    // controller is rejected when Epoxy's debug validation is on.
    onMutation();
    this.egvState = item;
    return this;
  }

  public EgvHeaderModelBuilder setListener(SelectionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public EgvHeaderModelBuilder setActions(PaymentCallbacks listener) {
    onMutation();
    // Despite its parameter name, setActions writes actions, not the listener field that
    // setListener writes.
    this.actions = listener;
    return this;
  }

  public EgvHeaderModelBuilder setShowRemove(boolean show) {
    onMutation();
    this.showRemove = show;
    return this;
  }

  public EgvHeaderModelBuilder setCartBalance(String balance) {
    onMutation();
    // The balance string is stored as given; equals and hashCode compare it by String equality.
    this.amount = balance;
    return this;
  }
}
