/*
 * Connects the product list screen to navigation and to delivery-slot loading. The controller
 * handles view events and DeliverySlotFetcher results. Slot lists are grouped by
 * DeliverySlotHolder and turned into a label that is pushed to the view, while a store-slot
 * failure shows a fixed string resource. Product clicks choose between the fashion detail page and
 * the standard one. Registration with the view and the fetcher happens only after observeLifecycle
 * has been called and the lifecycle reaches onStart. onStop unregisters the controller and removes
 * the observer, so a later start does not register it again unless observeLifecycle is called
 * again.
 */
package future.feature.product;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.FutureApp;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.HttpError;
import future.core.ui.FilterDialog;
import future.cart.model.ResultMaps;
import future.feature.checkout.DeliverySlotHolder;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.home.network.model.ItemData;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.Sorting;
import future.feature.product.ui.ProductListView;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.List;

public class ProductListController implements ProductListView.ProductListViewEvents,
    DeliverySlotFetcher.DeliverySlotsListener {

  private final ProductListView view;
  private final AppNavigator navigator;
  private final DeliverySlotFetcher slotFetcher;
  private final Context context;
  private final DeliverySlotHolder slotFormatter;
  private final LifeCycleObserver lifecycleObserver;

  public ProductListController(final ProductListView view,
      final AppNavigator navigator, final DeliverySlotFetcher slotFetcher) {
    this.view = view;
    this.navigator = navigator;
    this.slotFetcher = slotFetcher;
    // The context comes from the view's root view, so that root must already exist when the
    // controller is built; it is used for string resources and slot labels.
    this.context = view.getView().getContext();
    this.slotFormatter = new DeliverySlotHolder();
    this.lifecycleObserver = new LifeCycleObserver();
  }

  /**
   * Ties listener registration to the lifecycle passed to observeLifecycle. onStart registers this
   * controller with both sources and onStop unregisters it.
   */
  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
      addListeners();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      removeListeners();
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }


  private void addListeners() {
    view.addItem(this);
    slotFetcher.addItem(this);
  }

  /**
   * The fashionItem flag is ignored here, and this path always opens the standard product detail
   * page.
   */
  public void onProductSelected(final ProductInfo productInfo, final SourceType sourceType,
      ProductDetailsParams productDetailsParams, boolean fashionItem) {
    navigator.openProductDetail(productInfo, sourceType, productDetailsParams);
  }

  public void onProductClicked(final ProductInfo productInfo, final SourceType sourceType,
      ProductDetailsParams productDetailsParams, boolean fashionItem) {
    // If renderGrid or fashionItem is set, the fashion page opens without any lookup. Otherwise
    // the category is checked against FutureApp.categoryBrandMapping.fashion(). A missing mapping,
    // a null product or an empty category list falls back to the standard detail page.
    if(productDetailsParams.renderGrid || fashionItem) {
      navigator.openPdpFashion(productInfo, sourceType, productDetailsParams);
    }else {
      if (FutureApp.categoryBrandMapping != null && FutureApp.categoryBrandMapping.fashion() != null
          && productInfo != null
          && productInfo.getCategories() != null && productInfo.getCategories().size() > 0) {
        // A leading "1" category is skipped and the next one is looked up with a "-C" suffix
        String category = "";
        // Example: categories ["Shoes"] look up "Shoes", and ["1", "Shoes"] look up "Shoes-C".
        // With a lone "1", nothing is copied from the list.
        if(!productInfo.getCategories().get(0).equalsIgnoreCase("1")){
          category = productInfo.getCategories().get(0);
        }else if (productInfo.getCategories().size() > 1){
          category = productInfo.getCategories().get(1).concat("-C");
        }
        if (FutureApp.categoryBrandMapping.fashion()
            .contains(category)) {
          navigator.openPdpFashion(productInfo, sourceType, productDetailsParams);
        }else{
          navigator.openProductDetail(productInfo, sourceType, productDetailsParams);
        }
      }else{
        navigator.openProductDetail(productInfo, sourceType, productDetailsParams);
      }
    }
  }

  @Override
  public void onStoreSlotsLoaded(List<DeliverySlotsModel> response) {
    // Store slots are grouped with the same argument of 1 as advance slots, and the resulting
    // label goes to the normal delivery text.
    slotFormatter.groupSlotsByDate(response, 1);
    String slots = slotFormatter.getStandardLabel(context);
    view.setNormalDeliveryText(slots);
  }

  /**
   * Advance-slot failures leave the view unchanged.
   */
  @Override
  public void onAdvanceSlotsFailed(HttpError error) {

  }

    void showUserDetails(UserRepository userRepository) {
    view.showProducts(userRepository.getMembershipSummary());
    }

  /**
   * Packs the filter state into a Bundle under fixed keys for the navigator's filter dialog, whose
   * results go to filterResultListener. filter_epoxy_model is added only when resultMaps is
   * non-null. The other keys are always written, even when selectedFilter or sorting is null.
   */
  void openFilter(Sorting sorting,
      ItemData selectedFilter,
      ResultMaps resultMaps,
      boolean isShowCaseFlow,
      boolean isNewInStore,
      FilterDialog.FilterResultListener filterResultListener, String storeCode) {
    Bundle bundle = new Bundle();
    if (resultMaps != null) {
      bundle.putParcelable("filter_epoxy_model", resultMaps);
    }
    bundle.putBoolean("filter_is_in_store", isShowCaseFlow);
    bundle.putBoolean("filter_new_in_store", isNewInStore);
    bundle.putParcelable("item_data", selectedFilter);
    bundle.putParcelable("sort_data", sorting);
    bundle.putString("storeCode", storeCode);

    navigator.showFilterDialog(bundle, filterResultListener);
  }

  void fetchStoreSlots(String storeCode) {
    slotFetcher.fetchStoreSlots(storeCode);
  }

  @Override
  public void onStoreSlotsFailed(HttpError error) {
    // The error contents are not used, and every store-slot failure shows the same
    // no_store_slots_plp text.
    String errorSlot = context.getString(R.string.no_store_slots_plp);
    view.setNormalDeliveryText(errorSlot);
  }

  void fetchAdvanceSlots(String storeCode, String customerCode) {
    slotFetcher.fetchAdvanceSlots(storeCode, customerCode);
  }

  /**
   * Only shows the shimmer placeholder and starts no request.
   */
  void refreshView() {
    view.showShimmer();
  }

  @Override
  public void onAdvanceSlotsLoaded(List<DeliverySlotsModel> response) {
    // The label is built the same way as for store slots but is shown through showSearchSuggestion
    // instead of the delivery text.
    slotFormatter.groupSlotsByDate(response, 1);
    String slots = slotFormatter.getStandardLabel(context);
    view.showSearchSuggestion(slots);
  }

  /**
   * Until this is called, the controller receives neither view events nor slot results.
   */
  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }

  private void removeListeners() {
    view.removeItem(this);
    slotFetcher.removeItem(this);
  }
}
