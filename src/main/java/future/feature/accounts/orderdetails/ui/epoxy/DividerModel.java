/*
 * Describes a divider row in an Epoxy list. It inflates layout_divider unless layout() picks
 * another layout, and it gives each view an empty holder. addTo records the model's state when a
 * controller takes it, and handlePreBind and handlePostBind compare hashCode with that record, so
 * the model must stay unchanged from adding through binding. Four optional listeners are called
 * from the bind, unbind and visibility callbacks when they are set, and reset clears them. equals
 * and hashCode join the parent's state with which listeners are set, and Epoxy uses them both for
 * diffing and for the change check.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.ViewParent;

import futuregroup.bigbazaar.R;

public class DividerModel extends BaseHolderEpoxyModel implements com.airbnb.epoxy.GeneratedModel<BaseHolderEpoxyModel.Holder>, EpoxyModelMarker {
    /**
     * The four listener fields are called only when non-null, and reset nulls them all; null means
     * no callback.
     */
    private com.airbnb.epoxy.OnModelBoundListener<DividerModel, BaseHolderEpoxyModel.Holder> boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener<DividerModel, BaseHolderEpoxyModel.Holder> unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DividerModel, BaseHolderEpoxyModel.Holder> visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<DividerModel, BaseHolderEpoxyModel.Holder> visibilityListener;

    public DividerModel() {
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BaseHolderEpoxyModel.Holder object, int position) {
        // Runs before the view is bound. When debug validation is on, it throws with this message
        // and the position if hashCode now differs from the value recorded at addTo.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The parent adds the model to the controller first. addWithDebugValidation then records
        // the hashCode that both bind-time checks compare against.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    protected BaseHolderEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // Returns a fresh holder for each view; the parent view is not used here.
        return new BaseHolderEpoxyModel.Holder();
    }

    @Override
    public void unbind(BaseHolderEpoxyModel.Holder holder) {
        // The parent unbinds first, so the unbound listener runs only after the holder has been
        // released by the parent.
        super.unbind(holder);
        if(this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    // Listeners are compared only by whether they are set.
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof DividerModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            DividerModel that = (DividerModel)o;
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 0 or 1, so only whether it is set counts. With parent hash h and
        // only boundListener set, the result is h*31^4 + 29791, that is, 1 multiplied through the
        // three later steps by 31^3.
        result = 31 * result + (this.boundListener != null?1:0);
        result = 31 * result + (this.unboundListener != null?1:0);
        result = 31 * result + (this.visibilityStateListener != null?1:0);
        result = 31 * result + (this.visibilityListener != null?1:0);
        return result;
    }

    @Override
    public String toString() {
        // This model adds no fields, so the braces are empty and the parent's text follows.
        return "DividerModel_{}" + super.toString();
    }

    @Override
    public void handlePostBind(BaseHolderEpoxyModel.Holder object, int position) {
        // The bound listener runs before the check below. A listener that changes the model
        // therefore makes that check throw the during-bind message.
        if(this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each fluent override calls the parent and returns this as a DividerModel, so a chain such as
     * id(...).show() keeps the subclass type.
     */
    @Override
    public DividerModel hide() {
        super.hide();
        return this;
    }

    @Override
    public DividerModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DividerModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DividerModel reset() {
        // The listeners are cleared before super.reset restores the parent's own defaults.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public DividerModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DividerModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public DividerModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DividerModel show() {
        super.show();
        return this;
    }

    @Override
    public DividerModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BaseHolderEpoxyModel.Holder object) {
        // The state listener is told before the parent handles the new visibility state.
        if(this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DividerModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DividerModel id(Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public DividerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Used only when no layout was set through layout().
        return R.layout.layout_divider;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BaseHolderEpoxyModel.Holder object) {
        // The listener gets the raw percentages and pixel sizes before the parent sees them.
        if(this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
