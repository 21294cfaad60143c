/*
 * Fragment hosting the fashion detail screen. onCreateView reads the product, the source type and
 * any deep-link sku from its arguments, builds the page through the component's view factory and
 * creates the controller for it. onStart hands the fragment lifecycle to the controller each time,
 * because the controller's observer detaches itself on stop.
 */
package future.feature.fashiondetail;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import future.commons.base.BaseFragment;
import future.commons.util.NavigationBundles;
import future.feature.fashiondetail.ui.RealFashionDetailPage;
import future.feature.plp.PlpViewModel;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductInfo;

public class FashionDetailPage extends BaseFragment implements RealFashionDetailPage.FashionDetailNavigator {

    private PlpViewModel viewModel;
    private FashionDetailController controller;

    @Override
    public void onProductSelected(ProductInfo productInfo) {
        viewModel.setProductInfo(productInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent, Bundle savedInstanceState) {
        // Scoped to the activity, so a product set through onProductSelected is shared with other
        // users of the same activity's view model.
        viewModel = ViewModelProviders.of(getActivity()).get(PlpViewModel.class);

        ProductInfo productInfo = getArguments().getParcelable("product_item");
        SourceType sourceType = (SourceType) getArguments().getSerializable("source");

        // sku passed through a deep link, if any
        Uri deepLinkData = NavigationBundles.getDeepLinkData(getArguments());
        // Without a deep link or a sku parameter, the sku is the empty string rather than null.
        // The controller uses it only when productInfo is null.
        String sku = (deepLinkData != null) && deepLinkData.getQueryParameter("sku") != null ? Uri.decode(deepLinkData.getQueryParameter("sku")) : "";
        RealFashionDetailPage page = getComponent().createViewFactory().createFashionDetailPage(productInfo, parent, this, getComponent().getCartRepository(), getComponent().getUserRepository());
        controller = getComponent().createFashionDetailController(getComponent(), page, sourceType, productInfo, sku);
        return page.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-attaches the controller's observer on every start, since the observer removed itself
        // on the previous stop.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }
}
