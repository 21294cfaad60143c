/*
 * Drives the home toolbar: store address and tag, cart badge, notification area and email verify
 * icon. Taps on the cart, search box, store address, notification and email icons each go through
 * a debouncing click listener. Each then reaches the matching on...Click method here, which
 * notifies every registered ToolbarViewListener. Notification taps are dropped while offline.
 */
package future.feature.home.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

public class RealToolbarView extends ObservableBase<ToolbarView.ToolbarViewListener> implements ToolbarView {

    public TextView storeAddress;

    public TextView storeTag;

    public RelativeLayout storeAddressLayout;

    public AppCompatTextView countTextView;

    public AppCompatTextView notificationCount;

    public AppCompatImageView cartButton;

    public AppCompatImageView notificationButton;

    public AppCompatImageView emailVerify;

    public RelativeLayout searchBox;

    public View parentNotification;


    public RealToolbarView(View view) {
        // Binding must come before bindClickListeners, which dereferences the bound view fields
        // and would throw on null.
        bindView(view);
        bindClickListeners();
    }

    private void initHook() {
    }

    private void bindClickListeners() {
        // Each listener holds this view and calls back into it after debouncing.
        cartButton.setOnClickListener(new CartClickListener(this));
        searchBox.setOnClickListener(new SearchBoxClickListener(this));
        storeAddressLayout.setOnClickListener(new StoreAddressClickListener(this));
        notificationButton.setOnClickListener(new NotificationClickListener(this));
        initHook();
        emailVerify.setOnClickListener(new EmailVerifyClickListener(this));
    }



    private void dispatchStoreAddressClick() {

        for (ToolbarViewListener listener : getItemsView()) {
            listener.onStoreAddressClicked();
        }

    }

    public void dispatchCartClick() {
        for (ToolbarViewListener listener : getItemsView()) {
            listener.onCartClicked();
        }
    }

    public void dispatchNotificationClick() {
        for (ToolbarViewListener listener : getItemsView()) {
            listener.onNotificationClicked();
        }
    }

    public void dispatchSearchClick() {
        for (ToolbarViewListener listener : getItemsView()) {
            listener.onSearchClicked();
        }
    }



    public void onCartButtonClick(View view) {
        dispatchCartClick();
    }

    public void onSearchBoxClick(View view) {
        dispatchSearchClick();
    }

    public void onStoreAddressLayoutClick(View view) {
        dispatchStoreAddressClick();
    }

    public void onNotificationButtonClick(View view) {
        // When offline the tap is ignored silently; the other toolbar taps have no connectivity
        // check.
        if(AppUtils.isOnline(getViewContext())){
            dispatchNotificationClick();
        }
    }

    public void onEmailVerifyClick(View view) {
        // Dispatched inline rather than through a dispatch method, with the same effect: every
        // listener is notified.
        for (ToolbarViewListener listener : getItemsView()) {
            listener.onEmailVerifyRequested();
        }
    }

    @Override
    public void setEmailVerifyVisibility(int visibility) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE, which is passed
        // straight through.
        emailVerify.setVisibility(visibility);
    }

    @Override
    public void setCartCount(int quantity) {
        // A zero or negative count hides the badge; for example, 3 shows the text 3.
        if (quantity > 0) {
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setText(String.format("%s", quantity));
        } else {
            countTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStoreAddress(String storeName, String storeTagVal) {
        // A null name leaves both text views unchanged.
        if (storeName == null) {
            return;
        }
        // A null tag also skips every update, store name included. Only an empty tag falls back to
        // the text_tag string.
        if (storeTagVal != null) {
            storeTagVal = TextUtils.isEmpty(storeTagVal) ? getViewContext().getString(R.string.text_tag) : storeTagVal;
            // Both texts are built as HTML from string resource fragments wrapped around the
            // values, then parsed by Html.fromHtml. The tag text also includes the colorAccent
            // value.
            storeAddress.setText(Html.fromHtml(getViewContext().getString(R.string.text_break_line_open) + storeName + getViewContext().getString(R.string.text_break_line_close)));
            storeTag.setText(Html.fromHtml(getViewContext().getResources().getString(R.string.text_delivering_to) + getViewContext().getResources().getColor(R.color.colorAccent) + getViewContext().getString(R.string.text_color_close) + getViewContext().getString(R.string.text_break_line_open) + storeTagVal + getViewContext().getString(R.string.text_break_line_close) + getViewContext().getString(R.string.text_font_close)));
        }
    }

    @Override
    public void setNotificationVisible(boolean isVisible) {
        // Uses VISIBLE or GONE, never INVISIBLE, so a hidden notification area takes no layout
        // space.
        if (isVisible) {
            parentNotification.setVisibility(View.VISIBLE);
        } else {
            parentNotification.setVisibility(View.GONE);
        }
    }

}
