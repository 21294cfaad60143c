/*
 * Contract between the product detail screen and whatever drives it. Calls on the outer methods
 * push product, cart, image, widget and delivery data into the screen. The nested listener carries
 * user actions back out: cart and wishlist taps, image taps, widget clicks, tracking events,
 * proceed and search.
 */
package future.feature.productdetail.ui;

import future.commons.navigation.ItemListener;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.Product;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;

import java.util.List;
import java.util.Map;

public interface ProductDetailView extends ItemListener<ProductDetailView.ProductDetailViewListener> {
  interface ProductDetailViewListener {
    /**
     * The source string tells the two callers apart; RealProductDetailView passes "addToCart" or
     * "addToWishList".
     */
    void onAddToCart(ProductInfo productInfo, SimplesItem item, String source);

    void onProductClicked(String productType, Product product, int position);

    void onEvent(String type, String name, String source);

    /**
     * Receives cart changes from the widget list, forwarded as tracking data.
     */
    void onTrackEvent(String event, String action, String type, int quantity, String moeData);

    void onImageClicked(List<String> images, String title, int currentItem);

    void onShowMore(String action, String type, String id);

    void onRemoveFromWishlist(String sku);

    void onAddToWishlist(String sku);

    void onProceed();

    void onSearch();

  }

  /**
   * The source type also decides whether the cart and search menu items are shown.
   */
  void updateCartCount(int count, SourceType sourceType);

  void showProduct(ProductInfo product);

  void addToCart(ProductInfo productInfo, SimplesItem item);

  /**
   * When showFilledWishlist is true, the current wishlist icon is left as it is.
   */
  void updateProduct(ProductInfo productInfo, boolean showFilledWishlist);

  void updateImages(SimplesItem item);

  void showHomeWidgets(Map<String, HomeModel> home);

  /**
   * Returns whatever was last stored, or null if nothing was set.
   */
  ProductDetailsParams getProductDetailsParams();

  void showError();

  void setDeliverySlot(String homeDeliverySlot);
}
