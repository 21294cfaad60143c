/*
 * Epoxy model for the cart minimum and maximum row, inflating layout_cart_min_max on top of
 * CarMinMaxItemModel and carrying one StoreWiseCartMinMaxItem. setStoreItem calls onMutation
 * before writing it. addTo records a baseline that handlePreBind and handlePostBind check, so
 * Epoxy can detect a model changed after being added. equals and hashCode combine the store item
 * with whether each listener is set, and drive Epoxy's decision to rebind. The fluent EpoxyModel
 * overrides forward to Self-named variants that call the superclass and return this class.
 */
package future.feature.basket;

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
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;

/**
 * Epoxy model for {@link CarMinMaxItemModel} with optional bind, unbind and visibility listeners.
 */
@SuppressWarnings({"unchecked", "unused"})
public class CarMinMaxEpoxyModel extends CarMinMaxItemModel
    implements GeneratedModel<CarMinMaxItemModel.Holder>, CarMinMaxMarker {
  // Optional hook run after each bind; only whether it is null, not its identity, affects
  // equality.
  private OnModelBoundListener<CarMinMaxEpoxyModel, CarMinMaxItemModel.Holder> postBindListener;
  private OnModelUnboundListener<CarMinMaxEpoxyModel, CarMinMaxItemModel.Holder> unbindListener;
  private OnModelVisibilityStateChangedListener<CarMinMaxEpoxyModel, CarMinMaxItemModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<CarMinMaxEpoxyModel, CarMinMaxItemModel.Holder> visibilityChangedListener;

  // Checks, before binding, that the state matches what was recorded at addTo, and reports the
  // given message and position if not.
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final CarMinMaxItemModel.Holder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the" + " controller and being bound.",
        position);
  }

  @Override
  public void addTo(EpoxyController dataBindingHelper) {
    // Registration has to come first so that addWithDebugValidation records the state of a model
    // that is already added.
    super.addTo(dataBindingHelper);
    addWithDebugValidation(dataBindingHelper);
  }

  @Override
  public void unbind(CarMinMaxItemModel.Holder holder) {
    super.unbind(holder);
    // Fires after the superclass has unbound the holder.
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarMinMaxEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    CarMinMaxEpoxyModel that = (CarMinMaxEpoxyModel) o;
    // Listener objects are compared only by presence, so replacing one non-null listener with
    // another leaves the models equal.
    if ((postBindListener == null) != (that.postBindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Equality of the row content rests entirely on StoreWiseCartMinMaxItem.equals; both null
    // counts as equal.
    return storeWiseItem != null ? storeWiseItem.equals(that.storeWiseItem)
        : that.storeWiseItem == null;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_cart_min_max;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 1 or 0 at each step, matching equals; with all listeners and the item
    // null, the result is super.hashCode() times 31 to the fifth power.
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (storeWiseItem != null ? storeWiseItem.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel hide() {
    hideSelf();
    return this;
  }

  // Returns the base type; use idSelf or the other Self-named methods to keep this class for
  // chaining.
  @Override
  public EpoxyModel id(long id) {
    idSelf(id);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    layoutSelf(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    resetSelf();
    return this;
  }

  @Override
  public EpoxyModel show() {
    showSelf();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverrideSelf(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "CarMinMaxItemModel_{"
        + "storeWiseCartMinMaxItem="
        + storeWiseItem
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final CarMinMaxItemModel.Holder holder, final int position) {
    // The listener runs before validation, so a change the listener makes during bind is reported
    // too.
    if (postBindListener != null) {
      postBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected CarMinMaxItemModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used here; Epoxy binds the holder's views afterwards.
    return new CarMinMaxItemModel.Holder();
  }

  public CarMinMaxEpoxyModel hideSelf() {
    super.hide();
    return this;
  }

  public CarMinMaxEpoxyModel layoutSelf(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    idFromLongPair(id1, id2);
    return this;
  }

  public CarMinMaxEpoxyModel resetSelf() {
    // All listeners and the store item are cleared before super.reset, so a reset model compares
    // equal to a freshly built one with the same base state.
    postBindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityChangedListener = null;
    storeWiseItem = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    showSelf(show);
    return this;
  }

  public CarMinMaxEpoxyModel spanSizeOverrideSelf(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    idFromCharSequence(key);
    return this;
  }

  public CarMinMaxEpoxyModel showSelf() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    idFromCharSequenceAndLong(key, id);
    return this;
  }

  public CarMinMaxEpoxyModel showSelf(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarMinMaxItemModel.Holder holder) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    idFromCharSequenceArray(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    idFromNumbers(ids);
    return this;
  }

  public CarMinMaxEpoxyModel idSelf(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarMinMaxItemModel.Holder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  public CarMinMaxEpoxyModel idFromNumbers(Number... ids) {
    super.id(ids);
    return this;
  }

  public CarMinMaxEpoxyModel idFromLongPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public CarMinMaxEpoxyModel idFromCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public CarMinMaxEpoxyModel setStoreItem(StoreWiseCartMinMaxItem storeItem) {
    // onMutation must run before the assignment so that Epoxy can refuse a change to a model
    // already added to a controller.
    onMutation();
    this.storeWiseItem = storeItem;
    return this;
  }

  public CarMinMaxEpoxyModel idFromCharSequenceArray(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public CarMinMaxEpoxyModel idFromCharSequenceAndLong(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
