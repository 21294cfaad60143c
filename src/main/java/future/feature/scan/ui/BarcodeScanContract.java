package future.feature.scan.ui;

import future.commons.navigation.ItemListener;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

public interface BarcodeScanContract extends ItemListener<BarcodeScanContract.BarcodeScanListener> {


    /**
     * Callbacks for the barcode scan screen. In onScanToggled, the flag tells whether the SKU is
     * being added to or taken out of the cart.
     */
    interface BarcodeScanListener {
        void onProductListLoaded(PaymentDetails paymentDetails);

        void onScanToggled(String item_sku,boolean addToCart);

        /**
         * Selected and detected stores carry the same three strings.
         */
        void onStoreSelected(String storeId, String storeName, String storeType);
        void onStoreDetected(String storeId, String storeName, String storeType);

        void onScanError(String errorMessage);
    }
}
