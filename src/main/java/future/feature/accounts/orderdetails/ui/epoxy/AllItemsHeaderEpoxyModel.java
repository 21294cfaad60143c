/*
 * Builds the Epoxy list row for the all-items header from a cancelled-item count and a total-items
 * string, both set through chained setters that call onMutation before writing. addTo records the
 * model's hashCode, and the pre- and post-bind hooks compare against that record, so both values
 * must be set before the model is added to a controller. equals and hashCode cover both values, so
 * Epoxy's diffing rebinds the row whenever either changes.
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

import futuregroup.bigbazaar.R;

public class AllItemsHeaderEpoxyModel extends AllItemsHeaderModel implements GeneratedModel<AllItemsHeaderModel.Holder>, AllItemsHeaderSpec {
  /**
   * Optional callbacks, each checked for null before it is called; equals and hashCode use only
   * whether each one is set.
   */
  private OnModelBoundListener<AllItemsHeaderEpoxyModel, AllItemsHeaderModel.Holder> boundListener;
  private OnModelUnboundListener<AllItemsHeaderEpoxyModel, AllItemsHeaderModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<AllItemsHeaderEpoxyModel, AllItemsHeaderModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<AllItemsHeaderEpoxyModel, AllItemsHeaderModel.Holder> visibilityChangedListener;

  /**
   * Each id overload forwards to EpoxyModel and returns this as AllItemsHeaderEpoxyModel, so a
   * builder chain can go on to cancelledItem and totalItems.
   */
  @Override
  public AllItemsHeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel id(long id1,
      long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Replaces R.layout.layout_all_items_header, which getDefaultLayout supplies when this is not
   * called.
   */
  @Override
  public AllItemsHeaderEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onMutation runs before the write, so a header already added to a controller is rejected before
   * the count changes; the count is part of hashCode, so a later change would also fail the bind
   * checks.
   */
  public AllItemsHeaderEpoxyModel cancelledItem(int cancelledItem) {
    onMutation();
    this.cancelledItemsCount = cancelledItem;
    return this;
  }

  /**
   * Null is accepted and counts as equal only to another null value.
   */
  public AllItemsHeaderEpoxyModel totalItems(String totalItems) {
    onMutation();
    this.allItemsValue = totalItems;
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel hide() {
    super.hide();
    return this;
  }

  /**
   * Sets the listeners to null, the count to zero and the text to null, then lets EpoxyModel reset
   * its own state; returns this for chaining.
   */
  @Override
  public AllItemsHeaderEpoxyModel reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityChangedListener = null;
    this.cancelledItemsCount = 0;
    this.allItemsValue = null;
    super.reset();
    return this;
  }

  @Override
  public AllItemsHeaderEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Adds the model first, then addWithDebugValidation records its hashCode as the baseline that
   * the bind hooks check against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The parent unbind runs first; the listener is called only after it.
   */
  @Override
  public void unbind(AllItemsHeaderModel.Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * parent is not used; each call returns a new Holder.
   */
  @Override
  protected AllItemsHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new AllItemsHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_all_items_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, AllItemsHeaderModel.Holder object,
      final int position) {
    // Throws when the current hashCode differs from the addTo baseline, meaning a field changed
    // after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AllItemsHeaderModel.Holder object, final int position) {
    // The listener runs before the check, so a listener that changes the model during binding
    // makes the check below throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AllItemsHeaderModel.Holder object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AllItemsHeaderModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AllItemsHeaderEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    AllItemsHeaderEpoxyModel that = (AllItemsHeaderEpoxyModel) o;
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
    if (cancelledItemsCount != that.cancelledItemsCount) {
      return false;
    }
    return allItemsValue != null ? allItemsValue.equals(that.allItemsValue) : that.allItemsValue == null;
  }

  @Override
  public int hashCode() {
    // Example with base hash h, no listeners, count 2 and null text: the listener steps give
    // h·31^4, the count gives h·31^5+2, the text gives h·31^6+62; int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + cancelledItemsCount;
    result = 31 * result + (allItemsValue != null ? allItemsValue.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the setter names, e.g. AllItemsHeaderModel_{cancelledItem=2, totalItems=5}
    // followed by EpoxyModel's string.
    return "AllItemsHeaderModel_{" +
        "cancelledItem=" + cancelledItemsCount +
        ", totalItems=" + allItemsValue +
        "}" + super.toString();
  }
}
