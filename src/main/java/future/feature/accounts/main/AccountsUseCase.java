/*
 * Makes the accounts screen's two network calls through OnBoardingApi and passes each result to
 * every registered AccountsListener. Listeners are added and removed through the inherited
 * ItemRegistry. With none registered, results are dropped. Both calls are enqueued under the same
 * tag, so cancelRequests cancels whichever one is in flight.
 */
package future.feature.accounts.main;

import android.text.TextUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.main.network.schema.CustomerCareDetails;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.scan.network.schema.FuturePayScheme;

public class AccountsUseCase extends ItemRegistry<AccountsUseCase.AccountsListener>
{

  private final OnBoardingApi onBoardingApi;
  private final CallQueue callQueue;

  public AccountsUseCase(OnBoardingApi onBoardingApi, CallQueue callQueue)
  {
    this.onBoardingApi = onBoardingApi;
    this.callQueue = callQueue;
  }

  /**
   * Reaches every registered listener, not only the one that started the request.
   */
  private void notifyCustomerCareFailed()
  {
    for (AccountsListener listener : getItems()) {
      listener.onCustomerCareFailed();
    }
  }

  public void cancelRequests()
  {
    callQueue.cancel("api/v2/content/customer_care_bb");
  }

  /**
   * A failed request goes to notifyCustomerCareFailed. A successful response can still fail in
   * onCustomerCareDetails if it carries no number.
   */
  public void fetchCustomerCareNumber()
  {
    String tag = "api/v2/content/customer_care_bb";
    onBoardingApi.fetchTollFreeNo().enqueue(
        tag,
        new CallbackX<CustomerCareDetails, OtpHttpError>()
        {
          @Override
          public void onResponse(CustomerCareDetails response)
          {
            onCustomerCareDetails(response);

          }

          @Override
          public void onFailure(OtpHttpError messageHttpError, Throwable t)
          {
            notifyCustomerCareFailed();
          }
        });
  }

  public void fetchWalletBalance(String mobileNumber)
  {
    // Uses the customer-care tag, so cancelRequests also cancels this call.
    String tag = "api/v2/content/customer_care_bb";
    onBoardingApi.fetchFuturePayWalletBalance(mobileNumber).enqueue(
        tag,
        new CallbackX<FuturePayScheme, MessageHttpError>()
        {
          @Override
          public void onResponse(FuturePayScheme response)
          {
            for (AccountsListener listener : getItems()) {
              listener.onWalletSchemeLoaded(response);
            }
          }

          @Override
          public void onFailure(MessageHttpError messageHttpError, Throwable t)
          {
            for (AccountsListener listener : getItems()) {
              listener.onWalletError(messageHttpError);
            }
          }
        });
  }

  /**
   * A null response or an empty number sends onCustomerCareFailed. The check is repeated for each
   * listener, so every one of them gets the same outcome.
   */
  private void onCustomerCareDetails(CustomerCareDetails response)
  {
    for (AccountsListener listener : getItems()) {
      if (response != null
          && !TextUtils.isEmpty(response.getResponseData().getCustomerCareNumber())) {
        listener.onCustomerCareNumber(response.getResponseData().getCustomerCareNumber());
      } else {
        listener.onCustomerCareFailed();
      }
    }
  }

  /**
   * Called from the enqueue callbacks above. AccountsController implements it and registers itself
   * on start.
   */
  public interface AccountsListener
  {
    void onCustomerCareNumber(String callServiceNo);

    void onCustomerCareFailed();

    void onWalletSchemeLoaded(FuturePayScheme response);

    void onWalletError(MessageHttpError messageHttpError);
  }
}
