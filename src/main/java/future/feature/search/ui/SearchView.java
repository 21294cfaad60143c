/*
 * Contract between the search screen and whatever drives it: the caller pushes popular searches,
 * results, the search term and keyboard state into the view, and registers a SearchViewListener
 * through ItemListener to hear voice-search taps.
 */
package future.feature.search.ui;

import future.commons.navigation.ItemListener;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.model.SearchResult;

import java.util.List;

/**
 * The search screen: a search box with voice input, suggestions and popular search tags.
 */
public interface SearchView extends ItemListener<SearchView.SearchViewListener> {

    boolean hasPopularSearches();

    void hidePopularSearches();

    void showPopularSearches(List<PopularAtYourClub> popularSearches);

    void showSearchResults(List<SearchResult> results);

    /**
     * The count arrives as a String, so the caller formats the number before passing it.
     */
    void logSuggestionsDisplayed(String requestId, String count, String query);

    void setSearchTerm(String searchTerm);

    void showKeyboard();

    void hideKeyboard();

    void refresh();

    interface SearchViewListener {
        void onVoiceSearchClicked();
    }
}
