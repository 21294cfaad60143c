/*
 * Builds the invoice-download row for an order in an Epoxy list. Callers chain orderNumber, url
 * and listener, which write orderId, invoiceUrl and footerListener, and then add the model to a
 * controller. Those three fields drive equals and hashCode, which Epoxy uses both for diffing and
 * for the pre- and post-bind checks that the model did not change after being added. The four
 * optional lifecycle listeners are called from unbind, post-bind and the two visibility callbacks.
 * resetModel returns everything to null so the instance can be reused.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener;

import futuregroup.bigbazaar.R;

/**
 * Implements the empty builder interface. Every typed setter returns this concrete class, so a
 * chain of calls stays on one instance.
 */
public class OrderInvoiceDownloadModelImpl extends OrderInvoiceDownloadModel implements GeneratedModel<OrderInvoiceDownloadModel.Holder>, OrderInvoiceDownloadModelBuilder {
  /**
   * Optional callback fired in handlePostBind; null means no callback. The unbound and two
   * visibility fields below use the same null-means-absent rule.
   */
  private OnModelBoundListener<OrderInvoiceDownloadModelImpl, OrderInvoiceDownloadModel.Holder> boundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OrderInvoiceDownloadModelImpl, OrderInvoiceDownloadModel.Holder> unboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OrderInvoiceDownloadModelImpl, OrderInvoiceDownloadModel.Holder> visibilityStateListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OrderInvoiceDownloadModelImpl, OrderInvoiceDownloadModel.Holder> visibilityListener_epoxyGeneratedModel;

  /**
   * Before binding, the check fails for this position if a hashed field was changed after the
   * model was added to its controller.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder _epoxyController, final OrderInvoiceDownloadModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The base add must happen before debug validation registers the model, so the later bind checks
   * compare against the state at add time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The base unbind completes first, then the optional listener is told.
   */
  @Override
  public void unbind(OrderInvoiceDownloadModel.Holder holder) {
    super.unbind(holder);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Rows count as equal only when base state, listener presence and the three invoice fields all
   * match; Epoxy rebinds a row whose model differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderInvoiceDownloadModelImpl)) return false;
    if (!super.equals(o)) return false;
    OrderInvoiceDownloadModelImpl that = (OrderInvoiceDownloadModelImpl) o;
    // Listeners only count by whether they are set
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null values match, and a null value never equals a set one.
    if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) {
      return false;
    }
    if (invoiceUrl != null ? !invoiceUrl.equals(that.invoiceUrl) : that.invoiceUrl != null) {
      return false;
    }
    if (footerListener != null ? !footerListener.equals(that.footerListener) : that.footerListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field for field with multiplier 31, so equal models hash equal. Example: base
   * hash 0, no listeners, orderId "A" (hash 65) and the rest null give 65, then 2015, then 62465.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (orderId != null ? orderId.hashCode() : 0);
    _result = 31 * _result + (invoiceUrl != null ? invoiceUrl.hashCode() : 0);
    _result = 31 * _result + (footerListener != null ? footerListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "OrderInvoiceDownloadModel_{"
        + "url=" + orderId
        + ", orderNumber=" + invoiceUrl
        + ", listener=" + footerListener
        + "}"
        + super.toString();
  }

  /**
   * The listener is called before the check, so a listener that changes hashed fields also fails
   * this check.
   */
  @Override
  public void handlePostBind(final OrderInvoiceDownloadModel.Holder holder, final int position) {
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A fresh Holder per view; the parent argument is ignored.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Default resource when no other layout is set through layout().
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_order_invoice_download;
  }

  /**
   * The EpoxyModel-returning overrides forward to typed twins like hideModel, which call the base
   * method directly, so chains keep the OrderInvoiceDownloadModelImpl type.
   */
  @Override
  public EpoxyModel hide() {
    hideModel();
    return this;
  }

  public OrderInvoiceDownloadModelImpl hideModel() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    layoutModel(layoutRes);
    return this;
  }

  public OrderInvoiceDownloadModelImpl layoutModel(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    resetModel();
    return this;
  }

  /**
   * Clears the listeners and all three invoice fields before the base reset, leaving no data from
   * a previous use of this instance.
   */
  public OrderInvoiceDownloadModelImpl resetModel() {
    boundListener_epoxyGeneratedModel = null;
    unboundListener_epoxyGeneratedModel = null;
    visibilityStateListener_epoxyGeneratedModel = null;
    visibilityListener_epoxyGeneratedModel = null;
    orderId = null;
    invoiceUrl = null;
    footerListener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show(boolean animate) {
    super.show(animate);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverrideModel(spanSizeOverride);
    return this;
  }

  public OrderInvoiceDownloadModelImpl spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel show() {
    showModel();
    return this;
  }

  public OrderInvoiceDownloadModelImpl showModel() {
    super.show();
    return this;
  }

  /**
   * Writes orderId. onMutation runs before the assignment, so a mutation the base class rejects,
   * such as one after adding, leaves the field unchanged.
   */
  public OrderInvoiceDownloadModelImpl orderNumber(String orderNumber) {
    onMutation();
    this.orderId = orderNumber;
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public OrderInvoiceDownloadModelImpl showModel(boolean animate) {
    super.show(animate);
    return this;
  }

  /**
   * The listener sees the new visibility state before the base handler does.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderInvoiceDownloadModel.Holder holder) {
    if (visibilityStateListener_epoxyGeneratedModel != null) {
      visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number[] otherIds) {
    super.id(otherIds);
    return this;
  }

  /**
   * Typed id variants call the base id overloads and return this class instead of EpoxyModel.
   */
  public OrderInvoiceDownloadModelImpl idLong(long id) {
    super.id(id);
    return this;
  }

  /**
   * Forwards all four visibility measurements to the listener, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderInvoiceDownloadModel.Holder holder) {
    if (visibilityListener_epoxyGeneratedModel != null) {
      visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public OrderInvoiceDownloadModelImpl idNumbers(Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  public OrderInvoiceDownloadModelImpl idLongPair(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public OrderInvoiceDownloadModelImpl idText(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Writes invoiceUrl; null is allowed and is handled null-safely by equals and hashCode.
   */
  public OrderInvoiceDownloadModelImpl url(String orderUrl) {
    onMutation();
    this.invoiceUrl = orderUrl;
    return this;
  }

  public OrderInvoiceDownloadModelImpl idTextArray(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public OrderInvoiceDownloadModelImpl idTextLong(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Shares the RefundItemsListener type with the footer model. It is compared by its own equals,
   * so a new instance makes the model unequal to the previous one.
   */
  public OrderInvoiceDownloadModelImpl listener(RefundItemsListener footerListener) {
    onMutation();
    this.footerListener = footerListener;
    return this;
  }
}
