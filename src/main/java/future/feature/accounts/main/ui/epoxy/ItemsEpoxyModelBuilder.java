/*
 * Describes one full-width account row for an Epoxy list. It holds a required AccountsItem, an int
 * index that defaults to 0 and an optional click listener, and it builds the row view in code. On
 * a full bind these values reach the view in the order item, index, listener. On a partial rebind
 * only the values that differ from the previous model are pushed. addTo throws unless setItemModel
 * has been called since creation or the last reset. equals and hashCode include the index, so two
 * rows with equal accounts at different indexes differ.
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

import future.feature.accounts.main.network.model.AccountsItem;

import java.util.BitSet;

public class ItemsEpoxyModelBuilder extends EpoxyModel<ItemsEpoxyModel> implements GeneratedModel<ItemsEpoxyModel>, future.feature.accounts.main.ui.epoxy.ItemsEpoxyModelBuilderMarker {
    // Tracks which required attributes have been set; bit 1 is the item model.
    private final BitSet setFields = new BitSet(3);
    /**
     * Optional lifecycle callbacks, each called from its handler below only when not null. They
     * affect equals and hashCode only through whether they are set.
     */
    private OnModelBoundListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> postBindListener;
    private OnModelUnboundListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> unbindListener;
    private OnModelVisibilityStateChangedListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> visibilityStateListener;
    private OnModelVisibilityChangedListener<ItemsEpoxyModelBuilder, ItemsEpoxyModel> visibilityChangedListener;
    /**
     * Not required. It stays 0 unless setIndex is called, and resetModel puts it back to 0.
     */
    private int index;
    /**
     * Required. Only setItemModel assigns it, and that method refuses null.
     */
    private AccountsItem itemModel;
    private View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
        // Bit 1 is the one setItemModel sets. After resetModel clears the set, this throws until
        // the item is set again.
        if (!setFields.get(1)) {
            throw new IllegalStateException("A value is required for setItemModel");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, future.feature.accounts.main.ui.epoxy.ItemsEpoxyModel object, final int position) {
        // Throws if a setter changed the model after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(future.feature.accounts.main.ui.epoxy.ItemsEpoxyModel object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
        // Removes the listener so a recycled row view stops calling this model's listener.
        object.setClickListener((View.OnClickListener) null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemsEpoxyModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemsEpoxyModelBuilder that = (ItemsEpoxyModelBuilder) o;
        // Listeners are compared only by presence, not identity.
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
        // Equal items at different indexes make unequal models. For example, indexes 2 and 3 with
        // the same account return false here.
        if (index != that.index) {
            return false;
        }
        if (itemModel != null ? !itemModel.equals(that.itemModel) : that.itemModel != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (postBindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // The index enters the hash as a plain int. A running value of 5 with index 2 gives 31*5+2
        // = 157.
        result = 31 * result + index;
        result = 31 * result + (itemModel != null ? itemModel.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    /**
     * These overrides return EpoxyModel and delegate to the builder-typed methods, which call the
     * superclass.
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
        return "ItemsEpoxyModelModel_{" +
                "index_Int=" + index +
                ", itemModel_AccountsItem=" + itemModel +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public void bind(future.feature.accounts.main.ui.epoxy.ItemsEpoxyModel object) {
        super.bind(object);
        object.setItemModel(itemModel);
        // A full bind pushes all three values, passing a null listener through as is.
        object.setIndex(index);
        object.setClickListener(clickListener);
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The row spans the whole grid width, whatever the column count.
        return spanCount;
    }

    @Override
    protected ItemsEpoxyModel buildView(ViewGroup parent) {
        ItemsEpoxyModel v = new ItemsEpoxyModel(parent.getContext());
        // Fills the parent's width and wraps the content's height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public ItemsEpoxyModelBuilder hideModel() {
        super.hide();
        return this;
    }

    /**
     * Rows are built only in buildView, so any layout resource is refused.
     */
    public ItemsEpoxyModelBuilder layoutModel(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public ItemsEpoxyModelBuilder resetModel() {
        postBindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityChangedListener = null;
        setFields.clear();
        // Restores the default index so a reused model starts from 0.
        index = 0;
        itemModel = null;
        clickListener = null;
        super.reset();
        return this;
    }

    public ItemsEpoxyModelBuilder spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

    public ItemsEpoxyModelBuilder showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        idCharSequenceLong(key, id);
        return this;
    }

    public ItemsEpoxyModelBuilder showModelVisibility(boolean show) {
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

    public ItemsEpoxyModelBuilder idLong(long id) {
        super.id(id);
        return this;
    }

    public ItemsEpoxyModelBuilder idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public ItemsEpoxyModelBuilder idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ItemsEpoxyModelBuilder idCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    public ItemsEpoxyModelBuilder idCharSequences(CharSequence key,
                                                  CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public ItemsEpoxyModelBuilder idCharSequenceLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void bind(future.feature.accounts.main.ui.epoxy.ItemsEpoxyModel object,
                     EpoxyModel previousModel) {
        // With no previous model of this type to diff against, all fields are set.
        if (!(previousModel instanceof ItemsEpoxyModelBuilder)) {
            bind(object);
            return;
        }
        ItemsEpoxyModelBuilder that = (ItemsEpoxyModelBuilder) previousModel;
        super.bind(object);
        if (itemModel != null ? !itemModel.equals(that.itemModel) : that.itemModel != null) {
            object.setItemModel(itemModel);
        }
        // The index is reapplied only when it changed. A previous index of 4 and a current index
        // of 4 skip this call.
        if (index != that.index) {
            object.setIndex(index);
        }
        // The listener is reapplied only when it goes from null to set or back.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
    }

    @Override
    public void handlePostBind(final future.feature.accounts.main.ui.epoxy.ItemsEpoxyModel object,
                               int position) {
        if (postBindListener != null) {
            postBindListener.onModelBound(this, object, position);
        }
        // Runs after the user callback so that changes made during bind are caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         future.feature.accounts.main.ui.epoxy.ItemsEpoxyModel object) {
        // The registered listener, if any, sees the new state before the superclass does.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    future.feature.accounts.main.ui.epoxy.ItemsEpoxyModel object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Any int is accepted. onMutation runs before the assignment, so a rejected change leaves the
     * old index.
     */
    public ItemsEpoxyModelBuilder setIndex(int index) {
        onMutation();
        this.index = index;
        return this;
    }

    public ItemsEpoxyModelBuilder setItemModel(AccountsItem itemModel) {
        // Null is refused, so bit 1 marks a real account item.
        if (itemModel == null) {
            throw new IllegalArgumentException("itemModel cannot be null");
        }
        setFields.set(1);
        onMutation();
        this.itemModel = itemModel;
        return this;
    }

    public ItemsEpoxyModelBuilder setClickListener(View.OnClickListener clickListener) {
        // Null is allowed and clears the view's listener on the next full bind.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
