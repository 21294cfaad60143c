/*
 * Loads PayU net-banking options and saved cards for the payment screen and passes them to
 * PaymentMethodsController. The chain starts in observeLifecycle: the presenter fetches the
 * merchant key, onMerchantKeyLoaded stores it and requests hashes, and onHashesLoaded hands the
 * hashes and key back to the presenter to start the PayU SDK calls. The results come back through
 * the View2 callbacks. Successes are forwarded to paymentMethods, and failures are also logged
 * through PaymentAnalytics. Callbacks reach this object only while it is registered with the
 * presenter, between the lifecycle's onStart and onStop.
 */
package future.feature.payments.payu;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.payu.india.Model.PayuHashes;

import future.commons.network.model.HttpError;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.ui.epoxy.model.PaymentItemsModel;
import future.feature.payments.ui.epoxy.model.SavedCardData;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives every presenter callback and turns it into a call on paymentMethods, so the presenter
 * itself never touches the payment UI.
 */
public class PayuController implements PayuContract, PayuPresenter.View2 {

  private final Context context;
  private final UserRepository userRepository;
  private final PaymentMethodsController paymentMethods;

  private final PaymentAnalytics errorReporter;
  private final PayuPresenter presenter;
  /**
   * Stays null until onMerchantKeyLoaded runs, and both requestPayuHashes and onHashesLoaded check
   * it before using it.
   */
  private String merchantKey;

  public PayuController(
      Context context,
      UserRepository userRepository,
      PaymentMethodsController paymentMethods,
      PaymentAnalytics errorReporter,
      PayuPresenter presenter) {
    this.context = context;
    this.userRepository = userRepository;
    this.paymentMethods = paymentMethods;
    this.errorReporter = errorReporter;
    this.presenter = presenter;
  }

  @Override
  public void onNetBankingFailure() {
    // Every callback that reaches paymentMethods is guarded like this, so a null paymentMethods
    // makes them all no-ops, and the failure logging inside the guard is skipped too.
    if (paymentMethods != null) {
      // One net-banking failure counts as one finished request for the payment methods loader.
      paymentMethods.onRequestDone();
      errorReporter.trackErrorCode(
          "Payments",
          context.getResources().getString(R.string.net_banking_failure));
    }
  }

  public void requestPayuHashes() {
    // These three commands name the hashes that onHashesLoaded later reads from the response:
    // payment details, value-added services and card deletion.
    List<String> commands = new ArrayList<>();

    commands.add(0, "payment_related_details_for_mobile_sdk");
    commands.add(1, "vas_for_mobile_sdk");
    commands.add(2, "delete_user_card");

    RequestBodyPayuHashes requestBodyPayuHashes = new RequestBodyPayuHashes();
    // Without a key the request body is sent with no commands and no var1. With key "K" and
    // customer id "42", var1 becomes "K:42".
    if (merchantKey != null) {
      String paymentHash = merchantKey + ":" + userRepository.getCustomerId();

      requestBodyPayuHashes.setCommands(commands);
      requestBodyPayuHashes.setVar1(paymentHash);
    }
    // The reply returns through onHashesLoaded, or through onError if it fails.
    presenter.requestHashes(requestBodyPayuHashes);
  }

  /**
   * The key fetch starts before this controller is added to the presenter. The presenter reports
   * only to the items it holds, so a reply that comes back before onStart runs is not delivered here.
   */
  public void observeLifecycle(Lifecycle lifecycle) {
    presenter.fetchMerchantKey();
    lifecycle.addObserver(
        new DefaultLifecycleObserver() {

          @Override
          public void onStart(LifecycleOwner source) {
            presenter.addItem(PayuController.this);
          }

          @Override
          public void onStop(LifecycleOwner owner) {
            presenter.removeItem(PayuController.this);
          }
        });
  }

  @Override
  public void onMerchantKeyLoaded(MerchantKeySchema merchantKeySchema) {
    // Storing the key before calling requestPayuHashes lets that call build var1 from it.
    merchantKey = merchantKeySchema.getResponseData().getKey();
    requestPayuHashes();
  }

  /**
   * A failed key or hash request means neither the banks nor the saved cards will arrive, so both
   * are counted as done for the loader.
   */
  @Override
  public void onError(HttpError error) {
    errorReporter.trackHttpError("Payments", error);
    if (paymentMethods != null) {
      paymentMethods.onRequestDone();
      paymentMethods.onRequestDone();
    }
  }

  @Override
  public void onHashesLoaded(PayuHashesSchema payuHashesSchema) {
    // Copies the three server-computed hashes into the PayU SDK model that startPayment expects.
    PayuHashes hashes = new PayuHashes();
    hashes.setPaymentRelatedDetailsForMobileSdkHash(payuHashesSchema.getResponseData().getPaymentMobileSdk());
    hashes.setVasForMobileSdkHash(payuHashesSchema.getResponseData().getVasForMobileSdk());
    hashes.setDeleteCardHash(payuHashesSchema.getResponseData().getDeleteUserCard());

    // With no merchant key, no SDK call is started and the hashes are dropped.
    if (merchantKey != null) {
      presenter.startPayment(hashes, merchantKey, userRepository.getCustomerId());
    }
  }

  @Override
  public void onNetBankingLoaded(PaymentItemsModel paymentItemsModel) {
    if (paymentMethods != null) {
      // Net banks converted by the presenter are forwarded unchanged.
      paymentMethods.onNetBankingChanged(paymentItemsModel);
    }
  }

  @Override
  public void onSavedCardsLoaded(SavedCardData savedCardData) {
    if (paymentMethods != null) {
      // Saved cards converted by the presenter are forwarded unchanged.
      paymentMethods.onSavedCardsChanged(savedCardData);
    }
  }

  /**
   * This reports the failure to paymentMethods and logs it, but only when paymentMethods is
   * present.
   */
  @Override
  public void onSavedCardsFailure() {
    if (paymentMethods != null) {
      paymentMethods.onSavedCardsFailure();
      errorReporter.trackErrorCode(
          "Payments",
          context.getResources().getString(R.string.saved_cards_failure));
    }
  }
}
