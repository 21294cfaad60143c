/*
 * Defines the contract between a product detail screen and the code driving it. The driver pushes
 * in the product, delivery time, cart count, size chart links and errors through the setters. User
 * actions such as wishlist changes, image taps, size chart opens and add-to-cart come back through
 * Callbacks, which are registered via ItemListener.
 */
package future.feature.fashiondetail.ui;

import future.commons.navigation.ItemListener;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;

import java.util.List;
import java.util.Map;

public interface FashionDetailView extends ItemListener<FashionDetailView.Callbacks> {
  void showError();

  void showDeliveryTime(String deliveryTime);

  void onSearchTextChanged(String text);

  void setProduct(ProductInfo product, boolean isCartClicked);

  void setCartCount(int count, SourceType sourceType);

  void bindSizeChart(Map<String, String> sizeChartUrl);

  interface Callbacks {
    void onSearchClicked();
    void onWishlistRemove(String sku);
    void onWishlistAdd(String sku);
    void onImageClicked(List<String> images, String title, int position);
    void onSizeChartClicked(String imageUrl);
    void onAddToCart(SimplesItem item, int quantity);
    void onCartClicked();
  }
}
