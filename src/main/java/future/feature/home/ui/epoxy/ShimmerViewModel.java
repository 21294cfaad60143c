/*
 * Adds Epoxy lifecycle hooks, chained configuration methods and equality to ShimmerBaseModel, with
 * no data fields of its own. A controller sets an id and calls addTo, and Epoxy then calls
 * handlePreBind, bind (which starts the shimmer in the base), handlePostBind, unbind and the
 * visibility callbacks. Equality and hashing depend only on the base state and on which of the
 * four optional callbacks are set. Two placeholders with the same base state therefore compare
 * equal and are not rebound when a list is rebuilt.
 */
package future.feature.home.ui.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerViewModel extends ShimmerBaseModel implements GeneratedModel<ShimmerFrameLayout>, ShimmerViewModelBuilder {

    /**
     * The layout id is kept by the base and returned as the default layout.
     */
    public ShimmerViewModel(int layoutId) {
        super(layoutId);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, ShimmerFrameLayout shimmerFrameLayout, int position) {
        // Before bind, a hashCode that differs from the one recorded in addTo means the model was
        // changed after being added.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo registers the model, and then addWithDebugValidation records the hashCode
        // that the pre- and post-bind checks compare against.
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(ShimmerFrameLayout view) {
        // The base unbind runs before the unbound callback, if one is set, receives the view.
        super.unbind(view);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, view);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof  ShimmerViewModel)) {
            return false;
        }

        // Once the base state matches, the first three callbacks must agree on being set or unset,
        // and the result is whether the fourth agrees as well.
        if (!super.equals(o)) {
            return false;
        } else {
            ShimmerViewModel that = (ShimmerViewModel)o;
            if (this.onModelBoundListener == null != (that.onModelBoundListener == null)) {
                return false;
            } else if (this.onModelUnboundListener == null != (that.onModelUnboundListener == null)) {
                return false;
            } else if (this.onModelVisibilityStateChangedListener == null != (that.onModelVisibilityStateChangedListener == null)) {
                return false;
            } else {
                return this.onModelVisibilityChangedListener == null == (that.onModelVisibilityChangedListener == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each callback adds 1 when set and 0 otherwise, folded in with factor 31, so the position
        // matters. Example with a base hash of 0: only the bound callback set gives 1, 31, 961,
        // 29791, while only the last callback set gives 0, 0, 0, 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShimmerView_{" + "}" + super.toString();
    }

    /**
     * Optional Epoxy callbacks, each called only when non-null and compared in equals and hashCode
     * only by whether it is set.
     */
    private OnModelBoundListener<ShimmerViewModel, ShimmerFrameLayout> onModelBoundListener;
    private OnModelUnboundListener<ShimmerViewModel, ShimmerFrameLayout> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ShimmerViewModel, ShimmerFrameLayout> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ShimmerViewModel, ShimmerFrameLayout> onModelVisibilityChangedListener;

    @Override
    public void handlePostBind(ShimmerFrameLayout object, int position) {
        // The bound callback runs before the check, so a model change it makes during bind is also
        // reported.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onVisibilityStateChanged(int visibilityState, ShimmerFrameLayout object) {
        // visibilityState is passed unchanged first to the callback and then to the base.
        if (this.onModelVisibilityStateChangedListener != null) {
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ShimmerFrameLayout object) {
        if (this.onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    /**
     * This and the wrappers below delegate to the base and return this typed as ShimmerViewModel,
     * so configuration calls can be chained.
     */
    public ShimmerViewModel hide() {
        super.hide();
        return this;
    }

    public ShimmerViewModel id(long id) {
        super.id(id);
        return this;
    }

    public ShimmerViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ShimmerViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ShimmerViewModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public ShimmerViewModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public ShimmerViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * A layout set here takes the place of the constructor's layout id, which is used only as the
     * default.
     */
    public ShimmerViewModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Clears the four callbacks and then resets the base state, so the model can be configured
     * again.
     */
    public ShimmerViewModel reset() {
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        super.reset();
        return this;
    }


    public ShimmerViewModel show() {
        super.show();
        return this;
    }

    public ShimmerViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Lets a grid layout give this placeholder a span count other than the default.
     */
    public ShimmerViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
