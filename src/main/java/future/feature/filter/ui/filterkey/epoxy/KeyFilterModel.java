/*
 * An Epoxy list row model for one filter key that adds optional lifecycle listeners, state checks
 * and chainable setters on top of KeyFilter. Setters call onMutation before writing, and
 * handlePreBind and handlePostBind check that nothing changed between addTo and the end of
 * binding. Listeners run around the matching bind, unbind and visibility callbacks. equals and
 * hashCode cover the row data plus whether each listener is set, so Epoxy's diffing treats a
 * change in any of them as a changed row. Each untyped EpoxyModel override forwards to a typed
 * method that calls the super version and returns this for chaining.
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

import futuregroup.bigbazaar.R;

public class KeyFilterModel
        extends KeyFilter
        implements GeneratedModel<KeyFilter.Holder>, KeyFilterMarker {

    /**
     * Optional hooks, all cleared by resetTyped; equals and hashCode look only at whether each one
     * is null, never at which instance it is.
     */
    private OnModelBoundListener<KeyFilterModel, KeyFilter.Holder> onBindListener;
    private OnModelUnboundListener<KeyFilterModel, KeyFilter.Holder> onUnbindListener;
    private OnModelVisibilityStateChangedListener<KeyFilterModel, KeyFilter.Holder> onVisibilityStateListener;
    private OnModelVisibilityChangedListener<KeyFilterModel, KeyFilter.Holder> onVisibilityListener;

    @Override
    public void handlePreBind(
            final EpoxyViewHolder epoxyHolder, KeyFilter.Holder dataBindingHolder,
            final int position) {
        // Fails when the model's hash differs from the one recorded at add time, so setters must
        // not be called between addTo and binding.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the debug check sees the model already attached to the
        // controller.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(KeyFilter.Holder holder) {
        // Base cleanup runs first, then the unbind hook sees the holder after it.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyFilterModel)) return false;
        if (!super.equals(o)) return false;
        KeyFilterModel that = (KeyFilterModel) o;
        // Listener fields count only by presence: two models that each have a bind hook are equal
        // even when the hooks are different objects.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
            return false;
        }
        if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
            return false;
        }
        // Null-safe comparison: both null counts as equal, and one null against one set does not.
        if (keyName != null ? !keyName.equals(that.keyName) : that.keyName != null) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        // Unlike the four hooks, the row's listener is compared with equals, so a new listener
        // instance that does not override equals makes the models differ.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals so equal models hash alike. With only onBindListener set and a super hash
        // h, this step gives 31*h+1, and each absent hook then multiplies by 31 and adds 0.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityListener != null ? 1 : 0);
        result = 31 * result + (keyName != null ? keyName.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public EpoxyModel hide() {
        // Returns the EpoxyModel type the base signature requires, while hideTyped returns
        // KeyFilterModel for chaining; the other untyped overrides below follow the same pattern.
        hideTyped();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        layoutTyped(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        resetTyped();
        return this;
    }

    @Override
    public EpoxyModel show() {
        showTyped();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        spanSizeOverrideTyped(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        // Row fields come first, followed by the base model's own description.
        return "KeyFilter_{"
                + "keyName=" + keyName
                + ", isSelected=" + selected
                + ", listener=" + listener
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final KeyFilter.Holder object, int position) {
        if (onBindListener != null) {
            // The hook runs before the check, so a hook that changes the model during bind makes
            // the check fail.
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected KeyFilter.Holder createNewHolder(ViewParent parent) {
        // The holder is created without reference to the parent view.
        return new KeyFilter.Holder();
    }

    public KeyFilterModel hideTyped() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        withIdRange(id1, id2);
        return this;
    }

    public KeyFilterModel layoutTyped(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public KeyFilterModel resetTyped() {
        // Clears every field back to its default, with selected set to false, before the base
        // reset clears the id and layout state.
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateListener = null;
        onVisibilityListener = null;
        keyName = null;
        selected = false;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        showTyped(show);
        return this;
    }

    public KeyFilterModel spanSizeOverrideTyped(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        withStringId(key);
        return this;
    }

    public KeyFilterModel showTyped() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        withStringIdAndLong(key, id);
        return this;
    }

    public KeyFilterModel showTyped(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, KeyFilter.Holder object) {
        // The hook sees the new state before the base class handles it, and the same order holds
        // for onVisibilityChanged.
        if (onVisibilityStateListener != null) {
            onVisibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EpoxyModel id(CharSequence key1, CharSequence[] key2) {
        withStringIdAndArray(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        withIds(ids);
        return this;
    }

    public KeyFilterModel withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    KeyFilter.Holder object) {
        if (onVisibilityListener != null) {
            onVisibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                object);
    }

    public KeyFilterModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    public KeyFilterModel withIdRange(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public KeyFilterModel withStringId(CharSequence key) {
        super.id(key);
        return this;
    }

    public KeyFilterModel setKeyName(String keyName) {
        // Called before the write so that a model already added to a controller is flagged before
        // its state changes; setSelected and setListener follow the same rule.
        onMutation();
        this.keyName = keyName;
        return this;
    }

    public KeyFilterModel withStringIdAndArray(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    public KeyFilterModel withStringIdAndLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public KeyFilterModel setSelected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public KeyFilterModel setListener(KeyFilterListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The row's layout is used unless layoutTyped sets another one.
        return R.layout.list_filter_key;
    }
}
