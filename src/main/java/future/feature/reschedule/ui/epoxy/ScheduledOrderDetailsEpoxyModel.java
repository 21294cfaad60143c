/*
 * Concrete Epoxy model for one scheduled order row, layered on ScheduledOrderDetailsModel. It
 * supplies the default layout and holder, chainable setters for the order and both click
 * listeners, and typed versions of the id, layout, show and span calls. Setters call onMutation so
 * Epoxy can detect a change made after the model was added, and handlePreBind and handlePostBind
 * check that no change happened around binding. equals and hashCode compare the order by value but
 * the listeners only by whether they are set, so a fresh lambda on each rebuild does not make a
 * row look changed.
 */
package future.feature.reschedule.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import future.feature.reschedule.network.model.ScheduledOrder;

import futuregroup.bigbazaar.R;

public class ScheduledOrderDetailsEpoxyModel extends ScheduledOrderDetailsModel
        implements GeneratedModel<ScheduledOrderDetailsModel.Holder>, ScheduledOrderDetailsMarker {
    /**
     * Run after each bind when set; equals only checks whether it is set.
     */
    private OnModelBoundListener<ScheduledOrderDetailsEpoxyModel, Holder> postBindCallback;

    /**
     * Run after the base unbind when set.
     */
    private OnModelUnboundListener<ScheduledOrderDetailsEpoxyModel, Holder> unbindCallback;

    /**
     * Receives visibility state changes before the base model handles them.
     */
    private OnModelVisibilityStateChangedListener<ScheduledOrderDetailsEpoxyModel, Holder> visibilityStateChangedCallback;

    /**
     * Receives visible-size changes before the base model handles them.
     */
    private OnModelVisibilityChangedListener<ScheduledOrderDetailsEpoxyModel, Holder> visibilityChangedCallback;


    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder,
            int position) {
        // Fails with this message if a setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state when it is added, giving the later mutation and bind checks a
        // baseline; it runs after super.addTo has placed the model.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder object) {
        // Base unbind runs first, so the callback sees a holder the base model has already
        // released.
        super.unbind(object);
        if (unbindCallback != null) {
            unbindCallback.onModelUnbound(this, object);
        }
    }

    /**
     * Any two of these models with the same order and the same set or unset listeners are equal,
     * whatever the listener objects are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduledOrderDetailsEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ScheduledOrderDetailsEpoxyModel that = (ScheduledOrderDetailsEpoxyModel) o;
        // Callbacks and click listeners are compared only by null or non-null, never by identity.
        if ((postBindCallback == null) != (that.postBindCallback == null)) {
            return false;
        }
        if ((unbindCallback == null) != (that.unbindCallback == null)) {
            return false;
        }
        if ((visibilityStateChangedCallback
                == null) !=
                (that.visibilityStateChangedCallback == null)) {
            return false;
        }
        if ((visibilityChangedCallback == null) !=
                (that.visibilityChangedCallback
                        == null)) {
            return false;
        }
        // The order is the only field compared by value, through its own equals; two null orders
        // count as equal.
        if (scheduledOrder != null ? !scheduledOrder
                .equals(that.scheduledOrder)
                : that.scheduledOrder != null) {
            return false;
        }
        if ((onRescheduleClick == null) !=
                (that.onRescheduleClick == null)) {
            return false;
        }
        if ((onMoreDetailsClick == null) !=
                (that.onMoreDetailsClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each step multiplies by 31 and adds a term, with 1 or 0 for each
        // listener or callback and the order's own hash. So two models differing only in listener
        // objects hash the same.
        int _result = super.hashCode();
        _result = 31 * _result + (postBindCallback != null ? 1 : 0);
        _result = 31 * _result + (unbindCallback != null ? 1 : 0);
        _result =
                31 * _result + (visibilityStateChangedCallback != null ? 1 : 0);
        _result = 31 * _result + (visibilityChangedCallback != null ? 1 : 0);
        _result =
                31 * _result + (scheduledOrder != null ? scheduledOrder.hashCode() : 0);
        _result = 31 * _result + (onRescheduleClick != null ? 1 : 0);
        _result = 31 * _result + (onMoreDetailsClick != null ? 1 : 0);
        return _result;
    }

    @Override
    public EpoxyModel hide() {
        // The base fluent calls return EpoxyModel; each one is routed to a typed variant that
        // returns this class.
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        idWithLong(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        layoutModel(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        resetModel();
        return this;
    }

    @Override
    public EpoxyModel show() {
        showModel();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        spanSizeOverrideModel(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return "ScheduledOrderDetailsModel_{"
                + "scheduledOrder=" + scheduledOrder
                + ", onClickOfReschedule=" + onRescheduleClick
                + ", clickOfMoreDetails=" + onMoreDetailsClick + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(Holder object,
            int position) {
        // The callback runs before the check, so a callback that changes the model is caught by it
        // too.
        if (postBindCallback != null) {
            postBindCallback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected int getDefaultLayout() {
        // The item layout used unless layoutModel sets another.
        return R.layout.item_scheduled_order_details;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // Starts with empty fields; they are filled when the holder binds to the inflated row.
        return new Holder();
    }

    /**
     * Calls super.hide rather than hide, since hide() calls back here and the two would recurse
     * forever; the same holds for the other *Model variants below.
     */
    public ScheduledOrderDetailsEpoxyModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id1,
            long id2) {
        idWithLongs(id1, id2);
        return this;
    }

    public ScheduledOrderDetailsEpoxyModel layoutModel(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Clears every field of both classes before the base reset, returning the model to its empty
     * state.
     */
    public ScheduledOrderDetailsEpoxyModel resetModel() {
        postBindCallback = null;
        unbindCallback = null;
        visibilityStateChangedCallback = null;
        visibilityChangedCallback = null;
        scheduledOrder = null;
        onRescheduleClick = null;
        onMoreDetailsClick = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        showWithVisibility(show);
        return this;
    }

    public ScheduledOrderDetailsEpoxyModel spanSizeOverrideModel(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        idWithCharSequence(key);
        return this;
    }

    public ScheduledOrderDetailsEpoxyModel showModel() {
        super.show();
        return this;
    }

    /**
     * Calls onMutation before changing the field so a change after addTo is caught. A null
     * argument clears the listener. Otherwise the listener is wrapped so that a plain View click
     * calls back with the model, parent view, clicked view and adapter position.
     */
    public ScheduledOrderDetailsEpoxyModel onRescheduleClick(
            OnModelClickListener<ScheduledOrderDetailsEpoxyModel, Holder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.onRescheduleClick = null;
        } else {
            this.onRescheduleClick = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key,
            long secondaryKey) {
        idWithCharSequenceAndLong(key, secondaryKey);
        return this;
    }

    /**
     * Shows or hides the row depending on the flag, using the base model's show(boolean).
     */
    public ScheduledOrderDetailsEpoxyModel showWithVisibility(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState, ScheduledOrderDetailsModel.Holder object) {
        // The callback runs before the base handling.
        if (visibilityStateChangedCallback != null) {
            visibilityStateChangedCallback.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);


    }

    @Override
    public EpoxyModel id(CharSequence key,
            CharSequence[] otherKeys) {
        // Routes the typed id call for a key plus extra text keys to the base id of the same kind.
        setIdTextArray(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] otherIds) {
        setIdNumbers(otherIds);
        return this;
    }

    /**
     * Each idWith* method below passes its arguments to the base id overload with the same
     * parameters.
     */
    public ScheduledOrderDetailsEpoxyModel idWithLong(long id1) {
        super.id(id1);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
            float percentVisibleWidth, int visibleHeight, int visibleWidth,
            ScheduledOrderDetailsModel.Holder object) {
        // The callback runs before the base handling and gets the same four values.
        if (visibilityChangedCallback != null) {
            visibilityChangedCallback.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);



    }

    public ScheduledOrderDetailsEpoxyModel setIdNumbers(Number... otherIds) {
        super.id(otherIds);
        return this;
    }

    public ScheduledOrderDetailsEpoxyModel idWithLongs(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * The controller sets each order's id through this, using the order number as the key.
     */
    public ScheduledOrderDetailsEpoxyModel idWithCharSequence(
            CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Does not copy the order; bind later reads this same object.
     */
    public ScheduledOrderDetailsEpoxyModel scheduledOrder(
            ScheduledOrder scheduledOrder) {
        onMutation();
        this.scheduledOrder = scheduledOrder;
        return this;
    }

    public ScheduledOrderDetailsEpoxyModel setIdTextArray(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public ScheduledOrderDetailsEpoxyModel idWithCharSequenceAndLong(
            CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    /**
     * Same rules as onRescheduleClick: onMutation first, null clears, and anything else is wrapped
     * so clicks come back with the adapter position.
     */
    public ScheduledOrderDetailsEpoxyModel onMoreDetailsClick(
            OnModelClickListener<ScheduledOrderDetailsEpoxyModel, Holder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.onMoreDetailsClick = null;
        } else {
            this.onMoreDetailsClick = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }
}
