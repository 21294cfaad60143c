/*
 * Concrete Epoxy model for the category header row, adding optional bind, unbind and visibility
 * listeners, a headerText setter and typed builder methods that return CategoryHeaderModel for
 * chaining. Each Epoxy override forwards to one of these typed methods. addTo records the model's
 * state, and both bind hooks check it again, so headerText must be set before the model is added.
 * equals and hashCode cover headerText and whether each listener is set.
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

import futuregroup.bigbazaar.R;

/**
 * @see CategoryHeader
 */
public class CategoryHeaderModel extends CategoryHeader implements GeneratedModel<CategoryHeader.Holder>, CategoryHeaderMarker {
  /**
   * All four listeners are optional: every hook checks for null before calling one, and resetTyped
   * clears them.
   */
  private OnModelBoundListener<CategoryHeaderModel, CategoryHeader.Holder> onBindListener;

  private OnModelUnboundListener<CategoryHeaderModel, CategoryHeader.Holder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<CategoryHeaderModel, CategoryHeader.Holder> onVisibilityStateListener;

  private OnModelVisibilityChangedListener<CategoryHeaderModel, CategoryHeader.Holder> onVisibilityListener;

  /**
   * Before bind, throws if hashCode no longer matches the value addTo recorded, meaning a field
   * changed in between.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyController, final CategoryHeader.Holder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * Adds the model first, then records its current state for the later bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The unbind listener is told only after the base unbind has run.
   */
  @Override
  public void unbind(CategoryHeader.Holder holder) {
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Listeners count only by whether they are set, so two models with the same id and header, one
   * of them with a bind listener, are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryHeaderModel)) return false;
    if (!super.equals(o)) return false;
    CategoryHeaderModel that = (CategoryHeaderModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) return false;
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) return false;
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) return false;
    if (headerText != null ? !headerText.equals(that.headerText) : that.headerText != null) return false;
    return true;
  }

  /**
   * Mirrors equals so equal models hash alike; with no listeners and a null header the result is
   * super.hashCode() times 31 to the fifth power (28629151), wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (headerText != null ? headerText.hashCode() : 0);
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
   * Prints headerText and then appends the base class's own description.
   */
  @Override
  public String toString() {
    return "CategoryHeader_{"
        + "headerText=" + headerText
        + "}"
        + super.toString();
  }

  /**
   * The bind listener runs first, and the check that follows confirms that neither bind nor the
   * listener changed the recorded state.
   */
  @Override
  public void handlePostBind(final CategoryHeader.Holder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected CategoryHeader.Holder createNewHolder(ViewParent parent) {
    return new CategoryHeader.Holder();
  }

  public CategoryHeaderModel hideTyped() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return withLongIdPair(id1, id2);
  }

  public CategoryHeaderModel layoutTyped(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Clears this class's fields before the base reset, so a reset model has no listeners and a null
   * header.
   */
  public CategoryHeaderModel resetTyped() {
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateListener = null;
    onVisibilityListener = null;
    headerText = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    return showTyped(show);
  }

  public CategoryHeaderModel showTyped() {
    super.show();
    return this;
  }

  public CategoryHeaderModel spanSizeOverrideTyped(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

  public CategoryHeaderModel showTyped(boolean show) {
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
   * Each with... method calls the matching base id method; the id decides which row Epoxy treats
   * as the same item between builds.
   */
  public CategoryHeaderModel withLongId(long id) {
    super.id(id);
    return this;
  }

  public CategoryHeaderModel withNumberIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public CategoryHeaderModel withLongIdPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public CategoryHeaderModel withCharSequenceId(CharSequence id) {
    super.id(id);
    return this;
  }

  public CategoryHeaderModel withCharSequenceIds(CharSequence id1, CharSequence... others) {
    super.id(id1, others);
    return this;
  }

  public CategoryHeaderModel withCharSequenceIdAndLong(CharSequence id, long offset) {
    super.id(id, offset);
    return this;
  }

  /**
   * onMutation runs before the assignment so the base class can reject a change once the model is
   * in a controller.
   */
  public CategoryHeaderModel setHeaderText(String headerText) {
    onMutation();
    this.headerText = headerText;
    return this;
  }

  /**
   * The listener hears the new state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryHeader.Holder holder) {
    if (onVisibilityStateListener != null) {
      onVisibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryHeader.Holder holder) {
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
    return R.layout.view_filter_value_category_header;
  }
}
