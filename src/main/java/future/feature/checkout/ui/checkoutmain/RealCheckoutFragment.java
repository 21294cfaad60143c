/*
 * Implements the checkout view over an inflated layout with a toolbar, a content frame and a
 * continue button, and reports user actions and errors to a host Listener rather than handling
 * them itself. The constructor binds the layout, then setupToolbar sets the default title and back
 * handling and hands this view to the listener. Later calls pick the toolbar title from the
 * ecosystem flag in StoreConfigRepo, the in-store flag and the delivery or pickup mode. Continue
 * stays inert until enableContinue attaches a debounced click listener, and both back and continue
 * taps are dropped while offline.
 */
package future.feature.checkout.ui.checkoutmain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import future.commons.navigation.ObservableBase;
import future.storeconfig.StoreConfigRepo;
import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

public class RealCheckoutFragment extends ObservableBase<CheckoutView.CheckoutPresenter> implements CheckoutView {

    Toolbar     toolbar;

    FrameLayout frameView;

    AppCompatButton continueButton;

    private final Listener listener;

    private final StoreConfigRepo config;

    public RealCheckoutFragment(LayoutInflater layoutInflater, ViewGroup container,
                                StoreConfigRepo config,
                                Listener listener) {
        // setupToolbar reads the toolbar field, so the layout is bound before it runs and before
        // the listener sees this view.
        bindView(layoutInflater.inflate(R.layout.fragment_delivery, container, false));
        this.listener = listener;
        this.config = config;
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.in_store_header_delivery);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // A back tap while offline does nothing and gives no feedback; it reaches listener.onBack
        // only when AppUtils.isOnline is true.
        toolbar.setNavigationOnClickListener(v -> {
            if (AppUtils.isOnline(getViewContext()))
                listener.onBack();
        });
        // Each setupToolbar call, including each reload, hands this view to the listener again and
        // resets the title to the default header.
        listener.onViewAttached(this);
    }

    private void setDeliveryTitle(boolean isInStore) {
        // With the ecosystem flag off, the title is delivery_text whatever isInStore is; the store
        // type only matters when the flag is on.
        if (!config.getEcosystemEnabled().getValue()) {
            toolbar.setTitle(R.string.delivery_text);
        } else if (isInStore) {
            toolbar.setTitle(R.string.delivery_text);
        } else {
            toolbar.setTitle(R.string.super_store_header_delivery);
        }
    }

    private void setPickupTitle(boolean isInStore) {
        if (!config.getEcosystemEnabled().getValue()) {
            toolbar.setTitle(R.string.store_pickup);
        } else if (isInStore) {
            toolbar.setTitle(R.string.in_store_header_pickup);
        } else {
            toolbar.setTitle(R.string.super_store_header_pickup);
        }
    }

    @Override
    public void refreshCart() {
        listener.onCartRefresh();
    }

    @Override
    public void reload() {
        setupToolbar();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showCartModified() {
        // Errors are not shown here; the message string is resolved and passed to the host through
        // onError, like showError and showGenericError.
        listener.onError(getString(R.string.cart_modified_msg));
    }

    @Override
    public void updateTitle(boolean isInStore, boolean delivery) {
        // delivery true selects the delivery titles and false the pickup titles, each then split
        // by isInStore and the ecosystem flag.
        if (delivery)
            setDeliveryTitle(isInStore);
        else
            setPickupTitle(isInStore);
    }

    @Override
    public void showError(String errorMsg) {
        listener.onError(errorMsg);
    }

    @Override
    public void showGenericError() {
        listener.onError(getString(R.string.something_wrong));
    }

    @Override
    public void setPickupMode(boolean pickupMode) {
        // Unlike updateTitle, this ignores the ecosystem flag and store type and uses only the two
        // plain titles.
        if (pickupMode) {
            toolbar.setTitle(R.string.store_pickup);
        } else {
            toolbar.setTitle(R.string.delivery_text);
        }
    }

    @Override
    public void enableContinue() {
        // Restyles the button to full opacity and attaches a new debounced listener; a repeated
        // call replaces the earlier listener.
        continueButton.setBackgroundDrawable(getViewContext().getResources().getDrawable(R.drawable.background_image_plp));
        continueButton.setAlpha(1f);
        continueButton.setOnClickListener(new ContinueClickListener(this));
    }

    @Override
    public void goBack() {
        listener.onBack();
    }

    public void onContinueClicked(View view) {
        // Continue reaches the host only when online; offline taps are dropped silently.
        if (AppUtils.isOnline(getViewContext()))
            listener.onContinue();
    }

    /**
     * Host callbacks through which this view reports navigation, cart refresh, errors and its own
     * attachment.
     */
    public interface Listener {

        void onCartRefresh();

        void onContinue();

        void onViewAttached(CheckoutView checkoutView);

        void onError(String errorMsg);

        void onBack();
    }
}
