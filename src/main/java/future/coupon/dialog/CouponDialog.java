/*
 * Dialog fragment for entering a basket coupon or confirming its deletion. newInstance stores the
 * action and code as arguments. onCreateView builds the CouponView, lets the soft keyboard show,
 * and picks entry or delete mode from those arguments. The view reports user actions through
 * CouponViewListener, which is registered in onStart and removed in onStop. Submitted codes go to
 * the CouponListener, where an empty string means delete. The host answers with displayError or
 * showCouponSuccess, and collapsing or hiding the bottom sheet dismisses the dialog.
 */
package future.coupon.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.content.ContextCompat;

import future.commons.base.BaseDialogFragment;
import future.commons.tooltip.Tooltip;
import futuregroup.bigbazaar.R;

public class CouponDialog extends BaseDialogFragment implements CouponView.CouponViewListener, BaseDialogFragment.BottomSheetCallback {

    private CouponListener listener;
    private CouponView couponView;
    private Tooltip tooltip;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Clearing these flags lets the dialog window take focus and the input method, so the soft
        // keyboard can appear over it.
        getDialog()
                .getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        getDialog()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        this.couponView = getComponent().createBasketModule().createCouponView(inflater, container);

        if (getArguments() != null) {

            // A missing key yields the empty default, which does not match ENTER_COUPON.
            String source = getArguments().getString("source", "");

            // Entry mode needs a case-insensitive match of ENTER_COUPON. Anything else, including
            // COUPON_APPLIED or an empty source, shows the delete layout with the coupon code.
            couponView.setMode(
                    source.equalsIgnoreCase(CouponAction.ENTER_COUPON.toString()) ?
                            CouponAction.ENTER_COUPON :
                            CouponAction.DELETE_COUPON,
                    getArguments().getString("coupon", ""));
        }

        return this.couponView.getView();
    }

    @Override
    public void onCouponSubmitted(String coupon) {
        if (listener != null) {
            listener.onCouponSelected(coupon);
        }
    }

    /**
     * Call only after onCreateView, since couponView is assigned there.
     */
    public void displayError(String errorText) {
        this.couponView.showError(errorText);
    }

    public void setListener(
            CouponListener couponListener
    ) {
        this.listener = couponListener;
    }

    @Override
    public void onTooltipDismissed() {
        if (tooltip != null) {
            tooltip.dismiss();
        }
    }

    public void showCouponSuccess(String couponCode, String savings) {
        couponView.showSuccess(couponCode, savings);
    }

    public static CouponDialog newInstance(CouponAction action, String code) {
        Bundle args = new Bundle();
        // String.valueOf yields the constant name, such as "ENTER_COUPON", which onCreateView
        // compares back. A null action becomes "null" and so selects delete mode.
        args.putString("source", String.valueOf(action));
        args.putString("coupon", code);
        final CouponDialog dialog = new CouponDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onDeleteConfirmed() {
        if (listener != null) {
            // An empty code tells the listener to remove the applied coupon.
            listener.onCouponSelected("");
        }
    }

    @Override
    public void onDismiss() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onTooltipRequested(View target, ViewGroup parent) {

        final int padding = getResources().getDimensionPixelSize(R.dimen.dp_16);

        final View tooltipContent = getLayoutInflater().inflate(R.layout.tooltip_custom, null);

        final Tooltip.Builder builder = new Tooltip.Builder(getActivity());

        builder.setAnchor(target, Tooltip.POSITION_BOTTOM);
        builder.setContentView(tooltipContent);
        builder.setStyle(new Tooltip.Style(padding, padding, ContextCompat.getColor(getActivity(), R.color.color_e5e5ea), 4));
        // The tooltip goes into the tooltip_windows container of this fragment's view, not into
        // the parent passed in, and it dismisses itself.
        ViewGroup root = getView().findViewById(R.id.tooltip_windows);
        builder.setContainer(root);
        builder.setAutoDismiss(true);
        // Kept so that onTooltipDismissed can close this tooltip later.
        tooltip = builder.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment receives the view's click events only between onStart and onStop.
        couponView.addItem(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        couponView.removeItem(this);
    }

    public interface CouponListener {
        void onCouponSelected(String code);
    }

    @Override
    public void onSheetStateChanged(View view, int i) {

        // Only the collapsed and hidden states close the dialog; other sheet states, such as
        // expanded, leave it open.
        if (i == BottomSheetBehavior.STATE_COLLAPSED
                || i == BottomSheetBehavior.STATE_HIDDEN) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public boolean isBackHandled() {
        // Reports that back presses are not handled by this dialog.
        return false;
    }

    /**
     * onCreateView checks only ENTER_COUPON, so COUPON_APPLIED and DELETE_COUPON both lead to the
     * delete layout.
     */
    public enum CouponAction {
        ENTER_COUPON,
        COUPON_APPLIED,
        DELETE_COUPON
    }
}
