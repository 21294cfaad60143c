/*
 * Describes a "more" entry in the home list as an Epoxy model over ProductMoreModel, filling its
 * sectionTitle, productType, sectionId and listener fields through chained setters. A controller
 * configures it and calls addTo, and Epoxy then drives handlePreBind, bind, handlePostBind, unbind
 * and the visibility callbacks. Every setter calls onMutation, and hashCode covers every value
 * they write, so the pre- and post-bind validation catches a change after addTo. equals and
 * hashCode also decide during Epoxy's diffing whether the item needs rebinding.
 */
package future.feature.home.ui.epoxy;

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

public class ProductMoreItemModel extends ProductMoreModel implements GeneratedModel<ProductMoreModel.Holder>, ProductMoreItemModelBuilder {
    /**
     * Takes no data of its own; the setters fill the fields before the model is added to a
     * controller.
     */
    public ProductMoreItemModel() {
        super();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, ProductMoreModel.Holder holder, int position) {
        // Checked just before bind: if the hashCode now differs from the one saved in addTo, a
        // setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The model is registered with the controller by super.addTo, and then
        // addWithDebugValidation captures the hashCode that both validation checks compare
        // against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(ProductMoreModel.Holder object) {
        // The base unbind finishes before the unbound callback, if one is set, receives the
        // holder.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * The string passed as type is stored in sectionTitle, and onMutation runs first so that a
     * change after adding is reported.
     */
    public ProductMoreItemModel setType(String type) {
        this.onMutation();
        this.sectionTitle = type;
        return this;
    }

    /**
     * productName is stored in productType.
     */
    public ProductMoreItemModel setProductName(String productName) {
        this.onMutation();
        this.productType = productName;
        return this;
    }

    /**
     * categoryId is stored in sectionId, which equals and hashCode compare as a string like the
     * other two.
     */
    public ProductMoreItemModel setCategoryId(String categoryId) {
        this.onMutation();
        this.sectionId = categoryId;
        return this;
    }

    /**
     * Unlike the Epoxy callbacks, this listener is compared with equals, so passing an unequal
     * listener object marks the model as changed.
     */
    public ProductMoreItemModel setListener(WidgetsEpoxyController.WidgetsEpoxyListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Only another ProductMoreItemModel can match.
        if (!(o instanceof  ProductMoreItemModel)) {
            return false;
        }

        // The base state must match before this class's own fields are compared.
        if (!super.equals(o)) {
            return false;
        }

        ProductMoreItemModel that = (ProductMoreItemModel) o;
        // The callbacks are compared only on whether each is set, so swapping one non-null
        // callback for another does not make the models differ.
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // The three strings and the listener use null-safe equality: two nulls match, and null
        // never matches a value.
        if (sectionTitle != null ? !sectionTitle.equals(that.sectionTitle) : that.sectionTitle != null) {
            return false;
        }
        if (productType != null ? !productType.equals(that.productType) : that.productType != null) {
            return false;
        }
        if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
            return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with factor 31 in the same order as equals, wrapping on int
        // overflow. Example with a base hash of 0, no callbacks, and only sectionTitle set with
        // hash 2: the callbacks keep 0, sectionTitle gives 2, productType 62, sectionId 1922 and
        // listener 59582.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (sectionTitle != null ? sectionTitle.hashCode() : 0);
        result = 31 * result + (productType != null ? productType.hashCode() : 0);
        result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels use the setter names, so sectionTitle prints as type, productType as
        // productName and sectionId as categoryId, followed by the base toString.
        return "ProductMoreModel_{" +
                "type=" + sectionTitle +
                ", productName=" + productType +
                ", categoryId=" + sectionId +
                ", listener=" + listener +
                "}" + super.toString();
    }

    /**
     * Optional Epoxy callbacks, each called only when non-null; equals and hashCode look only at
     * whether each is set.
     */
    private OnModelBoundListener<ProductMoreItemModel, ProductMoreModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<ProductMoreItemModel, ProductMoreModel.Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ProductMoreItemModel, ProductMoreModel.Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ProductMoreItemModel, ProductMoreModel.Holder> onModelVisibilityChangedListener;

    @SuppressWarnings("deprecation")
    @Override
    public void handlePostBind(final ProductMoreModel.Holder object, int position) {
        // The bound callback runs before validation, so a model change it makes during bind is
        // reported too.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected ProductMoreModel.Holder createNewHolder(ViewParent parent) {
        return new ProductMoreModel.Holder();
    }

    @SuppressWarnings({ "unchecked", "DeprecatedIsStillUsed" })
    @Override
    public void onVisibilityStateChanged(int visibilityState, ProductMoreModel.Holder object) {
        // The callback hears the new visibility state before the base class handles it.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @SuppressWarnings({ "unchecked", "DeprecatedIsStillUsed" })
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ProductMoreModel.Holder object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel hide() {
        super.hide();
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel id(long id) {
        super.id(id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        this.sectionTitle = null;
        this.productType = null;
        this.sectionId = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel show() {
        super.show();
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductMoreItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.home_product_more;
    }
    @SuppressWarnings("unchecked")
    public ProductMoreItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
