/*
 * Builds the Intents that open PaymentsActivity. Each packs its launch values into a Bundle of
 * extras under fixed string keys, so the receiving screen must read them with the same keys. One
 * builder serves scan-and-go checkout with its payment config, and the other serves regular orders
 * with request code, merge flag, order id and pickup flag.
 */
package future.feature.payments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import future.feature.scan.network.model.ScanAndGoPaymentData;

public final class PaymentsIntentFactory {

    /**
     * Adds only the source, the initiator and the scan config, and none of the order keys that
     * createIntent writes.
     */
    public static Intent createScanIntent(Context context, PaymentSource paymentSource, PaymentInitiator paymentInitiator, ScanAndGoPaymentData scanAndGoPaymentData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment_source", paymentSource);
        bundle.putSerializable("initiated_from", paymentInitiator);
        bundle.putParcelable("scan_payment_config", scanAndGoPaymentData);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, PaymentsActivity.class);
        return intent;
    }

    public static Intent createIntent(Context context, PaymentSource paymentSource, PaymentInitiator paymentInitiator, int orderPlaceRequestCode, boolean orderMerge, String orderId, boolean isStorePickup) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment_source", paymentSource);
        bundle.putSerializable("initiated_from", paymentInitiator);
        bundle.putInt("request_code", orderPlaceRequestCode);
        bundle.putBoolean("order_merge", orderMerge);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isStorePickup", isStorePickup);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, PaymentsActivity.class);
        return intent;
    }

    /**
     * Both enums go into the Bundle through putSerializable, which Java enums support by default.
     */
    public enum PaymentInitiator {
        NONE,
        ADD_MONEY,
        DELIVERY_SLOT,
        SCAN_SCREEN
    }

    public enum PaymentSource {
        NONE,
        PLACE_ORDER,
        TOP_UP
    }
}
