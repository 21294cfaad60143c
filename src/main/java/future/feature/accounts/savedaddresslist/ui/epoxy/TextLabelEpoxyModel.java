/*
 * Epoxy model for a text-label row that uses the current_address_view layout and holds no data of
 * its own. On top of TextLabelModel it adds optional bind, unbind and visibility listeners, checks
 * that the model is not changed between being added to a controller and being bound, and overrides
 * the chainable methods so they return this class. Only the presence of each listener is added to
 * the base equals and hashCode.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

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

public class TextLabelEpoxyModel extends TextLabelModel implements GeneratedModel<TextLabelModel.Holder>, TextLabelModelBuilder {
  /**
   * Optional hook run in handlePostBind; when null, binding does only the base work and the check.
   */
  private OnModelBoundListener<TextLabelEpoxyModel, TextLabelModel.Holder> onBindListener;
  private OnModelUnboundListener<TextLabelEpoxyModel, TextLabelModel.Holder> onUnbindListener;
  private OnModelVisibilityStateChangedListener<TextLabelEpoxyModel, TextLabelModel.Holder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<TextLabelEpoxyModel, TextLabelModel.Holder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base addTo registers the model, its state is recorded so the bind hooks can detect
    // later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final TextLabelModel.Holder holder, final int position) {
    // Fails with the message given if the model's state no longer matches what was recorded in
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void unbind(TextLabelModel.Holder holder) {
    // The unbind listener is called only after the base unbind has run.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout for this row, which layout() can override.
    return R.layout.current_address_view;
  }

  @Override
  public void handlePostBind(final TextLabelModel.Holder holder, final int position) {
    // The listener runs before the validation, so a change made inside it is caught.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected TextLabelModel.Holder createNewHolder(ViewParent parent) {
    // A new, empty holder for each view; the parent is not used.
    return new TextLabelModel.Holder();
  }

  @Override
  public TextLabelEpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public TextLabelEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextLabelEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextLabelEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextLabelEpoxyModel id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public TextLabelEpoxyModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextLabelEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextLabelEpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TextLabelEpoxyModel reset() {
    // Clears the four listeners, since this class holds no data fields, then lets the base reset
    // its own state.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public TextLabelEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public TextLabelEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextLabelEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextLabelEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    TextLabelEpoxyModel that = (TextLabelEpoxyModel) o;
    // Listeners count only by presence, so replacing one listener instance with another does not
    // make two models unequal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 to the base hash, matching the presence checks in equals.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints an empty brace pair for this class's own fields, followed by the base toString.
    return "TextLabelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextLabelModel.Holder holder) {
    // Listener first, then the base visibility-state handling.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextLabelModel.Holder holder) {
    // Listener first, then the base visibility handling.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }
}
