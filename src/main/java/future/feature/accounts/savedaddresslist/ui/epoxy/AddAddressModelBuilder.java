/*
 * Epoxy model for the add-address row that adds fluent setters, optional lifecycle callbacks and
 * state checks on top of AddAddressModel. A controller calls addTo, which registers the model and
 * records its state. handlePreBind and handlePostBind then compare the model against that record,
 * so a change made after adding, or during bind, raises an error. The label and click-listener
 * setters call onMutation before writing, which lets Epoxy check the change. equals and hashCode
 * decide whether Epoxy rebinds the row, and the callbacks count only by whether they are set.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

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

import futuregroup.bigbazaar.R;

public class AddAddressModelBuilder extends AddAddressModel implements GeneratedModel<AddAddressModel.Holder>, AddressModelMarkerA {
    /**
     * Optional hook run from handlePostBind after each bind; reset and resetModel clear it, and
     * equals sees only whether it is set.
     */
    private OnModelBoundListener<AddAddressModelBuilder, AddAddressModel.Holder> bindCallback;

    /**
     * Optional hook run after the base unbind finishes.
     */
    private OnModelUnboundListener<AddAddressModelBuilder, AddAddressModel.Holder> unbindCallback;

    /**
     * These two receive Epoxy visibility events before the base model does; as with the other
     * callbacks, only their presence affects equality.
     */
    private OnModelVisibilityStateChangedListener<AddAddressModelBuilder, AddAddressModel.Holder> visibilityCallback;

    private OnModelVisibilityChangedListener<AddAddressModelBuilder, AddAddressModel.Holder> visibilityChangedCallback;

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final AddAddressModel.Holder holder, final int i) {
        // Fails if the model's state no longer matches what was recorded when it was added to the
        // controller, which catches changes made between building and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);

    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model must join the controller before addWithDebugValidation records its state,
        // because the pre-bind and post-bind checks compare against that record.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(AddAddressModel.Holder holder) {
        super.unbind(holder);
        // Runs after the base unbind, so the callback sees the holder after the model's own
        // cleanup.
        if (unbindCallback != null) {
            unbindCallback.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AddAddressModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AddAddressModelBuilder that = (AddAddressModelBuilder) o;
        // Callbacks compare only by being set or not, so two models with different callback
        // instances still count as equal, and Epoxy does not rebind for that alone.
        if ((bindCallback == null) != (that.bindCallback == null)) {
            return false;
        }
        if ((unbindCallback == null) != (that.unbindCallback == null)) {
            return false;
        }
        if ((visibilityCallback == null) != (that.visibilityCallback == null)) {
            return false;
        }
        if ((visibilityChangedCallback == null) != (that.visibilityChangedCallback == null)) {
            return false;
        }
        // A different label text or click listener makes the models unequal, which makes Epoxy
        // rebind the row with the new values.
        if (labelText != null ? !labelText.equals(that.labelText) : that.labelText != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: each callback adds 1 if set and 0 if not. With super.hashCode() as h and
        // only bindCallback set, the first two steps give 31h+1 and then 961h+31.
        result = 31 * result + (bindCallback != null ? 1 : 0);
        result = 31 * result + (unbindCallback != null ? 1 : 0);
        result = 31 * result + (visibilityCallback != null ? 1 : 0);
        result = 31 * result + (visibilityChangedCallback != null ? 1 : 0);
        result = 31 * result + (labelText != null ? labelText.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    /**
     * This override and the EpoxyModel-typed ones after it call the base method and return this,
     * so chains through the base type stay on this model.
     */
    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // Clears every field this class adds before the base reset, so a reused model keeps no
        // label, listener or callback from earlier use.
        bindCallback = null;
        unbindCallback = null;
        visibilityCallback = null;
        visibilityChangedCallback = null;
        labelText = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public String toString() {
        // Lists the label and listener, then appends the base model's description.
        return "AddAddressModel_{"
                + "savedAddressLabel=" + labelText
                + ", addNewAddressListener=" + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final AddAddressModel.Holder holder, final int i) {
        // The check runs after the callback, so a bind callback that changes the model also
        // triggers the changed-during-bind error.
        if (bindCallback != null) {
            bindCallback.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);

    }

    @Override
    protected Holder createNewHolder(ViewParent viewParent) {
        return new Holder();
    }

    /**
     * hideModel and the other ...Model and id... setters below do what the base methods do but
     * return AddAddressModelBuilder, so a chain can go on to savedAddressLabel or
     * addNewAddressListener without a cast.
     */
    public AddAddressModelBuilder hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public AddAddressModelBuilder layoutModel(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public AddAddressModelBuilder resetModel() {
        // Clears the same fields as reset, but returns the builder type for chaining.
        bindCallback = null;
        unbindCallback = null;
        visibilityCallback = null;
        visibilityChangedCallback = null;
        labelText = null;
        clickListener = null;
        super.reset();
        return this;
    }

    public AddAddressModelBuilder showModel() {
        super.show();
        return this;
    }

    public AddAddressModelBuilder showModel(boolean show) {
        super.show(show);
        return this;
    }

    public AddAddressModelBuilder spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public AddAddressModelBuilder idLong(long id) {
        super.id(id);
        return this;
    }

    public AddAddressModelBuilder idNumbers(Number... value) {
        super.id(value);
        return this;
    }

    public AddAddressModelBuilder idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public AddAddressModelBuilder idCharSequence(CharSequence id) {
        super.id(id);
        return this;
    }

    public AddAddressModelBuilder savedAddressLabel(String labelText) {
        // onMutation comes before the write, so Epoxy can check the change against the model's
        // added state before the label changes.
        onMutation();
        this.labelText = labelText;
        return this;
    }

    public AddAddressModelBuilder idCharSequenceArray(CharSequence id1, CharSequence... idx) {
        super.id(id1, idx);
        return this;
    }

    public AddAddressModelBuilder idCharSequenceLong(CharSequence id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * @param addNewAddressListener Click listener to handle click events
     */
    public AddAddressModelBuilder addNewAddressListener(OnModelClickListener<AddAddressModelBuilder, AddAddressModel.Holder> addNewAddressListener) {
        onMutation();
        // Null clears the listener. Any other listener is wrapped so that, on click, it is called
        // with this model, its holder, the clicked view and the position.
        if (addNewAddressListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(addNewAddressListener);
        }
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when none is set through layout or layoutModel.
        return R.layout.add_address_view;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         AddAddressModel.Holder object) {
        // The callback gets this model, the holder and the new state before the base handler runs.
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, AddAddressModel.Holder object) {
        // As with the visibility state, the visible percentages and sizes reach the callback
        // before the base handler.
        if (visibilityChangedCallback != null) {
            visibilityChangedCallback.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
