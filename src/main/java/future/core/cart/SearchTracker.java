package future.core.cart;

import android.content.Context;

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
        i.a.b.s0.c event = new i.a.b.s0.c(i.a.b.s0.a.SEARCH);
        event.c(query);
        event.d(query);
        event.a(userRepository.getStore().getStoreName());
        // Lower-cased with Locale.ENGLISH so the value does not change with the device locale; for
        // example, the Turkish locale would turn "I" into a dotless "ı".
        event.a("input_method", searchType.name().toLowerCase(Locale.ENGLISH));
        // Sent as the list's toString form, so didYouMeans must not be null.
        event.a("did you mean term", didYouMeans.toString());
        event.a("products_displayed_sku", termsToSearch);
        event.a("Total Results", totalResult);
        event.a("store", userRepository.getStore().getStoreCode());
        event.a(appContext);
    }
}
