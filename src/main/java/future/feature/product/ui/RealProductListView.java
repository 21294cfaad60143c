/*
 * Builds and drives the product listing screen. It inflates the layout, wires a RecyclerView to a
 * ProductListAdapter as either a two-column grid or a single list, and forwards user actions to
 * ProductListListener and FilterActionListener. Pages of products arrive through setProducts and
 * are appended to one accumulated list that is handed whole to the adapter, and hideLoading
 * empties that list. The scroll listener asks for the next page when the end is reached, using
 * canLoadMore as a guard that setProducts clears. Search suggestions are drawn as clickable spans,
 * and a click on one sets searchQuery and reports it back.
 */
package future.feature.product.ui;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import future.commons.navigation.ObservableBase;
import future.cart.api.CartRepository;
import future.cart.api.CartSummary;
import future.storeconfig.StoreConfigRepo;
import future.core.util.AppUtils;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.product.ProductTracker;
import future.feature.product.SortingListener;
import future.feature.product.SortingBottomSheet;
import future.feature.product.adapter.ProductListAdapter;
import future.feature.product.network.model.DidYouMean;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.model.Sorting;
import future.feature.product.network.schema.FiltersItem;
import future.feature.search.SearchType;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealProductListView
    extends ObservableBase<ProductListView.ProductListViewEvents>
    implements ProductListView, SortingListener {

  private final ProductListListener listener;
  private final FragmentManager fragmentManager;
  private final BasketAnalyticsTracker basketManager;
  private final FragmentManager parentFragmentManager;
  private final FilterActionListener filterListener;

  private LinearLayoutManager layoutManager;
  private ProductListAdapter productAdapter;
  /**
   * Current query. It is shown in the did-you-mean header and passed to the adapter, and it is
   * overwritten when a suggestion is clicked.
   */
  private String searchQuery = "";
  private boolean loadingMore;
  private boolean filterApplied;
  /**
   * Paging guard. The scroll listener requests a page only while this is false and sets it to true
   * when it does; setProducts sets it back to false.
   */
  private boolean canLoadMore = true;
  private final String pageSource;
  /**
   * All products received since the last hideLoading. Each render appends to it and passes the
   * whole list to the adapter.
   */
  private final List<ProductInfo> products = new ArrayList<>();
  private SortingBottomSheet sortingDialog;
  private String pageName = "Product Listing Page";
  private final ProductTracker productTracker;

  private SearchType searchType;
  private final StoreConfigRepo configProvider;
  private final CartRepository cartActions;
  private List<Sorting> sortingOptions;
  /**
   * Index into sortingOptions of the last sort choice; -1 means none has been chosen yet.
   */
  private int selectedSortIndex = -1;
  private final String trackingTag;
  private final boolean isGridView;
  private String listingTitle, listingSubtitle;

  View rootView;

  AppCompatTextView textViewHeader;
  AppCompatTextView sortingBtn;

  AppCompatTextView filterButton;

  RecyclerView rvProductListing;

  ShimmerFrameLayout slProductListing;

  AppCompatTextView tvSearchSuggest;

  AppCompatTextView tvSearchResult;

  AppCompatTextView tvNormalDelivery;

  AppCompatTextView tvExpressDelivery;

  LinearLayout llRefillErrorState;

  LinearLayout filterSortLayout;

  ConstraintLayout constraintLayoutMoreInfo;

  ConstraintLayout constraintLayoutResultView;

  AppCompatTextView btnKnowMore;

  SwitchCompat switchInStore;

  protected RealProductListView(
      LayoutInflater inflater,
      ViewGroup parent,
      FragmentManager parentFragmentManager,
      FragmentManager fragmentManager,
      ProductListListener listener,
      FilterActionListener filterActionListener,
      CartRepository cartActions,
      BasketAnalyticsTracker basketManager,
      ProductTracker productTracker,
      StoreConfigRepo configProvider,
      boolean isGridView,
      String pageSrc,
      String trackingSrc) {
    this.parentFragmentManager = parentFragmentManager;
    this.pageSource = pageSrc;
    this.searchType = SearchType.NA;
    this.cartActions = cartActions;
    this.listener = listener;
    this.filterListener = filterActionListener;
    this.basketManager = basketManager;
    this.productTracker = productTracker;
    this.configProvider = configProvider;
    this.isGridView = isGridView;
    this.fragmentManager = fragmentManager;
    this.trackingTag = trackingSrc;
    // attachToRoot is false, so the inflated view is not added to parent here.
    rootView = inflater.inflate(R.layout.fragment_product_listing, parent, false);
    // Views must be bound first because setupAdapter and setupClickListeners dereference them.
    bindView(rootView);
    setupAdapter(cartActions);
    setupClickListeners();

    // Hands the switch to the filter listener after setupClickListeners has already set its change
    // listener.
    if (filterListener != null) {
      filterListener.bindStoreSwitch(switchInStore);
    }
  }

  private ClickableSpan createSuggestionSpan() {
    return new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        AppCompatTextView textView = (AppCompatTextView) widget;
        // Reads the tapped range from the text view's selection, which LinkMovementMethod sets to
        // the touched span's bounds, and drops its last character. For every suggestion except the
        // last, that character is the trailing comma, so "a," yields "a". If either text is empty,
        // the query becomes empty.
        searchQuery =
            textView.getText().length() > 0 &&
                    !TextUtils.isEmpty(tvSearchSuggest.getText())
                ? textView.getText()
                      .subSequence(
                          tvSearchSuggest.getSelectionStart(),
                          tvSearchSuggest.getSelectionEnd() - 1)
                      .toString()
                : "";
        if (listener != null) {
          listener.onSuggestionClicked(searchQuery);
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps suggestions looking like plain text rather than underlined links.
        ds.setUnderlineText(false);
      }
    };
  }

  /**
   * Prefix of the did-you-mean line; its length is the offset where the clickable suggestions
   * begin.
   */
  private String getResultsHeaderText() {
    return getString(R.string.showing_results)
        + " "
        + searchQuery
        + getString(R.string.three_dots)
        + " "
        + getString(R.string.did_you_mean);
  }

  private void setupClickListeners() {
    // Filter clicks are ignored while offline.
    filterButton.setOnClickListener(view -> {
      if (AppUtils.isOnline(getViewContext()) && listener != null) {
        listener.onFilterClicked();
      }
    });

    sortingBtn.setOnClickListener(v -> {
      // With no options to offer, tapping sort hides the button instead of opening a sheet.
      if (sortingOptions == null || sortingOptions.isEmpty()) {
        setSortingVisible(false);
      } else {
        // Titles are collected in option order, so the index the sheet returns maps straight back
        // through sortingOptions.get.
        List<String> sortingTitles = new ArrayList<>();
        for (Sorting item : sortingOptions) {
          sortingTitles.add(item.title);
        }
        // A new sheet is built on every tap and receives the previous choice along with the
        // titles.
        sortingDialog = new SortingBottomSheet(sortingTitles, this,
            selectedSortIndex);

        sortingDialog.show(fragmentManager, "TAG");
      }
    });

    switchInStore.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (filterListener != null) {
        filterListener.onStoreSwitchToggled(isChecked);
      }
    });

    btnKnowMore.setOnClickListener(view -> {
      if (AppUtils.isOnline(getViewContext()) && filterListener != null) {
        filterListener.onKnowMoreClicked();
      }
    });
  }

  private void showErrorState() {
    hideShimmer();
    llRefillErrorState.setVisibility(View.VISIBLE);
  }

  /**
   * Joins the first term with at most two more, so terms a, b, c, d give " a, b, c" followed by
   * the question-mark string. The list must not be empty, which showDidYouMean ensures.
   */
  private String buildDidYouMeanText(final List<DidYouMean> didYouMeanTerms) {
    StringBuilder builder =
        new StringBuilder(" " + didYouMeanTerms.get(0).getName());
    for (int i = 1; i < didYouMeanTerms.size(); i++) {
      if (i >=
          3) // show at most three suggestions
      {
        break;
      }
      builder.append(",").append(" ").append(didYouMeanTerms.get(i).getName());
    }
    builder.append(getViewContext().getString(R.string.question_mark));
    return builder.toString();
  }

  private void showDidYouMean(final List<DidYouMean> didYouMeanTerms) {
    if (didYouMeanTerms == null || didYouMeanTerms.isEmpty()) {
      tvSearchSuggest.setVisibility(View.GONE);
      return;
    }
    tvSearchSuggest.setVisibility(View.VISIBLE);
    // The full text is the header followed by the suggestions, so the suggestions occupy the range
    // from the header's length to the end.
    String dymString = getResultsHeaderText() + buildDidYouMeanText(
        didYouMeanTerms);

    tvSearchSuggest.setText(dymString);
    applySuggestionSpans(buildDidYouMeanText(didYouMeanTerms),
        getResultsHeaderText().length(), dymString.length());
  }

  public boolean isFilterApplied() {
    return filterApplied;
  }

  public String getPageName() {
    return pageName;
  }

  public void trackPage() {
    productTracker.trackFilterOpen(pageName);
  }

  public void refreshAdapter() {
    if (productAdapter != null) {
      productAdapter.notifyDataSetChanged();
    }
  }

  public void setPageName(final String pageName) {
    if (!TextUtils.isEmpty(pageName)) {
      this.pageName = pageName;
    }
  }

  public void setListingTitles(String title, String subtitle) {
    this.listingTitle = title;
    this.listingSubtitle = subtitle;
  }

  /**
   * Only records the applied filters for tracking; the list itself is not filtered here.
   */
  public void applyFilters(final List<FiltersItem> activeFilters) {
    productTracker.trackFilterApplied(pageName, activeFilters);
  }

  @Override
  public void onSortingSelected(final int sortingIndex) {
    selectedSortIndex = sortingIndex;
    // Reports a sort only when a sheet was opened from this view and an index was chosen.
    if (sortingDialog != null) {
      if (sortingOptions != null && selectedSortIndex != -1) {
        listener.onSortSelected(sortingOptions.get(sortingIndex));
      }
      // dismissAllowingStateLoss avoids an exception if the selection arrives after the host's
      // state has been saved.
      sortingDialog.dismissAllowingStateLoss();
    }
  }

  /**
   * Empties the accumulated list and the rows shown, so the next render starts a fresh page set.
   */
  @Override
  public void hideLoading() {
    products.clear();
    if (productAdapter != null) {
      productAdapter.setProducts(products, null, searchQuery, searchType, filterApplied,
          listingTitle, listingSubtitle);
    }
  }

  @Override
  public void setNormalDeliveryText(final String text) {
    tvNormalDelivery.setText(text);
  }

  public void setFilterApplied(final boolean filterApplied) {
    this.filterApplied = filterApplied;
    // Swaps the filter icon to show whether any filter is active.
    if (isFilterApplied()) {
      filterButton.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.svg_filter_applied, 0, 0, 0);
    } else {
      filterButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_filter,
          0, 0, 0);
    }
  }

  public void setSearchMode(final boolean searchMode) {
    // Search mode only ever switches the page name to "search". Passing false keeps the current
    // name, but in both cases the adapter receives the name.
    if (searchMode) {
      pageName = "search";
    }
    if (productAdapter != null) {
      productAdapter.setPageName(pageName);
    }
  }

  public void setFilterButtonVisible(final boolean visibility) {
    filterButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  public void setSortingVisible(final boolean visible) {
    sortingBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setMoreInfoVisible(boolean visible) {
    if (visible) {
      constraintLayoutMoreInfo.setVisibility(View.VISIBLE);
      constraintLayoutResultView.setVisibility(View.VISIBLE);
    } else {
      constraintLayoutMoreInfo.setVisibility(View.GONE);
      constraintLayoutResultView.setVisibility(View.GONE);
    }
  }

  public void setFilterSortVisible(final boolean visible) {
    filterSortLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setLoadingMore(final boolean loadingMore) {
    this.loadingMore = loadingMore;
  }

  @Override
  public void showSearchSuggestion(final String suggestion) {
    tvExpressDelivery.setText(suggestion);
  }

  @Override
  public void showError() {
    showErrorState();
  }

  private void setupAdapter(final CartRepository cartActions) {
    // Without a listener no adapter is created, and the RecyclerView is given a null adapter. The
    // ecosystem flag's value is read once at this point.
    if (listener != null) {
      productAdapter = new ProductListAdapter(getViewContext(), parentFragmentManager,
          listener, cartActions,
          basketManager, configProvider.getEcosystemEnabled().getValue(), isGridView, pageSource, trackingTag);
    }
    textViewHeader.setText(Html.fromHtml(getString(R.string.plp_header_text)));
    if (isGridView) {
      // Grid mode uses two columns, with grey dividers between rows and between columns.
      layoutManager = new GridLayoutManager(getViewContext(), 2);
      DividerItemDecoration dividerItemDecoration =
          new DividerItemDecoration(getViewContext(), LinearLayout.VERTICAL);
      DividerItemDecoration dividerItemDecoration2 =
          new DividerItemDecoration(getViewContext(), LinearLayout.HORIZONTAL);
      dividerItemDecoration.setDrawable(getViewContext().getResources().getDrawable(R.drawable.ic_line_grey));
      dividerItemDecoration2.setDrawable(getViewContext().getResources().getDrawable(R.drawable.ic_line_grey));
      rvProductListing.addItemDecoration(dividerItemDecoration);
      rvProductListing.addItemDecoration(dividerItemDecoration2);
    } else {
      // List mode uses the layout manager that disables predictive animations.
      layoutManager = new ProductListLayoutManager(getViewContext());
    }
    rvProductListing.setLayoutManager(layoutManager);
    rvProductListing.setAdapter(productAdapter);
    rvProductListing.addOnScrollListener(scrollListener);
  }

  private void renderProducts(
      final List<ProductInfo> products,
      final PlpInfo contentData,
      String pageName) {
    // Clears any earlier error state before the check below decides again whether the list is
    // empty.
    llRefillErrorState.setVisibility(View.GONE);
    this.products.addAll(products);
    // With a movement method set, the text view stores later text as a SpannableString.
    // applySuggestionSpans casts to that type, so this call must come before showDidYouMean.
    tvSearchSuggest.setMovementMethod(LinkMovementMethod.getInstance());

    if (productAdapter != null) {
      productAdapter.setProducts(
          this.products, pageName, searchQuery, searchType, filterApplied,
          listingTitle, listingSubtitle);
    }

    if (contentData != null) {
      showDidYouMean(contentData.getDidYouMeanTerms());
    }

    // The error state appears only when nothing has accumulated across all pages, not merely when
    // this page is empty.
    if (this.products.isEmpty()) {
      showErrorState();
    }
    // A one-pixel scroll makes the scroll listener run its load-more check against the new item
    // count.
    rvProductListing.smoothScrollBy(0, 1);
  }

  /**
   * Returns the position of each space in suggestion, shifted by start so that it indexes the full
   * text. For example, suggestion " a, b" with start 20 gives 20 and 23.
   */
  private List<Integer> findSpaceIndices(final String suggestion, int start) {
    int index = suggestion.indexOf(' ');
    List<Integer> spaceIndices = new ArrayList<>();
    while (index != -1) {
      spaceIndices.add(index + start);
      index = suggestion.indexOf(" ", index + 1);
    }
    return spaceIndices;
  }

  public void resetScrollPosition() {
    rvProductListing.scrollToPosition(0);
  }

  public void setCanLoadMore(final boolean canLoadMore) {
    this.canLoadMore = canLoadMore;
  }

  public void setSortingOptions(List<Sorting> sortingOptions) {
    this.sortingOptions = sortingOptions;
  }

  public void hideShimmer() {
    slProductListing.stopShimmer();
    slProductListing.setVisibility(View.GONE);
  }

  @Override
  public void showShimmer() {
    slProductListing.setVisibility(View.VISIBLE);
    slProductListing.startShimmer();
  }

  /**
   * Only hands the cart summary to the cart repository; the list is not redrawn here.
   */
  @Override
  public void showProducts(CartSummary cart) {
    cartActions.setCartSummary(cart);
  }

  /**
   * Passes one product to the adapter's updateProduct without changing the accumulated list.
   */
  public void addProduct(final ProductInfo productInfo) {
    productAdapter.updateProduct(productInfo);
  }

  /**
   * Makes each word after a space clickable. A span runs from just after one space to the next
   * space, and the last span runs to the end of the text. For example, spaces at 20 and 23 in a
   * 26-character text give spans covering 21 to 23 and 24 to 26.
   */
  private void applySuggestionSpans(
      String suggestion, int start, int postSuggestionTextLength) {
    SpannableString suggestionText =
        (SpannableString) tvSearchSuggest.getText();

    List<Integer> spaceIndices = findSpaceIndices(suggestion, start);
    for (int spaceIndex = 0; spaceIndex < spaceIndices.size();
         spaceIndex++) {
      int endIndex = (spaceIndex < spaceIndices.size() - 1)
          ? spaceIndices.get(spaceIndex + 1)
          : postSuggestionTextLength;
      suggestionText.setSpan(createSuggestionSpan(),
          spaceIndices.get(spaceIndex) + 1, endIndex,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    tvSearchSuggest.setMovementMethod(LinkMovementMethod.getInstance());
    // A transparent highlight hides the selection that LinkMovementMethod paints on the tapped
    // span.
    tvSearchSuggest.setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * Ends the pending page request so the scroll listener may ask for another, then appends these
   * products.
   */
  public void setProducts(
      final List<ProductInfo> products,
      final PlpInfo contentData,
      String pageName) {
    this.canLoadMore = false;
    renderProducts(products, contentData, pageName);
  }

  public void setSearchQuery(final String searchQuery,
      final SearchType sType) {
    this.searchQuery = searchQuery;
    this.searchType = sType;
  }

  public void setResultCount(
      final int resultCount,
      String overrideTxt,
      String defQuery) {
    // The override text wins over the default query, and with neither the plain result plural is
    // used. For example, count 12, an empty override and the query rice give 12, the
    // result_for_text plural for 12 and rice, separated by spaces.
    String subTxt = TextUtils.isEmpty(overrideTxt)
        ? TextUtils.isEmpty(defQuery) ? "" : defQuery
        : overrideTxt;

    if (TextUtils.isEmpty(subTxt)) {
      tvSearchResult.setText(String.format(Locale.getDefault(), "%d %s %s",
          resultCount,
          getQuantityString(R.plurals.result_text,
              resultCount),
          subTxt));
    } else {
      tvSearchResult.setText(String.format(Locale.getDefault(), "%d %s %s",
          resultCount,
          getQuantityString(R.plurals.result_for_text,
              resultCount),
          subTxt));
    }
  }

  public void trackSearch(
      final String query, final String filter, final boolean autoSuggest) {
    productTracker.trackCategoryListing(filter, query, autoSuggest);
  }

  private final RecyclerView.OnScrollListener scrollListener =
      new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
          super.onScrollStateChanged(rv, newState);
          // Called on every scroll state change, whatever newState is.
          if (listener != null) {
            listener.onScrollIdle();
          }
        }

        @Override
        public void onScrolled(
            final RecyclerView recyclerView, final int dx, final int dy) {
          super.onScrolled(recyclerView, dx, dy);
          if (layoutManager != null) {
            int firstVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.getChildCount();

            // Asks for the next page once the last item is in view, the list holds at least four
            // items and no request is pending. For example, 20 items with the first visible at 16
            // and 4 visible gives 20 >= 20, so it fires; a list of 3 items never fires.
            if (!canLoadMore && !loadingMore
                && visibleItemCount >= 0
                && (firstVisibleItemPosition + visibleItemCount)
                >= totalItemCount
                && totalItemCount >= 4) {
              if (listener != null) {
                // Sets the guard before calling out, so further scroll events don't repeat the
                // request.
                setCanLoadMore(true);
                listener.onLoadMore();
              }
            }
          }
        }
      };

  /**
   * Callbacks for the in-store switch and the know-more button.
   */
  public interface FilterActionListener {
    void onKnowMoreClicked();
    void onStoreSwitchToggled(boolean isOn);
    void bindStoreSwitch(SwitchCompat switchCompat);
  }

  /**
   * Callbacks through which the view reports user actions and paging requests to its owner.
   */
  public interface ProductListListener {
    void onShowMessage(String message);

    void onWishlistAdd(String sku);

    void onWishlistRemove(String sku);

    void onSortSelected(Sorting selectedSorting);

    void onSuggestionClicked(String query);

    void onProductClicked(
        ProductInfo productInfo, int position, boolean isFashionProduct);

    void onProductEvent(
        ProductInfo productInfo,
        SimplesItem selectedSimple,
        String action);

    void onScrollIdle();

    void onFilterClicked();

    void onLoadMore();
  }
}
