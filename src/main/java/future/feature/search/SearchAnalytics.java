/*
 * Turns search-screen events into analytics events. Each public track method builds a Bundle
 * starting from base(), which adds the preferred store's name and code and a fixed channel. It
 * then adds event-specific keys and logs the bundle through AnalyticsLogger under a fixed event
 * name. Optional values are left out of the bundle when null rather than stored as null. Search
 * results are also sent to SearchTracker, so a single trackSearchResult call produces two reports.
 */
package future.feature.search;

import android.content.Context;
import android.os.Bundle;

import future.commons.analytics.AnalyticsLogger;
import future.commons.network.model.HttpError;
import future.core.cart.SearchTracker;
import future.feature.product.network.model.DidYouMean;
import future.feature.search.network.model.SearchResult;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.List;
import java.util.Locale;

public class SearchAnalytics {

    private final AnalyticsLogger analyticsTracker;
    private final UserRepository userRepository;

    public SearchAnalytics(AnalyticsLogger analyticsTracker, UserRepository userRepository) {
        this.analyticsTracker = analyticsTracker;
        this.userRepository = userRepository;
    }


    /**
     * Logs the "search" event carrying only the store fields and the given origin.
     */
    public void trackPageSelection(String origin) {
        Bundle bundle = base();
        bundle.putString("page_selection", origin);
        analyticsTracker.logEvent("search", bundle);
    }

    /**
     * Logs the full result bundle, then forwards the same query, count, source, skus and
     * suggestions to SearchTracker; the request id and page number go only to the bundle.
     */
    public void trackSearchResult(String query, String count, SearchType source, String requestId, int pageNo, String skuList, List<DidYouMean> didYouMeanTerms) {
        analyticsTracker.logEvent("search_result", buildResultBundle(query, count, source, requestId, pageNo, skuList, didYouMeanTerms));
        sendSearchEvent(query,count, source, skuList,didYouMeanTerms);
    }

    private void sendSearchEvent(String query, String totalResults, SearchType source, String skuList, List<DidYouMean> didYouMeanTerms) {
        new SearchTracker().trackSearch(query, totalResults, source, skuList, didYouMeanTerms, userRepository);
    }

    /**
     * Each call returns a new bundle, so callers can add keys without affecting other events. It
     * reads the preferred store twice, once per field.
     */
    private Bundle base() {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("channel", "Android App");
        return bundle;
    }

    public void trackAutosuggestDisplay(String query, String count, String requestId) {
        Bundle bundle = buildSuggestionBundle(query, count, requestId);
        analyticsTracker.logEvent("autosuggest_display", bundle);
    }

    /**
     * The suggestion count is stored exactly as the caller formatted it.
     */
    private Bundle buildSuggestionBundle(String query, String count, String requestId) {
        Bundle bundle = base();
        bundle.putString("Keyword", query);
        bundle.putString("request_id", requestId);
        bundle.putString("no_of_suggestion", count);
        return bundle;
    }

    /**
     * Shared by result and recommended-result events. Source, did-you-mean terms and skus are
     * added only when non-null, while keyword, request id, page and total results are always
     * added.
     */
    private Bundle buildResultBundle(String query, String count, SearchType source, String requestId, int pageNo, String skuList, List<DidYouMean> didYouMeanTerms) {
        Bundle bundle = base();
        bundle.putString("Keyword", query);
        bundle.putString("request_id", requestId);
        bundle.putString("pageNo", String.valueOf(pageNo));
        if (source != null) {
            // Lower-casing with Locale.ENGLISH gives the same value on every device locale, so an
            // upper-case enum name logs the same way everywhere.
            bundle.putString("input_method", source.name().toLowerCase(Locale.ENGLISH));
        }
        if (didYouMeanTerms != null) {
            // Stored as the list's toString form, which depends on how DidYouMean renders itself.
            bundle.putString("did you mean term",didYouMeanTerms.toString());

        }
        if (skuList != null) {
            bundle.putString("products_displayed_sku",skuList);
        }
        bundle.putString("Total Results", count);

        return bundle;
    }

    /**
     * Reuses the result bundle without skus or did-you-mean terms, and adds the style under
     * productTerm.
     */
    public void trackRecommendedResult(String query, String count, SearchType source, String requestId, int pageNo, String style) {
        Bundle bundle = buildResultBundle(query, count, source, requestId, pageNo, null, null);
        bundle.putString("productTerm", style);
        analyticsTracker.logEvent("recommended_result", bundle);
    }

    public void trackSuggestionClicked(String query, String position, SearchResult term) {
        Bundle bundle = buildSuggestionClickBundle(query, position, term);
        analyticsTracker.logEvent("suggestion_clicked", bundle);
    }

    /**
     * A filter takes precedence over display text: search_term becomes the filter name and values
     * joined by a hyphen, using the values' string form. Without a filter the display text is
     * logged.
     */
    private Bundle buildSuggestionClickBundle(String query, String position, SearchResult term) {
        Bundle bundle = base();
        bundle.putString("Keyword", query);
        bundle.putString("position", position);
        if (term.filters() != null) {
            bundle.putString("search_term", term.filters().name() + "-" + term.filters().values());
        } else {
            bundle.putString("search_term", term.displayText());
        }
        return bundle;
    }

    /**
     * The page number is added after the error bundle is built, under the same pageNo key used by
     * result events.
     */
    public void trackSearchError(String query, SearchType source, HttpError httpError, Context context, int pageCount) {
        Bundle bundle = buildErrorBundle(query, source, httpError, context);
        bundle.putString("pageNo",String.valueOf(pageCount));
        analyticsTracker.logEvent("search_error", bundle);
    }

    /**
     * A null httpError is logged as the localized no-internet message, so the context is read only
     * in that case. The search type goes under search_type here but under input_method in result
     * events.
     */
    private Bundle buildErrorBundle(String query, SearchType source, HttpError httpError, Context context) {
        Bundle bundle = base();
        bundle.putString("Keyword", query);
        if (source != null) {
            bundle.putString("search_type", source.name().toLowerCase(Locale.ENGLISH));
        }
        if (httpError != null) {
            bundle.putString("Search Error Log", httpError.toString());
        } else {
            bundle.putString("Search Error Log", context.getResources().getString(R.string.search_no_internet));
        }
        return bundle;
    }
}
