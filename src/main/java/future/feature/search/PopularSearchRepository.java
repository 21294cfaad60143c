/*
 * Loads popular search terms from a single endpoint and hands one per-store list of them to every
 * registered listener. fetchPopularTerms sends the request, picks the list from the response by
 * store type and product type, and passes it to notifyPopular. A failed request triggers onError
 * on each listener instead. Listeners must be added through the registry before fetching, or the
 * result reaches no one.
 */
package future.feature.search;

import android.text.TextUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.schema.PopularAtYourClubSchema;

import java.util.List;

public class PopularSearchRepository extends ItemRegistry<PopularSearchRepository.PopularSearchListener> {

    private final ConfigApi api;

    public interface PopularSearchListener {
        void onPopularLoaded(List<PopularAtYourClub> popularSearches);

        void onError();
    }

    /**
     * The background queue argument is accepted but not kept; requests go through the api's own
     * enqueue.
     */
    public PopularSearchRepository(ConfigApi api, CallQueue backgroundQueue) {
        this.api = api;
    }

    private void notifyError() {
        for (PopularSearchListener itemListener : getItems()) {
            itemListener.onError();
        }
    }

    /**
     * The store type is matched case-insensitively against three names, and any other value gets
     * the easyday list. The product type only matters for the bigbazaar branch.
     */
    void fetchPopularTerms(String storeType,String storeProductType) {
        api.fetchPopularSearch().enqueue("api/v2/content/storetype_searchtags", new CallbackX<PopularAtYourClubSchema, HttpError>() {
            @Override
            public void onResponse(PopularAtYourClubSchema payload) {
                if (storeType.equalsIgnoreCase("foodhall")) {
                    notifyPopular(payload.getResponseData().getFoodhallData());
                } else if (storeType.equalsIgnoreCase("heritage")){
                    notifyPopular(payload.getResponseData().getHeritageData());
                } else if (storeType.equalsIgnoreCase("bigbazaar")) {
                    // Only the exact, case-sensitive value "FBB" picks the fbb list. For example,
                    // storeType "BigBazaar" with product type "fbb" still gets the main bigbazaar
                    // list, as do null or empty product types.
                    if (!TextUtils.isEmpty(storeProductType)&&storeProductType.equals("FBB")){
                        notifyPopular(payload.getResponseData().getBigbazaarFbb());
                    }else {
                        notifyPopular(payload.getResponseData().getBigbazaarData());
                    }
                }else {
                    notifyPopular(payload.getResponseData().getEasydayData());
                }
            }

            @Override
            public void onFailure(HttpError error, Throwable throwable) {
                // Any failure, whatever the HTTP error, becomes a plain onError with no details.
                notifyError();
            }
        });
    }

    /**
     * @see #fetchPopularTerms(String,String)
     */
    private void notifyPopular(List<PopularAtYourClub> popularTerms) {
        // Every registered listener receives the same list instance.
        for (PopularSearchListener itemListener : getItems()) {
            itemListener.onPopularLoaded(popularTerms);
        }
    }
}
