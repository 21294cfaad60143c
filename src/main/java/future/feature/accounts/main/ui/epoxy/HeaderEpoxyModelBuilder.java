/*
 * Describes one full-width header row for an Epoxy list. It holds a required HeaderItem and an
 * optional click listener, builds the header view in code, and copies both values onto that view
 * when bound. Every setter reports the change through onMutation. addTo refuses a model whose
 * header item was never set. equals and hashCode compare the header item by value but the
 * listeners only by whether they are set, and the partial bind uses the same rules. resetModel
 * clears every field so the model can be filled again from scratch.
 */
package future.feature.accounts.main.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.accounts.main.network.model.HeaderItem;

import java.util.BitSet;

public class HeaderEpoxyModelBuilder extends EpoxyModel<future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel> implements GeneratedModel<future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel>, future.feature.accounts.main.ui.epoxy.HeaderEpoxyModelBuilderMarker {
    // Tracks which required attributes have been set; bit 0 is the header model.
    private final BitSet setFields = new BitSet(2);
    /**
     * Optional lifecycle callbacks, each invoked from its matching handler below only when not
     * null. resetModel clears them, and equals and hashCode count them only by whether they are
     * null.
     */
    private OnModelBoundListener<future.feature.accounts.main.ui.epoxy.HeaderEpoxyModelBuilder, future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel> postBindListener;
    private OnModelUnboundListener<future.feature.accounts.main.ui.epoxy.HeaderEpoxyModelBuilder, future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel> unbindListener;
    private OnModelVisibilityStateChangedListener<future.feature.accounts.main.ui.epoxy.HeaderEpoxyModelBuilder, future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel> visibilityStateListener;
    private OnModelVisibilityChangedListener<future.feature.accounts.main.ui.epoxy.HeaderEpoxyModelBuilder, future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel> visibilityChangedListener;
    /**
     * Required. Only setHeaderModel assigns it, and that method refuses null, so once set it stays
     * non-null until resetModel.
     */
    private HeaderItem headerModel;
    /**
     * Optional. Null is allowed and is passed straight to the view on a full bind.
     */
    private View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController modelCollector) {
        // When debug validation is on, addWithDebugValidation records the model's state at add
        // time, which the checks in handlePreBind and handlePostBind later compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
        // The required check runs after the model has been added, so a missing header item shows
        // up as an IllegalStateException thrown from addTo.
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for setHeaderModel");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel object, final int position) {
        // Throws if any setter changed the model after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
        // Detaches the listener so that a recycled header view does not keep invoking this model's
        // listener once it is reused.
        object.setClickListeners((View.OnClickListener) null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderEpoxyModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderEpoxyModelBuilder that = (HeaderEpoxyModelBuilder) o;
        // Listeners count only by presence. Two models holding different non-null listeners still
        // compare equal here.
        if ((postBindListener == null) != (that.postBindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // The header item is compared by value through HeaderItem.equals, and two nulls count as
        // equal.
        if (headerModel != null ? !headerModel.equals(that.headerModel) : that.headerModel != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource. layout() also throws,
        // through layoutModel.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not. With only a click listener
        // set, the last step gives 31 times the running value plus 1.
        int result = super.hashCode();
        result = 31 * result + (postBindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (headerModel != null ? headerModel.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    /**
     * Each EpoxyModel-typed override forwards to the matching builder-typed method, which calls
     * the superclass, so both call styles end in the same state.
     */
    @Override
    public EpoxyModel hide() {
        hideModel();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        idLong(id);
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
    public EpoxyModel spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        spanSizeOverrideModel(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return "HeaderEpoxyModelModel_{" +
                "headerModel_HeaderItem=" + headerModel +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public void bind(future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel object) {
        super.bind(object);
        // A full bind always pushes both values, including a null click listener.
        object.setHeaderModel(headerModel);
        object.setClickListeners(clickListener);
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the header cover every column. In a 3-column grid it takes all
        // 3.
        return spanCount;
    }

    @Override
    protected HeaderEpoxyModel buildView(ViewGroup parent) {
        HeaderEpoxyModel v = new HeaderEpoxyModel(parent.getContext());
        // Fills the parent's width and wraps the content's height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public HeaderEpoxyModelBuilder hideModel() {
        super.hide();
        return this;
    }

    public HeaderEpoxyModelBuilder layoutModel(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public HeaderEpoxyModelBuilder resetModel() {
        // Clearing setFields means addTo will throw again until setHeaderModel is called once
        // more.
        postBindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityChangedListener = null;
        setFields.clear();
        headerModel = null;
        clickListener = null;
        super.reset();
        return this;
    }

    public HeaderEpoxyModelBuilder spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        idLongPair(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        idCharSequence(key);
        return this;
    }

    public HeaderEpoxyModelBuilder showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        idCharSequenceLong(key, id);
        return this;
    }

    public HeaderEpoxyModelBuilder showModelVisibility(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        showModelVisibility(show);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        idCharSequences(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        idNumbers(ids);
        return this;
    }

    public HeaderEpoxyModelBuilder idLong(long id) {
        super.id(id);
        return this;
    }

    public HeaderEpoxyModelBuilder idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public HeaderEpoxyModelBuilder idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public HeaderEpoxyModelBuilder idCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    public HeaderEpoxyModelBuilder idCharSequences(CharSequence key,
                                                   CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public HeaderEpoxyModelBuilder idCharSequenceLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void bind(future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel object,
                     EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so every field is
        // applied.
        if (!(previousModel instanceof HeaderEpoxyModelBuilder)) {
            bind(object);
            return;
        }
        HeaderEpoxyModelBuilder that = (HeaderEpoxyModelBuilder) previousModel;
        super.bind(object);
        // Only differences from the previous model reach the view. The header item is pushed when
        // it is not equal. The listener is pushed only when its presence changes, from null to set
        // or back.
        if (headerModel != null ? !headerModel.equals(that.headerModel) : that.headerModel != null) {
            object.setHeaderModel(headerModel);
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListeners(clickListener);
        }
    }

    @Override
    public void handlePostBind(final future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel object,
                               int position) {
        // The user callback runs before the check, so a mutation made inside the callback is
        // reported here.
        if (postBindListener != null) {
            postBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel object) {
        // Any registered listener is told of the change before the superclass handles it.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    future.feature.accounts.main.ui.epoxy.HeaderEpoxyModel object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public HeaderEpoxyModelBuilder setHeaderModel(HeaderItem headerModel) {
        // Refusing null here means bit 0 is only ever set by a real header item.
        if (headerModel == null) {
            throw new IllegalArgumentException("headerModel cannot be null");
        }
        setFields.set(0);
        // onMutation runs before the assignment, so if it rejects the change the stored header
        // item keeps its old value.
        onMutation();
        this.headerModel = headerModel;
        return this;
    }

    public HeaderEpoxyModelBuilder setClickListener(View.OnClickListener clickListener) {
        // Null is accepted, and the next full bind clears the view's listener.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
