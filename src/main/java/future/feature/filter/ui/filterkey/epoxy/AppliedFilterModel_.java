/*
 * Concrete AppliedFilter row that Epoxy can build. It supplies the list_filter_applied layout and
 * holder creation, fluent setters for keyName, filters and listener, and optional bound, unbound
 * and visibility hooks. Setters call onMutation, and handlePreBind and handlePostBind check that
 * the state did not change between addTo and bind or during bind. equals and hashCode cover the
 * row data and hook presence, which Epoxy uses when comparing rows between builds. The id, show,
 * hide and layout overloads call the superclass and return this for chaining.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.cart.model.FilterOption;

import futuregroup.bigbazaar.R;

import java.util.List;

/**
 * Epoxy model for {@link AppliedFilter}, with listener hooks and id helpers.
 */

public class AppliedFilterModel_ extends AppliedFilter
        implements GeneratedModel<AppliedFilter.Holder>, AppliedFilterMarker {
    /**
     * Optional hooks, null unless set; only whether each is set, not which one, takes part in
     * equals and hashCode.
     */
    private OnModelBoundListener<AppliedFilterModel_, AppliedFilter.Holder> boundListener;
    private OnModelUnboundListener<AppliedFilterModel_, AppliedFilter.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<AppliedFilterModel_, AppliedFilter.Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<AppliedFilterModel_, AppliedFilter.Holder> visibilityListener;

    /**
     * Layout used when no other layout is set through layout or layoutModel.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.list_filter_applied;
    }

    /**
     * Runs before bind and fails if the model's hash differs from the one recorded when it was
     * added, meaning a setter ran in between.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyModel, AppliedFilter.Holder object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position
        );
    }

    /**
     * super.addTo adds the model, then addWithDebugValidation sets up the unchanged-state checks
     * used at bind time.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The unbind hook runs after the superclass unbind.
     */
    @Override
    public void unbind(AppliedFilter.Holder object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * The checks run in this order: identity, type, superclass fields, hook presence, then row
     * data. The four hooks compare by null-ness only, so two models with different non-null bound
     * hooks are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppliedFilterModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AppliedFilterModel_ that = (AppliedFilterModel_) o;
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
        if (keyName != null ? !keyName.equals(that.keyName) : that.keyName != null) {
            return false;
        }
        if (filters != null ? !filters.equals(that.filters) : that.filters != null) {
            return false;
        }
        // The click listener is compared with equals, unlike the four hooks.
        return listener == null ? that.listener == null : listener.equals(that.listener);
    }

    /**
     * Mirrors equals, so equal models hash alike: each hook adds 1 or 0, and each data field adds
     * its hashCode. Example: with only keyName set, changing keyName changes the result.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (keyName != null ? keyName.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels filters as model and listener as clickListener.
        return "AppliedFilter_{" +
                "keyName=" + keyName +
                ", model=" + filters +
                ", clickListener=" + listener +
                "}" + super.toString();
    }

    /**
     * The bound hook runs first, then the check that bind itself did not change the model.
     */
    @Override
    public void handlePostBind(final AppliedFilter.Holder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each call returns a new Holder with no views set.
     */
    @Override
    protected AppliedFilter.Holder createNewHolder(ViewParent parent) {
        return new AppliedFilter.Holder();
    }

    /**
     * These overrides return EpoxyModel, while the matching *Model methods return
     * AppliedFilterModel_ so that chained calls keep the concrete type.
     */
    @Override
    public EpoxyModel hide() {
        hideModel();
        return this;
    }

    public AppliedFilterModel_ hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        layoutModel(layoutRes);
        return this;
    }

    public AppliedFilterModel_ layoutModel(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        resetModel();
        return this;
    }

    /**
     * Clears every hook and row field before the superclass reset, so a reset model has no
     * keyName, filters or listener.
     */
    public AppliedFilterModel_ resetModel() {
        boundListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        keyName = null;
        filters = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public AppliedFilterModel_ spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel show() {
        showModel();
        return this;
    }

    public AppliedFilterModel_ showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public AppliedFilterModel_ showModel(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The state hook runs before the superclass handler.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, AppliedFilter.Holder object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpoxyModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * withLongId, withNumberIds, withLongIdPair, withStringId, withStringIds and
     * withStringIdAndLong are typed aliases for the id overloads.
     */
    public AppliedFilterModel_ withLongId(long id) {
        super.id(id);
        return this;
    }

    /**
     * The visibility hook runs before the superclass handler and receives the same values.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int offsetPx, int offsetPercent, AppliedFilter.Holder object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetPx,
                    offsetPercent
            );
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetPx, offsetPercent, object);
    }

    public AppliedFilterModel_ withNumberIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public AppliedFilterModel_ withLongIdPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public AppliedFilterModel_ withStringId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Each setter calls onMutation before writing, which lets Epoxy reject changes made after the
     * model was added to a controller.
     */
    public AppliedFilterModel_ setKeyName(String keyName) {
        onMutation();
        this.keyName = keyName;
        return this;
    }

    public AppliedFilterModel_ withStringIds(CharSequence key1,
                                             CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    public AppliedFilterModel_ withStringIdAndLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The list is stored as given, and AppliedFilter.bind iterates it, so it must be non-null by
     * the time the row binds.
     */
    public AppliedFilterModel_ setFilters(List<FilterOption> model) {
        onMutation();
        this.filters = model;
        return this;
    }

    /**
     * This same listener receives chip taps through onValueSelected.
     */
    public AppliedFilterModel_ setListener(KeyFilterListener clickListener) {
        onMutation();
        this.listener = clickListener;
        return this;
    }

}
