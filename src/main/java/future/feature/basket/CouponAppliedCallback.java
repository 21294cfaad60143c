package future.feature.basket;

import future.commons.network.model.HttpError;
import future.feature.cart.network.ResponseCallback;
import future.feature.coupon.schema.CouponAppliedSchema;

/**
 * A callback class to receive the result for coupon apply.
 */
class CouponAppliedCallback implements ResponseCallback<CouponAppliedSchema, HttpError> {

    final BasketController basketController;

    CouponAppliedCallback(BasketController basketController) {
        this.basketController = basketController;
    }

    @Override
    public void showLoader() {

    }

    /**
     * Unlike removal, success needs no cart and logs no event. It only sets couponApplyPending and
     * calls ensureStoreLoaded.
     */
    @Override
    public void onSuccess(CouponAppliedSchema response) {
            if (response.getResponseCode() == 200.0f) {
                basketController.couponApplyPending = true;
                basketController.ensureStoreLoaded();
            } else {
                if (basketController.cart != null) {
                    basketController.analytics.trackCouponFailure("coupon_applied", "failure", response.getResponseMessage(), basketController.cart);
                }
                // The failure message is shown even when there is no cart to log against.
                basketController.navigator.showMessage(response.getResponseMessage());
            }
    }

    @Override
    public void onError(HttpError error, Throwable ex) {
        // Without a cart, the error is neither logged nor shown. A null error is replaced by a
        // fresh HttpError so that responseMessage can be read.
        if (basketController.cart != null) {
            if (error == null) {
                error = new HttpError();
            }
            basketController.analytics.trackCouponFailure("coupon_applied", "failure", error.responseMessage, basketController.cart);
            basketController.navigator.showMessage(error.responseMessage);
        }
    }
}
