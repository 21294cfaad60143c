/*
 * Configures the Epoxy model for the internet banking header row. Besides an item of payment
 * items, a net banking selection listener and payment callbacks, it compares an expanded flag.
 * Setters guard each write with onMutation and return this for chaining. addTo captures the hash
 * that handlePreBind and handlePostBind later check, so all fields must be final before the model
 * is added. Four optional lifecycle listeners forward unbind and visibility events and the
 * post-bind event from Epoxy. equals and hashCode drive Epoxy's diffing, and both reset methods
 * return every field to null or false.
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
import future.feature.payments.ui.epoxy.model.PaymentItemsModel;

import futuregroup.bigbazaar.R;

/**
 * Epoxy model for the internet banking header with bind, unbind and visibility listener hooks.
 */
public class InternetBankingHeaderModelBuilder extends InternetBankingHeaderModel implements GeneratedModel<InternetBankingHeaderModel.Holder>, InternetBankingHeaderBuilderMarker {
  /**
   * Invoked in handlePostBind with this model, its holder and the position; cleared by either
   * reset.
   */
  private OnModelBoundListener<InternetBankingHeaderModelBuilder, InternetBankingHeaderModel.Holder> modelBoundListener_epoxyGeneratedModel;

  /**
   * Runs after the parent unbind has finished with the holder.
   */
  private OnModelUnboundListener<InternetBankingHeaderModelBuilder, InternetBankingHeaderModel.Holder> modelUnboundListener_epoxyGeneratedModel;

  /**
   * Notified of visibility state changes ahead of the parent.
   */
  private OnModelVisibilityStateChangedListener<InternetBankingHeaderModelBuilder, InternetBankingHeaderModel.Holder> visibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets visible percentages and pixel extents ahead of the parent's handling.
   */
  private OnModelVisibilityChangedListener<InternetBankingHeaderModelBuilder, InternetBankingHeaderModel.Holder> visibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, InternetBankingHeaderModel.Holder holder, int position) {
    // Fails when the hash differs from the one taken at addTo, which flags a setter call made
    // between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the hash only after the parent has registered the model, so the stored value covers
    // the finished configuration.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(InternetBankingHeaderModel.Holder holder) {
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
    if (!(o instanceof InternetBankingHeaderModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InternetBankingHeaderModelBuilder that = (InternetBankingHeaderModelBuilder) o;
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
    // Null-safe check: null matches only null; otherwise the field's equals decides.
    if (paymentState != null ? !paymentState.equals(that.paymentState) : that.paymentState != null) {
      return false;
    }
    // A change in the expanded flag alone makes the models unequal, so Epoxy rebinds the row.
    if (expanded != that.expanded) {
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
    result = 31 * result + (expanded ? 1 : 0);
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
    expanded = false;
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
    return "InternetBankingHeaderModel_{" +
        "item=" + paymentState +
        ", isSelected=" + expanded +
        ", listener=" + selectionListener +
        ", onPaymentMethodClickListener=" + paymentController +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final InternetBankingHeaderModel.Holder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InternetBankingHeaderModel.Holder holder) {
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible,
      int widthVisible, InternetBankingHeaderModel.Holder holder) {
    if (visibilityChangedListener_epoxyGeneratedModel != null) {
      visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, heightVisible, widthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
  }

  @Override
  protected InternetBankingHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new InternetBankingHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_internet_banking_header;
  }

  /**
   * Chain variants return this class so setters stay reachable after hiding, showing or setting an
   * id.
   */
  public InternetBankingHeaderModelBuilder hideChain() {
    super.hide();
    return this;
  }

  public InternetBankingHeaderModelBuilder idChainLong(long id) {
    super.id(id);
    return this;
  }

  public InternetBankingHeaderModelBuilder layoutChain(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Identical to reset, including setting expanded to false, but typed for chaining.
   */
  public InternetBankingHeaderModelBuilder resetChain() {
    modelBoundListener_epoxyGeneratedModel = null;
    modelUnboundListener_epoxyGeneratedModel = null;
    visibilityStateChangedListener_epoxyGeneratedModel = null;
    visibilityChangedListener_epoxyGeneratedModel = null;
    paymentState = null;
    expanded = false;
    selectionListener = null;
    paymentController = null;
    super.reset();
    return this;
  }

  public InternetBankingHeaderModelBuilder showChainBoolean(boolean show) {
    super.show(show);
    return this;
  }

  public InternetBankingHeaderModelBuilder spanSizeOverrideChain(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  public InternetBankingHeaderModelBuilder showChain() {
    super.show();
    return this;
  }

  /**
   * onMutation comes first so Epoxy can refuse edits to an already added model; the item then
   * takes part in equality and hashing.
   */
  public InternetBankingHeaderModelBuilder setItem(ItemModelHolder<PaymentItemsModel> item) {
    onMutation();
    this.paymentState = item;
    return this;
  }

  /**
   * Guarded write; the listener's own equals now matters for diffing.
   */
  public InternetBankingHeaderModelBuilder setListener(NetBankingSelectionListener listener) {
    onMutation();
    this.selectionListener = listener;
    return this;
  }

  public InternetBankingHeaderModelBuilder setPaymentCallbacks(
      PaymentCallbacks paymentMethodClickListener) {
    onMutation();
    this.paymentController = paymentMethodClickListener;
    return this;
  }

  /**
   * idChain overloads map one to one onto the parent's id overloads.
   */
  public InternetBankingHeaderModelBuilder idChainText(CharSequence p0) {
    super.id(p0);
    return this;
  }

  public InternetBankingHeaderModelBuilder idChainTextArray(CharSequence p0, CharSequence... p1) {
    super.id(p0, p1);
    return this;
  }

  public InternetBankingHeaderModelBuilder idChainLongPair(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  public InternetBankingHeaderModelBuilder idChainTextLong(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  public InternetBankingHeaderModelBuilder idChainNumbers(Number... p0) {
    super.id(p0);
    return this;
  }
}
