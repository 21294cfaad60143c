/*
 * Inflates the notification inbox layout and sends toolbar back, cart and clear-all clicks to a
 * NotificationInboxListener. It switches between an empty-state image and text and the
 * notification frame. The four view fields are filled by RealNotificationInboxView_ViewBinding.
 * The constructor binds the views before setting up the toolbar, and every update method relies on
 * those fields and on the toolbar being set.
 */
package future.feature.notification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class RealNotificationInboxView extends ObservableBase<NotificationInboxContract> {

    /**
     * Package-private so that RealNotificationInboxView_ViewBinding in the same package can assign
     * it; this holds for all four view fields.
     */
    AppCompatTextView clearAllNotification;

    AppCompatImageView imageViewEmptyNotification;

    AppCompatTextView textViewEmptyNotification;

    FrameLayout notificationFrame;

    private final NotificationInboxListener listener;
    private Toolbar toolbar;

    public RealNotificationInboxView(LayoutInflater inflater, ViewGroup container, NotificationInboxListener listener) {
        this.listener = listener;
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // attaches the root.
        View root = inflater.inflate(R.layout.fragment_notification_inbox, container, false);
        bindView(root);
        setupToolbar();
    }

    /**
     * Reads getView() and clearAllNotification, so it has to run after bindView(root) in the
     * constructor.
     */
    private void setupToolbar() {
        toolbar = getView().findViewById(R.id.tool_bar);
        toolbar.setTitle(toolbar.getContext().getString(R.string.notification_inbox));
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(v -> listener.onNavigateBack());
        toolbar.inflateMenu(R.menu.menu_toolbar_notification);
        // The cart item uses a custom action view, so the click listener goes on that view and not
        // on the menu item.
        toolbar.getMenu().findItem(R.id.menu_cart).getActionView().setOnClickListener(v -> listener.onCartClicked());
        clearAllNotification.setOnClickListener(v -> listener.onClearAllClicked());
    }

    /**
     * The badge is the tv_cart_quantity view inside the cart action view. For example, 3 shows
     * "3", while 0 or a negative value hides the badge.
     */
    public void updateCartBadge(int quantity) {
        AppCompatTextView cartQuantity = ((AppCompatTextView) toolbar.getMenu()
                .findItem(R.id.menu_cart).getActionView()
                .findViewById(R.id.tv_cart_quantity));
        if (quantity > 0) {
            cartQuantity.setVisibility(View.VISIBLE);
            cartQuantity.setText(String.valueOf(quantity));
        } else {
            cartQuantity.setVisibility(View.GONE);
        }
    }

    public void updateNotificationCount(int count) {
        // Only exactly 0 counts as empty. Any other value, negative included, shows the clear-all
        // button and the notification frame.
        if (count == 0) {
            clearAllNotification.setVisibility(View.GONE);
            setEmptyStateVisible(true);
        } else {
            clearAllNotification.setVisibility(View.VISIBLE);
            setEmptyStateVisible(false);
        }
    }

    /**
     * The empty-state views and the notification frame are never visible at the same time.
     */
    public void setEmptyStateVisible(boolean visible) {
        if (visible) {
            textViewEmptyNotification.setVisibility(View.VISIBLE);
            imageViewEmptyNotification.setVisibility(View.VISIBLE);
            notificationFrame.setVisibility(View.GONE);
        } else {
            notificationFrame.setVisibility(View.VISIBLE);
            textViewEmptyNotification.setVisibility(View.GONE);
            imageViewEmptyNotification.setVisibility(View.GONE);
        }
    }

    public interface NotificationInboxListener {
        void onCartClicked();
        void onNavigateBack();
        void onClearAllClicked();
    }
}
