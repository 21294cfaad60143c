/*
 * Builds one Epoxy list row for a filter value. Chained setters store the key name, selection
 * flag, product group and selection listener on the inherited fields, and each calls onMutation
 * first so a change made after the model is added to a controller is caught. Binding is bracketed
 * by state checks in handlePreBind and handlePostBind. The optional bound, unbound and visibility
 * listeners are forwarded around the parent's own handling. equals and hashCode compare the
 * attributes, but count the four model listeners only as present or absent, and Epoxy uses that
 * comparison to decide whether a row must be rebound.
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

import future.cart.model.ProductGroup;

import futuregroup.bigbazaar.R;

/**
 * Epoxy model for {@link ValuesFilter}: attribute setters, model listeners and
 * attribute-based equality.
 */
public class ValuesFilterModel extends ValuesFilter
    implements GeneratedModel<ValuesFilter.Holder>, ValuesFilterMarker {

  /**
   * Optional callbacks, each invoked only when non-null; equality and hashing look at whether each
   * one is set, never at which instance it is.
   */
  private OnModelBoundListener<ValuesFilterModel, ValuesFilter.Holder> onModelBoundListener;
  private OnModelUnboundListener<ValuesFilterModel, ValuesFilter.Holder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ValuesFilterModel, ValuesFilter.Holder>
      onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ValuesFilterModel, ValuesFilter.Holder>
      onModelVisibilityChangedListener;

  @Override
  protected ValuesFilter.Holder createNewHolder(ViewParent parent) {
    return new ValuesFilter.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ValuesFilter.Holder object, int position) {
    // Runs before the holder is bound and checks that the attributes still match their state when
    // the model was added, so a change made in between is reported with this message.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(ValuesFilter.Holder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model
    // during binding is caught by the check that follows.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model with the controller first; the debug validation afterwards
    // enables the change checks that handlePreBind and handlePostBind rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(ValuesFilter.Holder object) {
    // The parent unbinds before the unbound listener is told, so the listener sees a holder that
    // is already released.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ValuesFilter.Holder object) {
    // Both visibility callbacks notify their listener before delegating to the parent.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object,
          visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ValuesFilter.Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, object);
  }

  public ValuesFilterModel keyName(String keyName) {
    // onMutation runs before the field changes, so a model that is already added to a controller
    // rejects the change instead of silently altering a bound row.
    onMutation();
    this.keyName = keyName;
    return this;
  }

  public ValuesFilterModel isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public ValuesFilterModel child(ProductGroup child) {
    onMutation();
    this.child = child;
    return this;
  }

  public ValuesFilterModel listener(SelectionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ValuesFilterModel id(long id) {
    // The id, layout, span and show/hide overrides only narrow the return type so calls can keep
    // chaining on this class.
    super.id(id);
    return this;
  }

  @Override
  public ValuesFilterModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ValuesFilterModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ValuesFilterModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ValuesFilterModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ValuesFilterModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ValuesFilterModel layout(int layoutRes) {
    // A layout set here replaces the one from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ValuesFilterModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ValuesFilterModel show() {
    super.show();
    return this;
  }

  @Override
  public ValuesFilterModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ValuesFilterModel hide() {
    super.hide();
    return this;
  }

  @Override
  public ValuesFilterModel reset() {
    // Listeners and attributes go back to their defaults (null, and false for isSelected) before
    // the parent resets its own state, which leaves the model ready to be filled again.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.keyName = null;
    this.isSelected = false;
    this.child = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ValuesFilterModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ValuesFilterModel that = (ValuesFilterModel) o;
    // Listeners are compared by presence only: two models with different non-null bound listeners
    // still count as equal here.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null)
        != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null)
        != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null key names are equal, while one null and one non-null are not.
    if (keyName != null ? !keyName.equals(that.keyName) : that.keyName != null) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (child != null ? !child.equals(that.child) : that.child != null) {
      return false;
    }
    // The selection listener is compared with equals. If its class keeps identity equality, a
    // fresh listener instance on each build makes the models unequal and forces a rebind.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only rule in equals; for example, a model
    // with only a bound listener adds 1 at this step and 0 at the next three.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (keyName != null ? keyName.hashCode() : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + (child != null ? child.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's attributes, then appends the parent's description.
    return "ValuesFilter_{"
        + "keyName=" + keyName
        + ", isSelected=" + isSelected
        + ", child=" + child
        + ", listener=" + listener
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout() was never called.
    return R.layout.list_filter_value;
  }
}
