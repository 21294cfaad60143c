/*
 * Makes OrderHeader a concrete Epoxy model that the controller can create and add. Setters call
 * onMutation so Epoxy can detect changes made after the model was added, and the pre-bind and
 * post-bind hooks repeat that check around binding. Epoxy's diffing uses equals and hashCode to
 * decide whether a row must be rebound; they compare the title text by value and the four optional
 * listeners only by whether they are set. The fluent overrides narrow the return type so calls can
 * be chained.
 */
package future.feature.accounts.myorder.ui.epoxy;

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

public class OrderHeaderModel extends OrderHeader
        implements GeneratedModel<OrderHeader.Holder>, OrderHeaderMarker {
    /**
     * The four listeners are optional. Each is called only when non-null, and each counts toward
     * equality only by whether it is set.
     */
    private OnModelBoundListener<OrderHeaderModel, OrderHeader.Holder> boundListener;
    private OnModelUnboundListener<OrderHeaderModel, OrderHeader.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<OrderHeaderModel, OrderHeader.Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<OrderHeaderModel, OrderHeader.Holder> visibilityListener;

    @Override
    public void handlePreBind(EpoxyViewHolder eventHandlerContext, Holder object, int i) {
        // Checks that nothing changed the model between addTo and this bind; i is the model's
        // position, which is reported in any error.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", i);
    }

    public OrderHeaderModel setText(String text) {
        // onMutation runs before the field changes so Epoxy can detect edits to a model that has
        // already been added.
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state after adding so the later bind checks have something to
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderHeaderModel that = (OrderHeaderModel) o;
        // Listeners are compared by presence only, so two models with different non-null listeners
        // still count as equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Text is compared by value, and two null titles count as equal.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds a flag or the text hash. With every listener and the
        // text null, the result is super.hashCode() times 31 to the fifth, wrapping on int
        // overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderHeader_{" +
                "text=" + text +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final OrderHeader.Holder object, int i) {
        // The bound listener runs before the check, so a listener that edits the model during
        // binding is caught by it.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_order_header;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public OrderHeaderModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload forwards to the base model and returns this as an OrderHeaderModel so calls
     * can be chained.
     */
    @Override
    public OrderHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OrderHeaderModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public OrderHeaderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OrderHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OrderHeaderModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OrderHeaderModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OrderHeaderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public OrderHeaderModel reset() {
        // Listeners and text are cleared before super.reset resets the base state, which returns
        // the model to its unset form.
        boundListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        text = null;
        super.reset();
        return this;
    }

    @Override
    public OrderHeaderModel show() {
        super.show();
        return this;
    }

    @Override
    public OrderHeaderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OrderHeaderModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, OrderHeader.Holder holder) {
        // The listener learns of the new visibility state before the base model handles it.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, OrderHeader.Holder holder) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }
}
