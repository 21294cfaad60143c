package future.feature.payments.payu;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import f.g.a.b.d_2;
import f.g.a.b.f_2;
import f.g.a.b.g_2;
import f.g.a.b.i_2;
import f.g.a.b.l_2;
import f.g.a.b.n_2;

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
 * Runs the payment request chain and sends every result to each registered View2.
 */
@Instrumented
public class PayuPresenter extends ItemRegistry<PayuPresenter.View2>
    implements f.g.a.a.a, f.g.a.a.b {

  private final PaymentsApi paymentsApi;
  /**
   * This value is applied to the request task each time startPayment runs.
   */
  private final int timeoutMillis;

  private i_2 hashesData;
  private l_2 vasData;
  private f_2 paymentDetails;
  private n_2 paymentResult;
  private g_2 requestTask;

  public PayuPresenter(
      PaymentsApi paymentsApi, UserRepository userRepository, int timeoutMillis) {
    this.paymentsApi = paymentsApi;
    this.timeoutMillis = timeoutMillis;
  }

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
   * Reads vasData saved by a(), not the argument. If a() has not run, every view gets both failure
   * callbacks. For each of the two parts, a view gets exactly one callback: either loaded or
   * failure.
   */
  @Override
  public void b(l_2 result) {
    for (PayuPresenter.View2 view : getItems2()) {

      if (vasData != null && vasData.a() != null) {
        view.onSavedCardsLoaded(PaymentItemsModel.create(vasData.a()));
      } else view.onNetBankingFailure();

      if (vasData != null && vasData.b() != null) {
        view.onNetBankingLoaded(SavedCardData.create(vasData.b()));
      } else {
        view.onSavedCardsFailure();
      }
    }
  }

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
    for (PayuPresenter.View2 view : getItems2()) {
      view.onHashesLoaded(response);
    }
  }

  private void notifyMerchantKey(MerchantKeySchema response) {
    for (PayuPresenter.View2 view : getItems2()) {
      view.onMerchantKeyLoaded(response);
    }
  }

  /**
   * The hashes are saved so that a() can later read the vas hash from them.
   */
  public void startPayment(i_2 hashes, String merchantKey, String customerId) {
    hashesData = hashes;
    paymentDetails = new f_2();
    requestTask = new g_2();
    requestTask.a(timeoutMillis);

    if (paymentDetails != null && hashes != null && requestTask != null) {
      paymentDetails.m(merchantKey);
      paymentDetails.x(String.format("%s:%s", merchantKey, customerId));

      d_2 params = new d_2();
      params.c(merchantKey);
      params.a("payment_related_details_for_mobile_sdk");
      // When a0() is null the value sent is "default"; otherwise it is "key:customerId".
      params.d(
          paymentDetails.a0() == null
              ? "default"
              : merchantKey + ':' + customerId);
      params.b(hashes.b());
      n_2 result = new f.g.a.d.a(params).c();

      // The background task runs only on status 0. Any other status ends the chain with no
      // callback to the views.
      if (requestTask != null && result.a() == 0) {
        requestTask.a(result.b());
        AsyncTaskInstrumentation.execute(new f.g.a.e.a(this), new g_2[] {requestTask});
      }
    }
  }

  private void notifyError(HttpError error) {
    for (PayuPresenter.View2 view : getItems2()) {
      view.onError(error);
    }
  }

  /**
   * Stores the result for b(). Both the merchant key and the hash come from state set by
   * startPayment. If that state is missing, the params are sent without a key or hash.
   */
  @Override
  public void a(l_2 result) {
    vasData = result;
    d_2 params = new d_2();
    if (paymentDetails != null) {
      params.c(paymentDetails.z());
    }
    params.a("vas_for_mobile_sdk");
    if (hashesData != null) {
      params.b(hashesData.c());
    }
    params.d("default");
    params.e("default");
    params.f("default");
    paymentResult = new f.g.a.d.a(params).c();

    // As in startPayment, the next task starts only on status 0.
    if (paymentResult != null && paymentResult.a() == 0 && requestTask != null) {
      requestTask.a(paymentResult.b());
      AsyncTaskInstrumentation.execute(new f.g.a.e.c(this), new g_2[] {requestTask});
    }
  }

  /**
   * Every method here is called on each registered view in turn.
   */
  public interface View2 {

    void onSavedCardsFailure();

    void onError(HttpError error);

    void onMerchantKeyLoaded(MerchantKeySchema response);

    void onHashesLoaded(PayuHashesSchema response);

    void onNetBankingLoaded(SavedCardData savedCardData);

    void onSavedCardsLoaded(PaymentItemsModel paymentItemsModel);

    void onNetBankingFailure();
  }
}
