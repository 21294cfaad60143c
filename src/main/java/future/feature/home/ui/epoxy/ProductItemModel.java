/*
 * Wraps a product entry for an Epoxy list, adding chained setters, bind lifecycle hooks and
 * equality on top of ProductModel, whose product, listener, carouselLayout and repository fields
 * it fills. A controller configures the model with the setters and id methods and then calls
 * addTo; Epoxy later calls handlePreBind, binds, calls handlePostBind, and eventually calls unbind
 * and the visibility callbacks. Each setter calls onMutation before writing, and hashCode covers
 * every field the setters touch, so the checks in handlePreBind and handlePostBind report a change
 * made after addTo. equals and hashCode also drive Epoxy's diffing, which decides whether an item
 * is rebound.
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

import future.cart.api.CartRepository;
import future.feature.home.HomeTracker;
import future.feature.home.network.model.epoxy.Product;
import future.feature.productdetail.ProductDetailTracker;

import futuregroup.bigbazaar.R;

public class ProductItemModel extends ProductModel implements GeneratedModel<ProductModel.Holder>, CarouselMarker
{


    /**
     * Only hands the trackers, page and source titles, position and delivery flag to ProductModel;
     * the data that is bound comes later from the setters.
     */
    public ProductItemModel(HomeTracker homeTracker, ProductDetailTracker productDetailTracker, String pageTitle, int position, String sourceTitle, boolean showDelivery)
    {
        super(homeTracker, productDetailTracker, pageTitle, position, sourceTitle, showDelivery);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, ProductModel.Holder holder, int position) {
        // Runs before bind and compares the current hashCode with the one recorded during addTo,
        // so a setter called between adding and binding fails here with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo registers the model with the controller, and addWithDebugValidation then
        // records the controller and the hashCode at this moment for the later validation checks.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(ProductModel.Holder object) {
        // The base unbind runs first, so an unbound listener, if one is set, sees the holder only
        // after that work is done.
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * onMutation runs before the write, so setting a repository after the model was added to a
     * controller is reported rather than silently changing a model whose hash Epoxy has already
     * recorded; the other setters follow the same rule.
     */
    public ProductItemModel cartRepository(CartRepository cartRepository) {
        this.onMutation();
        this.repository = cartRepository;
        return this;
    }

    @Override
    protected ProductModel.Holder createNewHolder(ViewParent parent) {
        return new ProductModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Only a ProductItemModel can match, so a plain ProductModel with the same data still
        // compares unequal.
        if (!(o instanceof ProductItemModel))  {
            return false;
        }

        // The state held by the base classes must match before the fields below are compared.
        if (!super.equals(o)) {
             return false;
        }

        ProductItemModel that = (ProductItemModel) o;
        // The four callbacks count only by whether they are set, not by identity, so replacing one
        // non-null callback with another leaves the models equal and Epoxy sees no change.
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

        // Product, listener and repository use null-safe equality: two nulls match, and a null
        // never matches a non-null value.
        if (product != null ? !product.equals(that.product) : that.product != null) {
            return false;
        }

        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }

        if (carouselLayout != that.carouselLayout) {
            return false;
        }

        if (repository != null ? !repository.equals(that.repository) : that.repository != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in with factor 31, in the same order equals checks them, so equal
        // models hash alike; int overflow simply wraps. Callbacks and carouselLayout add 1 when
        // set or true and 0 otherwise. Example with a base hash of 0 and only carouselLayout true:
        // the six steps before carouselLayout keep 0, carouselLayout gives 31*0+1 = 1, and
        // repository gives 31*1+0 = 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + (carouselLayout ? 1 : 0);
        result = 31 * result + (repository != null ? repository.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels follow the setter names, so carouselLayout prints as isFirstItem and
        // repository as cartRepository, and the base toString is appended after the closing brace.
        return "ProductModel_{" +
                "product=" + product +
                ", listener=" + listener +
                ", isFirstItem=" + carouselLayout +
                ", cartRepository=" + repository +
                "}" + super.toString();
    }

    /**
     * Optional Epoxy callbacks. handlePostBind, unbind and the two visibility methods call each
     * one only when it is non-null, and equals and hashCode look only at whether each is null.
     */
    private OnModelBoundListener<ProductItemModel, ProductModel.Holder> onModelBoundListener;
    private OnModelUnboundListener<ProductItemModel, ProductModel.Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ProductItemModel, ProductModel.Holder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ProductItemModel, ProductModel.Holder> onModelVisibilityChangedListener;
    @Override
    public void handlePostBind(final ProductModel.Holder object, int position) {
        // The bound callback runs before the check below, so a change it makes to the model during
        // bind is also reported.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @SuppressWarnings({ "unchecked", "DeprecatedIsStillUsed" })
    @Override
    public void onVisibilityStateChanged(int visibilityState, ProductModel.Holder object) {
        // The callback is told before the base class handles the new visibility state.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @SuppressWarnings({ "unchecked", "DeprecatedIsStillUsed" })
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ProductModel.Holder object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel hide() {
        super.hide();
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel id(long id) {
        super.id(id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        this.product = null;
        this.listener = null;
        this.carouselLayout = false;
        this.repository = null;
        super.reset();
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel show() {
        super.show();
        return this;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Used whenever no layout has been set through layout(int).
        return R.layout.home_product_item;
    }

    @SuppressWarnings("unchecked")
    public ProductItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public ProductItemModel setProduct(Product product) {
        this.onMutation();
        this.product = product;
        return this;
    }

    public ProductItemModel setListener(ProductModel.ProductModelListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * The flag is stored in carouselLayout, which equals and hashCode read under that name.
     */
    public ProductItemModel isFirstItem(boolean isFirstItem) {
        this.onMutation();
        this.carouselLayout = isFirstItem;
        return this;
    }


}
