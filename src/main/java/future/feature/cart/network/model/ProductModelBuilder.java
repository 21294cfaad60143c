/*
 * Declares the setters used to configure a ProductModel in an Epoxy list: identity through the id
 * overloads, the layout and lifecycle callbacks, and then the model's public fields such as
 * listener, product and cartRepository. Each method returns the builder, so calls can be chained.
 * listener and cartRepository must be set, since ProductModel.bind rejects null for both.
 */
package future.feature.cart.network.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.cart.api.CartRepository;
import future.feature.basket.network.model.ProductInfo;

/**
 * Builder interface for the model {@link ProductModel}.
 */
public interface ProductModelBuilder {
  ProductModelBuilder id(CharSequence key);

  ProductModelBuilder id(CharSequence key, long id);

  ProductModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ProductModelBuilder id(Number... ids);

  ProductModelBuilder id(long id);

  ProductModelBuilder id(long id1, long id2);

  ProductModelBuilder layout(int layoutRes);

  ProductModelBuilder onBind(OnModelBoundListener<ProductModel_, ProductModel.Holder> listener);

  ProductModelBuilder onUnbind(OnModelUnboundListener<ProductModel_, ProductModel.Holder> listener);

  ProductModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProductModel_, ProductModel.Holder> listener);

  ProductModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProductModel_, ProductModel.Holder> listener);

  /**
   * Required; receives the cart, navigation and wishlist events from the row.
   */
  ProductModelBuilder listener(ProductModel.ProductClickListener listener);

  ProductModelBuilder baseUrl(String baseUrl);

  ProductModelBuilder imageBaseUrl(String imageBaseUrl);

  /**
   * A null product leaves the row's views as they were on bind.
   */
  ProductModelBuilder product(ProductInfo product);

  /**
   * Required; supplies cart quantities on bind and sends wishlist requests.
   */
  ProductModelBuilder cartRepository(CartRepository cartRepository);

  ProductModelBuilder isEnabled(boolean isEnabled);

  ProductModelBuilder isFirstItem(boolean isFirstItem);

  ProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
