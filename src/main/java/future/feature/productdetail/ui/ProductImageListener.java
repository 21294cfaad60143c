/*
 * Callback for a tap on a product image page.
 */
package future.feature.productdetail.ui;

import java.util.List;

public interface ProductImageListener {
  void onImageClicked(List<String> images, String title, int currentItem);
}
