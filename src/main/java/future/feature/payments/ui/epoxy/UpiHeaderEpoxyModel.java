/*
 * Makes UpiHeaderModel usable as an Epoxy row inflated from layout_upi_header, with two data
 * fields, upiState (an ItemModelHolder of String) and a UpiHeaderModel.Listener, plus four
 * optional lifecycle listeners. Setters route through onMutation and return this. addTo records
 * the hashCode so that handlePreBind and handlePostBind can spot changes made after adding.
 * Equality, hashing and reset all span the same set: the two data fields and the presence of each
 * lifecycle listener.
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

import future.feature.payments.ui.epoxy.model.ItemModelHolder;

import futuregroup.bigbazaar.R;

/**
 * Epoxy model for {@link UpiHeaderModel} with bind, unbind and visibility listener hooks.
 */
public class UpiHeaderEpoxyModel extends UpiHeaderModel
    implements GeneratedModel<UpiHeaderModel.Holder>, PaymentsEpoxyMarker {
  /**
   * Hooks called only when set; equals and hashCode track whether each is non-null, not its
   * identity.
   */
  private OnModelBoundListener<UpiHeaderEpoxyModel, UpiHeaderModel.Holder> onBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UpiHeaderEpoxyModel, UpiHeaderModel.Holder> onUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UpiHeaderEpoxyModel, UpiHeaderModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UpiHeaderEpoxyModel, UpiHeaderModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    // Default resource, replaced only when layout(int) supplies another.
    return R.layout.layout_upi_header;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eitherController, UpiHeaderModel.Holder holder, int position) {
    // With debug validation on, the hash stored in addTo is compared with the current one, and the
    // message is reported if the header model was edited in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the hash after super.addTo, so the snapshot matches the registered model.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(UpiHeaderModel.Holder holder) {
    // The unbind listener hears about the holder only after the superclass unbind has run.
    super.unbind(holder);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Requires the same class, equal superclass state, the same pattern of set and unset listeners,
   * and equal upiState and listener; a false result makes Epoxy rebind the header.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if ((o instanceof UpiHeaderEpoxyModel)) {
      UpiHeaderEpoxyModel that = (UpiHeaderEpoxyModel) o;
      if (super.equals(o)) {
        // Presence-only comparison: two different bound listeners count as the same here.
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
          return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
          return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
          return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
          return false;
        }
        // Null equals only null; otherwise the field's own equals decides.
        if (upiState != null ? !upiState.equals(that.upiState) : that.upiState != null) {
          return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
          return false;
        }
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0; with a super hash of 1 and no listeners, the four steps give
    // 31, 961, 29791 and 923521 before upiState is mixed in.
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Both data fields feed the hash that the bind-time checks compare, so they must stay in step
    // with equals.
    result = 31 * result + (upiState != null ? upiState.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // upiState prints under the label item.
    return "UpiHeaderModel_{"
        + "item=" + upiState
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(UpiHeaderModel.Holder object, int position) {
    // The bound listener runs first, so edits made during bind or by the listener are caught by
    // the check that follows.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Every view created for this row gets a new Holder.
    return new Holder();
  }

  /**
   * This override and the overloads below re-return UpiHeaderEpoxyModel so they chain with setItem
   * and setListener.
   */
  @Override
  public UpiHeaderEpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public UpiHeaderEpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UpiHeaderEpoxyModel hide() {
    super.hide();
    return this;
  }

  public UpiHeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public UpiHeaderEpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public UpiHeaderEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public UpiHeaderEpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public UpiHeaderEpoxyModel id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public UpiHeaderEpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  public UpiHeaderEpoxyModel layout(int res) {
    super.layout(res);
    return this;
  }

  public UpiHeaderEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Stores item in upiState after onMutation, so edits to an added model can be flagged; null
   * clears it.
   */
  public UpiHeaderEpoxyModel setItem(ItemModelHolder<String> item) {
    onMutation();
    this.upiState = item;
    return this;
  }

  /**
   * Same onMutation-then-assign pattern; the listener takes part in equality through its own
   * equals.
   */
  public UpiHeaderEpoxyModel setListener(UpiHeaderModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UpiHeaderModel.Holder object) {
    // The listener is notified before the superclass sees the visibility state.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom, UpiHeaderModel.Holder object) {
    // Forwards the measured visibility to the listener, then to the superclass.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public UpiHeaderEpoxyModel reset() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.upiState = null;
    this.listener = null;
    super.reset();
    return this;
  }
}
