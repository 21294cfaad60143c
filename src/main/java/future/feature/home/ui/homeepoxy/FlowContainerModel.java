/*
 * Describes one flow-container row on the home screen for an Epoxy controller: it carries a
 * Container, a HorizontalScrollListener and a position, and inflates R.layout.home_flow_container
 * into a FlowContainer.Holder. The three setters call onMutation before writing a field. addTo,
 * handlePreBind and handlePostBind then check that the model still matches the state it had when
 * it was added. Equality and hash cover the three data fields, but for the four optional lifecycle
 * listeners they only record whether each one is set. Every builder-style method returns this, so
 * calls can be chained.
 */
package future.feature.home.ui.homeepoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.home.network.model.uimodel.Container;
import future.feature.home.ui.callbacks.HorizontalScrollListener;

import futuregroup.bigbazaar.R;

public class FlowContainerModel extends FlowContainer implements GeneratedModel<FlowContainer.Holder>, FlowContainerMarker {
    /**
     * Optional callbacks for bind, unbind, visibility-state and visibility-percentage events; each
     * is called only when non-null, and resetModel clears all four.
     */
    private OnModelBoundListener<FlowContainerModel, FlowContainer.Holder> onModelBoundListener;
    private OnModelUnboundListener<FlowContainerModel, FlowContainer.Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<FlowContainerModel, FlowContainer.Holder> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FlowContainerModel, FlowContainer.Holder> onVisibilityChangedListener;

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FlowContainer.Holder holder, int position) {
        // Throws if the model's state no longer matches what it was at addTo, for example because
        // a setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, then addWithDebugValidation; the two validate calls around
        // binding compare against the state taken at this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(FlowContainer.Holder holder) {
        // The listener is told only after the base unbind has finished.
        super.unbind(holder);
        OnModelUnboundListener<FlowContainerModel, FlowContainer.Holder> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // isEqual starts true, and only the final position check can clear it.
        boolean isEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlowContainerModel)) {
            return false;
        }
        FlowContainerModel flowContainerModel = (FlowContainerModel) obj;
        // The base comparison (id, layout, visibility and similar base state) must pass before any
        // field of this class is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        // Listeners count only by whether they are set: two models holding different non-null
        // bound listeners still compare equal, so swapping one listener object for another does
        // not make the model look changed.
        if ((this.onModelBoundListener == null) != (flowContainerModel.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (flowContainerModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (flowContainerModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (flowContainerModel.onVisibilityChangedListener == null)) {
            return false;
        }
        Container container = this.container;
        // Both null counts as a match; otherwise Container's own equals decides.
        if (container == null ? flowContainerModel.container != null : !container.equals(flowContainerModel.container)) {
            return false;
        }
        HorizontalScrollListener horizontalScrollListener = this.listener;
        // The scroll listener is compared with equals, unlike the four lifecycle listeners, so
        // replacing it does change equality.
        if (horizontalScrollListener == null ? flowContainerModel.listener != null : !horizontalScrollListener.equals(flowContainerModel.listener)) {
            return false;
        }
        if (this.position != flowContainerModel.position) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int listenerHash = 0;
        // Mirrors equals: each lifecycle listener adds 1 or 0 at its step. For example, with a
        // base hash of 0 and only the bound listener set, this gives 1*31^4 = 923521 before the
        // container term; int overflow simply wraps.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener == null ? 0 : 1)) * 31;
        Container container = this.container;
        int hashCode2 = (hashCode + (container != null ? container.hashCode() : 0)) * 31;
        HorizontalScrollListener horizontalScrollListener = this.listener;
        if (horizontalScrollListener != null) {
            listenerHash = horizontalScrollListener.hashCode();
        }
        // A null container or listener adds 0, and position is added last without being
        // multiplied.
        return ((hashCode2 + listenerHash) * 31) + this.position;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> hide() {
        // Each public override returns the EpoxyModel type and forwards to a typed *Model method,
        // which calls super; calling the override from there would loop back into itself.
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> layout(int layoutRes) {
        layoutModel(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> reset() {
        resetModel();
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> show() {
        showModel();
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        spanSizeOverrideModel(callback);
        return this;
    }

    @Override
    public String toString() {
        // Labels position as containerPosition and appends the base class's own text.
        return "FlowContainer_{container=" + this.container + ", listener=" + this.listener + ", containerPosition=" + this.position + "}" + super.toString();
    }

    @Override
    public void handlePostBind(FlowContainer.Holder holder, int position) {
        // The bound listener runs before the second check, so a listener that changes the model
        // during bind makes that check fail.
        OnModelBoundListener<FlowContainerModel, FlowContainer.Holder> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public FlowContainerModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> id(long id1, long id2) {
        idLongPair(id1, id2);
        return this;
    }

    public FlowContainerModel layoutModel(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout() was never called; layoutModel replaces it for one model.
        return R.layout.home_flow_container;
    }

    public FlowContainerModel resetModel() {
        // Puts this class's fields back to their defaults (null, and 0 for position) before the
        // base reset clears the shared state.
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.container = null;
        this.listener = null;
        this.position = 0;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> show(boolean visible) {
        showModelVisibility(visible);
        return this;
    }

    public FlowContainerModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> id(CharSequence key) {
        idText(key);
        return this;
    }

    public FlowContainerModel showModel() {
        super.show();
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FlowContainer.Holder holder) {
        // The listener is notified before the base class handles the new visibility state.
        OnModelVisibilityStateChangedListener<FlowContainerModel, FlowContainer.Holder> stateListener = this.onVisibilityStateChangedListener;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> id(CharSequence key, long id) {
        idTextLong(key, id);
        return this;
    }

    public FlowContainerModel showModelVisibility(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FlowContainer.Holder holder) {
        // Same order as the state callback: listener first, then the base class.
        OnModelVisibilityChangedListener<FlowContainerModel, FlowContainer.Holder> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> id(CharSequence key, CharSequence[] otherKeys) {
        idTextArray(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<FlowContainer.Holder> id(Number[] ids) {
        idNumbers(ids);
        return this;
    }

    public FlowContainerModel idLong(long id) {
        super.id(id);
        return this;
    }

    public FlowContainerModel idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public FlowContainerModel idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public FlowContainerModel idText(CharSequence key) {
        super.id(key);
        return this;
    }

    public FlowContainerModel setContainer(Container container) {
        // onMutation runs while the old value is still in place; each setter keeps this order.
        onMutation();
        this.container = container;
        return this;
    }

    public FlowContainerModel idTextArray(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public FlowContainerModel idTextLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public FlowContainerModel setListener(HorizontalScrollListener horizontalScrollListener) {
        onMutation();
        this.listener = horizontalScrollListener;
        return this;
    }

    public FlowContainerModel setContainerPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    protected FlowContainer.Holder createNewHolder(ViewParent viewParent) {
        return new FlowContainer.Holder();
    }
}
