/*
 * Configures the Epoxy model for the bank offers row. The model carries payment callbacks plus an
 * offer key and an offer title. Values go in through onMutation-guarded setters that return this.
 * addTo captures the model's hash, and handlePreBind and handlePostBind check it on each bind, so
 * a late change surfaces as a validation failure. Unlike the header models, this one has no item
 * or selection listener. Its callbacks are set through setListener, and equals, hashCode and the
 * reset methods cover only those three data fields plus the presence of four lifecycle listeners.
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
 * Epoxy model for the bank offers row with bind, unbind and visibility listener hooks.
 */
public class PaymentBankOffersModelBuilder extends PaymentBankOffersModel implements GeneratedModel<PaymentBankOffersModel.Holder>, PaymentBankOffersBuilderMarker {
  /**
   * Passed this model, its holder and position during handlePostBind; either reset nulls it.
   */
  private OnModelBoundListener<PaymentBankOffersModelBuilder, PaymentBankOffersModel.Holder> modelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked once the parent's unbind has completed.
   */
  private OnModelUnboundListener<PaymentBankOffersModelBuilder, PaymentBankOffersModel.Holder> modelUnboundListener_epoxyGeneratedModel;

  /**
   * Informed of visibility state changes before the parent sees them.
   */
  private OnModelVisibilityStateChangedListener<PaymentBankOffersModelBuilder, PaymentBankOffersModel.Holder> visibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible fractions and pixel sizes before the parent.
   */
  private OnModelVisibilityChangedListener<PaymentBankOffersModelBuilder, PaymentBankOffersModel.Holder> visibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, PaymentBankOffersModel.Holder holder, int position) {
    // Detects a setter called after the model was added by comparing the current hash with the one
    // saved in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Saves the hash after the parent adds the model, so it reflects the finished configuration.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(PaymentBankOffersModel.Holder holder) {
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
    if (!(o instanceof PaymentBankOffersModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentBankOffersModelBuilder that = (PaymentBankOffersModelBuilder) o;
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
    // Null-safe: a null field matches only null; otherwise the field's equals decides.
    if (paymentController != null ? !paymentController.equals(that.paymentController) : that.paymentController != null) {
      return false;
    }
    if (offerKey != null ? !offerKey.equals(that.offerKey) : that.offerKey != null) {
      return false;
    }
    if (offerTitle != null ? !offerTitle.equals(that.offerTitle) : that.offerTitle != null) {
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
    result = 31 * result + (paymentController != null ? paymentController.hashCode() : 0);
    result = 31 * result + (offerKey != null ? offerKey.hashCode() : 0);
    result = 31 * result + (offerTitle != null ? offerTitle.hashCode() : 0);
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
    paymentController = null;
    offerKey = null;
    offerTitle = null;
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

  /**
   * paymentController prints as listener.
   */
  @Override
  public String toString() {
    return "PaymentBankOffersModel_{" +
        "listener=" + paymentController +
        ", offerKey=" + offerKey +
        ", offerTitle=" + offerTitle +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final PaymentBankOffersModel.Holder holder, int position) {
    if (modelBoundListener_epoxyGeneratedModel != null) {
      modelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentBankOffersModel.Holder holder) {
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible,
      int widthVisible, PaymentBankOffersModel.Holder holder) {
    if (visibilityChangedListener_epoxyGeneratedModel != null) {
      visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, heightVisible, widthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
  }

  @Override
  protected PaymentBankOffersModel.Holder createNewHolder(ViewParent parent) {
    return new PaymentBankOffersModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_bank_offers;
  }

  /**
   * Calls the parent directly and returns this class, keeping the offer setters reachable in a
   * chain.
   */
  public PaymentBankOffersModelBuilder hideChain() {
    super.hide();
    return this;
  }

  public PaymentBankOffersModelBuilder idChainLong(long id) {
    super.id(id);
    return this;
  }

  public PaymentBankOffersModelBuilder layoutChain(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Same clearing steps as reset, returned with this class's type.
   */
  public PaymentBankOffersModelBuilder resetChain() {
    modelBoundListener_epoxyGeneratedModel = null;
    modelUnboundListener_epoxyGeneratedModel = null;
    visibilityStateChangedListener_epoxyGeneratedModel = null;
    visibilityChangedListener_epoxyGeneratedModel = null;
    paymentController = null;
    offerKey = null;
    offerTitle = null;
    super.reset();
    return this;
  }

  public PaymentBankOffersModelBuilder showChainBoolean(boolean show) {
    super.show(show);
    return this;
  }

  public PaymentBankOffersModelBuilder spanSizeOverrideChain(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  public PaymentBankOffersModelBuilder showChain() {
    super.show();
    return this;
  }

  /**
   * Despite its name, this setter stores the payment callbacks; onMutation runs first so an
   * already added model can be rejected.
   */
  public PaymentBankOffersModelBuilder setListener(PaymentCallbacks listener) {
    onMutation();
    this.paymentController = listener;
    return this;
  }

  /**
   * Guarded write; the key takes part in equality, hashing and toString.
   */
  public PaymentBankOffersModelBuilder setOfferKey(String offerKey) {
    onMutation();
    this.offerKey = offerKey;
    return this;
  }

  /**
   * Guarded like the key; a changed title makes the model unequal, so Epoxy rebinds the row.
   */
  public PaymentBankOffersModelBuilder setOfferTitle(String offerTitle) {
    onMutation();
    this.offerTitle = offerTitle;
    return this;
  }

  /**
   * Forwards to the parent id overload with the same argument shape.
   */
  public PaymentBankOffersModelBuilder idChainText(CharSequence p0) {
    super.id(p0);
    return this;
  }

  public PaymentBankOffersModelBuilder idChainTextArray(CharSequence p0, CharSequence... p1) {
    super.id(p0, p1);
    return this;
  }

  public PaymentBankOffersModelBuilder idChainLongPair(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  public PaymentBankOffersModelBuilder idChainTextLong(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  public PaymentBankOffersModelBuilder idChainNumbers(Number... p0) {
    super.id(p0);
    return this;
  }
}
