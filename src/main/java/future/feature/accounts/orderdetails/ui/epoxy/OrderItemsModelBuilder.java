/*
 * Describes one order item row for an Epoxy list. The row holds a cart item, a highlighted flag
 * and a fragment manager, and binds them into the list_view_all_items layout. Each setter calls
 * onMutation before writing its field, and equals and hashCode cover the same fields, so Epoxy can
 * tell whether the model changed between being added to a controller and being bound. Up to four
 * optional listeners are told of bind, unbind and visibility events before the base class handles
 * each one. The id, show, hide, layout and reset overrides forward to builder-typed methods, so
 * calls can be chained.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.cart.network.model.CartItem;

import futuregroup.bigbazaar.R;

public class OrderItemsModelBuilder extends OrderItemsModel implements GeneratedModel<OrderItemsModel.Holder>, OrderEpoxyMarker {

    /**
     * The bind listener, called from handlePostBind. It and the three listeners below are cleared
     * by resetModel, and equals and hashCode only look at whether each one is set.
     */
    private OnModelBoundListener<OrderItemsModelBuilder, Holder> onModelBoundListener;

    private OnModelUnboundListener<OrderItemsModelBuilder, Holder> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<OrderItemsModelBuilder, Holder> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<OrderItemsModelBuilder, Holder> onModelVisibilityChangedListener;

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
        // Runs before the view is bound and checks the model against the state recorded when it
        // was added, so a change made after adding is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base class adds the model first, then the state it has at that moment is recorded
        // for the later pre-bind and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs before the listener, so the listener sees a holder that has already
        // been unbound.
        super.unbind(holder);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Listeners only count by being set or unset, so two models with different bind listener
     * instances still compare equal. After that, item, highlighted and fragmentManager are
     * compared, with null matching only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderItemsModelBuilder)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        OrderItemsModelBuilder orderItemsModelBuilder = (OrderItemsModelBuilder) obj;
        if ((this.onModelBoundListener == null) != (orderItemsModelBuilder.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (orderItemsModelBuilder.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (orderItemsModelBuilder.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (orderItemsModelBuilder.onModelVisibilityChangedListener == null)) {
            return false;
        }
        CartItem cartItem = this.item;
        if (cartItem == null ? orderItemsModelBuilder.item != null : !cartItem.equals(orderItemsModelBuilder.item)) {
            return false;
        }
        if (this.highlighted != orderItemsModelBuilder.highlighted) {
            return false;
        }
        FragmentManager manager = this.fragmentManager;
        FragmentManager otherManager = orderItemsModelBuilder.fragmentManager;
        // A non-null manager decides the result through its own equals, while a null manager
        // matches only another null one.
        if (manager != null) {
            return manager.equals(otherManager);
        }
        if (otherManager != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each of the four listener slots adds 1 or 0 and then multiplies by 31. With
        // super.hashCode() = h, no listeners, a null item, highlighted true and a null manager,
        // the result is h·31^7 + 31, and int overflow wraps silently.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        CartItem cartItem = this.item;
        int hashCode2 = (((hashCode + (cartItem != null ? cartItem.hashCode() : 0)) * 31) + (this.highlighted ? 1 : 0)) * 31;
        FragmentManager manager = this.fragmentManager;
        return hashCode2 + (manager != null ? manager.hashCode() : 0);
    }

    @Override
    public EpoxyModel hide() {
        // hide and the overrides below all return the model itself, so a caller that sees only the
        // EpoxyModel type can still chain calls.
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
        // Goes through resetModel so that this model's own fields are cleared along with the base
        // state.
        resetModel();
        return this;
    }

    @Override
    public EpoxyModel show() {
        showModel();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        spanSizeOverrideModel(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        // Prints the highlighted value under the inStore label and the fragment manager under
        // manager, followed by the base class's own text.
        return "OrderItemsModel_{item=" + this.item + ", inStore=" + this.highlighted + ", manager=" + this.fragmentManager + "}" + super.toString();
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        // The listener runs before the check, so a listener that changes the model during bind is
        // caught by the validation that follows.
        OnModelBoundListener<OrderItemsModelBuilder, Holder> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // The parent view is not used, and each call returns a new, empty holder.
        return new Holder();
    }

    public OrderItemsModelBuilder hideModel() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        idLongPair(id1, id2);
        return this;
    }

    public OrderItemsModelBuilder layoutModel(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Sets every listener and field back to its default (null or false) before the base reset, so
     * a reused model carries nothing over from its last use.
     */
    public OrderItemsModelBuilder resetModel() {
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.item = null;
        this.highlighted = false;
        this.fragmentManager = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        showWithFlag(show);
        return this;
    }

    public OrderItemsModelBuilder spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        idCharSequence(key);
        return this;
    }

    public OrderItemsModelBuilder showModel() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        idCharSequenceLong(key, id);
        return this;
    }

    public OrderItemsModelBuilder showWithFlag(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder holder) {
        // The listener is told of the new state first, and then the base class gets the same
        // event.
        OnModelVisibilityStateChangedListener<OrderItemsModelBuilder, Holder> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        idCharSequenceArray(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        idNumbers(ids);
        return this;
    }

    public OrderItemsModelBuilder idLong(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Holder holder) {
        OnModelVisibilityChangedListener<OrderItemsModelBuilder, Holder> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
    }

    public OrderItemsModelBuilder idNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public OrderItemsModelBuilder idLongPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public OrderItemsModelBuilder idCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation runs before the write, so Epoxy can reject the change if the model has already
     * been added to a controller.
     */
    public OrderItemsModelBuilder setItem(CartItem cartItem) {
        onMutation();
        this.item = cartItem;
        return this;
    }

    public OrderItemsModelBuilder idCharSequenceArray(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public OrderItemsModelBuilder idCharSequenceLong(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Writes the highlighted field, which equals, hashCode and toString read.
     */
    public OrderItemsModelBuilder setInStore(boolean inStore) {
        onMutation();
        this.highlighted = inStore;
        return this;
    }

    /**
     * Stores the manager without copying it, and equals then compares it with the other model's
     * manager through the manager's own equals.
     */
    public OrderItemsModelBuilder setManager(FragmentManager manager) {
        onMutation();
        this.fragmentManager = manager;
        return this;
    }

    /**
     * Used when no layout was set through layout or layoutModel.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.list_view_all_items;
    }
}
