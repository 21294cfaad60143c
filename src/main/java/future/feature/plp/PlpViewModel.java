package future.feature.plp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import future.feature.product.network.model.ProductInfo;

/**
 * Holds the latest ProductInfo in a MutableLiveData and exposes it read-only, so observers receive
 * each new value; setValue must be called on the main thread.
 */
public class PlpViewModel extends ViewModel {

  private final MutableLiveData<ProductInfo> productInfo = new MutableLiveData<>();

  public void setProductInfo(ProductInfo productInfo) {
    this.productInfo.setValue(productInfo);
  }

  public LiveData<ProductInfo> getProductInfo() {
    return productInfo;
  }
}
