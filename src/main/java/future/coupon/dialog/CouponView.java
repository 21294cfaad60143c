/*
 * Contract between the coupon UI and its controller. The controller pushes mode, error and success
 * states into the view, and registered CouponViewListeners receive the user's submit, tooltip,
 * delete and dismiss actions.
 */
package future.coupon.dialog;

import android.view.View;
import android.view.ViewGroup;

import future.commons.navigation.ItemListener;

public interface CouponView extends ItemListener<CouponView.CouponViewListener> {

    void showError(String errorText);

    void showSuccess(String couponCode, String savings);

    void setMode(CouponDialog.CouponAction action, String code);

    interface CouponViewListener {
        void onCouponSubmitted(String coupon);

        void onTooltipRequested(View anchorView, ViewGroup parent);

        void onTooltipDismissed();

        void onDeleteConfirmed();

        void onDismiss();
    }
}
