/*
 * Builds the Epoxy row for refund details from one RefundDetail and a RefundItemsListener, both
 * set through chained setters that call onMutation before writing. addTo records the hashCode when
 * the model is added, and handlePreBind and handlePostBind compare against it, so both values must
 * be final before the model goes to a controller. The RefundItemsListener counts in equals and
 * hashCode through its own equals and hashCode, unlike the four optional Epoxy listeners, which
 * count only by being set or not.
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

import future.feature.accounts.orderdetails.network.model.RefundDetail;

import futuregroup.bigbazaar.R;

public class RefundDetailsEpoxyModel extends RefundDetailsModel implements GeneratedModel<RefundDetailsModel.Holder>, RefundDetailsSpec {
  private OnModelBoundListener<RefundDetailsEpoxyModel, RefundDetailsModel.Holder> boundListener;
  private OnModelUnboundListener<RefundDetailsEpoxyModel, RefundDetailsModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<RefundDetailsEpoxyModel, RefundDetailsModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<RefundDetailsEpoxyModel, RefundDetailsModel.Holder> visibilityChangedListener;

  /**
   * Each id overload returns this as RefundDetailsEpoxyModel, so refundDetail and
   * refundStatusListener can follow in one chain.
   */
  @Override
  public RefundDetailsEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel id(long id1,
      long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Replaces R.layout.layout_refund_details for this model.
   */
  @Override
  public RefundDetailsEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Stored by reference; because hashCode reads refundDetail, mutating that object after addTo
   * makes the bind checks throw.
   */
  public RefundDetailsEpoxyModel refundDetail(RefundDetail refundDetail) {
    onMutation();
    this.refundDetail = refundDetail;
    return this;
  }

  /**
   * Unlike the bound and visibility listeners, this listener is compared by equals, so a new
   * listener instance may count as a content change and cause a rebind.
   */
  public RefundDetailsEpoxyModel refundStatusListener(future.feature.accounts.orderdetails.ui.epoxy.listener.RefundItemsListener refundStatusListener) {
    onMutation();
    this.refundStatusListener = refundStatusListener;
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel show() {
    super.show();
    return this;
  }

  /**
   * show(false) has the same effect as hide().
   */
  @Override
  public RefundDetailsEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel hide() {
    super.hide();
    return this;
  }

  /**
   * Nulls every field, listeners and data alike, before EpoxyModel resets; returns this.
   */
  @Override
  public RefundDetailsEpoxyModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityChangedListener = null;
    this.refundDetail = null;
    this.refundStatusListener = null;
    super.reset();
    return this;
  }

  @Override
  public RefundDetailsEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * addWithDebugValidation runs after the add and records the hash that the bind hooks later
   * check.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The listener runs only after the parent unbind has finished.
   */
  @Override
  public void unbind(RefundDetailsModel.Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Returns a new Holder per call; parent is unused.
   */
  @Override
  protected RefundDetailsModel.Holder createNewHolder(ViewParent parent) {
    return new RefundDetailsModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_refund_details;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, RefundDetailsModel.Holder object,
      final int position) {
    // Throws if any field changed after addTo, which shows up as a hashCode mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RefundDetailsModel.Holder object, final int position) {
    // A bound listener that edits the model makes the following check throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RefundDetailsModel.Holder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RefundDetailsModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean equals(Object o) {
    // Checks run in order: identity, type, EpoxyModel equals, listener presence, then refundDetail
    // and refundStatusListener by equals, where null matches only null.
    if (o == this) return true;
    if (!(o instanceof RefundDetailsEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    RefundDetailsEpoxyModel that = (RefundDetailsEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (refundDetail != null ? !refundDetail.equals(that.refundDetail) : that.refundDetail != null) {
      return false;
    }
    return refundStatusListener != null ? refundStatusListener.equals(that.refundStatusListener) : that.refundStatusListener == null;
  }

  @Override
  public int hashCode() {
    // Example: with base hash h, no listeners and a null detail and listener, the result is
    // h·31^6; with only a bound listener set it is h·31^6 + 31^5.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (refundDetail != null ? refundDetail.hashCode() : 0);
    result = 31 * result + (refundStatusListener != null ? refundStatusListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints details and listener through their own toString, then EpoxyModel's string.
    return "RefundDetailsModel_{" +
        "details=" + refundDetail +
        ", listener=" + refundStatusListener +
        "}" + super.toString();
  }
}
