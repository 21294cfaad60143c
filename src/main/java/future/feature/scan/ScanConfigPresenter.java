/*
 * Fetches the scan configuration and passes its response data to every registered listener, or
 * signals failure to all of them. The tag used when enqueuing is the same string cancelFetch
 * cancels by, so the two must change together.
 */
package future.feature.scan;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ScanApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.scan.network.schema.ScanConfigScheme;

public class ScanConfigPresenter extends ItemRegistry<ScanConfigPresenter.ScanConfigListener> {

    private final ScanApi api;
    private final CallQueue callQueue;


    public ScanConfigPresenter(ScanApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }

    private void notifyConfigFailed() {
        for (ScanConfigListener item : getItems()) {
            item.onConfigFailed();
        }
    }

    /**
     * Listeners registered when the response arrives are the ones notified, not those present when
     * the request was made.
     */
    public void fetchScanConfig() {
        api.fetchScanConfig().enqueue("api/v1/cart/scan-configuration", new CallbackX<ScanConfigScheme, HttpError>() {
            @Override
            public void onResponse(ScanConfigScheme response) {
                notifyConfigLoaded(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                notifyConfigFailed();
            }
        });
    }

    /**
     * Cancels calls held in the shared queue under the tag fetchScanConfig uses.
     */
    public void cancelFetch(){
        callQueue.cancel("api/v1/cart/scan-configuration");
    }


    private void notifyConfigLoaded(ScanConfigScheme response) {
        ScanConfigScheme.ResponseData responseData = response.getResponseData();
        for (ScanConfigListener item : getItems()) {
            item.onConfigLoaded(responseData);
        }
    }


    public interface ScanConfigListener {
        void onConfigFailed();

        void onConfigLoaded(ScanConfigScheme.ResponseData responseData);
    }

}
