/*
 * Declares the checkout screen's view contract: calls that refresh or reload it, set its title by
 * store type and delivery mode, report errors, enable continuing and go back, with an empty
 * presenter marker type.
 */
package future.feature.checkout.ui.checkoutmain;

import future.commons.navigation.ItemListener;

public interface CheckoutView extends ItemListener<CheckoutView.CheckoutPresenter> {

    interface CheckoutPresenter {

    }

    void refreshCart();

    void reload();

    void showCartModified();

    void updateTitle(boolean isInStore, boolean delivery);

    void showError(String error);

    void setLoading(boolean show);

    void showGenericError();

    void setPickupMode(boolean pickupMode);

    void enableContinue();

    void goBack();
}
