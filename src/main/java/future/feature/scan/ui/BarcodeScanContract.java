/*
 * Declares the listener contract a barcode-scan view uses to report payment, cart, price, top-up
 * and store-change events to its registered listeners; only the callback signatures are defined
 * here.
 */
package future.feature.scan.ui;

import future.commons.navigation.ItemListener;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

public interface BarcodeScanContract extends ItemListener<BarcodeScanContract.BarcodeScanListener> {


    interface BarcodeScanListener {
        void onWalletPaymentRequested(PaymentDetails paymentDetails);

        void onScanToggled(String item_sku,boolean addToCart);

        void onMrpUpdated(String ean, String mrp, String quantity);
        void onTopUpRequested(String paymentType, String differenceAmount, String storeCode);

        void onChangeClicked(String storeId);
    }
}
