/*
 * Epoxy model for the delivery-type row, inflating item_deliverytype on top of
 * BasketTimeSlotModel. Each typed setter calls onMutation before writing its field. Between them,
 * addTo, handlePreBind and handlePostBind let Epoxy detect a model that changed after it was added
 * to a controller. equals and hashCode compare the five display fields plus whether each listener
 * is set, which is what Epoxy's diffing uses to decide whether a row must rebind. The fluent id,
 * show, hide, layout, reset and spanSizeOverride overrides forward to Self-named variants that
 * call the superclass and return this class.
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
import future.feature.cart.network.model.FuturePayCashBack;
import future.feature.cart.network.model.TsoCashback;

/**
 * Epoxy model for {@link BasketTimeSlotModel} with optional bind, unbind and visibility listeners.
 */
@SuppressWarnings({"unchecked", "unused"})
public class BasketTimeSlotEpoxyModel extends BasketTimeSlotModel
    implements GeneratedModel<BasketTimeSlotModel.Holder>, BasketTimeSlotMarker {
  // Optional hook run after each bind; only whether it is null takes part in equals and hashCode,
  // never its identity.
  private OnModelBoundListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder>
      postBindListener;
  private OnModelUnboundListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder> unbindListener;
  private OnModelVisibilityStateChangedListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<BasketTimeSlotEpoxyModel, BasketTimeSlotModel.Holder> visibilityChangedListener;

  // The time slot listener goes to BasketTimeSlotModel; this class's equals and hashCode do not
  // compare it.
  public BasketTimeSlotEpoxyModel(BasketTimeSlotModel.TimeSlotListener listener) {
    super(listener);
  }

  // Runs before bind and reports, with the given message and position, a model whose state differs
  // from what was recorded when it was added.
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder,
      final BasketTimeSlotModel.Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the" + " controller and being bound.",
        position);
  }

  // super.addTo registers the model first, then addWithDebugValidation records the baseline that
  // the pre-bind and post-bind checks compare against.
  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void unbind(BasketTimeSlotModel.Holder holder) {
    super.unbind(holder);
    // The listener is called only after the superclass has finished unbinding the holder.
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BasketTimeSlotEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    BasketTimeSlotEpoxyModel that = (BasketTimeSlotEpoxyModel) o;
    // Listeners count only by presence: two models with different listener objects but equal
    // fields are equal, so swapping one listener for another does not trigger a rebind.
    if ((postBindListener == null) != (that.postBindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) return false;
    if (itemCount != null ? !itemCount.equals(that.itemCount) : that.itemCount != null) {
      return false;
    }
    if (deliveryType != null ? !deliveryType.equals(that.deliveryType)
        : that.deliveryType != null) {
      return false;
    }
    if (futurePayCashBack != null ? !futurePayCashBack.equals(that.futurePayCashBack)
        : that.futurePayCashBack != null) {
      return false;
    }
    return tsoCashback != null ? tsoCashback.equals(that.tsoCashback) : that.tsoCashback == null;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_deliverytype;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener folds in as 31*result plus 1 or 0, matching equals, which compares only
    // presence; for example, all four null and all five fields null gives super.hashCode() times
    // 31 to the ninth power.
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
    result = 31 * result + (deliveryType != null ? deliveryType.hashCode() : 0);
    result = 31 * result + (futurePayCashBack != null ? futurePayCashBack.hashCode() : 0);
    result = 31 * result + (tsoCashback != null ? tsoCashback.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel hide() {
    hideSelf();
    return this;
  }

  // Each override returns the base EpoxyModel type; callers who need this class back for further
  // chaining should use the Self-named methods instead.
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
    // The label deliveryTime prints the field time, and tsoCashBack prints tsoCashback.
    return "BasketTimeSlotModel_{"
        + "deliveryTime="
        + time
        + ", itemCount="
        + itemCount
        + ", deliveryType="
        + deliveryType
        + ", futurePayCashBack="
        + futurePayCashBack
        + ", tsoCashBack="
        + tsoCashback
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final BasketTimeSlotModel.Holder holder, final int position) {
    // The listener runs before the validation, so a change the listener makes during bind is also
    // reported.
    if (postBindListener != null) {
      postBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected BasketTimeSlotModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; Epoxy binds the holder's views after it is created.
    return new BasketTimeSlotModel.Holder();
  }

  public BasketTimeSlotEpoxyModel hideSelf() {
    super.hide();
    return this;
  }

  public BasketTimeSlotEpoxyModel layoutSelf(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    idFromLongPair(id1, id2);
    return this;
  }

  public BasketTimeSlotEpoxyModel resetSelf() {
    // Listeners and all five display fields are cleared before super.reset restores the base
    // model's defaults, leaving the model as a blank, reusable one.
    postBindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityChangedListener = null;
    time = null;
    itemCount = null;
    deliveryType = null;
    futurePayCashBack = null;
    tsoCashback = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    showSelf(show);
    return this;
  }

  public BasketTimeSlotEpoxyModel spanSizeOverrideSelf(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    idFromCharSequence(key);
    return this;
  }

  public BasketTimeSlotEpoxyModel showSelf() {
    super.show();
    return this;
  }

  public BasketTimeSlotEpoxyModel setItemCount(String itemCount) {
    // onMutation runs before the write so that Epoxy can reject a change to a model already added
    // to a controller.
    onMutation();
    this.itemCount = itemCount;
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    idFromCharSequenceAndLong(key, id);
    return this;
  }

  public BasketTimeSlotEpoxyModel showSelf(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BasketTimeSlotModel.Holder holder) {
    // The listener sees the new state before the superclass handles it.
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

  public BasketTimeSlotEpoxyModel idSelf(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BasketTimeSlotModel.Holder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  public BasketTimeSlotEpoxyModel idFromNumbers(Number... ids) {
    super.id(ids);
    return this;
  }

  public BasketTimeSlotEpoxyModel idFromLongPair(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public BasketTimeSlotEpoxyModel idFromCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  public BasketTimeSlotEpoxyModel setDeliveryTime(String deliveryTime) {
    // Stores into time, the field that toString labels deliveryTime.
    onMutation();
    this.time = deliveryTime;
    return this;
  }

  public BasketTimeSlotEpoxyModel idFromCharSequenceArray(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public BasketTimeSlotEpoxyModel idFromCharSequenceAndLong(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  // Null is allowed and compares equal only to another null delivery type.
  public BasketTimeSlotEpoxyModel setDeliveryType(StoreType deliveryType) {
    onMutation();
    this.deliveryType = deliveryType;
    return this;
  }

  public BasketTimeSlotEpoxyModel setFuturePayCashBack(FuturePayCashBack futurePayCashBack) {
    onMutation();
    this.futurePayCashBack = futurePayCashBack;
    return this;
  }

  public BasketTimeSlotEpoxyModel setTsoCashBack(TsoCashback tsoCashback) {
    onMutation();
    this.tsoCashback = tsoCashback;
    return this;
  }
}
