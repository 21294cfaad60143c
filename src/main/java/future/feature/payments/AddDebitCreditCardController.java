package future.feature.payments;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.di.ControllerFactory;
import future.core.dialog.LoadingDialog;
import future.feature.payments.network.model.OfferStatusResponseData;
import future.feature.payments.network.schema.EgvValidatedResponseSchema;
import future.feature.payments.presenter.OfferValidationPresenter;
import future.feature.payments.ui.OfferStatusView;

/**
 * Connects the offer status view to the offer validation presenter; the EGV callbacks are left
 * empty. The nested observer attaches
 * and detaches both listeners, so presenter results reach the view only between those two points.
 */
public class AddDebitCreditCardController implements OfferStatusView.Listener, OfferValidationPresenter.OfferValidationListener {
    private final OfferValidationPresenter presenter;
    private final LoadingDialog loadingDialog = LoadingDialog.newInstance();
    private final OfferStatusView view;
    private final LifeCycleObserver lifecycleObserver = new LifeCycleObserver();

    public AddDebitCreditCardController(OfferStatusView view, ControllerFactory controllerFactory) {
        this.view = view;
        presenter = controllerFactory.createOfferValidationPresenter();
    }

    /**
     * The dialog is dismissed first so no loading indicator outlives the screen. Detaching from
     * the presenter then drops any result that arrives later.
     */
    private void unregisterListeners() {
        dismissLoadingDialog();
        view.removeItem(this);
        presenter.removeItem(this);
    }

    @Override
    public void onOfferStatus(OfferStatusResponseData data, String offerKey, String cardBin) {
        view.showOfferStatus(data, offerKey, cardBin);
    }

    @Override
    public void onOfferError(String message, String cardBin) {
        view.showOffer(message, cardBin);
    }

    @Override
    public void onEgvValidated(EgvValidatedResponseSchema egvData, String voucherNo, String pin) {
    }

    @Override
    public void onEgvError(String errorMessage) {
    }

    /**
     * The presenter takes offerKey before cardBin, the reverse of this method's parameter order.
     */
    public void checkOfferStatus(String cardBin, String offerKey) {
        presenter.checkOfferStatus(offerKey, cardBin);
    }

    private void registerListeners() {
        view.addItem(this);
        presenter.addItem(this);
    }

    void observeLifecycle(final Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);

    }

    /**
     * Registers both listeners on start and tears them down on stop. It removes itself on destroy,
     * so observeLifecycle has to be called again for the controller to listen again.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // The observer is no longer needed once the owner is destroyed; detach it.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            view.clearStatus();
        }

    }

    private void dismissLoadingDialog() {
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

}
