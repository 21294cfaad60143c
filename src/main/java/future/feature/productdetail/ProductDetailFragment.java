/*
 * Builds the product detail screen from its fragment arguments and connects it to shared state.
 * onCreateView reads the product, analytics params, source and an optional deep-link sku. It then
 * asks the component for the view and controller, and keeps the cart icon in step with the cart
 * count. The controller only starts observing the lifecycle in onStart, so onCreateView must
 * already have created it. Opening another product is handed to the activity-scoped PlpViewModel.
 */
package future.feature.productdetail;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import future.commons.base.BaseFragment2;
import future.commons.util.NavigationBundles;
import future.feature.plp.PlpViewModel;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.productdetail.controller.ProductDetailController;
import future.feature.productdetail.ui.RealProductDetailView;

public class ProductDetailFragment extends BaseFragment2 implements RealProductDetailView.ProductDetailNavigator {
    private PlpViewModel viewModel;

    private ProductDetailController productDetailController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so this PlpViewModel instance is shared with other fragments of
        // the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(PlpViewModel.class);
        ProductInfo productInfo = getArguments().getParcelable("product_item");
        ProductDetailsParams productDetailsParams = getArguments().getParcelable("eventParams");

        Uri dataUri = NavigationBundles.getDeepLinkData(getArguments());
        // Stays empty when there is no deep link or it has no sku parameter; a present sku is
        // URL-decoded first.
        String skuFromUri = "";
        if (dataUri != null && dataUri.getQueryParameter("sku") != null) {
            skuFromUri = Uri.decode(dataUri.getQueryParameter("sku"));
        }

        RealProductDetailView realProductDetailView = getComponent().createViewFactory().createProductDetailView(productInfo,
                container, getComponent(), this);
        realProductDetailView.setProductDetailsParams(productDetailsParams);
        // Observing with the view lifecycle owner stops updates once the view is destroyed; any
        // count above zero passes true to setCartIcon, zero passes false.
        getComponent().getCartRepository().getCount().observe(
                getViewLifecycleOwner(),
                (viewContext) -> {
                    realProductDetailView.setCartIcon(viewContext > 0);
                });

        SourceType sourceType = (SourceType) getArguments().getSerializable("source");

        productDetailController = getComponent().createProductDetailController(getComponent(), realProductDetailView,
                sourceType, productInfo, skuFromUri);

        return realProductDetailView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        productDetailController.observeLifecycle(getLifecycle());
    }

    @Override
    public void goBack() {
        // Guards against a call after the fragment is detached, where requireActivity would throw.
        if (isAdded()) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void openProduct(ProductInfo productInfo) {
        viewModel.setProductInfo(productInfo);
    }
}
