/*
 * Contract through which the store-scan view tells listeners about a store decoded from a QR code
 * or about an error message.
 */
package future.feature.scan.ui;

import future.commons.navigation.ItemListener;
import future.feature.scan.network.model.StoreInfo;

public interface StoreScanContract extends ItemListener<StoreScanContract.StoreScanListener> {

    interface StoreScanListener {

        void onStoreFound(StoreInfo searchStore);
        void onStoreError(String errorMessage);
    }
}
