/*
 * Connects the search view to the suggestion and popular-term repositories while the screen is
 * started. Its lifecycle observer registers the controller as a listener on the view and both
 * repositories in onStart, loading popular terms at the same time, and unregisters in onStop.
 * Typed queries go through performSearch to SearchRepository, whose onResults or onEmpty callback
 * redraws the list. A chosen result is turned into ItemData and opened through the app navigator.
 * Callbacks arrive only between attach and detach, because outside that window the controller is
 * not registered.
 */
package future.feature.search;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.navigation.AppNavigator;
import future.core.util.AppUtils;
import future.feature.home.network.model.FiltersData;
import future.feature.home.network.model.ItemData;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.search.network.model.Filters;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.model.SearchResult;
import future.feature.search.network.request.SearchRequest;
import future.feature.search.ui.SearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchListController implements
        SearchView.SearchViewListener,
        SearchRepository.SearchResultListener, PopularSearchRepository.PopularSearchListener, RetryDialogContract {

    private final AppNavigator appNavigator;
    private final SearchView searchView;
    private final String storeCode;
    private final SearchRepository searchRepository;
    private final PopularSearchRepository popularSearchRepository;
    private final SearchNavigator navigator;

    /**
     * The storeType argument is stored as storeProductType.
     */
    public SearchListController(AppNavigator appNavigator, SearchView searchView, String storeCode, SearchRepository searchRepository, PopularSearchRepository popularSearchRepository, SearchNavigator navigator,String storeType) {
        this.appNavigator = appNavigator;
        this.searchView = searchView;
        this.storeCode = storeCode;
        this.searchRepository = searchRepository;
        this.popularSearchRepository = popularSearchRepository;
        this.navigator = navigator;
        this.storeProductType = storeType;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * Used for voice input: the recognized phrase is written into the search field.
     */
    void showSearchTerm(String searchTerm) {
        searchView.setSearchTerm(searchTerm);
    }


    private final String storeProductType;

    /**
     * Fetches only when online and when the view holds no popular terms yet, so a return to the
     * screen does not fetch again. The store type is fixed to "bigbazaar", which leaves the
     * product type to choose between the fbb and main lists. When offline a retry dialog is shown
     * instead.
     */
    private void loadPopularSearches() {
        if (AppUtils.isOnline(searchView.getView().getContext())) {
            if (!searchView.hasPopularSearches()) {
                popularSearchRepository.fetchPopularTerms("bigbazaar",storeProductType);
            }
        }else{
            showOfflineRetryDialog();
        }
    }

    /**
     * Listeners are registered before the load, so the popular-terms result has a registered
     * receiver.
     */
    private void attachListeners() {
        searchView.addItem(this);
        searchRepository.addItem(this);
        popularSearchRepository.addItem(this);
        loadPopularSearches();
    }

    // Offers a retry dialog while the device is offline
    private void showOfflineRetryDialog() {
        appNavigator.showRetryDialog(AppUtils.isOnline(searchView.getView().getContext()),"Search Page",this);
    }

    /**
     * Also hides the keyboard, since onStop runs this.
     */
    private void detachListeners() {
        searchView.removeItem(this);
        searchRepository.removeItem(this);
        popularSearchRepository.removeItem(this);
        searchView.hideKeyboard();
    }

    /**
     * At most one filter is passed on. For example, a result with term "rice" and no filters opens
     * a grid page named "Search" with an empty filter list.
     */
    void openSearchResult(SearchResult searchResult, SearchType source) {
        String searchKeyword = searchResult.searchTerm();
        List<FiltersData> filterList = new ArrayList<>();
        Filters filter = searchResult.filters();
        if (filter !=null) {
            FiltersData filtersData = FiltersData.create(filter.name(), filter.values());
            filterList.add(filtersData);
        }
        ItemData itemData = ItemData.builder().searchTerm(searchKeyword).allFilterList(filterList).grid(true).pageName("Search").build();
        appNavigator.openSearchResults(itemData,source);
    }

    @Override
    public void onVoiceSearchClicked() {
        navigator.startVoiceInput();

    }

    /**
     * Only popular-term failures arrive here; the popular section is hidden rather than showing an
     * error.
     */
    @Override
    public void onError() {
        searchView.hidePopularSearches();
    }



    /**
     * The request carries the keyword and the store code fixed at construction; the answer comes
     * back through onResults or onEmpty.
     */
    public void performSearch(String keyword) {
        SearchRequest request = new SearchRequest(keyword, storeCode);
        searchRepository.search(request);
    }

    @Override
    public void onResults(List<SearchResult> results, String requestId, String query) {
            // The count is logged as a decimal string; for example, 5 results log "5" together
            // with the request id and query.
            searchView.logSuggestionsDisplayed(requestId, String.valueOf(results.size()),query);
        searchView.showSearchResults(results);
    }

    @Override
    public void onEmpty() {
        // Shows an empty list both when the server has no matches and when the request failed.
        searchView.showSearchResults(Collections.emptyList());
    }

    @Override
    public void onPopularLoaded(List<PopularAtYourClub> popularSearches) {
        searchView.showPopularSearches(popularSearches);
    }

    public interface SearchNavigator {
        void startVoiceInput();
    }

    private final LifeCycleObserver lifecycleObserver;

    /**
     * Attach and detach are tied to start and stop, not to create and destroy.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {


        @Override
        public void onStart(LifecycleOwner owner) {
            // Attaching here also triggers the popular-terms load; the matching detach and
            // keyboard hide are in onStop.
            attachListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            detachListeners();
            // Removing itself means the fragment's next onStart must register the observer again
            // through registerLifecycle.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    void registerLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Called from the fragment's onResume, after onStart has attached the listeners.
     */
    void resumeSearch() {
        this.searchView.showKeyboard();
        this.searchView.refresh();
    }
}
