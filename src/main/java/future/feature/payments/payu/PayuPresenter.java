/*
 * Gets a PayU merchant key and request hashes from the backend, then runs two PayU SDK background
 * tasks one after the other and sends each outcome to every registered View2. The caller drives
 * the first steps: fetchMerchantKey, then requestHashes, then startPayment. startPayment launches
 * the payment-related-details task. Its callback, onPaymentRelatedDetailsResponse, stores the
 * result and launches the value-added-service task, whose callback reports net banks and stored
 * cards. startPayment sets hashesData, paymentDetails and requestTask, and the later callbacks
 * read them. Every notification loops over the items held by ItemRegistry at that moment, so a
 * view registered after a reply misses it.
 */
package future.feature.payments.payu;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Interfaces.ValueAddedServiceApiListener;
import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.PostParams.MerchantWebServicePostParams;
import com.payu.india.Tasks.GetPaymentRelatedDetailsTask;
import com.payu.india.Tasks.ValueAddedServiceTask;

import future.commons.navigation.ItemRegistry;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.ui.epoxy.model.PaymentItemsModel;
import future.feature.payments.ui.epoxy.model.SavedCardData;
import future.feature.userrespository.UserRepository;

/**
 * Implements both SDK listener interfaces because each background task is built with this object
 * as its listener.
 */
@Instrumented
public class PayuPresenter extends ItemRegistry<PayuPresenter.View2>
    implements PaymentRelatedDetailsListener, ValueAddedServiceApiListener {

  private final PaymentsApi paymentsApi;
  /**
   * Applied to each new PayuConfig in startPayment, and that config is also reused for the second
   * task.
   */
  private final int payuEnvironment;

  /**
   * hashesData, paymentDetails and requestTask are written in startPayment and read in
   * onPaymentRelatedDetailsResponse. vasData is written there and read in
   * onValueAddedServiceApiResponse.
   */
  private PayuHashes hashesData;
  private PayuResponse vasData;
  private PaymentParams paymentDetails;
  private PostData paymentResult;
  private PayuConfig requestTask;

  public PayuPresenter(
      PaymentsApi paymentsApi, UserRepository userRepository, int payuEnvironment) {
    this.paymentsApi = paymentsApi;
    this.payuEnvironment = payuEnvironment;
  }

  /**
   * A success goes to every view's onMerchantKeyLoaded, and a failure goes to every view's
   * onError.
   */
  public void fetchMerchantKey() {
    paymentsApi
        .fetchMerchantKey()
        .enqueue(
            "api/v2/payment/payu/details/examplestore",
            new CallbackX<MerchantKeySchema, HttpError>() {
              @Override
              public void onResponse(MerchantKeySchema response) {
                notifyMerchantKey(response);
              }

              @Override
              public void onFailure(HttpError error, Throwable cause) {
                notifyError(error);
              }
            });
  }

  /**
   * Reads vasData saved by onPaymentRelatedDetailsResponse, not the argument. If that has not run, every view gets both failure
   * callbacks. For each of the two parts, a view gets exactly one callback: either loaded or
   * failure.
   */
  @Override
  public void onValueAddedServiceApiResponse(PayuResponse result) {
    for (PayuPresenter.View2 view : getItems()) {

      if (vasData != null && vasData.getNetBanks() != null) {
        // The net banks and stored cards are converted into UI models here, so views never handle
        // the raw SDK response.
        view.onNetBankingLoaded(PaymentItemsModel.create(vasData.getNetBanks()));
      } else view.onNetBankingFailure();

      if (vasData != null && vasData.getStoredCards() != null) {
        view.onSavedCardsLoaded(SavedCardData.create(vasData.getStoredCards()));
      } else {
        view.onSavedCardsFailure();
      }
    }
  }

  /**
   * A success reaches views through onHashesLoaded, and a failure through onError, the same error
   * path the key fetch uses.
   */
  public void requestHashes(RequestBodyPayuHashes requestBodyPayuHashes) {
    paymentsApi
        .fetchPayuHashes(requestBodyPayuHashes)
        .enqueue(
            "api/v1/payment/payu/get-hash",
            new CallbackX<PayuHashesSchema, HttpError>() {
              @Override
              public void onResponse(PayuHashesSchema response) {
                notifyHashes(response);
              }

              @Override
              public void onFailure(HttpError error, Throwable cause) {
                notifyError(error);
              }
            });
  }

  private void notifyHashes(PayuHashesSchema response) {
    // With no registered views, the response is simply dropped.
    for (PayuPresenter.View2 view : getItems()) {
      view.onHashesLoaded(response);
    }
  }

  private void notifyMerchantKey(MerchantKeySchema response) {
    for (PayuPresenter.View2 view : getItems()) {
      view.onMerchantKeyLoaded(response);
    }
  }

  /**
   * The hashes are saved so that onPaymentRelatedDetailsResponse can later read the vas hash from them.
   */
  public void startPayment(PayuHashes hashes, String merchantKey, String customerId) {
    hashesData = hashes;
    paymentDetails = new PaymentParams();
    // A fresh config is created on each call, replacing the previous one, and
    // onPaymentRelatedDetailsResponse later overwrites its data for the second task.
    requestTask = new PayuConfig();
    requestTask.setEnvironment(payuEnvironment);

    if (paymentDetails != null && hashes != null && requestTask != null) {
      paymentDetails.setKey(merchantKey);
      // With merchant key "K" and customer id "42", the user credentials become "K:42".
      paymentDetails.setUserCredentials(String.format("%s:%s", merchantKey, customerId));

      MerchantWebService params = new MerchantWebService();
      params.setKey(merchantKey);
      params.setCommand("payment_related_details_for_mobile_sdk");
      // When the user credentials are null the value sent is "default"; otherwise it is "key:customerId".
      params.setVar1(
          paymentDetails.getUserCredentials() == null
              ? "default"
              : merchantKey + ':' + customerId);
      // Uses the hash the server computed for the payment_related_details_for_mobile_sdk command
      // set just above.
      params.setHash(hashes.getPaymentRelatedDetailsForMobileSdkHash());
      PostData result = new MerchantWebServicePostParams(params).getMerchantWebServicePostParams();

      // The task starts only when the built post data reports code 0. Otherwise the chain stops
      // silently, and no view receives any callback.
      if (requestTask != null && result.getCode() == 0) {
        requestTask.setData(result.getResult());
        // Runs off the main thread through the New Relic instrumentation wrapper, and its result
        // arrives in onPaymentRelatedDetailsResponse.
        AsyncTaskInstrumentation.execute(new GetPaymentRelatedDetailsTask(this), new PayuConfig[] {requestTask});
      }
    }
  }

  /**
   * Shared by both backend requests, so a view cannot tell from the callback whether the key fetch
   * or the hash request failed.
   */
  private void notifyError(HttpError error) {
    for (PayuPresenter.View2 view : getItems()) {
      view.onError(error);
    }
  }

  /**
   * Stores the result for onValueAddedServiceApiResponse. Both the merchant key and the hash come from state set by
   * startPayment. If that state is missing, the params are sent without a key or hash.
   */
  @Override
  public void onPaymentRelatedDetailsResponse(PayuResponse result) {
    vasData = result;
    MerchantWebService params = new MerchantWebService();
    if (paymentDetails != null) {
      params.setKey(paymentDetails.getKey());
    }
    params.setCommand("vas_for_mobile_sdk");
    if (hashesData != null) {
      params.setHash(hashesData.getVasForMobileSdkHash());
    }
    // All three var fields are sent as "default" for the value-added-service command.
    params.setVar1("default");
    params.setVar2("default");
    params.setVar3("default");
    paymentResult = new MerchantWebServicePostParams(params).getMerchantWebServicePostParams();

    // If the post data is not code 0 or no config exists, the second task never starts, and
    // onValueAddedServiceApiResponse never runs.
    if (paymentResult != null && paymentResult.getCode() == 0 && requestTask != null) {
      requestTask.setData(paymentResult.getResult());
      // Reuses the same config object, so the environment set in startPayment still applies. The
      // result arrives in onValueAddedServiceApiResponse.
      AsyncTaskInstrumentation.execute(new ValueAddedServiceTask(this), new PayuConfig[] {requestTask});
    }
  }

  /**
   * Callbacks this presenter sends to each registered item, and PayuController is the
   * implementation shown. The key and hash callbacks continue the chain, while the others report
   * its final results.
   */
  public interface View2 {

    /**
     * Sent when the stored value-added data has no stored cards.
     */
    void onSavedCardsFailure();

    void onError(HttpError error);

    void onMerchantKeyLoaded(MerchantKeySchema response);

    void onHashesLoaded(PayuHashesSchema response);

    void onSavedCardsLoaded(SavedCardData savedCardData);

    void onNetBankingLoaded(PaymentItemsModel paymentItemsModel);

    /**
     * Sent when the stored value-added data has no net banks.
     */
    void onNetBankingFailure();
  }
}
