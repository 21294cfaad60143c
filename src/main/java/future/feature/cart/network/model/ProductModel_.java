/*
 * Epoxy model for one product tile, extending ProductModel with chainable setters and getters for
 * its bound data (product info, click listener, cart repository, URLs and flags) and with optional
 * bind, unbind and visibility listeners. Every setter calls onMutation before writing, so Epoxy
 * can reject a change made after the model was added to a controller. The pre-bind and post-bind
 * hooks check again that the state has not changed. equals and hashCode use the same fields, so
 * Epoxy's diffing can tell when a tile must be rebound; listeners count only by whether they are
 * set. reset clears everything this class adds and then delegates to the parent.
 */
package future.feature.cart.network.model;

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
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.basket.network.model.ProductInfo;
import futuregroup.bigbazaar.R;

public class ProductModel_ extends ProductModel
    implements GeneratedModel<ProductModel.Holder>, ProductModelBuilder {
  /**
   * Optional callback run after the parent has bound the holder; for equality it counts only as
   * set or unset, like the other three listeners.
   */
  private OnModelBoundListener<ProductModel_, ProductModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductModel_, ProductModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductModel_, ProductModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductModel_, ProductModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * The three arguments go straight to ProductModel, and this class's reset does not touch them,
   * so a reset model keeps its wishlist flag, tracker and index.
   */
  public ProductModel_(boolean inWishlist, BasketAnalyticsTracker tracker, int index) {
    super(inWishlist, tracker, index);
  }

  @Override
  public ProductModel_ baseUrl(String baseUrl) {
    // onMutation comes before the write, so a model already added to a controller fails Epoxy's
    // immutability check instead of changing quietly; every setter and listener registration below
    // follows the same pattern.
    onMutation();
    this.baseUrl = baseUrl;
    return this;
  }

  public String baseUrl() {
    return this.baseUrl;
  }

  @Override
  public ProductModel_ imageBaseUrl(String imageBaseUrl) {
    onMutation();
    this.imageBaseUrl = imageBaseUrl;
    return this;
  }

  /** Image base url*/
  public String imageBaseUrl() {
    return this.imageBaseUrl;
  }

  @Override
  public ProductModel_ cartRepository(CartRepository cartRepository) {
    onMutation();
    this.cartRepository = cartRepository;
    return this;
  }

  /** to perform cart operation*/
  public CartRepository cartRepository() {
    return this.cartRepository;
  }

  @Override
  public ProductModel_ isEnabled(boolean isEnabled) {
    onMutation();
    this.isEnabled = isEnabled;
    return this;
  }

  /** whether the model is enabled*/
  public boolean isEnabled() {
    return this.isEnabled;
  }

  @Override
  public ProductModel_ isFirstItem(boolean isFirstItem) {
    onMutation();
    this.isFirstItem = isFirstItem;
    return this;
  }

  /** this product is first in list or not*/
  public boolean isFirstItem() {
    return this.isFirstItem;
  }

  @Override
  public ProductModel_ listener(ProductClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /** a listener for clicks on the product item*/
  public ProductClickListener listener() {
    return this.listener;
  }

  @Override
  public ProductModel_ product(ProductInfo product) {
    onMutation();
    this.product = product;
    return this;
  }

  /** product information*/
  public ProductInfo product() {
    return this.product;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyHelper,
      final ProductModel.Holder object, final int position) {
    // Runs before the parent binds: if any setter ran after addTo recorded the model's state,
    // Epoxy throws here with this message instead of binding changed data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProductModel.Holder object, int position) {
    // The bound listener fires after the parent's bind and before the state is checked again, so a
    // listener or bind code that calls a setter on this model is caught by this second validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @param listener The listener to set, or null for no listener.
   */
  @Override
  public ProductModel_ onBind(
      OnModelBoundListener<ProductModel_, ProductModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final ProductModel.Holder object) {
    // The unbound listener runs only after the parent's unbind logic has finished with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   *
   * @param listener The listener to set, or null for no listener.
   */
  @Override
  public ProductModel_ onUnbind(
      OnModelUnboundListener<ProductModel_, ProductModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ProductModel.Holder object) {
    // Order is the reverse of unbind: the external listener runs before ProductModel's own
    // visibility handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductModel_, ProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ProductModel.Holder object) {
    // As with state changes, the listener gets the raw percentages and pixel sizes before the
    // parent handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductModel_, ProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductModel_ reset() {
    // Clears the four listeners and all seven bound fields to null or false before the parent
    // resets its own state, so the instance can be reused. isEnabled ends false, so a reused model
    // must set it again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.product = null;
    this.listener = null;
    this.isFirstItem = false;
    this.isEnabled = false;
    this.baseUrl = null;
    this.imageBaseUrl = null;
    this.cartRepository = null;
    super.reset();
    return this;
  }

  @Override
  public ProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // The parent's addTo registers the model first; addWithDebugValidation then records its state
    // on the controller, giving the later validation calls a baseline to compare against.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductModel_)) return false;
    if (!super.equals(o)) return false;

    ProductModel_ that = (ProductModel_) o;

    // Listeners are compared only by presence: two models with different non-null listeners are
    // equal, so swapping one lambda for another does not by itself make Epoxy rebind the tile.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparisons; for product, listener and cartRepository the result depends on those
    // types' own equals.
    if (product != null ? !product.equals(that.product) : that.product != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (isFirstItem != that.isFirstItem) {
      return false;
    }
    if (isEnabled != that.isEnabled) {
      return false;
    }
    if (baseUrl != null ? !baseUrl.equals(that.baseUrl) : that.baseUrl != null) {
      return false;
    }
    if (imageBaseUrl != null ? !imageBaseUrl.equals(that.imageBaseUrl) : that.imageBaseUrl != null) {
      return false;
    }
    return cartRepository != null ? cartRepository.equals(that.cartRepository) : that.cartRepository == null;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) sets another.
    return R.layout.list_item_product_grid_common;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set or 0 if not, and each field is folded in with
    // the usual multiply-by-31 step. For example, with a parent hash h and only the bound listener
    // set, the first two steps give 31*h+1, then 31*(31*h+1)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (isFirstItem ? 1 : 0);
    result = 31 * result + (isEnabled ? 1 : 0);
    result = 31 * result + (baseUrl != null ? baseUrl.hashCode() : 0);
    result = 31 * result + (imageBaseUrl != null ? imageBaseUrl.hashCode() : 0);
    result = 31 * result + (cartRepository != null ? cartRepository.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the parent's text is appended after the closing brace.
    return "ProductModel_{" +
        "product=" + product +
        ", listener=" + listener +
        ", isFirstItem=" + isFirstItem +
        ", isEnabled=" + isEnabled +
        ", baseUrl=" + baseUrl +
        ", imageBaseUrl=" + imageBaseUrl +
        ", cartRepository=" + cartRepository +
        "}" + super.toString();
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Each call returns a fresh Holder, which Epoxy then binds to the inflated view.
    return new Holder();
  }

  @Override
  public ProductModel_ id(long id) {
    // This id overload and the ones that follow, plus layout and spanSizeOverride, only narrow the
    // return type to ProductModel_ so calls can chain; the logic itself stays in EpoxyModel.
    super.id(id);
    return this;
  }

  @Override
  public ProductModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public ProductModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProductModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
