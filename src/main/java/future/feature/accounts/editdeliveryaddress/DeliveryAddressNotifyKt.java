/*
 * Two static methods accept a listener and callback arguments but do nothing with them, so calling
 * either has no effect and returns nothing.
 */
package future.feature.accounts.editdeliveryaddress;

import java.util.List;

/* No-op default bodies for DeliveryAddressListener callbacks. */
public final class DeliveryAddressNotifyKt {
    public static final void onStoresLoaded(DeliveryAddressPresenter.DeliveryAddressListener deliveryAddressListener, List list, String transactionId) {
    }

    public static final void onStoresError(DeliveryAddressPresenter.DeliveryAddressListener deliveryAddressListener, String error) {
    }
}
