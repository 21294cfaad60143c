/*
 * Binds one OrderItem's name and variant into an item_text_past_order row for an Epoxy list by
 * extending PastOrderItemEpoxyModel with Epoxy's listener hooks and chained setters. The order
 * item is fixed at construction, and the superclass bind writes it into the holder's two text
 * views. This class adds optional bind, unbind and visibility listeners, mutation checks before
 * and after binding, and equals and hashCode over its listeners' presence plus what the superclass
 * compares. createNewHolder gives each view its own Holder, and getDefaultLayout names the row
 * layout.
 */
package future.design.template.orderhistory.epoxy;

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
import future.design.order.OrderItem;

public class PastOrderItemModel extends PastOrderItemEpoxyModel
    implements GeneratedModel<PastOrderItemEpoxyModel.Holder>,
    HasPastOrderItem {
  /**
   * Optional callbacks, skipped when null; equals and hashCode look only at whether each is set.
   */
  private OnModelBoundListener<PastOrderItemModel, PastOrderItemEpoxyModel.Holder> onBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PastOrderItemModel, PastOrderItemEpoxyModel.Holder> onUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PastOrderItemModel, PastOrderItemEpoxyModel.Holder> onVisibilityStateChanged_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PastOrderItemModel, PastOrderItemEpoxyModel.Holder> onVisibilityChanged_epoxyGeneratedModel;

  /**
   * The item is held in a final field, so it cannot change after construction; the superclass bind
   * reads it.
   */
  public PastOrderItemModel(OrderItem orderItem) {
    super(orderItem);
  }

  @Override
  public void unbind(PastOrderItemEpoxyModel.Holder object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(final PastOrderItemEpoxyModel.Holder object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PastOrderItemEpoxyModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PastOrderItemEpoxyModel.Holder object) {
    if (onVisibilityStateChanged_epoxyGeneratedModel != null) {
      onVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PastOrderItemEpoxyModel.Holder object) {
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PastOrderItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PastOrderItemModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PastOrderItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PastOrderItemModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PastOrderItemModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PastOrderItemModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PastOrderItemModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PastOrderItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PastOrderItemModel show() {
    super.show();
    return this;
  }

  @Override
  public PastOrderItemModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PastOrderItemModel hide() {
    super.hide();
    return this;
  }

  @SuppressWarnings("unused")
  @Override
  public PastOrderItemModel reset() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChanged_epoxyGeneratedModel = null;
    onVisibilityChanged_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @SuppressWarnings({ "EqualsWhichDoesntCheckParameterClass", "unchecked" })
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PastOrderItemModel)) return false;
    if (!super.equals(o)) return false;
    PastOrderItemModel that = (PastOrderItemModel) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onVisibilityStateChanged_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PastOrderItemEpoxyModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected PastOrderItemEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new PastOrderItemEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout must contain tv_name and tv_variant, since the view binding's required lookup
    // fails without them.
    return R.layout.item_text_past_order;
  }
}
