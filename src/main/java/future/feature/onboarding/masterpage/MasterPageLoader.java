/*
 * Fetches onboarding page content from a fixed path under the configured base URL and reports the
 * outcome to the listeners held by the ItemRegistry base. A successful response is converted into
 * one MasterPageData per image, with its url, header and subheader, and delivered through
 * onLoaded. Any failure calls onLoadFailed. Only listeners registered when the callback runs are
 * notified.
 */
package future.feature.onboarding.masterpage;

import future.commons.AppConfig;
import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.onboarding.masterpage.network.model.MasterPageData;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;

import java.util.ArrayList;
import java.util.List;

public class MasterPageLoader extends ItemRegistry<MasterPageLoader.MasterPageLoaderListener> {
    private final ConfigApi configApi;

    public MasterPageLoader(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
    }

    /**
     * The same path string is used as the URL suffix and is passed again as the first argument to
     * enqueue. isLoggedIn does not change the request.
     */
    void loadMasterPages(boolean isLoggedIn) {
        configApi.fetchMasterPageData(AppConfig.getInstance().getBaseUrl() + "api/v2/content/portraitonboarding_bb")
                .enqueue("api/v2/content/portraitonboarding_bb", new CallbackX<MasterPageSchema, HttpError>() {
                    @Override
                    public void onResponse(MasterPageSchema response) {
                        notifyLoaded(response);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable e) {
                        notifyLoadFailed();
                    }
                });
    }

    /**
     * A null images list gives an empty list. Otherwise the order is kept, so a response with two
     * images gives two pages in the same order.
     */
    private List<MasterPageData> toMasterPageData(MasterPageSchema schema) {
        List<MasterPageData> masterPageDataList = new ArrayList<>();
        if (schema.getResponseData().getImages() != null) {
            for (MasterPageSchema.ResponseData.Images datum : schema.getResponseData().getImages()) {
                MasterPageData pageData = MasterPageData
                        .build()
                        .url(datum.getUrl())
                        .header(datum.getHeader())
                        .subheader(datum.getSubheader())
                        .build();
                masterPageDataList.add(pageData);
            }
        }

        return masterPageDataList;
    }

    private void notifyLoadFailed() {
        for (MasterPageLoaderListener listener : getItems()) {
            listener.onLoadFailed();
        }
    }

    /**
     * The conversion runs once for each listener, so every listener receives its own list built
     * from the same response.
     */
    private void notifyLoaded(MasterPageSchema response) {
        for (MasterPageLoaderListener listener : getItems()) {
            listener.onLoaded(toMasterPageData(response));
        }
    }

    public interface MasterPageLoaderListener {
        void onLoadFailed();

        void onLoaded(List<MasterPageData> pages);
    }
}
