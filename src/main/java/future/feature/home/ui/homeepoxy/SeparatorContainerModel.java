/*
 * Epoxy model for a separator row on the home screen; the SeparatorContainerView it shows is
 * created in buildView rather than from a layout resource. Having no data fields, it compares and
 * hashes on base state plus a set-or-unset flag for each of four optional lifecycle listeners. The
 * model's state is checked after addTo and again before and after binding. Listeners are called
 * around bind, unbind and visibility changes, and the row takes the full width of a grid. Calls
 * that would use a layout resource throw UnsupportedOperationException.
 */
package future.feature.home.ui.homeepoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SeparatorContainerModel extends EpoxyModel<SeparatorContainerView> implements GeneratedModel<SeparatorContainerView>, SeparatorModelMarker {
    /**
     * Each listener is optional and is called only when non-null; resetModel clears all four.
     */
    private OnModelBoundListener<SeparatorContainerModel, SeparatorContainerView> onModelBoundListener;
    private OnModelUnboundListener<SeparatorContainerModel, SeparatorContainerView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<SeparatorContainerModel, SeparatorContainerView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SeparatorContainerModel, SeparatorContainerView> onVisibilityChangedListener;

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SeparatorContainerView separatorContainerView, int position) {
        // Throws if the model's state now differs from what was recorded when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add is followed by addWithDebugValidation, and the bind-time checks compare
        // against the state recorded then.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(SeparatorContainerView separatorContainerView) {
        // The base unbind completes before the optional listener is told.
        super.unbind(separatorContainerView);
        OnModelUnboundListener<SeparatorContainerModel, SeparatorContainerView> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, separatorContainerView);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeparatorContainerModel)) {
            return false;
        }
        SeparatorContainerModel separatorContainerModel = (SeparatorContainerModel) obj;
        // Base state is compared first; after that, only the presence of each listener can tell
        // two separators apart.
        if (!super.equals(obj)) {
            return false;
        }
        // Listener objects are never compared, so two separators holding different non-null bound
        // listeners are equal.
        if ((this.onModelBoundListener == null) != (separatorContainerModel.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (separatorContainerModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (separatorContainerModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (separatorContainerModel.onVisibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: four 0-or-1 flags are mixed into the base hash; for example, a
        // base hash of 0 with only the bound listener set gives 1*31^3 = 29791.
        return ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener == null ? 0 : 1));
    }

    @Override
    public EpoxyModel<SeparatorContainerView> hide() {
        // The override forwards to the typed method, whose super call reaches the base class
        // instead of coming back here.
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> layout(int layoutRes) {
        layoutModel(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> reset() {
        resetModel();
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> show() {
        showModel();
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        spanSizeOverrideModel(callback);
        return this;
    }

    @Override
    public String toString() {
        // No fields of its own to print, so the braces stay empty before the base text.
        return "SeparatorContainerModel_{}" + super.toString();
    }

    @Override
    public void bind(SeparatorContainerView separatorContainerView) {
        // Nothing beyond the base bind, since the separator has no attributes.
        super.bind(separatorContainerView);
    }

    @Override
    protected int getDefaultLayout() {
        // There is no layout resource, because the view is built programmatically in buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public SeparatorContainerModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> id(long id1, long id2) {
        idLongPair(id1, id2);
        return this;
    }

    public SeparatorContainerModel layoutModel(int layoutRes) {
        // Because layout(int) delegates here, any attempt to set a layout on this model throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public SeparatorContainerModel resetModel() {
        // Only the listeners are cleared here; the base reset handles everything else.
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> show(boolean visible) {
        showModelVisibility(visible);
        return this;
    }

    public SeparatorContainerModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void bind(SeparatorContainerView separatorContainerView, EpoxyModel previousModel) {
        // Whether or not the previous model was a separator, the result is the same base bind,
        // since there is nothing to diff.
        if (!(previousModel instanceof SeparatorContainerModel)) {
            bind(separatorContainerView);
            return;
        }
        super.bind(separatorContainerView);
    }

    @Override
    public EpoxyModel<SeparatorContainerView> id(CharSequence key) {
        idText(key);
        return this;
    }

    public SeparatorContainerModel showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> id(CharSequence key, long id) {
        idTextLong(key, id);
        return this;
    }

    public SeparatorContainerModel showModelVisibility(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> id(CharSequence key, CharSequence[] otherKeys) {
        idTextArray(key, otherKeys);
        return this;
    }

    @Override
    protected int getViewType() {
        // Returning 0 avoids the default view-type lookup, which would reach the throwing
        // getDefaultLayout.
        return 0;
    }

    @Override
    public EpoxyModel<SeparatorContainerView> id(Number[] ids) {
        idNumbers(ids);
        return this;
    }

    @Override
    public void handlePostBind(SeparatorContainerView separatorContainerView, int position) {
        // The listener runs before the final validation, so changes it makes to the model are
        // detected.
        OnModelBoundListener<SeparatorContainerModel, SeparatorContainerView> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, separatorContainerView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Uses the whole span count, e.g. 4 of 4 columns, so the separator always sits on a row of
        // its own.
        return totalSpanCount;
    }

    public SeparatorContainerModel idLong(long id) {
        super.id(id);
        return this;
    }

    public SeparatorContainerModel idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public SeparatorContainerModel idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SeparatorContainerView separatorContainerView) {
        // The listener is notified first, then the base handling runs.
        OnModelVisibilityStateChangedListener<SeparatorContainerModel, SeparatorContainerView> stateListener = this.onVisibilityStateChangedListener;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, separatorContainerView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, separatorContainerView);
    }

    public SeparatorContainerModel idText(CharSequence key) {
        super.id(key);
        return this;
    }

    public SeparatorContainerModel idTextArray(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SeparatorContainerModel idTextLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SeparatorContainerView separatorContainerView) {
        // All four visibility measures go to the listener before the base class gets them.
        OnModelVisibilityChangedListener<SeparatorContainerModel, SeparatorContainerView> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, separatorContainerView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, separatorContainerView);
    }

    @Override
    protected SeparatorContainerView buildView(ViewGroup viewGroup) {
        SeparatorContainerView separatorContainerView = new SeparatorContainerView(viewGroup.getContext());
        // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2), so the separator fills the
        // parent's width and is only as tall as its content.
        separatorContainerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return separatorContainerView;
    }
}
