/*
 * Fetches the size chart through the config API and broadcasts it to registered listeners.
 * loadSizeChart enqueues one request; on a response the schema's entries become a map passed to
 * each listener's onSizeChartLoaded, while a failed call, or entries that cannot form a map, calls
 * onError on each listener instead. Listeners are read when the callback runs, so only those
 * registered by then hear the result.
 */
package future.feature.fashiondetail.sizechart;

import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.commons.navigation.ItemRegistry;
import future.feature.fashiondetail.network.schema.SizeChartSchema;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SizeChartPresenter extends ItemRegistry<SizeChartPresenter.SizeChartListener> {

    private final ConfigApi configApi;

    public SizeChartPresenter(final ConfigApi configApi) {
        this.configApi = configApi;
    }

    public void loadSizeChart() {
        // Each call enqueues a fresh request for this content path; the result arrives through the
        // callback below, not as a return value.
        configApi.getSizeChart().enqueue("api/v2/content/fashion_size_chart_mobile", new CallbackX<SizeChartSchema, HttpError>() {
            @Override
            public void onResponse(final SizeChartSchema sizeChartSchema) {
                final Map<String, String> sizeChartMap = toSizeChartMap(sizeChartSchema);
                // Null means the list is missing or an entry lacks a key or value, so it is
                // reported exactly like a network failure.
                if (sizeChartMap == null) {
                    for (final SizeChartListener sizeChartListener : getItems()) {
                        sizeChartListener.onError();
                    }
                } else {
                    notifyListeners(sizeChartMap);
                }
            }

            @Override
            public void onFailure(final HttpError httpError, final Throwable throwable) {
                for (final SizeChartListener sizeChartListener : getItems()) {
                    sizeChartListener.onError();
                }
            }
        });
    }

    /**
     * Hands the same map instance to each listener from getItems().
     */
    private void notifyListeners(final Map<String, String> sizeChartMap) {
        for (SizeChartListener sizeChartListener : getItems()) {
            sizeChartListener.onSizeChartLoaded(sizeChartMap);
        }
    }

    /**
     * ConcurrentHashMap holds no null key or value, so a ResponseData lacking either gives null.
     * Duplicate keys keep the last value, and an empty list gives an empty map.
     */
    private Map<String, String> toSizeChartMap(final SizeChartSchema sizeChartSchema) {
        final Map<String, String> sizeChartMap = new ConcurrentHashMap<>();

        // A missing list gives null, which the caller reports as an error.
        final List<SizeChartSchema.ResponseData> responseDataList = sizeChartSchema.getResponseData();
        if (responseDataList == null) {
            return null;
        }
        if (!responseDataList.isEmpty()) {
            for (SizeChartSchema.ResponseData responseData : responseDataList) {
                if (responseData.getKey() == null || responseData.getValue() == null) {
                    return null;
                }
                sizeChartMap.put(responseData.getKey(), responseData.getValue());
            }
        }
        return sizeChartMap;
    }

    /**
     * For each request, each registered listener gets either onSizeChartLoaded or onError, never
     * both.
     */
    public interface SizeChartListener {

        void onSizeChartLoaded(final Map<String, String> sizeChartMap);

        void onError();
    }
}
