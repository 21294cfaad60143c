/*
 * Handles the server's answer to a coupon removal request by reporting the outcome to analytics
 * and updating the basket screen through BasketController's shared fields. On a 200 response code
 * it logs success, closes the current dialog and calls ensureStoreLoaded. Any other code logs
 * failure with the server message, closes the dialog and shows that message.
 */
package future.feature.basket;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.coupon.schema.CouponRemovedSchema;

import timber.log.Timber;

/**
 * A callback class to receive the result for coupon removal.
 */
class CouponRemovedCallback implements ResponseCallback<CouponRemovedSchema, HttpError> {

    final BasketController basketController;

    CouponRemovedCallback(BasketController basketController) {
        this.basketController = basketController;
    }

    /**
     * Left empty, so no loader is shown for this request.
     */
    @Override
    public void showLoader() {

    }

    @Override
    public void onSuccess(CouponRemovedSchema response) {
        // Every branch needs the cart for analytics, so without a cart the response is ignored,
        // and the dialog stays open.
        if (basketController.cart != null) {
            if (response.getResponseCode() == 200.0f) {
                // Records status success with an empty reason, through the same method used for
                // failures.
                basketController.analytics.trackCouponFailure("coupon_removed", "success", "", basketController.cart);
                basketController.navigator.dismissCurrentDialog();
                basketController.ensureStoreLoaded();
            } else {
                basketController.analytics.trackCouponFailure("coupon_removed", "failure", response.getResponseMessage(), basketController.cart);
                basketController.navigator.dismissCurrentDialog();
                basketController.onShowMessage(response.getResponseMessage());
            }
        }
    }

    @Override
    public void onError(HttpError error, Throwable ex) {
        // A null error, or a missing cart, drops the failure silently. Otherwise the dialog closes
        // and the server's message is shown.
        if (error != null && basketController.cart != null) {
            Timber.e(error.getResponseMessage());
            basketController.analytics.trackCouponFailure("coupon_removed", "failure", error.getResponseMessage(), basketController.cart);
            basketController.navigator.dismissCurrentDialog();
            basketController.onShowMessage(error.getResponseMessage());
        }
    }

}
