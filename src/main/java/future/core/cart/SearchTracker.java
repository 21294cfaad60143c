/*
 * Logs one Branch search event per call, combining the query, result count and displayed SKUs with
 * the preferred store's name and code from the repository.
 */
package future.core.cart;

import android.content.Context;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import future.FutureApp;
import future.feature.product.network.model.DidYouMean;
import future.feature.search.SearchType;
import future.feature.userrespository.UserRepository;

import java.util.List;
import java.util.Locale;

public class SearchTracker {
    private final Context appContext;

    public SearchTracker() {
        this.appContext = FutureApp.getInstance();
    }

    public void trackSearch(String query, String totalResult, SearchType searchType,
                            String termsToSearch, List<DidYouMean> didYouMeans,
                            UserRepository userRepository) {
        BranchEvent event = new BranchEvent(BRANCH_STANDARD_EVENT.SEARCH);
        event.setDescription(query);
        event.setSearchQuery(query);
        event.setAffiliation(userRepository.getPreferredStore().getStoreName());
        // The search type's enum name is lowercased with a fixed English locale, so the value does
        // not change with the device's language.
        event.addCustomDataProperty("input_method", searchType.name().toLowerCase(Locale.ENGLISH));
        // Sends the list's own toString form, so didYouMeans must be non-null and the text depends
        // on each element's toString.
        event.addCustomDataProperty("did you mean term", didYouMeans.toString());
        event.addCustomDataProperty("products_displayed_sku", termsToSearch);
        event.addCustomDataProperty("Total Results", totalResult);
        event.addCustomDataProperty("store", userRepository.getPreferredStore().getStoreCode());
        event.logEvent(appContext);
    }
}
