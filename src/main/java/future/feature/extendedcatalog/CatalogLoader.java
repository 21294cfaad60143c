/*
 * Fetches the extended catalog from the config API and passes the result to every registered
 * listener. loadCatalog starts the request; a response with code 200 is turned into catalog models
 * and passed to onCatalogLoaded, while a failure calls onLoadFailed. Only listeners registered
 * through addItem when the callback fires are notified, so a caller must register before calling
 * loadCatalog.
 */
package future.feature.extendedcatalog;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.extendedcatalog.network.model.CatalogModel;
import future.feature.extendedcatalog.network.schema.CatalogSchema;

import java.util.ArrayList;
import java.util.List;

public class CatalogLoader extends ItemRegistry<CatalogLoader.Listener> {

    private final ConfigApi configApi;

    public CatalogLoader(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
    }

    void loadCatalog() {

        configApi.getExtendedCatalog().enqueue("api/v2/content/ext_catalog", new CallbackX<CatalogSchema, HttpError>() {
            @Override
            public void onResponse(CatalogSchema catalogSchema) {
                // A response with any other code notifies no listener at all, neither loaded nor
                // failed.
                if (catalogSchema.getResponseCode() == 200) {
                    notifyCatalogLoaded(catalogSchema.getResponseData());
                }
            }

            @Override
            public void onFailure(HttpError httpError, Throwable cause) {
                notifyLoadFailed();
            }
        });
    }

    private void notifyCatalogLoaded(CatalogSchema.ResponseData responseData) {
        for (Listener listener : getItems()) {
            // The model list is rebuilt for each listener, so every listener receives its own
            // list.
            listener.onCatalogLoaded(toCatalogModels(responseData));
        }
    }

    private void notifyLoadFailed() {
        for (Listener listener : getItems()) {
            listener.onLoadFailed();
        }
    }

    /**
     * One model per complete container, in response order. A container with a null title,
     * description or image URL is skipped.
     */
    private List<CatalogModel> toCatalogModels(CatalogSchema.ResponseData responseData) {
        List<CatalogModel> catalogList = new ArrayList<>();
        List<CatalogSchema.ContainerData> list = responseData.getContainerData();
        for(CatalogSchema.ContainerData containerData : list) {
            // The null checks are needed because the builder setters throw NullPointerException on
            // null; for example, three containers where the second lacks a description yield two
            // models, the first and the third.
            if (containerData.getTitle() == null || containerData.getDescription() == null
                    || containerData.getImageUrl() == null) {
                continue;
            }
            catalogList.add(CatalogModel
                    .builder()
                    .catalogHeader(containerData.getTitle())
                    .catalogDescription(containerData.getDescription())
                    .catalogImage(containerData.getImageUrl())
                    .build());
        }

        return catalogList;
    }

    public interface Listener {
        void onCatalogLoaded(List<CatalogModel> catalogList);
        void onLoadFailed();
    }

}
