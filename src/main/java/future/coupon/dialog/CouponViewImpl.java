/*
 * Inflates the coupon popup and switches between three layouts: entry, success and delete
 * confirmation. Clicks and text edits become calls on each listener registered through
 * ObservableBase. setMode, showError and showSuccess let the controller change what is shown. The
 * apply button needs more than four typed characters and is hidden while the info tooltip is open.
 * The tooltip can only open when no submission is in progress.
 */
package future.coupon.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import future.commons.navigation.ObservableBase;
import futuregroup.bigbazaar.R;

public class CouponViewImpl extends ObservableBase<CouponView.CouponViewListener> implements CouponView {

    private ConstraintLayout layoutEnterCoupon;
    private ConstraintLayout layoutSuccessCoupon;
    private ConstraintLayout layoutDeleteCoupon;
    private AppCompatEditText couponInput;
    private AppCompatButton applyButton;
    private ProgressBar progressBar;
    private AppCompatTextView errorText;
    private AppCompatTextView headerText;
    private AppCompatTextView subHeaderText;
    private AppCompatImageView infoIcon;
    /**
     * True while the info tooltip is taken to be open. A tap on the entry layout or a second tap
     * on the icon resets it.
     */
    private boolean infoToggled;
    private AppCompatTextView deleteHeaderText;

    public CouponViewImpl(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated without attaching it to parent. bindViews must run after bindView
        // because it reads getView.
        bindView(inflater.inflate(R.layout.fragment_coupon_popup, parent, false));
        bindViews();
    }

    private void bindViews() {

        View view = getView();

        layoutEnterCoupon = view.findViewById(R.id.layoutEnterCoupon);
        layoutSuccessCoupon = view.findViewById(R.id.layoutSuccessCoupon);
        layoutDeleteCoupon = view.findViewById(R.id.layoutDeleteCoupon);
        couponInput = view.findViewById(R.id.editTextEnterCoupon);
        applyButton = view.findViewById(R.id.buttonApplyCoupon);
        progressBar = view.findViewById(R.id.progressBarCoupon);
        errorText = view.findViewById(R.id.textViewError);
        headerText = view.findViewById(R.id.tv_header_coupon);
        subHeaderText = view.findViewById(R.id.tv_sub_header);
        infoIcon = view.findViewById(R.id.coupon_info);
        deleteHeaderText = view.findViewById(R.id.deleteCouponHeader);

        layoutEnterCoupon.setOnClickListener(empty -> {
            // The state change sits inside the loop, so with no registered listener a tap changes
            // nothing.
            for (CouponView.CouponViewListener listener : getItemsView()) {
                infoToggled = false;
                updateApplyButton(couponInput.getText());
                listener.onTooltipDismissed();
            }
        });

        infoIcon.setOnClickListener(empty -> {
            for (CouponView.CouponViewListener listener : getItemsView()) {
                if (infoToggled) {
                    infoToggled = false;
                    updateApplyButton(couponInput.getText());
                    listener.onTooltipDismissed();
                } else if (progressBar.getVisibility() == LinearLayout.GONE){
                    infoToggled = true;
                    listener.onTooltipRequested(infoIcon, layoutEnterCoupon);
                    applyButton.setVisibility(View.GONE);
                }
            }
        });

        applyButton.setOnClickListener(empty -> {
            // The progress bar stays visible until showError or showSuccess hides it. The code is
            // sent as typed, without trimming.
            progressBar.setVisibility(View.VISIBLE);
            for (CouponView.CouponViewListener listener : getItemsView()) {
                listener.onCouponSubmitted(couponInput.getText().toString());
            }
        });

        couponInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs whatever infoToggled is, so typing while the tooltip is open can show
                // the apply button again.
                updateApplyButton(s);
            }
        });

        TextView deleteCouponYes = view.findViewById(R.id.textViewYes);
        TextView deleteCouponNo = view.findViewById(R.id.textViewNo);

        deleteCouponYes.setOnClickListener(empty -> {
            for (CouponView.CouponViewListener listener : getItemsView()) {
                listener.onDeleteConfirmed();
            }
        });

        deleteCouponNo.setOnClickListener(empty -> {
            for (CouponView.CouponViewListener listener : getItemsView()) {
                listener.onDismiss();
            }
        });
    }

    /**
     * Does nothing when no view is bound; the keyboard is closed using the input field's window
     * token.
     */
    private void hideKeyboard() {
        if (getView() != null) {
            ((InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(couponInput.getWindowToken(), 0);
        }
    }

    /**
     * Does nothing when no view is bound; SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private void showKeyboard() {
        if (getView() != null) {
            ((InputMethodManager) getViewContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(couponInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showError(String errorText) {
        progressBar.setVisibility(LinearLayout.GONE);
        couponInput.clearFocus();
        // Posted so the keyboard hides after the input has cleared focus, and focus then moves to
        // the root view.
        couponInput.post(() -> {
            hideKeyboard();
            getView().requestFocus();
        });
        this.errorText.setVisibility(LinearLayout.VISIBLE);
        // A null message falls back to the unexpected_error string.
        String newErrorText = errorText == null ?
                getString(R.string.unexpected_error) :
                errorText;
        this.errorText.setText(newErrorText);
    }

    private void updateApplyButton(Editable s) {
        // The button needs at least five characters: "SAVE1" shows it, "SAVE" hides it.
        if (s.length() > 4) {
            applyButton.setVisibility(LinearLayout.VISIBLE);
        } else {
            applyButton.setVisibility(LinearLayout.GONE);
        }
    }

    @Override
    public void showSuccess(String couponCode, String savings) {
        layoutEnterCoupon.setVisibility(LinearLayout.GONE);
        layoutSuccessCoupon.setVisibility(LinearLayout.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // The code fills the yay_applied format, and the savings get the rupee symbol as a prefix,
        // so "50" is shown after the symbol.
        headerText.setText(
                String.format(getString(R.string.yay_applied), couponCode));
        subHeaderText.setText(
                String.format("%s%s", getString(R.string.rupee_symbol), savings));
    }

    @Override
    public void setMode(CouponDialog.CouponAction action, String code) {
        // Only ENTER_COUPON shows the entry layout. Any other action, even null, shows the delete
        // layout with the code in the coupon_applied format.
        if (action == CouponDialog.CouponAction.ENTER_COUPON) {
            layoutEnterCoupon.setVisibility(LinearLayout.VISIBLE);
            layoutDeleteCoupon.setVisibility(LinearLayout.GONE);
            couponInput.requestFocus();
            // Posted so the keyboard is requested after the layout has been laid out and the input
            // holds focus.
            layoutEnterCoupon.post(this::showKeyboard);
        } else {
            layoutEnterCoupon.setVisibility(LinearLayout.GONE);
            deleteHeaderText.setText(
                    String.format(getString(R.string.coupon_applied), code));
            layoutDeleteCoupon.setVisibility(LinearLayout.VISIBLE);
        }
    }
}
