/*
 * Concrete Epoxy model for the scheduled-order row. Its chainable setters call onMutation() before
 * each write, and its value-based equals and hashCode let Epoxy's diffing tell when a row must
 * rebind. Covariant wrappers of Epoxy's id, layout, show/hide, span-size and reset calls return
 * this type for chaining. Epoxy drives the lifecycle: addTo registers the model with a controller,
 * handlePreBind and handlePostBind check that no field changed after adding or during bind, and
 * unbind and the visibility callbacks notify optional listeners. Holders start empty, and the
 * default layout is item_home_order_reschedule.
 */
package future.feature.home.ui.homeepoxy.scheduleorder;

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

public class ScheduledOrdersModelBuilder extends ScheduledOrdersModel implements GeneratedModel<ScheduledOrdersModel.Holder>, ScheduledOrdersMarker {
    /**
     * Optional callback listeners. equals and hashCode check only whether each one is null, not
     * which listener it is.
     */
    private OnModelBoundListener<ScheduledOrdersModelBuilder, ScheduledOrdersModel.Holder> postBindListener;
    private OnModelUnboundListener<ScheduledOrdersModelBuilder, ScheduledOrdersModel.Holder> unbindListener;
    private OnModelVisibilityStateChangedListener<ScheduledOrdersModelBuilder, ScheduledOrdersModel.Holder> visibilityStateListener;
    private OnModelVisibilityChangedListener<ScheduledOrdersModelBuilder, ScheduledOrdersModel.Holder> visibilityChangedListener;

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ScheduledOrdersModel.Holder holder, int position) {
        // Compares the model's current hashCode with the one recorded when it was added, and
        // throws with this message if a field changed between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base call adds the model to the controller. addWithDebugValidation then records the
        // state that onMutation and the bind-time checks compare against later.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ScheduledOrdersModel.Holder holder) {
        // Epoxy's own unbind runs first, and the optional listener is told afterwards.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    public ScheduledOrdersModelBuilder setTitle(String title) {
        // onMutation runs before the write, so Epoxy can reject a change to a model already added
        // to a controller before the value is altered.
        onMutation();
        this.title = title;
        return this;
    }

    public ScheduledOrdersModelBuilder setStatus(String status) {
        onMutation();
        this.status = status;
        return this;
    }

    public ScheduledOrdersModelBuilder setSubTitle(String subTitle) {
        onMutation();
        this.subTitle = subTitle;
        return this;
    }

    public ScheduledOrdersModelBuilder setDate(String date) {
        onMutation();
        this.date = date;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(o instanceof ScheduledOrdersModelBuilder)) {
            return false;
        }
        // The base class compares Epoxy's own state, such as id, layout and shown flag, before the
        // row fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        ScheduledOrdersModelBuilder that = (ScheduledOrdersModelBuilder) o;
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
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
            return false;
        }
        if (date != null ? !date.equals(that.date) : that.date != null) {
            return false;
        }
        // When set through setClickListener, clickListener holds a WrappedEpoxyModelClickListener,
        // so this comparison depends on that wrapper's equals.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        if (rescheduleIcon != that.rescheduleIcon) {
            return false;
        }
        if (homeDelivery != that.homeDelivery) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields, in the same order as equals, with the multiplier 31, so equal
        // models hash equally. Epoxy's mutation checks depend on this value. Example: two models
        // that differ only in homeDelivery differ by 1 after the last step.
        int result = super.hashCode();
        result = 31 * result + (postBindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + rescheduleIcon;
        result = 31 * result + (homeDelivery ? 1 : 0);
        return result;
    }

    /**
     * In each xSelf/x pair, the Self method calls the base method and returns this builder type
     * for chaining. The overridden base method delegates to the Self method, so both entry points
     * share one path.
     */
    public ScheduledOrdersModelBuilder hideSelf() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        hideSelf();
        return this;
    }

    public ScheduledOrdersModelBuilder showSelf() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show() {
        showSelf();
        return this;
    }

    public ScheduledOrdersModelBuilder showSelf(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        showSelf(show);
        return this;
    }

    public ScheduledOrdersModelBuilder idSelf(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        idSelf(id);
        return this;
    }

    /**
     * Each id overload forwards to the matching idSelf* method, which passes the same arguments to
     * the base id.
     */
    @Override
    public EpoxyModel id(long id1, long id2) {
        idSelfRange(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        idSelfText(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id2) {
        idSelfTextWithLong(key, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key1, CharSequence... otherKeys) {
        idSelfTextArray(key1, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number... ids) {
        idSelfNumbers(ids);
        return this;
    }

    public ScheduledOrdersModelBuilder idSelfTextWithLong(CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    public ScheduledOrdersModelBuilder idSelfTextArray(CharSequence key1, CharSequence... keys2AndId2) {
        super.id(key1, keys2AndId2);
        return this;
    }

    public ScheduledOrdersModelBuilder idSelfRange(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ScheduledOrdersModelBuilder idSelfText(CharSequence key) {
        super.id(key);
        return this;
    }

    public ScheduledOrdersModelBuilder idSelfNumbers(Number... ids) {
        super.id(ids);
        return this;
    }

    public ScheduledOrdersModelBuilder layoutSelf(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        layoutSelf(layoutRes);
        return this;
    }

    @Override
    public void handlePostBind(final ScheduledOrdersModel.Holder holder, int position) {
        if (postBindListener != null) {
            postBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected ScheduledOrdersModel.Holder createNewHolder(ViewParent parent) {
        // Returns a new, empty holder on each call; parent is not used.
        return new ScheduledOrdersModel.Holder();
    }

    @Override
    public void onVisibilityStateChanged(int state, final ScheduledOrdersModel.Holder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ScheduledOrdersModel.Holder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public ScheduledOrdersModelBuilder spanSizeOverrideSelf(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        spanSizeOverrideSelf(spanSizeOverride);
        return this;
    }

    /**
     * A null listener clears the field. Otherwise the model-aware listener is wrapped into a plain
     * View.OnClickListener, which bind passes straight to the image view.
     */
    public ScheduledOrdersModelBuilder setClickListener(OnModelClickListener<ScheduledOrdersModelBuilder, ScheduledOrdersModel.Holder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    /**
     * Drawable resource id that bind passes to ImageView.setImageResource.
     */
    public ScheduledOrdersModelBuilder setRescheduleIcon(int rescheduleIcon) {
        onMutation();
        this.rescheduleIcon = rescheduleIcon;
        return this;
    }

    /**
     * Chooses the title label: true selects the home-delivery string, false the pick-up-from-store
     * string.
     */
    public ScheduledOrdersModelBuilder setHomeDelivery(boolean homeDelivery) {
        onMutation();
        this.homeDelivery = homeDelivery;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_home_order_reschedule;
    }

    /**
     * Returns every field to its default (null, 0 or false), then lets the base reset clear
     * Epoxy's own state, so a reused builder starts from scratch.
     */
    public ScheduledOrdersModelBuilder resetSelf() {
        postBindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityChangedListener = null;
        this.title = null;
        this.status = null;
        this.subTitle = null;
        this.date = null;
        this.clickListener = null;
        this.rescheduleIcon = 0;
        this.homeDelivery = false;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel reset() {
        resetSelf();
        return this;
    }

    @Override
    public String toString() {
        // Lists the row fields, then appends the base description. The homeDelivery field is
        // printed under the label isHomeDelivery.
        return "ScheduledOrdersModel_{"
                + "title=" + title
                + ", status=" + status
                + ", subTitle=" + subTitle
                + ", date=" + date
                + ", clickListener=" + clickListener
                + ", rescheduleIcon=" + rescheduleIcon
                + ", isHomeDelivery=" + homeDelivery
                + "}"
                + super.toString();
    }
}
