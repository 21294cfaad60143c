/*
 * Epoxy model for the home-screen footer row, whose FooterContainerView is built in code rather
 * than inflated from a layout resource. It holds no data of its own, so equality and hash depend
 * only on the base class and on which of four optional lifecycle listeners are set. The model's
 * state is checked after addTo and again before and after binding. Listeners fire on bind, unbind
 * and visibility changes, and the row spans every column of a grid. Calls that would use a layout
 * resource throw UnsupportedOperationException.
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

public class FooterContainerModel extends EpoxyModel<FooterContainerView> implements GeneratedModel<FooterContainerView>, FooterModelMarker {
    /**
     * Optional lifecycle callbacks; only their presence takes part in equals and hashCode, and
     * resetModel sets them back to null.
     */
    private OnModelBoundListener<FooterContainerModel, FooterContainerView> onModelBoundListener;
    private OnModelUnboundListener<FooterContainerModel, FooterContainerView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<FooterContainerModel, FooterContainerView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FooterContainerModel, FooterContainerView> onVisibilityChangedListener;

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FooterContainerView footerContainerView, int position) {
        // Fails if anything changed between addTo and this bind, by comparing against the state
        // taken at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add is followed by addWithDebugValidation, which the pre-bind and post-bind
        // checks depend on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(FooterContainerView footerContainerView) {
        // The listener hears about the unbind only after the base unbind completes.
        super.unbind(footerContainerView);
        OnModelUnboundListener<FooterContainerModel, FooterContainerView> unboundListener = this.onModelUnboundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, footerContainerView);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FooterContainerModel)) {
            return false;
        }
        FooterContainerModel footerContainerModel = (FooterContainerModel) obj;
        // Base state must match first; after that, only whether each listener is null can make two
        // footers differ.
        if (!super.equals(obj)) {
            return false;
        }
        // Two footers with different non-null listeners of the same kind compare equal.
        if ((this.onModelBoundListener == null) != (footerContainerModel.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (footerContainerModel.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (footerContainerModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (footerContainerModel.onVisibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With no data fields, only the base hash and four 0-or-1 flags feed in; for example, a
        // base hash of 0 with only the last listener set gives 1.
        return ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener == null ? 0 : 1));
    }

    @Override
    public EpoxyModel<FooterContainerView> hide() {
        // Public overrides forward to typed methods that call super, which keeps the override from
        // calling itself.
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> layout(int layoutRes) {
        layoutModel(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> reset() {
        resetModel();
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> show() {
        showModel();
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        spanSizeOverrideModel(callback);
        return this;
    }

    @Override
    public String toString() {
        // Holds no fields of its own, so only the base description follows the empty braces.
        return "FooterContainerModel_{}" + super.toString();
    }

    @Override
    public void bind(FooterContainerView footerContainerView) {
        // No attributes to apply, so binding is just the base bind.
        super.bind(footerContainerView);
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no default layout to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public FooterContainerModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> id(long id1, long id2) {
        idLongPair(id1, id2);
        return this;
    }

    public FooterContainerModel layoutModel(int layoutRes) {
        // layout(int) routes here, so setting a layout on this model always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public FooterContainerModel resetModel() {
        // Only the listeners need clearing before the base reset, as this model keeps no other
        // state.
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> show(boolean visible) {
        showModelVisibility(visible);
        return this;
    }

    public FooterContainerModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void bind(FooterContainerView footerContainerView, EpoxyModel previousModel) {
        // Both branches end in the base bind, because there are no attributes to diff against a
        // previous footer model.
        if (!(previousModel instanceof FooterContainerModel)) {
            bind(footerContainerView);
            return;
        }
        super.bind(footerContainerView);
    }

    @Override
    public EpoxyModel<FooterContainerView> id(CharSequence key) {
        idText(key);
        return this;
    }

    public FooterContainerModel showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> id(CharSequence key, long id) {
        idTextLong(key, id);
        return this;
    }

    public FooterContainerModel showModelVisibility(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override
    public EpoxyModel<FooterContainerView> id(CharSequence key, CharSequence[] otherKeys) {
        idTextArray(key, otherKeys);
        return this;
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of the default, which would go through the layout lookup that
        // getDefaultLayout makes throw.
        return 0;
    }

    @Override
    public EpoxyModel<FooterContainerView> id(Number[] ids) {
        idNumbers(ids);
        return this;
    }

    @Override
    public void handlePostBind(FooterContainerView footerContainerView, int position) {
        // The bound listener runs before the final check, so a listener that changes the model
        // during bind is caught.
        OnModelBoundListener<FooterContainerModel, FooterContainerView> boundListener = this.onModelBoundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, footerContainerView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, e.g. 3 in a three-column grid, so the footer always fills a full row.
        return totalSpanCount;
    }

    public FooterContainerModel idLong(long id) {
        super.id(id);
        return this;
    }

    public FooterContainerModel idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public FooterContainerModel idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FooterContainerView footerContainerView) {
        // The listener is notified first, then the base class handles the state.
        OnModelVisibilityStateChangedListener<FooterContainerModel, FooterContainerView> stateListener = this.onVisibilityStateChangedListener;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, footerContainerView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, footerContainerView);
    }

    public FooterContainerModel idText(CharSequence key) {
        super.id(key);
        return this;
    }

    public FooterContainerModel idTextArray(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public FooterContainerModel idTextLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FooterContainerView footerContainerView) {
        // Forwards all four visibility measures to the listener before the base class sees them.
        OnModelVisibilityChangedListener<FooterContainerModel, FooterContainerView> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, footerContainerView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, footerContainerView);
    }

    @Override
    protected FooterContainerView buildView(ViewGroup viewGroup) {
        FooterContainerView footerContainerView = new FooterContainerView(viewGroup.getContext());
        // -1 is MATCH_PARENT for width and -2 is WRAP_CONTENT for height: the footer fills the
        // parent's width and is as tall as its inflated content.
        footerContainerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return footerContainerView;
    }
}
