/*
 * Hosts the product listing page: it gathers its input from navigation arguments or deep-link
 * query parameters into fields and an ItemData, then picks a request type and asks the PlpView to
 * load products, a brand, a search or a category. onCreateView builds the view, controller and
 * dependencies, and onViewCreated parses the deep link and builds filters. onStart registers with
 * the ListenerRegistry and, while no user is present, with the UserRepository. Loading therefore
 * starts either directly from onViewCreated or later from onUserReady. When offline, a retry
 * dialog is shown and onRetry re-enters the same initProductList path.
 */
package future.feature.plp;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.util.CollectionUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import future.FutureApp;
import future.commons.base.BaseFragment2;
import future.commons.util.NavigationBundles;
import future.core.registry.ListenerRegistry;
import future.core.util.AppUtils;
import future.feature.categorylisting.CategoriesViewModel;
import future.feature.category.network.schema.Category;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.home.network.model.FilterValueData;
import future.feature.home.network.model.Filters;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.home.network.model.PriceFilterData;
import future.feature.plp.ui.PlpView;
import future.feature.plp.ui.RealPlpView;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.search.SearchType;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;

import timber.log.Timber;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlpFragment extends BaseFragment2
    implements ListenerRegistry.Listener, RealPlpView.NavigationListener, UserRepoListener, RetryDialogContract {

  /**
   * Created once in onCreateView and kept when the fragment's view is recreated.
   */
  private PlpView plpView;
  private CategoriesViewModel categoryViewModel;
  private UserRepository userManager;
  private ListenerRegistry listenerRegistry;
  private PlpController plpController;
  /**
   * Defaults to "0"; set from a non-empty deep-link active_id or, without a deep link, from the
   * active_id argument, and later used to find the category position.
   */
  private String activeId = "0";
  private String categoryArgName;
  /**
   * When true, onViewCreated does not start loading, so a reused view is not reloaded.
   */
  private boolean presenterCreated;
  /**
   * Null until a deep link sets it (null again for an unknown name) or resolveRequestType fills it
   * in.
   */
  private ApiRequestType requestType;
  /**
   * Set as a side effect of getCategoryTitle and then passed on to loadCategory.
   */
  private CategoryName categoryNameItem;
  /**
   * Starts as an empty ItemData, may be replaced by setupItemData from the deep link, and is
   * replaced again by the item_data argument when one is present.
   */
  private ItemData itemData;
  private String brandName = "";
  private String sourceName = "";
  /**
   * Deep link read in onViewCreated; while non-null, the active_id and category_name arguments are
   * ignored.
   */
  private Uri uri;

  /**
   * Compares against the constant names, not the snake_case names of ApiRequestTypeMapper, so
   * "new_in_store" matches NEW_IN_STORE but "previously_bought" matches nothing. Null or unknown
   * names give null, because equalsIgnoreCase(null) is false.
   */
  private ApiRequestType parseApiRequestType(String name) {
    ApiRequestType requestType = null;
    for (ApiRequestType type : ApiRequestType.values()) {
      if (type.name().equalsIgnoreCase(name)) {
        requestType = type;
      }
    }
    return requestType;
  }

  /**
   * Only "chat" in any letter case gives CHAT; null, empty or any other text gives DEFAULT.
   */
  private SourceType parseSourceType(String name) {
    SourceType source = SourceType.DEFAULT;
    if (name != null && !name.isEmpty()) {
      if (name.equalsIgnoreCase("CHAT")) {
        source = SourceType.CHAT;
      }
    }
    return source;
  }

  /**
   * A type already set from the deep link is kept. Otherwise a valid type inside itemData wins
   * over the request_type argument. If that argument is absent, the type is DEFAULT.
   */
  private void resolveRequestType() {
    if (requestType == null) {

      // A null or unknown apiRequestType parses to null, so it falls through to the argument.
      if (itemData != null && parseApiRequestType(itemData.apiRequestType()) != null) {
        requestType = parseApiRequestType(itemData.apiRequestType());
      } else if (getArguments().containsKey("request_type")) {
        requestType = (ApiRequestType) getArguments().getSerializable("request_type");
      } else {
        requestType = ApiRequestType.DEFAULT;
      }
    }
  }

  /**
   * DEFAULT with a brand or category filter goes to applyFilters. Otherwise it loads only when
   * itemData carries filters, price filters, offers or a search term; an empty ItemData loads
   * nothing. Any other non-null type loads directly with that type.
   */
  private void requestData() {
    if (requestType == ApiRequestType.DEFAULT) {
      if (plpView.isBrandFilter(itemData) || plpView.isCategoryFilter(itemData)) {
        applyFilters();
      } else if (itemData != null
          && (itemData.allFilterList() != null
          || itemData.priceFilterList() != null
          || itemData.offersAvailable()
          || !TextUtils.isEmpty(itemData.searchTerm()))) {
        loadItems(itemData, ApiRequestType.DEFAULT, getSku());
      }
    } else if (requestType != null) {
      loadItems(itemData, requestType, getSku());
    }
  }

  /**
   * Returns "" when no sku argument is present; the arguments themselves are not null-checked
   * here.
   */
  private String getSku() {
    return getArguments().getString("sku", "");
  }

  /**
   * Falls back to NA when the arguments or the search_type key are missing.
   */
  private SearchType getSearchType() {
    SearchType searchType = SearchType.NA;
    if (getArguments() != null && getArguments().containsKey("search_type")) {
      return (SearchType) getArguments().getSerializable("search_type");
    }
    return searchType;
  }

  /**
   * A category or brand filter without a search term loads that filter; a search term sends it to
   * loadSearch instead. The category test comes first, so a filter that counts as both is handled
   * as a category.
   */
  private void applyFilters() {
    if ((plpView.isCategoryFilter(itemData) || plpView.isBrandFilter(itemData))
        && TextUtils.isEmpty(itemData.searchTerm())) {
      if (activeId != null && plpView.isCategoryFilter(itemData)) {
        // Uses the first value of the first filter as the id, together with the preferred store
        // code. For example, a deep link with category_id=12 and no filter extras builds
        // [category:[12]], so "12" is fetched; this needs allFilterList to have at least one
        // filter with at least one value.
        listenerRegistry.fetchCategory(itemData.allFilterList().get(0).values().get(0),
            userManager.getPreferredStore().getStoreCode());
      } else if (plpView.isBrandFilter(itemData)) {
        plpView.loadBrand(itemData, brandName,
            itemData.allFilterList().get(0).values().get(0), getChildFragmentManager());
      }
    } else {
      plpView.loadSearch(itemData, getChildFragmentManager());
    }
  }

  /**
   * readItemDataArg must run before resolveRequestType, which consults itemData.apiRequestType().
   * The search and source types must be set on the view before requestData starts the load.
   * Missing arguments also lead to the retry dialog.
   */
  private void initProductList() {
    if (AppUtils.isOnline(plpView.getView().getContext()) && getArguments() != null) {
      readItemDataArg(getArguments());
      resolveRequestType();
      plpView.setSearchType(getSearchType());
      plpView.setSourceType(parseSourceType(sourceName));
      requestData();
    } else {
      showRetryDialog();
    }
  }

  private void readActiveIdArg() {
    if (getArguments() != null && uri == null) {
      activeId = getArguments().getString("active_id", "0");
    }
  }

  /**
   * Skipped when brandName is already set, so a value kept from an earlier view is not
   * overwritten.
   */
  private void readBrandNameArg() {
    if (getArguments() != null && TextUtils.isEmpty(brandName)) {
      brandName = getArguments().getString("brand_name", "");
    }
  }

  /**
   * Runs in onCreateView before onViewCreated assigns uri, so on first creation uri is still null
   * here and the argument is always read.
   */
  private void readCategoryNameArg() {
    if (getArguments() != null && uri == null) {
      categoryArgName = getArguments().getString("category_name", "");
    }
  }

  private void showRetryDialog() {
    // Passes the current connectivity and this fragment as the contract, so a retry comes back
    // through onRetry.
    getComponent().createNavigator().showRetryDialog(AppUtils.isOnline(getContext()), "Product Listing Page", this);
  }

  /**
   * Falls back to the category's own name when the shared view model has no selected category.
   * Otherwise it stores that selection in categoryNameItem and looks the name up in its tree.
   */
  private String getCategoryTitle(Category category) {
    String categoryName = category.getName();
    if (categoryViewModel.getSelectedCategory().getValue() != null) {
      categoryNameItem = categoryViewModel.getSelectedCategory().getValue();
      categoryName = resolveCategoryName(category, categoryNameItem);
    }
    return categoryName;
  }

  private void updateUserListener(boolean register) {
    if (register) {
      userManager.addListener(this, false);
    } else {
      userManager.removeListener(this);
    }
  }

  /**
   * The isAdded check skips callbacks that arrive while the fragment is detached; the controller
   * receives the user before the list is loaded.
   */
  @Override
  public void onUserReady() {
    if (isAdded()) {
      plpController.onUserLoaded(userManager);
      initProductList();
    }
  }

  @Override
  public void onBackClick() {
    if (isAdded()) {
      requireActivity().onBackPressed();
    }
  }

  @Override
  public void onRetry() {
    // Re-runs the full load, including the connectivity check, so going offline again shows
    // another dialog.
    initProductList();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    // Reset on every view creation; onViewCreated and initProductList then refill it.
    itemData = ItemData.builder().build();
    userManager = getComponent().getUserRepository();
    listenerRegistry = getComponent().getListenerRegistry();
    // Scoped to the activity, so the selected category is shared with other fragments of that
    // activity.
    categoryViewModel = ViewModelProviders.of(getActivity()).get(CategoriesViewModel.class);
    readCategoryNameArg();
    FutureApp.isStarted = false;
    // Stays true only when an existing plpView is reused.
    presenterCreated = true;

    if (plpView == null) {
      presenterCreated = false;
      plpView = getComponent().createViewFactory().createPlpView(container, this,
          getComponent().createCategoryAnalytics(), categoryArgName);
      plpController = getComponent().createPlpController(plpView);
    }

    return plpView.getView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so registry callbacks such as onCategorySelected
    // reach only a started fragment.
    listenerRegistry.addItem(this);
    plpController.addLifecycleObserver(getLifecycle());
    if (!userManager.isUserPresent()) {
      updateUserListener(true);
    }
  }

  /**
   * The user listener removed here is added back in onStart while the user is not yet present.
   */
  @Override
  public void onStop() {
    super.onStop();
    updateUserListener(false);
    listenerRegistry.removeItem(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    uri = NavigationBundles.getDeepLinkData(getArguments());
    String searchTerm = "";
    String plpTitle = "";
    List<String> brandId = null;
    List<String> categoryId = null;
    if (uri != null) {
      // Each deep-link parameter defaults to "" when it is absent.
      searchTerm = uri.getQueryParameter("search_term") != null ? Uri.decode(
          uri.getQueryParameter("search_term")) : "";
      plpTitle = uri.getQueryParameter("plp_title") != null ? Uri.decode(
          uri.getQueryParameter("plp_title")) : "";
      brandName = uri.getQueryParameter("brand_name") != null ? Uri.decode(
          uri.getQueryParameter("brand_name")) : "";
      sourceName = uri.getQueryParameter("source") != null ? Uri.decode(
          uri.getQueryParameter("source")) : "";
      final String activeIdParam = uri.getQueryParameter("active_id");
      if (!TextUtils.isEmpty(activeIdParam)) {
        activeId = activeIdParam;
      }
      if (uri.getQueryParameter("request_type") != null) {
        // Case-insensitive; an unknown name gives null and resolveRequestType decides instead.
        requestType = parseApiRequestType(Uri.decode(uri.getQueryParameter("request_type")));
      }
      // Copied because the brand name may be appended below
      brandId = uri.getQueryParameter("brand_id") != null ? new ArrayList<>(uri.getQueryParameters(
          "brand_id")) : new ArrayList<>();
      if (!TextUtils.isEmpty(brandName)) {
        brandId.add(brandName);
      }
      // Unlike brandId this list is used as returned, since nothing is appended to it.
      categoryId = uri.getQueryParameter("category_id") != null ? uri.getQueryParameters(
          "category_id") : new ArrayList<>();
    } else {
      readActiveIdArg();
      readBrandNameArg();
    }

    // The page_selection argument defaults to ""; the arguments are not null-checked here.
    plpView.setSortKey(getArguments().getString("page_selection",""));
    // Receives empty strings and null lists when there is no deep link, so only the extras bundle
    // can produce filters in that case.
    setupItemData(searchTerm, plpTitle, brandId, categoryId);
    // A user who is not yet loaded defers loading to onUserReady, whose listener onStart adds.
    if (userManager.isUserPresent() && getArguments() != null && !presenterCreated) {
      initProductList();
    }
  }

  /**
   * The deep-link extras may hold "filters" and "priceFilters" JSON strings, whose keys are
   * matched in any case. When the parsed filter list is empty or null, it is rebuilt from the id
   * lists. itemData is replaced, with id "deepLink", only when there are filters, a non-null price
   * list (even an empty one) or a search term; a title alone keeps the empty ItemData.
   */
  private void setupItemData(String searchTerm, String plpTitle, List<String> brandId,
      List<String> categoryId) {
    Bundle bundle = NavigationBundles.getDeepLinkExtras(getArguments());
    Moshi moshi = new Moshi.Builder().build();
    List<FiltersData> filterList = null;
    List<PriceFilterData> priceFilterDataList = null;
    if (bundle != null) {
      for (String key : bundle.keySet()) {
        if (key.equalsIgnoreCase("filters")) {
          filterList = parseFilters(moshi, bundle.getString(key), brandId, categoryId);
        } else if (key.equalsIgnoreCase("priceFilters")) {
          priceFilterDataList = parsePriceFilters(moshi, bundle.getString(key));
        }
      }

      if (CollectionUtils.isEmpty(filterList) && (!CollectionUtils.isEmpty(brandId) || !CollectionUtils.isEmpty(
          categoryId))) {
        filterList = buildFilters(brandId, categoryId);
      }
    } else if ((!CollectionUtils.isEmpty(brandId)) || (!CollectionUtils.isEmpty(categoryId))) {
      filterList = buildFilters(brandId, categoryId);
    }
    if (!CollectionUtils.isEmpty(filterList)
        || priceFilterDataList != null
        || !TextUtils.isEmpty(searchTerm)) {
      itemData = ItemData.builder()
          .searchTerm(searchTerm)
          .priceFilterList(priceFilterDataList)
          .allFilterList(filterList)
          .plpTitle(plpTitle)
          .id("deepLink")
          .build();
    }
  }

  /**
   * Parses a JSON array of Filter objects into FiltersData and then appends the category ids and
   * the brand ids after them. The JSON filters therefore come first and decide what applyFilters
   * reads at index 0. A JSON null or an IOException gives null, which makes setupItemData fall
   * back to buildFilters.
   */
  private List<FiltersData> parseFilters(Moshi moshi, String string, List<String> brandId,
      List<String> categoryId) {
    Type filterList =
        Types.newParameterizedType(List.class, Filters.Filter.class);
    JsonAdapter<List<Filters.Filter>> filterAdapter = moshi.adapter(filterList);
    try {
      List<Filters.Filter> filters = filterAdapter.fromJson(string);
      if (filters != null) {
        List<FiltersData> dataList = new ArrayList<>();
        for (Filters.Filter item : filters) {
          dataList.add(FiltersData.create(item.name, item.values));
        }
        if (!CollectionUtils.isEmpty(categoryId)) {
          dataList.add(FiltersData.create("category", categoryId));
        }
        if (!CollectionUtils.isEmpty(brandId)) {
          dataList.add(FiltersData.create("brand", brandId));
        }
        return dataList;
      }
    } catch (IOException e) {
      Timber.e("Remote config data is not parsable, JSON should be valid");
    }
    return null;
  }

  /**
   * Category comes before brand, so with both present index 0 is the category filter. With both
   * lists empty the result is an empty list, which setupItemData treats as no filters.
   */
  private List<FiltersData> buildFilters(List<String> brandId, List<String> categoryId) {
    List<FiltersData> dataList = new ArrayList<>();
    if (!CollectionUtils.isEmpty(categoryId)) {
      dataList.add(FiltersData.create("category", categoryId));
    }
    if (!CollectionUtils.isEmpty(brandId)) {
      dataList.add(FiltersData.create("brand", brandId));
    }
    return dataList;
  }

  /**
   * Converts each parsed price filter to a PriceFilterData holding a from/to range. A JSON null or
   * an IOException returns null, so no price filters are applied.
   */
  private List<PriceFilterData> parsePriceFilters(Moshi moshi, String string) {
    Type filterList = Types.newParameterizedType(List.class, Filters.PriceFilter.class);
    JsonAdapter<List<Filters.PriceFilter>> filterAdapter = moshi.adapter(filterList);
    try {
      List<Filters.PriceFilter> filters = filterAdapter.fromJson(string);
      if (filters != null) {
        List<PriceFilterData> dataList = new ArrayList<>();
        for (Filters.PriceFilter item : filters) {
          dataList.add(PriceFilterData.create(item.name,
              FilterValueData.create(item.values.from, item.values.to)));
        }
        return dataList;
      }
    } catch (IOException e) {
      Timber.e("Remote config data is not parsable, JSON should be valid");
    }
    return null;
  }

  private void readItemDataArg(Bundle arguments) {
    if (arguments.containsKey("item_data")) {
      // Overrides any ItemData built from the deep link in setupItemData.
      itemData = arguments.getParcelable("item_data");
    }
  }

  private void loadItems(ItemData itemData, ApiRequestType requestType, String sku) {
    // A new PlpLogger is taken from the component on each load.
    plpView.loadProducts(itemData, requestType, getChildFragmentManager(), sku,
        getComponent().createPlpLogger());
  }

  @Override
  public void onCategorySelected(Category category) {
    // Java evaluates arguments left to right, so getCategoryTitle updates categoryNameItem before
    // that field is read as the next argument. The category position is looked up from activeId
    // among the children.
    plpView.loadCategory(itemData, category, getCategoryTitle(category), categoryNameItem,
        plpController.findCategoryPosition(activeId, category.getChildren()), getChildFragmentManager());
  }

  @Override
  public void onPrivacyPolicyRequired() {
  }

  // Prefers the name from the category tree entry whose id matches the category
  private String resolveCategoryName(Category category, CategoryName categoryNameItem) {
    // The first tree entry whose numeric id equals the category's parsed id wins. A null id, an
    // empty tree or no match keeps the category's own name, and a non-numeric id makes
    // Integer.parseInt throw NumberFormatException.
    String name  = category.getName();
      if (categoryNameItem != null && categoryNameItem.categoryTree().size() > 0){
        for (CategoryNameItem item : categoryNameItem.categoryTree()){
          if (category.getIdCatalogCategory() != null && Integer.parseInt(category.getIdCatalogCategory()) == item.categoryId()){
             name = item.name();
             return name;
          }
        }
      }
      return name;
  }
}
