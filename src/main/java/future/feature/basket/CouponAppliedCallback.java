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
                basketController.navigator.clearCoupon(response.getResponseMessage());
            }
    }

    @Override
    public void onError(HttpError error, Throwable ex) {
        // Without a cart, the error is not logged, but it is still shown so the dialog stops
        // spinning. A null error is replaced by a fresh HttpError so that its message can be read.
        if (error == null) {
            error = new HttpError();
        }
        if (basketController.cart != null) {
            basketController.analytics.trackCouponFailure("coupon_applied", "failure", error.getResponseMessage(), basketController.cart);
        }
        basketController.navigator.clearCoupon(error.getResponseMessage());
    }
}
