/*
 * Holds a product list in a LiveData inside a ViewModel, which is kept across configuration
 * changes; the list is replaced through setProductList.
 */
package future.feature.quickbuy;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import future.feature.product.network.model.ProductList;

public class ProductListViewModel extends ViewModel {

    private final MutableLiveData<ProductList> productList = new MutableLiveData<>();

    public void setProductList(final ProductList newList) {
        productList.setValue(newList);
    }

}
