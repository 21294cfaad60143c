/*
 * Makes FbbWalletModel a chainable Epoxy model for the layout_fbb_wallet row. It holds
 * walletState, listener, actions and isFbbRemoved, plus four optional bind, unbind and visibility
 * callbacks. Setters call onMutation before writing, and equals and hashCode cover those fields,
 * so Epoxy's debug validation in handlePreBind and handlePostBind can spot a change after addTo.
 * It also implements the empty FbbWalletModelBuilderInterface, and show, hide, id, layout and
 * spanSizeOverride just delegate and return this.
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

public class FbbWalletModelBuilder extends FbbWalletModel
    implements GeneratedModel<FbbWalletModel.Holder>,
        FbbWalletModelBuilderInterface {
  /**
   * These callbacks are optional, and only their presence counts in equals and hashCode. Two
   * models with different non-null bind callbacks still compare equal if everything else matches.
   */
  private OnModelBoundListener<FbbWalletModelBuilder, FbbWalletModel.Holder> onBindListener;

  private OnModelUnboundListener<FbbWalletModelBuilder, FbbWalletModel.Holder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<FbbWalletModelBuilder, FbbWalletModel.Holder>
      onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<FbbWalletModelBuilder, FbbWalletModel.Holder>
      onVisibilityChangedListener;

  @Override
  public void handlePreBind(
      final EpoxyViewHolder holder_epoxyHolder, final FbbWalletModel.Holder object, final int position) {
    // Under debug validation, this fails if hashCode has drifted from the value recorded at addTo,
    // for example when walletState is reassigned directly afterwards.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo adds the model to the controller; addWithDebugValidation then prepares the state
    // the later validate calls use.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(FbbWalletModel.Holder holder) {
    super.unbind(holder);
    // The unbind callback sees the holder only after the parent's unbind has run.
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FbbWalletModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FbbWalletModelBuilder that = (FbbWalletModelBuilder) o;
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
    // walletState is compared with its own equals, so an equal but distinct ItemModelHolder keeps
    // the models equal; null matches only null.
    if (walletState == null ? that.walletState != null : !walletState.equals(that.walletState)) {
      return false;
    }
    if (listener == null ? that.listener != null : !listener.equals(that.listener)) {
      return false;
    }
    if (actions == null ? that.actions != null : !actions.equals(that.actions)) {
      return false;
    }
    // isFbbRemoved is a primitive and is compared directly.
    if (isFbbRemoved != that.isFbbRemoved) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Eight multiply-by-31 steps fold in each callback's presence as 1 or 0, each field's hashCode
    // or 0 for null, and isFbbRemoved as 1 or 0. With every field empty the result is
    // super.hashCode() times 31 to the eighth power, wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (walletState != null ? walletState.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (actions != null ? actions.hashCode() : 0);
    result = 31 * result + (isFbbRemoved ? 1 : 0);
    return result;
  }

  @Override
  public FbbWalletModelBuilder reset() {
    // This class's fields go back to null or false before super.reset() clears the parent's state.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    walletState = null;
    listener = null;
    actions = null;
    isFbbRemoved = false;
    super.reset();
    return this;
  }

  @Override
  public FbbWalletModelBuilder show() {
    // Returns this rather than the parent type so calls can keep chaining builder setters; hide,
    // id, layout and spanSizeOverride below do the same.
    super.show();
    return this;
  }

  @Override
  public String toString() {
    // item shows walletState and listenerOnPayment shows actions.
    return "FbbWalletModel_{"
        + "item=" + walletState
        + ", listener=" + listener
        + ", listenerOnPayment=" + actions
        + ", isFbbRemoved=" + isFbbRemoved
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final FbbWalletModel.Holder object, final int position) {
    // The bind callback runs first and the check second, so validation catches a field the
    // callback changes.
    if (onBindListener != null)  {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Returns a new Holder each time; the parent view is ignored.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the default layout for the model when layout(int) has not been called.
    return R.layout.layout_fbb_wallet;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FbbWalletModel.Holder object) {
    // The callbacks in both visibility methods run before the parent's handler.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FbbWalletModel.Holder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FbbWalletModelBuilder hide() {
    super.hide();
    return this;
  }

  @Override
  public FbbWalletModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FbbWalletModelBuilder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FbbWalletModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FbbWalletModelBuilder id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public FbbWalletModelBuilder id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FbbWalletModelBuilder id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public FbbWalletModelBuilder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FbbWalletModelBuilder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FbbWalletModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public FbbWalletModelBuilder setItem(ItemModelHolder<PaymentSummary> item) {
    // onMutation runs before each write so Epoxy's debug validation can reject edits to a model
    // that a controller already holds.
    onMutation();
    this.walletState = item;
    return this;
  }

  public FbbWalletModelBuilder setListener(SelectionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The argument goes into actions, not into listener, whatever its parameter name.
   */
  public FbbWalletModelBuilder setActions(PaymentCallbacks listener) {
    onMutation();
    this.actions = listener;
    return this;
  }

  public FbbWalletModelBuilder setFbbRemoved(boolean isFbbRemoved) {
    // Writes isFbbRemoved, which toString, equals and hashCode all include.
    onMutation();
    this.isFbbRemoved = isFbbRemoved;
    return this;
  }
}
