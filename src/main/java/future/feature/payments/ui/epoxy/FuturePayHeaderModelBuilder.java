/*
 * Configures the Epoxy model for the FuturePay header row. The model holds a payment summary item,
 * a wallet selection listener and payment callbacks, and four optional lifecycle listeners that
 * forward bind, unbind and visibility events. A controller sets fields through the
 * onMutation-guarded setters and then calls addTo, which records the model's hash. handlePreBind
 * and handlePostBind then check that hash again around the bind. equals and hashCode decide
 * whether Epoxy's diff rebinds the row, so every field they read must be set before addTo.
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
 * Epoxy model for the FuturePay header with bind, unbind and visibility listener hooks.
 */
public class FuturePayHeaderModelBuilder extends FuturePayHeaderModel implements GeneratedModel<FuturePayHeaderModel.Holder>, FuturePayHeaderBuilderMarker {
  /**
   * Called from handlePostBind with this model, its holder and the adapter position; both reset
   * methods clear it.
   */
  private OnModelBoundListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> modelBoundListener_epoxyGeneratedModel;

  /**
   * Called only after the parent's unbind has already run on the holder.
   */
  private OnModelUnboundListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> modelUnboundListener_epoxyGeneratedModel;

  /**
   * Told of visibility state changes before the parent handles them.
   */
  private OnModelVisibilityStateChangedListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> visibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible percentages and pixel sizes before the parent's own handling.
   */
  private OnModelVisibilityChangedListener<FuturePayHeaderModelBuilder, FuturePayHeaderModel.Holder> visibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, FuturePayHeaderModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so the captured hash reflects the fully
    // configured model that later checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(FuturePayHeaderModel.Holder holder) {
    super.unbind(holder);
    if (modelUnboundListener_epoxyGeneratedModel != null) {
      modelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FuturePayHeaderModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FuturePayHeaderModelBuilder that = (FuturePayHeaderModelBuilder) o;
    if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((modelUnboundListener_epoxyGeneratedModel == null) != (that.modelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls match, a null never matches a non-null, and otherwise the
    // field's own equals decides.
    if (paymentState != null ? !paymentState.equals(that.paymentState) : that.paymentState != null) {
      return false;
    }
    if (selectionListener != null ? !selectionListener.equals(that.selectionListener) : that.selectionListener != null) {
      return false;
    }
    if (paymentController != null ? !paymentController.equals(that.paymentController) : that.paymentController != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (paymentState != null ? paymentState.hashCode() : 0);
    result = 31 * result + (selectionListener != null ? selectionListener.hashCode() : 0);
    result = 31 * result + (paymentController != null ? paymentController.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    modelBoundListener_epoxyGeneratedModel = null;
    modelUnboundListener_epoxyGeneratedModel = null;
    visibilityStateChangedListener_epoxyGeneratedModel = null;
    visibilityChangedListener_epoxyGeneratedModel = null;
    paymentState = null;
    selectionListener = null;
    paymentController = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    return "FuturePayHeaderModel_{" +
        "item=" + paymentState +
        ", listener=" + selectionListener +
        ", listenerOnPayment=" + paymentController +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final FuturePayHeaderModel.Holder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FuturePayHeaderModel.Holder holder) {
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible,
      int widthVisible, FuturePayHeaderModel.Holder holder) {
    if (visibilityChangedListener_epoxyGeneratedModel != null) {
      visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, heightVisible, widthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
  }

  @Override
  protected FuturePayHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new FuturePayHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_future_pay_header;
  }

  /**
   * Chain variants call the parent directly but return this class, so a call such as
   * idChainText(key).setItem(item) still compiles.
   */
  public FuturePayHeaderModelBuilder hideChain() {
    super.hide();
    return this;
  }

  public FuturePayHeaderModelBuilder idChainLong(long id) {
    super.id(id);
    return this;
  }

  public FuturePayHeaderModelBuilder layoutChain(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Same steps as reset, typed for chaining.
   */
  public FuturePayHeaderModelBuilder resetChain() {
    modelBoundListener_epoxyGeneratedModel = null;
    modelUnboundListener_epoxyGeneratedModel = null;
    visibilityStateChangedListener_epoxyGeneratedModel = null;
    visibilityChangedListener_epoxyGeneratedModel = null;
    paymentState = null;
    selectionListener = null;
    paymentController = null;
    super.reset();
    return this;
  }

  public FuturePayHeaderModelBuilder showChainBoolean(boolean show) {
    super.show(show);
    return this;
  }

  public FuturePayHeaderModelBuilder spanSizeOverrideChain(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  public FuturePayHeaderModelBuilder showChain() {
    super.show();
    return this;
  }

  /**
   * onMutation runs before the write so Epoxy can reject a change to a model that is already
   * added; the new item then counts in equals and hashCode.
   */
  public FuturePayHeaderModelBuilder setItem(ItemModelHolder<PaymentSummary> item) {
    onMutation();
    this.paymentState = item;
    return this;
  }

  /**
   * Guarded like setItem; listener equality now affects diffing, unlike the lifecycle listeners.
   */
  public FuturePayHeaderModelBuilder setListener(WalletSelectionListener listener) {
    onMutation();
    this.selectionListener = listener;
    return this;
  }

  public FuturePayHeaderModelBuilder setPaymentCallbacks(
      PaymentCallbacks paymentMethodClickListener) {
    // Guarded like the other setters before paymentController is replaced.
    onMutation();
    this.paymentController = paymentMethodClickListener;
    return this;
  }

  /**
   * Each idChain overload forwards to the parent id overload with the same argument shape.
   */
  public FuturePayHeaderModelBuilder idChainText(CharSequence p0) {
    super.id(p0);
    return this;
  }

  public FuturePayHeaderModelBuilder idChainTextArray(CharSequence p0, CharSequence... p1) {
    super.id(p0, p1);
    return this;
  }

  public FuturePayHeaderModelBuilder idChainLongPair(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  public FuturePayHeaderModelBuilder idChainTextLong(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  public FuturePayHeaderModelBuilder idChainNumbers(Number... p0) {
    super.id(p0);
    return this;
  }
}
