/*
 * Shows a paged product listing and sends each load to one of several presenters, chosen by the
 * request type read from the fragment arguments. onCreateView builds the list view once and
 * derives the sorting and the fashion layout from the passed ItemData. It then reloads the first
 * page at once when a user is present and no product click is pending; otherwise it waits on the
 * user repository and the activity-scoped PlpViewModel. Presenter callbacks deliver results, which
 * are converted to ProductInfo rows, appended to productInfos and handed to the view with a
 * PlpInfo that drives the result count and paging. pageNumber is shared state: resets, filters,
 * sorting and the store switch set it to 1, onLoadMore raises it, and failed later pages step it
 * back.
 */
package future.feature.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.CollectionUtils;

import future.FutureApp;
import future.commons.base.BaseFragment;
import future.commons.base.FragmentCallbacks;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.HttpError;
import future.core.cart.CommerceTracker;
import future.core.cart.ProductItemData;
import future.core.ui.FilterDialog;
import future.cart.model.ResultMaps;
import future.core.util.AppUtils;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.category.network.model.CategoryBrandMapping;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.plp.ApiRequestType;
import future.feature.plp.PlpViewModel;
import future.feature.plp.SourceType;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.Children;
import future.feature.product.network.model.FiltersItem;
import future.feature.product.network.model.FuturePayCashBack;
import future.feature.product.network.model.FuturePayCashBackSchema;
import future.feature.product.network.model.ListItem;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.model.Sorting;
import future.feature.product.network.model.ValuesItem;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.product.ui.RealProductListView;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.presenter.RecentlyViewedPresenter;
import future.feature.quickbuy.ProductListViewModel;
import future.feature.quickbuy.presenter.ProductMapper;
import future.feature.quickbuy.presenter.QuickBuyPresenter;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.search.SearchAnalytics;
import future.feature.search.SearchType;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends BaseFragment implements ProductListPresenter.ProductListListener,
    RealProductListView.ProductListListener, FragmentCallbacks.MessageListener, RecentlyViewedPresenter.RecentlyViewedView,
    QuickBuyPresenter.QuickBuyView, UserRepoListener, RealProductListView.FilterActionListener,
    FilterDialog.FilterResultListener, RetryDialogContract {

  /**
   * Page length sent with the previously-bought request and used by isLastPage to work out whether
   * rows remain beyond the current page.
   */
  private static final int PAGE_SIZE = 20;

  /**
   * Every row shown since the last reset. showProducts appends to it, each reset path clears it,
   * and showEmptyState shows the error view only while it is empty.
   */
  private final List<ProductInfo> productInfos = new ArrayList<>();
  private RealProductListView listView;
  private ProductListPresenter productListPresenter;
  private QuickBuyPresenter quickBuyPresenter;
  private RecentlyViewedPresenter recentlyViewedPresenter;
  private UserRepository userRepository;
  private SearchAnalytics searchTracker;
  private AppNavigator appNavigator;
  private String title;
  /**
   * These three defaults stay in force when the arguments carry no matching key, because
   * readArguments overrides search and api type only when present.
   */
  private ApiRequestType apiRequestType = ApiRequestType.DEFAULT;
  private SourceType sourceType = SourceType.DEFAULT;
  private SearchType searchType = SearchType.NA;
  /**
   * Starts as an empty built ItemData so early reads of searchTerm have an object. It is later
   * replaced by the item_data argument, by a filter result, or by pendingItemData when the store
   * switch flips.
   */
  private ItemData itemData = ItemData.builder().build();
  private String categoryValueName;
  /**
   * Set when a product is opened. While true, onCreateView skips the immediate reload and
   * onProductListWithFlag skips loadProducts. observeProductUpdates clears it again.
   */
  private boolean awaitingResponse;
  private String subCategoryName;
  private Sorting sorting;
  /**
   * Set when the matching request type first loads. recentlyViewedFlag lets showProducts keep
   * loading enabled when no PlpInfo arrives; newInStoreFlag is passed to the filter dialog.
   */
  private boolean recentlyViewedFlag;
  private boolean newInStoreFlag;
  /**
   * One-based page index shared by every load path.
   */
  private int pageNumber = 1;
  /**
   * Handed over by the view through bindStoreSwitch; until then applyEdFilter leaves
   * selectedFilters untouched.
   */
  private SwitchCompat edSwitch;
  private String sku = "";
  private ProductListController listController;
  /**
   * Latest list from onProductListWithFlag. It is passed back into every fetchProductList call and
   * published to the activity's ProductListViewModel.
   */
  private ProductList lastProductList;
  /**
   * Stays "0" until the preferred store is read. The recently-viewed path parses it with
   * Integer.valueOf, so a non-numeric code would throw NumberFormatException there.
   */
  private String storeCode = "0";
  private PageRefreshListener refreshListener;
  private PlpViewModel viewModel;
  private String pageName;
  /**
   * Redraws the existing rows when the cart changes elsewhere. It is registered in onStart
   * and unregistered in onStop.
   */
  private final BroadcastReceiver cartUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      listView.refreshAdapter();
    }
  };
  /**
   * Filter-dialog state passed to openFilter. prepareItemData resets the cache to the AppUtils
   * placeholder and sets forceRefresh to the store switch position.
   */
  private ResultMaps itemDataCache;
  private boolean forceRefresh;
  private String categoryName;
  /**
   * Decided once in onCreateView, then passed to the view factory and to ProductDetailsParams for
   * every product click.
   */
  private boolean isFashion;
  private String categoryL2Name;
  /**
   * Holds either nothing or the single value "ed", matching the store switch. It is sent with
   * every product list fetch.
   */
  private final List<String> selectedFilters = new ArrayList<>();
  /**
   * Read from store config when the view is first built. For default-type listings it decides
   * whether filter and sort are shown.
   */
  private boolean filtersEnabled;
  /**
   * Snapshot of itemData taken the first time the filter dialog opens. When the store switch
   * flips, itemData goes back to this snapshot, dropping later filter results.
   */
  private ItemData pendingItemData;

  /**
   * Packs the arguments read back in onCreateView and readArguments. No api_type or sku is stored,
   * so the listing keeps apiRequestType DEFAULT and sku stays "".
   */
  public static ProductListFragment newInstance(SourceType sourceType, String pageName,
      String title, ItemData itemData, SearchType searchType, String categoryName, String categoryL2Name) {
    Bundle args = new Bundle();
    args.putString("arg_title", title);
    args.putSerializable("search_type", searchType);
    args.putSerializable("source", sourceType);
    args.putString("category_name", categoryName);
    args.putString("categoryL2", categoryL2Name);
    // Skipping a null leaves item_data absent, so onCreateView keeps the empty default ItemData.
    if (itemData != null) {
      args.putParcelable("item_data", itemData);
    }
    args.putString("page_selection", pageName);
    ProductListFragment fragment = new ProductListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Like the other factory, item_data is stored only when non-null; this one also sets api_type and
   * sku.
   */
  public static ProductListFragment newInstance(ApiRequestType requestType,
      SourceType sourceType, String sku, String pageName, String title, ItemData itemData, SearchType searchType,
      String categoryName, String categoryL2Name) {
    Bundle args = new Bundle();
    args.putString("arg_title", title);
    if (itemData != null) {
      args.putParcelable("item_data", itemData);
    }
    args.putString("sku", sku);
    args.putString("page_selection", pageName);
    args.putSerializable("source", sourceType);
    args.putSerializable("api_type", requestType);
    args.putSerializable("search_type", searchType);
    args.putString("category_name", categoryName);
    args.putString("categoryL2", categoryL2Name);
    ProductListFragment fragment = new ProductListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Collaborators are recreated on every view creation, even when listView is reused.
    // quickBuyPresenter registers this fragment here, unlike the presenters attached in onStart.
    appNavigator = getComponent().createNavigator();
    recentlyViewedPresenter = getComponent().createRecentlyViewedPresenter();
    productListPresenter = getComponent().createProductListPresenter();
    quickBuyPresenter = getComponent().createQuickBuyPresenter();
    quickBuyPresenter.addItem(this);
    userRepository = getComponent().getUserRepository();
    searchTracker = getComponent().createSearchAnalytics();
    BasketAnalyticsTracker basketAnalyticsTracker = getComponent().createBasketAnalyticsTracker();
    // listView is a fragment field, so it outlives view recreation. The first pass builds it and
    // reads all arguments. Later passes reuse it and detach it from its old parent, because
    // Android does not let a View be added while it still has a parent.
    if (listView == null) {

      if (getArguments() != null && getArguments().containsKey("item_data")) {
        itemData = getArguments().getParcelable("item_data");
      }
      if (getArguments() != null && getArguments().containsKey("category_name")) {
        categoryName = getArguments().getString("category_name", "");
      }
      if (getArguments() != null && getArguments().containsKey("categoryL2")) {
        categoryL2Name = getArguments().getString("categoryL2", "");
      }

      // Price sorting wins over discount sorting. For example, priceSort "DESC" with discountSort
      // "asc" gives Sorting("facet_price", "DESC"), while priceSort "none" with discountSort "asc"
      // gives facet_discount_percent asc. Any other values leave sorting null.
      if (itemData != null) {
        if (itemData.priceSort() != null && ("asc".equalsIgnoreCase(itemData.priceSort())
            || "desc".equalsIgnoreCase(itemData.priceSort()))) {
          sorting = new Sorting("facet_price", itemData.priceSort());
        } else {
          if (itemData.discountSort() != null && ("asc".equalsIgnoreCase(itemData.discountSort())
              || "desc".equalsIgnoreCase(itemData.discountSort()))) {
            sorting = new Sorting("facet_discount_percent", itemData.discountSort());
          }
        }
      }
      FiltersData filtersData = null;
      List<FiltersData> listOfFilters = null;
      // Only the first value of the first filter decides the fashion layout; for a value "123" the
      // mapping is searched for "123-C" and "123-B". A grid ItemData then forces isFashion true
      // whatever the mapping said.
      if (itemData != null) {
        listOfFilters = itemData.allFilterList();
      }
      if (listOfFilters != null) {
        if (!listOfFilters.isEmpty()) {
          filtersData = listOfFilters.get(0);
        }
        if (filtersData!=null && filtersData.values()!=null && !filtersData.values().isEmpty()
            && FutureApp.categoryBrandMapping != null
            &&  FutureApp.categoryBrandMapping.fashion() != null) {
          String catId = filtersData.values().get(0);
          if(catId!= null){
            // Fashion categories and brands are listed by id with a "-C" or "-B" suffix.
            isFashion =
                FutureApp.categoryBrandMapping.fashion().contains(catId + "-C") || FutureApp.categoryBrandMapping.fashion()
                    .contains(catId+"-B");
          }
        }
      }
      if(itemData !=null && itemData.grid()){
        isFashion = true;
      }
      if(itemData !=null && !TextUtils.isEmpty(itemData.pageName())){
        pageName = itemData.pageName();
      }
      listView = getComponent().createViewFactory()
          .createProductListView(container, getFragmentManager(), getActivity().getSupportFragmentManager(), this, this,
              getComponent().getCartRepository(), basketAnalyticsTracker,
              getComponent().createProductTracker(), getComponent().getStoreConfigRepo(), isFashion, categoryL2Name, pageName);
      // Must be read before applyArguments, whose applyApiType uses it for filter and sort
      // visibility.
      filtersEnabled = getComponent().getStoreConfigRepo().getFilterConfig().getValue();
      applyArguments(getArguments());
    } else {
      // Arguments are re-read only when the reused view still has a parent. A detached reused view
      // keeps the values read earlier.
      if (listView.getView().getParent() != null) {
        readArguments(getArguments());
        ((ViewGroup) listView.getView().getParent()).removeView(listView.getView());
      }
    }
    // The PlpViewModel is scoped to the activity, so product updates posted by other screens of
    // the same activity reach this list.
    listController = getComponent().createProductListController(listView);
    viewModel = ViewModelProviders.of(getActivity()).get(PlpViewModel.class);
    // With a user present and no pending product click, the first page reloads now. Otherwise the
    // fragment observes the shared view model and waits for onUserReady to trigger the reload.
    if (userRepository.isUserPresent()   && !awaitingResponse) {
      reloadFirstPage();
    } else {
      observeProductUpdates();
      setUserListening(true);
    }
    return listView.getView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration order mirrors onStop: presenters, then the local "cart_update" receiver, then
    // the controller bound to this fragment's lifecycle.
    productListPresenter.addItem(this);
    recentlyViewedPresenter.addItem(this);
    LocalBroadcastManager.getInstance(requireContext()).registerReceiver(cartUpdateReceiver, new IntentFilter("cart_update"));
    listController.observeLifecycle(getLifecycle());
  }

  @Override
  public void onStop() {
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(cartUpdateReceiver);
    // Pending list and recently-viewed requests are cancelled before detaching, so no callback
    // reaches a stopped fragment through these presenters.
    productListPresenter.cancelRequests();
    productListPresenter.removeItem(this);
    recentlyViewedPresenter.cancelRequest();
    recentlyViewedPresenter.removeItem(this);
    setUserListening(false);
    super.onStop();
  }

  @Override
  public void onWishlistRemove(String sku) {
    productListPresenter.addToWishlist(userRepository.getCustomerId(), sku, "remove");
  }

  @Override
  public void onWishlistAdd(String  sku) {
    productListPresenter.addToWishlist(userRepository.getCustomerId(), sku, "add");
  }

  @Override
  public void onLoadingChanged(boolean loading) {
  }

  @Override
  public void onRetry() {
    reloadFirstPage();
  }

  /**
   * A "did you mean" word opens the search results for that word, as a search suggestion does.
   */
  @Override
  public void onSuggestionClicked(String query) {
    appNavigator.openSearchResults(ItemData.builder().searchTerm(query).grid(true).pageName("Search").build(), searchType);
  }

  @Override
  public void onKnowMoreClicked() {
    appNavigator.showKnowMore();
  }

  /**
   * Resets to page 1, restores itemData through prepareItemData, sets the "ed" filter to match the
   * switch, clears the rows and loads directly without the reload path.
   */
  @Override
  public void onStoreSwitchToggled(boolean subStore) {
    pageNumber = 1;
    prepareItemData(subStore);

    if (subStore) {
      selectedFilters.clear();
      selectedFilters.add("ed");
    } else {
      selectedFilters.clear();
    }
    productInfos.clear();
    listView.hideLoading();
    listView.refreshAdapter();
    loadProducts();
  }

  /**
   * Adds or removes this fragment as a user repository listener; the second argument to
   * addListener is always false here.
   */
  private void setUserListening(boolean listening) {
    if (listening) {
      userRepository.addListener(this, false);
    } else {
      userRepository.removeListener(this);
    }
  }

  @Override
  public void onUserReady() {
    storeCode = userRepository.getPreferredStore().getStoreCode();
    listController.showUserDetails(userRepository);
    reloadFirstPage();
  }

  /**
   * Drops cached filter state and applied-filter marking so the next filter dialog starts fresh
   * for the new store mode.
   */
  private void prepareItemData(boolean subStore) {
    forceRefresh = subStore;
    itemDataCache = (ResultMaps) AppUtils.getNullPlaceholder();
    if (pendingItemData != null) {
      itemData = pendingItemData;
    }
    listView.setFilterApplied(false);
  }

  @Override
  public void onScrollIdle() {
    if (isAdded()  && getActivity().getWindow() != null) {
      InputMethodManager imm= (InputMethodManager) this.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if(imm!=null) {
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getRootView().getWindowToken(), 0);
      }
    }
  }

  @Override
  public void onLoadMore() {
    pageNumber += 1;
    loadProducts();
  }

  @Override
  public void onFilterClicked() {
    if (pendingItemData == null) {
      pendingItemData = itemData;
    }
    listView.trackPage();
    listController.openFilter(sorting, pendingItemData, itemDataCache, forceRefresh,
        newInStoreFlag, this, userRepository.getPreferredStore().getStoreCode());
  }

  @Override
  public void onFilterResult(ProductList productList, ResultMaps listMap, ItemData itemData, boolean filterApplied) {
    if (productList != null) {
      pageNumber = 1;
      itemDataCache = listMap;
      listView.resetScrollPosition();
      this.itemData = itemData;
      if (getArguments() != null) {
        getArguments().putParcelable("item_data", this.itemData);
      }
      if (filterApplied) {
        listView.setFilterApplied(true);
        listView.applyFilters(productListPresenter.buildFilters(this.itemData, sorting));
      } else {
        listView.setFilterApplied(false);
      }
      productInfos.clear();
      listView.hideLoading();
      listView.setSearchQuery(this.itemData.searchTerm(), searchType);
      listView.setSearchMode(true);
      handleProductList(productList, ProductListPresenter.ProductListType.DEFAULT);
    }
  }

  /**
   * Resets paging and rows, then works by connectivity. Online, it refreshes the ed filter, slots
   * and buy-box offers, but does not itself call loadProducts. Offline, reportScreenView shows the
   * retry dialog on page 1, and onRetry comes back here. Without a context only the reset happens.
   */
  private void reloadFirstPage() {
    pageNumber = 1;
    productInfos.clear();
    listView.hideLoading();
    storeCode = userRepository.getPreferredStore().getStoreCode();
    listController.refreshView();
    if (getContext() != null) {
      if (AppUtils.isOnline(getContext())) {
        applyEdFilter();
        loadCartState();
        loadBuyBoxOffers();
      } else {
        reportScreenView();
      }
    }
  }

  /**
   * Dispatches on the request type. Only the previously-bought and product list paths send
   * pageNumber; recommendations and recently viewed ignore it. Recently viewed parses storeCode as
   * an integer.
   */
  private void loadProducts() {
    switch (apiRequestType) {
      case PREVIOUS_BOUGHT:
        quickBuyPresenter.loadPreviouslyBought(storeCode, userRepository.getCustomerId(), String.valueOf(PAGE_SIZE),
            String.valueOf(pageNumber));
        break;
      case MEMBERS_ALSO_BUY:
        productListPresenter.fetchRecommendations(sku, storeCode, false);
        break;
      case SIMILAR_PRODUCT:
        productListPresenter.fetchRecommendations(sku, storeCode, true);
        break;
      case RECENTLY_VIEWED:
        recentlyViewedFlag = true;
        recentlyViewedPresenter.loadRecentlyViewed(Integer.valueOf(storeCode));
        break;
      case NEW_IN_STORE:
        newInStoreFlag = true;
        productListPresenter.fetchProductList(pageNumber, storeCode, selectedFilters, itemData, true, lastProductList, sorting);
        break;
      default:
        productListPresenter.fetchProductList(pageNumber, storeCode, selectedFilters, itemData, false, lastProductList, sorting);
        break;
    }
  }

  private void loadCartState() {
    listController.fetchAdvanceSlots(storeCode, userRepository.getCustomerId());
    listController.fetchStoreSlots(storeCode);
  }

  /**
   * Relies on non-null arguments; its only caller checks for them first.
   */
  private void readSkuArgument() {
    if (getArguments().getString("sku") != null) {
      sku = getArguments().getString("sku");
    }
  }

  /**
   * Skipped when the customer id is null or empty, since TextUtils.isEmpty treats both as empty.
   */
  private void loadBuyBoxOffers() {
    if (!TextUtils.isEmpty(userRepository.getCustomerId())) {
      productListPresenter.fetchWishlist(userRepository.getCustomerId(),"BB", userRepository.getPreferredStore().getStoreCode() , false);
    }
  }

  /**
   * Leaves selectedFilters unchanged until the switch has been bound.
   */
  private void applyEdFilter() {
    if (edSwitch != null) {
      if (edSwitch.isChecked()) {
        selectedFilters.clear();
        selectedFilters.add("ed");
      } else {
        selectedFilters.clear();
      }
    }
  }

  /**
   * On page 1 the filter button is hidden; on later pages the page index steps back. The error
   * view and a zero count appear only when no rows have been shown at all.
   */
  private void showEmptyState() {
    listView.setLoadingMore(false);
    if (pageNumber == 1) {
      listView.setFilterButtonVisible(false);
    } else {
      pageNumber = pageNumber - 1;
    }
    if (productInfos.isEmpty()) {
      listView.setResultCount(0, itemData.searchTerm(), title);
      listView.showError();
    }
  }

  /**
   * An empty first page is handed to the parent listener instead of showing an error view here.
   * Nothing happens when no listener is set.
   */
  private void notifyNoResults() {
    if (refreshListener != null) {
      refreshListener.refresh();
    }
  }

  /**
   * Only a first-page failure shows the retry dialog. Failures on later pages leave the loaded
   * rows as they are and step pageNumber back, so the next load asks for the failed page again.
   */
  private void reportScreenView() {
    if (pageNumber == 1) {
      // Passes the current connectivity and this fragment as the retry contract, whose onRetry
      // reloads the first page.
      appNavigator.showRetryDialog(AppUtils.isOnline(listView.getView().getContext()), "Product Listing Page", this);
    } else {
      pageNumber = pageNumber - 1;
    }
  }

  @Override
  public void onError() {
    reportScreenView();
  }

  @Override
  public void onError(HttpError error, ProductListPresenter.ProductListType productListType) {
    if (itemData != null && !TextUtils.isEmpty(itemData.searchTerm())
        && productListType == ProductListPresenter.ProductListType.PRODUCT_LIST) {
      searchTracker.trackSearchError(itemData.searchTerm(), searchType, error, getContext(), pageNumber);
    }
    reportScreenView();
  }

  /**
   * Each ProductInfo posted to the shared view model is appended to the view. The observer is tied
   * to the view lifecycle, so it ends when the view is destroyed. Clearing awaitingResponse lets
   * the next onProductListWithFlag load again.
   */
  private void observeProductUpdates() {
    viewModel.getProductInfo().observe(getViewLifecycleOwner(), new Observer<ProductInfo>() {
      @Override
      public void onChanged(ProductInfo productInfo) {
        listView.addProduct(productInfo);
      }
    });
    awaitingResponse = false;
  }

  /**
   * Requires listView and itemData to be set. search_type and api_type override searchType and
   * apiRequestType only when present; otherwise the current values, NA and DEFAULT at first, are
   * kept.
   */
  private void readArguments(@Nullable Bundle arguments) {
    if (arguments != null) {
      title = arguments.getString("arg_title", "");
      if (arguments.getSerializable("search_type") != null) {
        searchType = (SearchType) arguments.getSerializable("search_type");
      }
      sourceType = (SourceType) arguments.getSerializable("source");
      if (arguments.getSerializable("api_type") != null) {
        apiRequestType = (ApiRequestType) arguments.getSerializable("api_type");
      }
      listView.setSearchQuery(itemData.searchTerm(), searchType);
      listView.setSearchMode(true);
      listView.setPageName(arguments.getString("page_selection"));
      applyApiType(apiRequestType);
      readSkuArgument();
    }
  }

  /**
   * Only the total count is set, so no filters or "did you mean" terms reach the view for these
   * results.
   */
  private void applyProductsResult(Products products) {
    PlpInfo plpInfo = new PlpInfo();
    plpInfo.setTotalCount(products.totalCount());
    showProducts(toProductInfosFromProducts(products), plpInfo);
  }

  /**
   * Called only for non-search first pages with results. It records category names for the listing
   * titles.
   */
  private void applyFilters(List<FiltersItem> filtersItemList) {
    if (!CollectionUtils.isEmpty(filtersItemList)) {
      for (FiltersItem filtersItem : filtersItemList) {
        collectCategoryFilters(filtersItem);
      }
    }
  }

  /**
   * A missing cash-back schema maps to null rather than to an empty object.
   */
  private FuturePayCashBack toCashBack(FuturePayCashBackSchema futurePayCashBack) {
    return futurePayCashBack != null ? FuturePayCashBack.builder().setCashBackAmount(
        futurePayCashBack.cashBackAmount).setQtyLimit(futurePayCashBack.qtyLimit).build() : null;
  }

  @NonNull
  private List<SimplesItem> toSimplesItems(@NonNull List<SimpleItemSchema> simplesItemNew) {
    List<SimplesItem> simplesItem = new ArrayList<>();
    for (SimpleItemSchema simpleItemNew : simplesItemNew) {
      simplesItem.add(SimplesItem.builder()
          .availableQuantity(simpleItemNew.getAvailableQuantity())
          .nearestPrice(AppUtils.getDisplaySchemaPrice(simpleItemNew, userRepository))
          .price(simpleItemNew.getPrice())
          .packSize(simpleItemNew.getPackSize())
          .specialPrice(simpleItemNew.getSpecialPrice())
          .images(simpleItemNew.getImages())
          .mobileImages(simpleItemNew.getMobileImages())
          .promotions(simpleItemNew.getPromotions())
          .sku(simpleItemNew.getSku())
          .shipmentType(simpleItemNew.getShipmentType())
          .storeCode(simpleItemNew.getStoreCode())
          .nonMemberNearestPrice(simpleItemNew.getNonMemberNearestPrice())
          .futurePayCashBack(toCashBack(simpleItemNew.getFuturePayCashBack()))
          .build());
    }
    return simplesItem;
  }

  @NonNull
  private List<ProductInfo> toProductInfos(@Nullable List<ResultsItem> resultsItems) {
    List<ProductInfo> products = new ArrayList<>();
    if (resultsItems != null) {
      for (ResultsItem resultsItem : resultsItems) {
        List<MobileImagesItemModel>  mobileImagesItemModels = ProductMapper.toMobileImagesModels(resultsItem.getMobileImages());
        List<AttributesModel> attributesModelList = ProductMapper.toAttributesModels(
            resultsItem.getAttributes());
        products.add(ProductInfo.builder().groupedColorProducts(null)
            .images(resultsItem.getImages())
            .brand(resultsItem.getBrand())
            .categories(resultsItem.getCategories())
            .deliveryDescription(resultsItem.getDeliveryDescription())
            .deliveryType(resultsItem.getDeliveryType())
            .description(resultsItem.getDescription())
            .simples(toSimplesItems(resultsItem.getSimples()))
            .mobileImages(mobileImagesItemModels)
            .attributes(attributesModelList)
            .name(resultsItem.getName())
            .sku(resultsItem.getSku())
            .stockAvailable(true)
            .returnDays(resultsItem.getReturnDays())
            .inWishlist(resultsItem.getInWishlist())
            .isFashionProduct(resultsItem.isFashionProduct())
            .imageOrientation(resultsItem.getImageOrientation())
            .build());
      }
    }
    return products;
  }

  @NonNull
  private List<ProductInfo> toProductInfosFromProducts(@NonNull Products products) {
    List<ProductInfo> productSchema = new ArrayList<>();
    for (int i = 0; i < products.productList().size(); i++) {
      productSchema.add(ProductInfo.builder().groupedColorProducts(null)
          .images(null)
          .brand(products.productList().get(i).brand())
          .description(products.productList().get(i).description())
          .categories(products.productList().get(i).categories())
          .simples(products.productList().get(i).simples())
          .attributes(products.productList().get(i).attributes())
          .stockAvailable(true)
          .mobileImages(products.productList().get(i).mobileImages())
          .name(products.productList().get(i).name())
          .inWishlist(0)
          .isFashionProduct(products.productList().get(i).isFashionProduct())
          .sku(products.productList().get(i).sku())
          .build());
    }
    return productSchema;
  }

  @NonNull
  private List<ProductInfo> toProductInfosFromSchema(@NonNull List<ProductsItem> items) {
    List<ProductInfo> productSchema = new ArrayList<>();
    for (ProductsItem item : items) {
      List<MobileImagesItemModel> mobileImagesItems = ProductMapper.toDetailMobileImagesModels(item.getMobileImages());
      List<AttributesModel> attributesModels = ProductMapper.toAttributesModels(item.getAttributes());
      productSchema.add(ProductInfo.builder().groupedColorProducts(null)
          .images(null)
          .brand(item.getBrand())
          .categories(item.getCategories())
          .stockAvailable(true)
          .deliveryDescription(item.getDeliveryDescription())
          .deliveryType(item.getDeliveryType())
          .description(item.getDescription())
          .simples(toSimplesItemsFromDetail(item.getSimples()))
          .mobileImages(mobileImagesItems)
          .attributes(attributesModels)
          .name(item.getName())
          .sku(item.getSku())
          .inWishlist(0)
          .isFashionProduct(item.isFashionProduct())
          .imageOrientation(item.getImageOrientation())
          .build());
    }
    return productSchema;
  }

  @NonNull
  private PlpInfo buildPlpInfo(List<ProductsItem> items) {
    PlpInfo plpInfoBuilder = new PlpInfo();
    plpInfoBuilder.setDidYouMeanTerms(new ArrayList<>());
    plpInfoBuilder.setFilters(new ArrayList<>());
    plpInfoBuilder.setResultQueryType(ApiRequestType.SIMILAR_PRODUCT);
    plpInfoBuilder.setTotalCount(items.size());
    return plpInfoBuilder;
  }

  @NonNull
  private List<SimplesItem> toSimplesItemsFromDetail(@NonNull List<future.feature.productdetail.network.schema.SimplesItem> simplesItems) {
    List<SimplesItem> simplesItemList = new ArrayList<>();
    for (future.feature.productdetail.network.schema.SimplesItem simplesItem : simplesItems) {
      SimplesItem.Builder simplesItemBuilder = SimplesItem.builder();
      simplesItemBuilder.availableQuantity(simplesItem.getAvailableQuantity());
      simplesItemBuilder.nearestPrice(simplesItem.getNearestPrice());
      simplesItemBuilder.price(simplesItem.getPrice());
      simplesItemBuilder.storeCode(simplesItem.getStoreCode());
      simplesItemBuilder.packSize(simplesItem.getPackSize());
      simplesItemBuilder.shipmentType(simplesItem.getShipmentType());
      simplesItemBuilder.specialPrice(simplesItem.getSpecialPrice());
      simplesItemBuilder.images(simplesItem.getImages());
      simplesItemBuilder.mobileImages(simplesItem.getMobileImages());
      simplesItemBuilder.promotions(simplesItem.getPromotions());
      simplesItemBuilder.sku(simplesItem.getSku());
      simplesItemBuilder.nonMemberNearestPrice(simplesItem.getNonMemberNearestPrice());
      simplesItemList.add(simplesItemBuilder.build());
    }
    return simplesItemList;
  }

  @Override
  public void onProductListWithFlag(ProductList productList, ProductListPresenter.ProductListType productListType, boolean productLoaded) {
    lastProductList = productList;
    ViewModelProviders.of(requireActivity()).get(ProductListViewModel.class).setProductList(lastProductList);
    if (!awaitingResponse && !productLoaded) {
      loadProducts();
    }
  }

  @Override
  public void onWishlistAdded() {
  }

  @Override
  public void onProductsLoaded(Products products) {
    if (CollectionUtils.isEmpty(products.productList()) && pageNumber == 1) {
      notifyNoResults();
    } else {
      applyProductsResult(products);
    }
  }

  @Override
  public void onWishlistLoaded(ProductList products) {

  }

  /**
   * Copies the paging and search metadata that showProducts and the tracking calls read.
   */
  private PlpInfo toPlpInfo(ProductList productList) {
    PlpInfo plpInfoBuilder = new PlpInfo();
    plpInfoBuilder.setDidYouMeanTerms(productList.getDidYouMeanTerms());
    plpInfoBuilder.setFilters(productList.getFilters());
    plpInfoBuilder.setResultQueryType(productList.getResultQueryType());
    plpInfoBuilder.setTotalCount(productList.getTotalCount());
    return plpInfoBuilder;
  }

  // True when the remaining items fit on the current page.
  private boolean isLastPage(int totalCount) {
    // Example: totalCount 45 on page 3 gives 45 - 40 = 5 <= 20, so true; on page 2 it gives 45 -
    // 20 = 25, so false.
    int pageCount = (totalCount - (pageNumber - 1) * PAGE_SIZE);
    return pageCount <= PAGE_SIZE;
  }

  /**
   * Shows the rows first, then runs tracking. Category tracking runs on page 1 only, and search
   * tracking only for search listings of type PRODUCT_LIST.
   */
  private void handleProductList(ProductList products, ProductListPresenter.ProductListType productListType) {
    if (products != null) {
      PlpInfo plpInfo = toPlpInfo(products);
      if (pageNumber == 1 ){
        // Category tracking fires only when the title equals the non-empty category name, so
        // listings opened under another title are not tracked as category views.
        if (categoryName != null &&!categoryName.isEmpty() && categoryName.equals(title)) {
          listView.trackSearch(String.valueOf(plpInfo.getTotalCount()), categoryName , false);
        }
      }
      showProducts(toProductInfos(products.getResults()), plpInfo);
      if (itemData!= null && !TextUtils.isEmpty(itemData.searchTerm())
          && productListType == ProductListPresenter.ProductListType.PRODUCT_LIST) {
        // SKUs are joined with a trailing bar that is trimmed afterwards. For example, A and B
        // build "A|B|", which is sent as "A|B"; an empty page sends "".
        StringBuilder builder = new StringBuilder();
        if (products.getResults() != null) {
          for (ResultsItem id : products.getResults()) {
            String skuID = id.getSku();
            builder.append(String.format("%s|", skuID));
          }
          searchTracker.trackSearchResult(itemData.searchTerm(), String.valueOf(plpInfo.getTotalCount()),
              searchType, products.getRequestId(), pageNumber,
              builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "", products.getDidYouMeanTerms());
        }
      }
      // Offer listings are tracked on page 1 with an empty name and the offer flag set.
      if (pageNumber == 1 && itemData.offersAvailable()){
        listView.trackSearch(
                String.valueOf(plpInfo.getTotalCount()),"", true);
      }

    }
  }

  /**
   * The view receives only this batch, while productInfos accumulates every row. Loading more
   * follows isLastPage when a PlpInfo exists. Without one, only the recently-viewed listing
   * enables it; otherwise the current setting stays.
   */
  private void showProducts(List<ProductInfo> productSchema, PlpInfo plpInfo) {
    productInfos.addAll(productSchema);
    listView.setListingTitles(categoryValueName, subCategoryName);
    listView.setProducts(productSchema, plpInfo, null);
    listView.hideShimmer();
    if (plpInfo != null) {
      listView.setResultCount(plpInfo.getTotalCount(), itemData.searchTerm(), title);
      listView.setCanLoadMore((isLastPage(plpInfo.getTotalCount())));
    } else if (recentlyViewedFlag) {
      listView.setCanLoadMore(true);
    }
  }

  @Override
  public void onRecommendations(List<ProductsItem> productSchema, ProductListPresenter.ProductListType type, String requestId, String style) {
    if (pageNumber == 1) {
      listView.setFilterButtonVisible(false);
    }
    if (CollectionUtils.isEmpty(productSchema) && pageNumber == 1) {
      showEmptyState();
    } else {
      PlpInfo plpInfo = buildPlpInfo(productSchema);
      showProducts(toProductInfosFromSchema(productSchema), plpInfo);
      if (itemData!= null && !TextUtils.isEmpty(itemData.searchTerm())
          && type == ProductListPresenter.ProductListType.PRODUCT_LIST) {
        searchTracker.trackRecommendedResult(itemData.searchTerm(), String.valueOf(plpInfo.getTotalCount()),
            SearchType.RECOMMENDED, requestId, pageNumber, style);
      }
    }
  }

  @Override
  public void onProductList(ProductList productList, ProductListPresenter.ProductListType productListType) {
    if (!CollectionUtils.isEmpty(productList.getResults()) && pageNumber == 1 && TextUtils.isEmpty(itemData.searchTerm())) {
      applyFilters(productList.getFilters());
    }
    if (CollectionUtils.isEmpty(productList.getResults()) && pageNumber == 1) {
      showEmptyState();
      listView.setMoreInfoVisible(false);
      if (!TextUtils.isEmpty(itemData.searchTerm())) {
        searchTracker.trackSearchResult(itemData.searchTerm(), String.valueOf(0),
            searchType, productList.getRequestId(), pageNumber,
            "", productList.getDidYouMeanTerms());
      }
    } else {
      listView.setMoreInfoVisible(true);
      handleProductList(productList, productListType);
    }
    listView.setSortingOptions(productList.getSorting());
    listView.setFilterButtonVisible(productList.getFilters() != null && !productList.getFilters().isEmpty());
    listView.setSortingVisible(productList.getSorting() != null && !productList.getSorting().isEmpty());
  }

  /**
   * Only list entries named exactly "Category" are read; other filter groups are ignored.
   */
  private void collectCategoryFilters(FiltersItem filtersItem) {
    if (!CollectionUtils.isEmpty(filtersItem.getList())) {
      for (ListItem listItem : filtersItem.getList()) {
        if (listItem.getFilterName().equals("Category")) {
          for (ValuesItem valuesItem : listItem.getValues()) {
            readCategoryValue(valuesItem);
          }
        }
      }
    }
  }

  /**
   * The last value and its last child win. For example, values A with children x and y, then B
   * with no children, leave categoryValueName B and subCategoryName y.
   */
  private void readCategoryValue(ValuesItem valuesItem) {
    categoryValueName = valuesItem.getName();
    if (!CollectionUtils.isEmpty(valuesItem.getChildren())) {
      for (Children children : valuesItem.getChildren()) {
        subCategoryName = children.getName();
      }
    }
  }

  @Override
  public void onRecentlyViewedLoaded(List<ProductInfo> productSchema, PlpInfo plpInfo) {
    if (CollectionUtils.isEmpty(productSchema) && pageNumber == 1) {
      notifyNoResults();
    } else {
      showProducts(productSchema, plpInfo);
    }
  }

  @Override
  public void onProductClicked(ProductInfo product, int position, boolean isFashionProduct) {
    awaitingResponse = true;
    ProductDetailsParams params = new ProductDetailsParams(itemData.searchTerm(), searchType,
        listView.getPageName(), position, listView.isFilterApplied(), isFashion);
    if (isFashionProduct) {
      listController.onProductClicked(product, sourceType, params, isFashionProduct);
    } else {
      listController.onProductSelected(product, sourceType, params, isFashionProduct);
    }
    getComponent().createProductDetailTracker().trackProductDetailView(product, params.pageSelection, params.position + 1);
  }

  @Override
  public void onItemViewShown(View itemView, int position) {
  }

  /**
   * Receives the empty-first-page notice from the products and recently-viewed paths.
   */
  public void setRefreshListener(PageRefreshListener refreshListener) {
    this.refreshListener = refreshListener;
  }

  @Override
  public void onPrivacyPolicyRequired() {
  }

  /**
   * Runs only when the view is first built. It sets the search query before readArguments sets it
   * again along with the other argument-driven view state.
   */
  private void applyArguments(Bundle arguments) {
    if (arguments != null) {
      if (arguments.containsKey("item_data")) {
        itemData = arguments.getParcelable("item_data");
      }
      if (itemData != null) {
        listView.setSearchQuery(itemData.searchTerm(), searchType);
      }
      readArguments(arguments);
    }
  }

  /**
   * The four recommendation-style types always hide filter and sort. All other types follow the
   * store filter config.
   */
  private void applyApiType(ApiRequestType apiRequestType) {
    switch (apiRequestType) {
      case PREVIOUS_BOUGHT:
      case MEMBERS_ALSO_BUY:
      case SIMILAR_PRODUCT:
      case RECENTLY_VIEWED:
        listView.setFilterSortVisible(false);
        break;
      default:
        listView.setFilterSortVisible(filtersEnabled);
        break;
    }
  }

  @Override
  public void bindStoreSwitch(SwitchCompat toggleButton) {
    this.edSwitch = toggleButton;
  }

  @Override
  public void onShowMessage(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onProductEvent(ProductInfo productInfo, SimplesItem simplesItem, String action) {
    CommerceTracker commerceTracker = new CommerceTracker();
    ProductItemData productData = new ProductItemData(productInfo.getName(), simplesItem.getPackSize(), simplesItem.getSku(),
        productInfo.getCategories(), simplesItem.getPrice(), productInfo.getBrand(), simplesItem.getMobileImages());

    // Only the exact action "addToWishList" is tracked as a wishlist add; any other action is
    // tracked as an add to cart.
    if (action.equals("addToWishList")) {
      commerceTracker.trackAddToWishlist(productData, userRepository);
    } else {
      commerceTracker.trackAddToCart(productData, userRepository);
    }
  }

  @Override
  public void onSortSelected(Sorting selectedSorting) {
    this.sorting = selectedSorting;
    pageNumber = 1;
    productInfos.clear();
    listView.hideLoading();
    loadBuyBoxOffers();
  }

  /**
   * Implemented by the host so it can react when a listing's first page comes back empty.
   */
  public interface PageRefreshListener {

    void refresh();
  }
}
