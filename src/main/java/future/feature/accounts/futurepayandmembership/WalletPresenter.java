/*
 * Runs the wallet and membership network calls and passes each outcome to the registered
 * WalletView objects. Each public fetch enqueues one request on PaymentsApi or ConfigApi under a
 * tag. Its callback hands the response data to a private notify method, which loops over the views
 * returned by getItemsView and calls the matching view method. Views register through the
 * ObservableBase base class. The presenter keeps no results of its own, so each fetch stands on
 * its own.
 */
package future.feature.accounts.futurepayandmembership;

import future.commons.navigation.ObservableBase;
import future.commons.network.ConfigApi;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.core.util.AppUtils;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.accounts.network.request.FuturePayWalletTransactionRequest;
import future.feature.accounts.network.request.MembershipTransactionRequest;
import future.feature.accounts.network.schema.FuturePayWalletTransactionSchema;
import future.feature.accounts.network.schema.MembershipDetailSchema;
import future.feature.accounts.network.schema.MembershipTransactionSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.schema.FuturePayScheme;

public class WalletPresenter extends ObservableBase<WalletPresenter.WalletView> {

  private final PaymentsApi paymentsApi;
  private final ConfigApi configApi;
  /**
   * Used only by cancelTransactions.
   */
  private final CallQueue callQueue;

  public WalletPresenter(PaymentsApi paymentsApi, ConfigApi configApi, CallQueue callQueue) {
    this.paymentsApi = paymentsApi;
    this.configApi = configApi;
    this.callQueue = callQueue;
  }

  /**
   * Asks for 5 items per page over the window from getPastDateMdy to getCurrentDate. The page
   * number is passed through as given.
   */
  private FuturePayWalletTransactionRequest buildWalletRequest(String pageNo, String mobile, String deviceId) {
    FuturePayWalletTransactionRequest walletTransactionRequest = new FuturePayWalletTransactionRequest();
    walletTransactionRequest.setPageNumber(pageNo);
    walletTransactionRequest.setCount("5");
    walletTransactionRequest.setDeviceId(deviceId);
    walletTransactionRequest.setFromDate(AppUtils.getPastDateMdy());
    walletTransactionRequest.setToDate(AppUtils.getCurrentDate());
    walletTransactionRequest.setMobile(mobile);
    return walletTransactionRequest;
  }
  public void cancelTransactions() {
    callQueue.cancel("future-pay-transaction-cancel");
  }

  /**
   * Each view gets the inner response data through showWalletBalance. Any failure becomes
   * onBalanceError, with no error detail passed on.
   */
  public void fetchWalletBalance(String mobileNumber) {
    paymentsApi.fetchFuturePayWalletBalance(mobileNumber)
        .enqueue("api/v1/futurepay/profile/details", new CallbackX<FuturePayScheme, HttpError>() {
          @Override
          public void onResponse(FuturePayScheme responseData) {
            notifyWalletBalance(responseData.getResponseData());
          }

          @Override
          public void onFailure(HttpError httpError, Throwable th) {
            notifyBalanceError();
          }
        });
  }
  /**
   * Both outcomes reach the views through onRenewalSkuLoaded. A failure differs only by its
   * empty first argument.
   */
  public void fetchLoyaltyPrices(String storeCode) {
    configApi.fetchLoyaltySkuPrice()
            .enqueue("api/v1/loyalty/skus", new CallbackX<LoyaltySkuPriceSchema, HttpError>() {
      @Override
      public void onResponse(LoyaltySkuPriceSchema responseData) {
        // The store code captured from the call is handed back with the result, so the view adds
        // the item at that store.
        notifyLoyaltyPrices(responseData.getResponseData(), storeCode);
      }

      @Override
      public void onFailure(HttpError error, Throwable th) {
        notifyMembershipError(storeCode);
      }
    });
  }

  /**
   * getRenewmembership is called on the response data once for each registered view.
   */
  private void notifyLoyaltyPrices(LoyaltySkuPriceSchema.ResponseData responseData, String storeCode) {
    for (WalletView walletView : getItemsView()) {
      // The first argument is the renew-membership value and the second is the store code given to
      // this call.
      walletView.onRenewalSkuLoaded(responseData.getRenewmembership(), storeCode);
    }
  }

  private void notifyMembershipError(String storeCode) {
    for (WalletView walletView : getItemsView()) {
      walletView.onRenewalSkuLoaded("", storeCode);
    }
  }
  /**
   * Details go to showMembershipDetails, and a failure maps to onMembershipBalanceError rather
   * than onBalanceError.
   */
  public void fetchMembershipBalance(String mobileNumber, String memberShipNo, String storeCode) {
    paymentsApi.fetchMembershipBalance(mobileNumber, memberShipNo, storeCode)
        .enqueue("api/v1/futurepay/profile/transactions", new CallbackX<MembershipDetailSchema, HttpError>() {
          @Override
          public void onResponse(MembershipDetailSchema responseData) {
            notifyMembershipDetails(responseData.getResponseData());
          }

          @Override
          public void onFailure(HttpError error, Throwable th) {
            notifyBalanceFailure();
          }
        });
  }

  /**
   * source picks the endpoint: "BBPC" in any case uses the BBPC list, anything else the FuturePay
   * list, so source must be non-null. Both replies parse into the same schema and go through the
   * same two notify methods, so views cannot tell which endpoint answered.
   */
  public void fetchWalletTransactions(String pageNo, String mobile, String deviceId,String source) {
    // The request is built once, with page size and date window fixed, and goes to whichever
    // endpoint is chosen.
    FuturePayWalletTransactionRequest walletTransactionRequest = buildWalletRequest(pageNo, mobile, deviceId);

    if(!source.equalsIgnoreCase("BBPC")) {
      paymentsApi.fetchFuturePayTransactionList(walletTransactionRequest)
              .enqueue("api/v1/futurepay/profile/transactions", new CallbackX<FuturePayWalletTransactionSchema, HttpError>() {
                @Override
                public void onResponse(FuturePayWalletTransactionSchema responseData) {
                  notifyWalletTransactions(responseData.getFuturePayWalletResponse());
                }

                @Override
                public void onFailure(HttpError error, Throwable th) {
                  notifyWalletTransactionsError();
                }
              });
    }else{
      paymentsApi.fetchBbpcTransactionList(walletTransactionRequest)
              .enqueue("api/v1/bbpc/profile/transactions", new CallbackX<FuturePayWalletTransactionSchema, HttpError>() {
                @Override
                public void onResponse(FuturePayWalletTransactionSchema responseData) {
                  notifyWalletTransactions(responseData.getFuturePayWalletResponse());
                }

                @Override
                public void onFailure(HttpError error, Throwable th) {
                  notifyWalletTransactionsError();
                }
              });
    }
  }


  /**
   * fromDate and toDate become the request's from and to dates.
   */
  public void fetchMembershipTransactions(String pageNo,String fromDate,String toDate,String mobile) {
    // Unlike wallet requests, no count or device id is set here.
    MembershipTransactionRequest membershipTransactionRequest = buildMembershipRequest(pageNo,fromDate,toDate,mobile);
    paymentsApi.fetchMembershipTransactionList(membershipTransactionRequest)
        .enqueue("api/v1/loyalty/transactions", new CallbackX<MembershipTransactionSchema, HttpError>() {
          @Override
          public void onResponse(MembershipTransactionSchema responseData) {
            notifyMembershipTransactions(responseData.getResponseData());
          }

          @Override
          public void onFailure(HttpError error, Throwable th) {
            // A transaction failure reaches views as onMembershipError, while a balance failure in
            // fetchMembershipBalance reaches them as onMembershipBalanceError.
            notifyTransactionsError();
          }
        });
  }

  private MembershipTransactionRequest buildMembershipRequest(String pageNo, String fromDate, String toDate, String mobile) {
    MembershipTransactionRequest membershipTransactionRequest = new MembershipTransactionRequest();
    membershipTransactionRequest.setFromDate(fromDate);
    membershipTransactionRequest.setToDate(toDate);
    membershipTransactionRequest.setMobile(mobile);
    membershipTransactionRequest.setPageNumber(pageNo);
    return membershipTransactionRequest;
  }

  /**
   * Each notify method below calls one WalletView method on every registered view. The names do
   * not always match: notifyTransactionsError calls onMembershipError, and notifyBalanceFailure
   * calls onMembershipBalanceError.
   */
  private void notifyWalletTransactionsError() {
    for (WalletView walletView : getItemsView()) {
      walletView.onTransactionsError();
    }
  }

  private void notifyBalanceError() {
    for (WalletView walletView : getItemsView()) {
      walletView.onBalanceError();
    }
  }

  private void notifyWalletTransactions(FuturePayWalletResponse responseData) {
    for (WalletView walletView : getItemsView()) {
      walletView.showWalletTransactions(responseData);
    }
  }

  private void notifyWalletBalance(ResponseData responseData) {
    for (WalletView walletView : getItemsView()) {
      walletView.showWalletBalance(responseData);
    }
  }

  private void notifyMembershipDetails(MembershipDetailResponse membershipDetailResponse) {
    for (WalletView membershipView : getItemsView()) {
      membershipView.showMembershipDetails(membershipDetailResponse);
    }
  }

  private void notifyMembershipTransactions(MembershipTransactionResponse responseData) {
    for (WalletView membershipView : getItemsView()) {
      membershipView.showMembershipTransactions(responseData);
    }
  }

  private void notifyTransactionsError() {
    for (WalletView walletView : getItemsView()) {
      walletView.onMembershipError();
    }
  }

  private void notifyBalanceFailure() {
    for (WalletView walletView : getItemsView()) {
      walletView.onMembershipBalanceError();
    }
  }

  /**
   * One presenter type serves both the wallet and the membership screens, so every view implements
   * all of these methods and leaves empty the ones for the other screen.
   */
  public interface WalletView {
    void showWalletTransactions(FuturePayWalletResponse walletResponse);
    void showWalletBalance(ResponseData responseData);
    void showMembershipDetails(MembershipDetailResponse membershipDetailResponse);
    void showMembershipTransactions(MembershipTransactionResponse membershipDetailResponse);
    void onBalanceError();
    void onTransactionsError();
    void onRenewalSkuLoaded(String renewalSku, String storeCode);
    void onMembershipError();
    void onMembershipBalanceError();
  }
}
