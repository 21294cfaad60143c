/*
 * Epoxy model for the basket slider that adds four optional bound, unbound and visibility
 * listeners and keeps Epoxy's change checks working. Each fluent setter calls onMutation() before
 * writing an inherited field and returns this for chaining. addTo registers the model, after which
 * equals and hashCode define its state, and handlePreBind and handlePostBind check that this state
 * did not change since it was added. Unbind and visibility callbacks forward to the matching
 * listener when one is set, and reset returns every field to null before the superclass reset.
 */
package future.feature.basket;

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
import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.List;

/**
 * Epoxy model for {@link SliderModel} showing sliders in basket.
 */
public class BasketSliderModel extends SliderModel implements GeneratedModel<SliderModel.Holder>, BasketSliderMarker {
    /**
     * Only whether each listener is set, not which object it is, counts in equals and hashCode.
     */
    private OnModelBoundListener<BasketSliderModel, SliderModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<BasketSliderModel, SliderModel.Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<BasketSliderModel, SliderModel.Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<BasketSliderModel, SliderModel.Holder> onModelVisibilityChangedListener;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SliderModel.Holder objectToBind, int position) {
        // Runs before the views are bound and compares the model's state with the state recorded
        // when it was added, so a setter called after adding is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the debug checks after super.addTo has added it, so later bind
        // checks compare against the state as added.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(SliderModel.Holder holder) {
        // The superclass unbinds its views before the unbound listener receives the holder.
        super.unbind(holder);
        OnModelUnboundListener<BasketSliderModel, SliderModel.Holder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public BasketSliderModel baseUrl(String baseUrl) {
        // onMutation() comes before the write, letting Epoxy flag a change to a model that is
        // already in a controller.
        onMutation();
        this.baseUrl = baseUrl;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BasketSliderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BasketSliderModel that = (BasketSliderModel) o;
        // Listeners compare only as null versus set, so two models holding different non-null
        // listeners still count as equal and Epoxy's diff sees no change from a listener swap
        // alone.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        List<NonMemberViewSchema.NonMemberData.ContainerData> itemData = this.itemData;
        // Null-safe comparison: two null lists match, while a null list against a non-null one
        // does not.
        if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) {
            return false;
        }
        BasketEpoxyController.BasketListener listener = this.listener;
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        String baseUrl = this.baseUrl;
        if (baseUrl != null ? !baseUrl.equals(that.baseUrl) : that.baseUrl != null) {
            return false;
        }
        BasketAnalyticsTracker helper = this.basketAnalyticsHelper;
        BasketAnalyticsTracker otherHelper = that.basketAnalyticsHelper;
        if (helper != null ? !helper.equals(otherHelper) : otherHelper != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_basket_slider;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field so equal models hash alike; each step is 31 * result +
        // part, so a superclass hash of 10 with only the bound listener set gives 31*10+1 = 311,
        // then 31*311+0 = 9641 for the unset unbound listener.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        List<NonMemberViewSchema.NonMemberData.ContainerData> itemData = this.itemData;
        result = 31 * result + (itemData != null ? itemData.hashCode() : 0);
        BasketEpoxyController.BasketListener listener = this.listener;
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        String baseUrl = this.baseUrl;
        result = 31 * result + (baseUrl != null ? baseUrl.hashCode() : 0);
        BasketAnalyticsTracker helper = this.basketAnalyticsHelper;
        result = 31 * result + (helper != null ? helper.hashCode() : 0);
        return result;
    }

    @Override
    public BasketSliderModel hide() {
        super.hide();
        return this;
    }

    @Override
    public BasketSliderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BasketSliderModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BasketSliderModel reset() {
        // This class's fields are cleared first; super.reset() then resets the superclass's own
        // state.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        itemData = null;
        listener = null;
        baseUrl = null;
        basketAnalyticsHelper = null;
        super.reset();
        return this;
    }

    @Override
    public BasketSliderModel show() {
        super.show();
        return this;
    }

    @Override
    public BasketSliderModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        return "SliderModel_{itemData=" + itemData + ", listener=" + listener + ", baseUrl=" + baseUrl
                + ", basketAnalyticsHelper=" + basketAnalyticsHelper + "}" + super.toString();
    }

    @Override
    public void handlePostBind(SliderModel.Holder holder, int position) {
        // The bound listener runs before the check, so a listener that changes the model during
        // bind is caught by the validation below.
        OnModelBoundListener<BasketSliderModel, SliderModel.Holder> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected SliderModel.Holder createNewHolder(ViewParent parent) {
        // The parent is not used; every call returns a fresh holder.
        return new SliderModel.Holder();
    }

    @Override
    public BasketSliderModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BasketSliderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BasketSliderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BasketSliderModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SliderModel.Holder holder) {
        // The listener hears the new visibility state before the superclass handles it.
        OnModelVisibilityStateChangedListener<BasketSliderModel, SliderModel.Holder> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public BasketSliderModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BasketSliderModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, SliderModel.Holder holder) {
        OnModelVisibilityChangedListener<BasketSliderModel, SliderModel.Holder> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Stores the list reference itself, so editing that list later changes the model's hashCode
     * and can trip the bound-state check.
     */
    public BasketSliderModel itemData(List<NonMemberViewSchema.NonMemberData.ContainerData> itemData) {
        onMutation();
        this.itemData = itemData;
        return this;
    }

    public BasketSliderModel listener(BasketEpoxyController.BasketListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public BasketSliderModel basketAnalyticsHelper(BasketAnalyticsTracker basketAnalyticsHelper) {
        onMutation();
        this.basketAnalyticsHelper = basketAnalyticsHelper;
        return this;
    }
}
