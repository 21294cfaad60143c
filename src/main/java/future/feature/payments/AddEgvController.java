/*
 * Routes EGV checks from the voucher view to the offer validation presenter and sends the answers
 * back to the view. validateEgv forwards the voucher number, PIN and store code. The presenter
 * answers through onEgvValidated or onEgvError, and those answers reach the view only while the
 * nested observer has both listeners registered, from start to stop. The offer callbacks are left
 * empty.
 */
package future.feature.payments;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.di.ControllerFactory;
import future.core.dialog.LoadingDialog;
import future.feature.payments.network.model.OfferStatusResponseData;
import future.feature.payments.network.schema.EgvValidatedResponseSchema;
import future.feature.payments.presenter.OfferValidationPresenter;
import future.feature.payments.ui.EgvValidatedView;

public class AddEgvController implements EgvValidatedView.Listener, OfferValidationPresenter.OfferValidationListener {
    private final OfferValidationPresenter presenter;
    private final LoadingDialog loadingDialog = LoadingDialog.newInstance();
    private final EgvValidatedView view;
    private final LifeCycleObserver lifecycleObserver = new LifeCycleObserver();

    public AddEgvController(EgvValidatedView view, ControllerFactory controllerFactory) {
        this.view = view;
        presenter = controllerFactory.createOfferValidationPresenter();
    }

    private void registerListeners() {
        view.addItem(this);
        presenter.addItem(this);
    }

    private void unregisterListeners() {
        dismissLoadingDialog();
        view.removeItem(this);
        presenter.removeItem(this);
    }

    @Override
    public void onOfferStatus(OfferStatusResponseData data, String offerKey, String cardBin) {
    }

    public void validateEgv(String voucherNumber, String pin, String storeCode) {
        presenter.validateEgv(voucherNumber, pin, storeCode);
    }

    @Override
    public void onEgvValidated(EgvValidatedResponseSchema egvValidatedResponseSchema, String voucherNumber, String
            pin) {
        view.showEgvValidation(egvValidatedResponseSchema, voucherNumber, pin);
    }

    @Override
    public void onEgvError(String message) {
        // The view's second argument gets an empty string here; only the message is passed on.
        view.showEgvError(message, "");
    }

    @Override
    public void onOfferError(String message, String cardBin) {
    }

    void observeLifecycle(final Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);

    }

    /**
     * Registers both listeners on start. On the first stop it tears them down and removes itself,
     * so a later start registers nothing unless observeLifecycle is called again. onCreate clears
     * any earlier validation shown in the view.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
            // The observer is only needed once; detach it after tearing down.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            view.clearValidation();
        }

    }

    private void dismissLoadingDialog() {
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

}
