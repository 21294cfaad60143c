/*
 * Concrete Epoxy model for one category value row. It holds the filter key, the selected flag, the
 * FilterOption shown and the SelectionListener, plus optional bind, unbind and visibility
 * listeners. Setters and typed builder methods return ValuesCategoryFilterModel for chaining, and
 * each Epoxy override forwards to one of them. addTo records the model's state and both bind hooks
 * check it again, so all four row fields must be set before the model is added. equals and
 * hashCode cover those fields and whether each extra listener is set, and this decides when Epoxy
 * rebinds a row.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.cart.model.FilterOption;

import futuregroup.bigbazaar.R;

/**
 * @see ValuesCategoryFilter
 */
public class ValuesCategoryFilterModel extends ValuesCategoryFilter implements GeneratedModel<ValuesCategoryFilter.Holder>, ValuesCategoryFilterMarker {
  /**
   * These four listeners are optional; hooks call them only when they are set, and resetTyped
   * clears them.
   */
  private OnModelBoundListener<ValuesCategoryFilterModel, ValuesCategoryFilter.Holder> onBindListener;

  private OnModelUnboundListener<ValuesCategoryFilterModel, ValuesCategoryFilter.Holder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<ValuesCategoryFilterModel, ValuesCategoryFilter.Holder> onVisibilityStateListener;

  private OnModelVisibilityChangedListener<ValuesCategoryFilterModel, ValuesCategoryFilter.Holder> onVisibilityListener;

  /**
   * Before bind, throws if any field covered by hashCode has changed since addTo recorded it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyController, final ValuesCategoryFilter.Holder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * Adds the model, then records its state for the later bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Tells the unbind listener only after the base unbind finishes.
   */
  @Override
  public void unbind(ValuesCategoryFilter.Holder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The four extra listeners count only by presence, while keyName, child and listener are
   * compared with their own equals. For example, two rows for the same option that differ only in
   * isSelected are unequal, so a change in selection makes Epoxy rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ValuesCategoryFilterModel)) return false;
    if (!super.equals(o)) return false;
    ValuesCategoryFilterModel that = (ValuesCategoryFilterModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) return false;
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) return false;
    if (keyName != null ? !keyName.equals(that.keyName) : that.keyName != null) return false;
    if (isSelected != that.isSelected) return false;
    if (child != null ? !child.equals(that.child) : that.child != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  /**
   * Uses the same fields as equals. isSelected adds 1 when true, and the child and listener steps
   * then multiply it by 31 twice, so a selected row hashes 961 higher than an otherwise equal
   * unselected one, modulo int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (keyName != null ? keyName.hashCode() : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + (child != null ? child.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  /**
   * These base-typed overrides call the typed methods, which call super, so they never loop back
   * here.
   */
  @Override
  public EpoxyModel hide() {
    return hideTyped();
  }

  @Override
  public EpoxyModel id(long id) {
    return withLongId(id);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    return layoutTyped(layoutRes);
  }

  @Override
  public EpoxyModel reset() {
    return resetTyped();
  }

  @Override
  public EpoxyModel show() {
    return showTyped();
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return spanSizeOverrideTyped(spanSizeOverride);
  }

  /**
   * Prints the four row fields and then the base description.
   */
  @Override
  public String toString() {
    return "ValuesCategoryFilter_{"
        + "keyName=" + keyName
        + ", isSelected=" + isSelected
        + ", child=" + child
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  /**
   * Calls the bind listener first, then checks that neither bind nor the listener changed the
   * recorded state.
   */
  @Override
  public void handlePostBind(final ValuesCategoryFilter.Holder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Returns a new, empty Holder on each call.
   */
  @Override
  protected ValuesCategoryFilter.Holder createNewHolder(ViewParent parent) {
    return new ValuesCategoryFilter.Holder();
  }

  public ValuesCategoryFilterModel hideTyped() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return withLongIdPair(id1, id2);
  }

  public ValuesCategoryFilterModel layoutTyped(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Returns every field of this class to its default, false for isSelected and null for the rest,
   * before the base reset runs.
   */
  public ValuesCategoryFilterModel resetTyped() {
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateListener = null;
    onVisibilityListener = null;
    keyName = null;
    isSelected = false;
    child = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    return showTyped(show);
  }

  public ValuesCategoryFilterModel showTyped() {
    super.show();
    return this;
  }

  public ValuesCategoryFilterModel spanSizeOverrideTyped(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return withCharSequenceId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id, long offset) {
    return withCharSequenceIdAndLong(id, offset);
  }

  public ValuesCategoryFilterModel showTyped(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id1, CharSequence... others) {
    return withCharSequenceIds(id1, others);
  }

  @Override
  public EpoxyModel id(Number... ids) {
    return withNumberIds(ids);
  }

  /**
   * The with... methods call the matching base id method; the row id decides which row Epoxy
   * treats as the same item between builds.
   */
  public ValuesCategoryFilterModel withLongId(long id) {
    super.id(id);
    return this;
  }

  public ValuesCategoryFilterModel withNumberIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public ValuesCategoryFilterModel withLongIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public ValuesCategoryFilterModel withCharSequenceId(CharSequence id) {
    super.id(id);
    return this;
  }

  public ValuesCategoryFilterModel withCharSequenceIds(CharSequence id1, CharSequence... others) {
    super.id(id1, others);
    return this;
  }

  public ValuesCategoryFilterModel withCharSequenceIdAndLong(CharSequence id, long offset) {
    super.id(id, offset);
    return this;
  }

  /**
   * Each setter calls onMutation before assigning, so the base class can reject a change once the
   * model is in a controller.
   */
  public ValuesCategoryFilterModel setKeyName(String keyName) {
    onMutation();
    this.keyName = keyName;
    return this;
  }

  public ValuesCategoryFilterModel setIsSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public ValuesCategoryFilterModel setChild(FilterOption child) {
    onMutation();
    this.child = child;
    return this;
  }

  /**
   * The listener is part of equals, so passing a different listener object can make an otherwise
   * equal model differ.
   */
  public ValuesCategoryFilterModel setListener(SelectionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The visibility-state listener runs before the base handler.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, ValuesCategoryFilter.Holder holder) {
    if (onVisibilityStateListener != null) {
      onVisibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * The visibility listener receives the same four values before the base handler does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ValuesCategoryFilter.Holder holder) {
    if (onVisibilityListener != null) {
      onVisibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Layout used unless layout is called with a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.list_filter_value_category;
  }
}
