/*
 * Places an order, sends it to its payment step and builds the PayU post data, reporting every
 * outcome to the registered PaymentListener objects instead of returning values. placeOrder builds
 * the request from PaymentDetails and the PaymentHelper flags and sends it to the place or merge
 * endpoint. Both responses go to handleOrderPlaced, which starts one step: a BBPC, FBB, EGV or
 * wallet call, an immediate onOrderCreated, or fetchPaymentHash. A valid hash then flows through
 * startPayuPayment and buildPaymentParams into onPaymentReady. One PaymentParams, PayuHashes and
 * PayuConfig and one retry counter are shared by every call on the instance. Wallet top-ups and
 * wallet transaction ids feed back into placeOrder or fetchPaymentHash.
 */
package future.feature.payments.presenter;

import android.os.Bundle;
import timber.log.Timber;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PostData;
import com.payu.india.PostParams.PaymentPostParams;

import future.commons.navigation.ItemRegistry;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.network.PartialPayment;
import future.feature.payments.network.RequestBodyPlaceEgvOrder;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.WalletTopUp;
import future.feature.payments.network.schema.PaymentHashSchema;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.network.schema.WalletTransIdSchema;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;
import future.feature.userrespository.UserRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * Each network result is broadcast to whatever getItems returns at the moment the callback runs,
 * so listeners registered through ItemRegistry receive every outcome of every flow on this
 * instance.
 */
@Instrumented
public class PaymentOrderManager extends ItemRegistry<PaymentOrderManager.PaymentListener>
{

    private final PaymentsApi paymentsApi;

    private final UserRepository userRepository;

    /**
     * Shared across payments on this instance: startPayuPayment overwrites the server fields each
     * time and buildPaymentParams adds method fields on top, so any field a branch does not set
     * keeps its value from an earlier build.
     */
    private final PaymentParams payuParams;

    private final PayuHashes payuHash;

    /**
     * Holds only the environment, set from payuEnvironment before each build and handed to
     * listeners with the post data.
     */
    private final PayuConfig payuTransaction;

    /**
     * Passed unchanged to PayuConfig.setEnvironment; it is not checked here.
     */
    private final int payuEnvironment;

    /**
     * Counts hash-fetch attempts for the retry in fetchPaymentHash. It starts at 1 and goes back to
     * 1 once a fetch ends.
     */
    private int retryCount = 1;

    /**
     * The three PayU objects are created once here and reused for every payment this instance
     * builds.
     */
    public PaymentOrderManager( PaymentsApi paymentsApi, CallQueue calls, UserRepository userRepository, int payuEnvironment )
    {
        this.paymentsApi = paymentsApi;
        this.userRepository = userRepository;
        this.payuEnvironment = payuEnvironment;

        payuParams = new PaymentParams();
        payuHash = new PayuHashes();
        payuTransaction = new PayuConfig();
    }

    /**
     * Only the first matching partial-payment branch applies: wallet status, then EMI status, then
     * COD status, each also requiring isCodEnabled. In a partial branch the body carries a fixed
     * gateway and method for the first part, plus a PartialPayment whose gateway is
     * getPaymentGateway and whose method is getFirstName for the rest. With no partial branch,
     * gateway and method come straight from getPaymentGateway and getTransRefNo.
     */
    public void placeOrder( PaymentDetails paymentDetails, String selfCheckOutType, int sourceId, boolean isOrderConverted, boolean isCodAvailable )
    {
        RequestBodyPlaceOrder requestBodyPlaceOrder = new RequestBodyPlaceOrder();
        requestBodyPlaceOrder.setCustomerId( userRepository.getCustomerId() );
        if( PaymentHelper.isCodEnabled() && PaymentHelper.isCardSaveEnabled() && PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT )
        {
            requestBodyPlaceOrder.setPaymentGateway( "BBPC" );
            requestBodyPlaceOrder.setPaymentMethod( "ProfitClubCard" );
            PartialPayment partialPayment = new PartialPayment();
            partialPayment.setPaymentGateway( paymentDetails.getPaymentGateway() );
            partialPayment.setPaymentMethod( paymentDetails.getFirstName() );
            requestBodyPlaceOrder.setPartialPayment( partialPayment );
        }
        else if( PaymentHelper.isCodEnabled() && PaymentHelper.isOfferEnabled() && PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT )
        {
            requestBodyPlaceOrder.setPaymentGateway( "FBB" );
            requestBodyPlaceOrder.setPaymentMethod( "FbbWallet" );
            // The FBB amount sent is the getCodCharges value as text.
            requestBodyPlaceOrder.setFbbAmount( String.valueOf( PaymentHelper.getCodCharges() ) );
            PartialPayment partialPayment = new PartialPayment();
            partialPayment.setPaymentGateway( paymentDetails.getPaymentGateway() );
            partialPayment.setPaymentMethod( paymentDetails.getFirstName() );
            requestBodyPlaceOrder.setPartialPayment( partialPayment );
        }
        else if( PaymentHelper.isCodEnabled() && PaymentHelper.isAlwaysAvailable() && PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT )
        {
            requestBodyPlaceOrder.setPaymentMethod( "GiftVoucher" );
            requestBodyPlaceOrder.setPaymentGateway( "EGV" );
            // The voucher amount is the sum of the current getEgvVouchers list as text, and the
            // same list is attached on the next line.
            requestBodyPlaceOrder.setVoucherAmount( String.valueOf( PaymentHelper.sumVoucherAmounts( PaymentHelper.getEgvVouchers() ) ) );
            requestBodyPlaceOrder.setEgvVouchers( PaymentHelper.getEgvVouchers() );
            PartialPayment partialPayment = new PartialPayment();
            partialPayment.setPaymentGateway( paymentDetails.getPaymentGateway() );
            partialPayment.setPaymentMethod( paymentDetails.getFirstName() );
            requestBodyPlaceOrder.setPartialPayment( partialPayment );
        }
        else
        {
            // A full voucher payment also carries the vouchers and their sum; other methods send
            // only gateway and method. Matching ignores case, and getTransRefNo must not be null
            // here.
            if( paymentDetails.getTransRefNo().equalsIgnoreCase( "GiftVoucher" ) )
            {
                requestBodyPlaceOrder.setEgvVouchers( PaymentHelper.getEgvVouchers() );
                requestBodyPlaceOrder.setVoucherAmount( String.valueOf( PaymentHelper.sumVoucherAmounts( PaymentHelper.getEgvVouchers() ) ) );
            }
            requestBodyPlaceOrder.setPaymentGateway( paymentDetails.getPaymentGateway() );
            requestBodyPlaceOrder.setPaymentMethod( paymentDetails.getTransRefNo() );
        }
        requestBodyPlaceOrder.setSelfCheckout( selfCheckOutType );

        // The order is flagged for conversion only when it has not been converted yet and cash on
        // delivery is available.
        if( !isOrderConverted && isCodAvailable )
            requestBodyPlaceOrder.setConvertToCod( true );
        else
            requestBodyPlaceOrder.setConvertToCod( false );

        // Only sourceId 1010 selects the first platform label; every other id, including 0, sends
        // "Chat".
        if( sourceId == 1010 )
            requestBodyPlaceOrder.setPlatform( "BigBazaar Android" );
        else
            requestBodyPlaceOrder.setPlatform( "Chat" );

        // The employee id field is filled from getPurchaseLimit only when that string is
        // non-empty, so null and empty both leave it unset.
        if( !TextUtils.isEmpty( paymentDetails.getPurchaseLimit() ) )
            requestBodyPlaceOrder.setEmployeeId( paymentDetails.getPurchaseLimit() );

        // A merge sends getLinkedWallet as the order id to the merge endpoint. Both paths end in
        // handleOrderPlaced and differ only in endpoint and error type.
        if( paymentDetails.isOrderMerge() )
        {
            requestBodyPlaceOrder.setOrderId( paymentDetails.getLinkedWallet() );
            mergeOrder( requestBodyPlaceOrder, paymentDetails, sourceId );
        }
        else
            placeOrder( requestBodyPlaceOrder, paymentDetails, sourceId );
    }

    private void placeOrder( RequestBodyPlaceOrder requestBodyPlaceOrder, PaymentDetails paymentDetails, int sourceId )
    {
        // Success continues in handleOrderPlaced; a failure reaches listeners as an orderCreation
        // error carrying the HttpError as received.
        paymentsApi.placeOrder( requestBodyPlaceOrder ).enqueue( "api/v2/order/place", new CallbackX<PlaceOrderSchema, HttpError>()
        {
            @Override
            public void onResponse( PlaceOrderSchema body )
            {
                handleOrderPlaced( body, paymentDetails, sourceId );
            }

            @Override
            public void onFailure( HttpError httpError, Throwable t )
            {
                notifyError( httpError, "orderCreation" );
            }
        } );
    }

    private void mergeOrder( RequestBodyPlaceOrder requestBodyPlaceOrder, PaymentDetails paymentDetails, int sourceId )
    {
        // Same flow as the place call, but a failure is reported as orderMerge.
        paymentsApi.orderMerge( requestBodyPlaceOrder ).enqueue( "api/v1/order/merge", new CallbackX<PlaceOrderSchema, HttpError>()
        {
            @Override
            public void onResponse( PlaceOrderSchema body )
            {
                handleOrderPlaced( body, paymentDetails, sourceId );
            }

            @Override
            public void onFailure( HttpError httpError, Throwable t )
            {
                notifyError( httpError, "orderMerge" );
            }
        } );
    }


    /**
     * Routes the placed order to its payment step based on the enabled modes and getTransRefNo.
     * The step is started once, and its outcome is reported to every registered listener.
     */
    private void handleOrderPlaced( PlaceOrderSchema body, PaymentDetails paymentDetails, int sourceId )
    {
        // When the server reports the cart changed, no payment step starts and listeners get only
        // onCartUpdated; the success analytics event at the end still fires.
        if( !body.getResponseData().isIsCartUpdated() )
        {
            // onOrderPlacedDetails goes out before any payment step, so listeners hold the order
            // number and grand total before onOrderCreated or onPaymentReady arrives.
            for( PaymentListener listener : getItems() )
                listener.onOrderPlacedDetails( body.getResponseData().getOrderNumber(), body.getResponseData().getGrandTotal(), sourceId );
            // Partial checks here run in the order wallet, COD, EMI. After them getTransRefNo
            // picks the full-payment step, and any method not matched falls through to the PayU
            // hash fetch.
            if( PaymentHelper.isCodEnabled() && PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT && PaymentHelper.isCardSaveEnabled() )
            {
                // Only this partial branch checks isPartialOrderSuccess; when it is false,
                // listeners get an orderCreation error with a null HttpError.
                if( body.getResponseData().isPartialOrderSuccess() )
                {
                    // getTransRefNo is overwritten with getFirstName, the method placeOrder put
                    // into PartialPayment, so buildPaymentParams switches on the method for the
                    // remaining amount. This changes the caller's PaymentDetails object.
                    paymentDetails.setTransRefNo( paymentDetails.getFirstName() );
                    fetchPaymentHash( body.getResponseData().getOrderNumber(), paymentDetails );
                }
                else
                    notifyError( null, "orderCreation" );
            }
            else if( PaymentHelper.isCodEnabled() && PaymentHelper.isAlwaysAvailable() && PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT )
            {
                paymentDetails.setTransRefNo( paymentDetails.getFirstName() );
                fetchPaymentHash( body.getResponseData().getOrderNumber(), paymentDetails );
            }
            else if( PaymentHelper.isCodEnabled() && PaymentHelper.isOfferEnabled() && PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT )
            {
                paymentDetails.setTransRefNo( paymentDetails.getFirstName() );
                fetchPaymentHash( body.getResponseData().getOrderNumber(), paymentDetails );
            }
            else if( paymentDetails.getTransRefNo().equalsIgnoreCase( "CashOnDelivery" ) )
                notifyListeners( body.getResponseData().getOrderNumber() );
            else if( paymentDetails.getTransRefNo().equalsIgnoreCase( "ProfitClubCard" ) )
                placeBbpcOrder( userRepository.getUserProfile().getContactNumber(), body.getResponseData().getOrderNumber() );
            else if( paymentDetails.getTransRefNo().equalsIgnoreCase( "FbbWallet" ) )
                placeFbbOrder( userRepository.getUserProfile().getContactNumber(), body.getResponseData().getOrderNumber(), paymentDetails );
            else if( paymentDetails.getTransRefNo().equalsIgnoreCase( "GiftVoucher" ) )
                placeEgvOrder( body.getResponseData().getOrderNumber() );
            else if( paymentDetails.getTransRefNo().equalsIgnoreCase( "Wallet" ) )
            {
                // A merged order skips the wallet charge call and is reported created at once; an
                // unmerged one is charged through placeWalletOrder first.
                if( !paymentDetails.isOrderMerge() )
                    placeWalletOrder( userRepository.getUserProfile().getContactNumber(), body.getResponseData().getOrderNumber() );
                else
                    notifyListeners( body.getResponseData().getOrderNumber() );
            }
            else
                fetchPaymentHash( body.getResponseData().getOrderNumber(), paymentDetails );
        }
        else
        {
            for( PaymentListener listener : getItems() )
                listener.onCartUpdated();
        }
        Bundle bundle = new Bundle();
        // is_partial_payment records isCodEnabled alone, not which partial branch ran.
        bundle.putBoolean( "is_partial_payment", PaymentHelper.isCodEnabled() );
        if( body != null && body.getResponseData() != null )
        {
            // The whole response is serialised to JSON through the Gson instrumentation wrapper
            // and attached with the order number.
            bundle.putString( "place_order_schema", GsonInstrumentation.toJson( new Gson(), body ) );
            bundle.putString( "order_no", body.getResponseData().getOrderNumber() );
        }
        notifyAnalyticsEvent( "funnel_place_order_success", bundle );
    }

    private void fetchPaymentHash( String orderNo, PaymentDetails paymentDetails )
    {
        // pay_hash_start is sent on every attempt, retries included, each carrying the order
        // number.
        Bundle bundle = new Bundle();
        bundle.putString( "order_no", orderNo );
        notifyAnalyticsEvent( "pay_hash_start", bundle );
        paymentsApi.fetchPaymentHash( orderNo ).enqueue( "api/v1/payment/payu/details/{orderNo}/bigbazaar", new CallbackX<PaymentHashSchema, HttpError>()
        {
            @Override
            public void onResponse( PaymentHashSchema body )
            {
                Bundle bundle = new Bundle();
                bundle.putBoolean( "is_valid", body.isValid() );
                // retry_count records the attempt number before it is incremented.
                bundle.putInt( "retry_count", retryCount );
                if( !body.isValid() )
                {
                    // retry a few times before reporting the failure
                    if( retryCount <= 3 )
                    {
                        // With retryCount starting at 1, an invalid result waits 3 s, then 6 s,
                        // then 9 s before refetching. The fourth invalid result finds retryCount
                        // at 4, resets it and reports failure, so at most four fetches run. new
                        // Handler() binds to the looper of the thread running this callback.
                        new Handler().postDelayed( () -> fetchPaymentHash( orderNo, paymentDetails ), retryCount * 3000L );
                        // Incrementing after scheduling means the delay uses the pre-increment
                        // count. The counter lives on the instance, so two hash fetches in flight
                        // at once share it.
                        retryCount++;
                    }
                    else
                    {
                        retryCount = 1;
                        notifyAnalyticsEvent( "pay_hash_failure", bundle );
                        notifyError( new HttpError(), "payDetails" );
                    }
                }
                else
                {
                    // Resetting on success lets the next order start again with a 3 s delay.
                    retryCount = 1;
                    notifyAnalyticsEvent( "pay_hash_success", bundle );
                    startPayuPayment( body, paymentDetails );
                }
            }

            @Override
            public void onFailure( HttpError httpError, Throwable t )
            {
                // A transport or HTTP failure is not retried: it is reported at once as
                // payDetails, and retryCount keeps its current value.
                Bundle bundle = new Bundle();
                bundle.putString( "order_no", orderNo );
                // Both t and httpError may be null, so each is guarded before it is read.
                bundle.putString( "error_throwable", t != null ? t.getMessage() : null );
                if( httpError != null )
                    bundle.putString( "error_response", httpError.responseMessage );
                notifyAnalyticsEvent( "pay_hash_failure", bundle );
                notifyError( httpError, "payDetails" );
            }
        } );
    }

    /**
     * Copies every server field into payuParams and sets the payuEnvironment on payuTransaction. The hash
     * goes into both payuParams and payuHash, and the UPI and NetBanking branches later set
     * payuParams.l again from payuHash.getPaymentHash().
     */
    private void startPayuPayment( PaymentHashSchema body, PaymentDetails paymentDetails )
    {
        // The environment is applied on every call, so payuTransaction always carries the
        // constructor value.
        payuTransaction.setEnvironment( payuEnvironment );

        payuParams.setKey( body.getResponseData().getFields().getKey() );
        payuParams.setAmount( body.getResponseData().getFields().getAmount() );
        payuParams.setProductInfo( body.getResponseData().getFields().getProductinfo() );
        payuParams.setFirstName( body.getResponseData().getFields().getFirstname() );
        payuParams.setEmail( body.getResponseData().getFields().getEmail() );
        payuParams.setTxnId( body.getResponseData().getFields().getTxnid() );
        payuParams.setSurl( body.getResponseData().getFields().getSurl() );
        payuParams.setFurl( body.getResponseData().getFields().getFurl() );
        payuParams.setUdf1( body.getResponseData().getFields().getUdf1() );
        payuParams.setUdf2( body.getResponseData().getFields().getUdf2() );
        payuParams.setUdf3( body.getResponseData().getFields().getUdf3() );
        payuParams.setUdf4( body.getResponseData().getFields().getUdf4() );
        payuParams.setUdf5( body.getResponseData().getFields().getUdf5() );
        payuParams.setPhone( body.getResponseData().getFields().getPhone() );
        payuParams.setUserCredentials( body.getResponseData().getFields().getUser_credentials() );
        payuParams.setHash( body.getResponseData().getFields().getHash() );

        payuHash.setPaymentHash( body.getResponseData().getFields().getHash() );

        // buildPaymentParams changes payuParams in place, adding fields on top of the server
        // values set above.
        buildPaymentParams( payuParams, paymentDetails, payuHash, payuTransaction );
    }

    /**
     * Adds the method-specific fields and hands the built post params to every listener. A builder
     * exception is logged, stored in the analytics bundle and reported to listeners as a
     * payDetails error.
     */
    private void buildPaymentParams( PaymentParams payuParams, PaymentDetails paymentDetails, PayuHashes payuHash, PayuConfig transaction )
    {
        PaymentPostParams builder;
        PostData postParams;
        // This bundle gets an exception key only when a builder throws; it is sent at the end in
        // every case, the default branch included.
        Bundle bundle = new Bundle();
        // getTransRefNo must not be null for a String switch. Values other than these four cases
        // build nothing and are reported as a payDetails error.
        switch( paymentDetails.getTransRefNo() )
        {
            case "UPI":
                payuParams.setBankCode( "UPI" );
                // The VPA comes from getDob and the bank code is the fixed UPI code; card fields
                // from an earlier card build on this instance are not cleared.
                payuParams.setVpa( paymentDetails.getDob() );
                // From startPayuPayment payuHash is the non-null field, so the hash is always set
                // again from it.
                if( payuHash != null )
                    payuParams.setHash( payuHash.getPaymentHash() );
                try
                {
                    // If the builder throws, no listener gets onPaymentReady; each gets a
                    // payDetails error instead.
                    builder = new PaymentPostParams( payuParams, "upi" );
                    postParams = builder.getPaymentPostParams();
                    for( PaymentListener listener : getItems() )
                        listener.onPaymentReady( transaction, postParams );
                }
                catch( Exception e )
                {
                    bundle.putString( "exception", e.getMessage() );
                    Timber.e( e );
                    notifyError( new HttpError(), "payDetails" );
                }
                break;
            case "CreditCard":
                try
                {
                    // fillPayuParams clears bankCode and vpa left by an earlier UPI or NetBanking
                    // build and chooses between card number and token.
                    fillPayuParams( payuParams, paymentDetails );
                    // Expiry month, year and CVV come from getTransId, getAvailableBalance and
                    // getTopUpBalance, and the store-card flag from getSavedForFuture.
                    payuParams.setExpiryMonth( paymentDetails.getTransId() );
                    payuParams.setExpiryYear( paymentDetails.getAvailableBalance() );
                    payuParams.setCvv( paymentDetails.getTopUpBalance() );
                    payuParams.setStoreCard( paymentDetails.getSavedForFuture() );
                    // Credit and debit cards both build with the CC mode.
                    builder = new PaymentPostParams( payuParams, "CC" );
                    postParams = builder.getPaymentPostParams();

                    for( PaymentListener listener : getItems() )
                        listener.onPaymentReady( transaction, postParams );
                }
                catch( Exception e )
                {
                    bundle.putString( "exception", e.getMessage() );
                    Timber.e( e );
                    notifyError( new HttpError(), "payDetails" );
                }
                break;
            case "DebitCard":
                try
                {
                    // DebitCard skips fillPayuParams: bankCode, vpa and card token from an earlier
                    // build on this instance stay set, the card number is replaced only when
                    // getLastName is non-empty, and the name on card is always getCartBalance.
                    if( !TextUtils.isEmpty( paymentDetails.getLastName() ) )
                        payuParams.setCardNumber( paymentDetails.getLastName() );
                    payuParams.setNameOnCard( paymentDetails.getCartBalance() );
                    payuParams.setExpiryMonth( paymentDetails.getTransId() );
                    payuParams.setExpiryYear( paymentDetails.getAvailableBalance() );
                    payuParams.setCvv( paymentDetails.getTopUpBalance() );
                    payuParams.setStoreCard( paymentDetails.getSavedForFuture() );
                    builder = new PaymentPostParams( payuParams, "CC" );

                    postParams = builder.getPaymentPostParams();
                    for( PaymentListener listener : getItems() )
                        listener.onPaymentReady( transaction, postParams );
                }
                catch( Exception e )
                {
                    bundle.putString( "exception", e.getMessage() );
                    Timber.e( e );
                    notifyError( new HttpError(), "payDetails" );
                }
                break;
            case "NetBanking":
                // The bank code comes from getEmail.
                payuParams.setBankCode( paymentDetails.getEmail() );
                if( payuHash != null )
                    payuParams.setHash( payuHash.getPaymentHash() );
                try
                {
                    builder = new PaymentPostParams( payuParams, "NB" );
                    postParams = builder.getPaymentPostParams();
                    for( PaymentListener listener : getItems() )
                        listener.onPaymentReady( transaction, postParams );
                }
                catch( Exception e )
                {
                    bundle.putString( "exception", e.getMessage() );
                    Timber.e( e );
                    notifyError( new HttpError(), "payDetails" );
                }
                break;
            default:
                // Unknown methods reach listeners as payDetails errors with a new HttpError, and
                // nothing is logged.
                notifyError( new HttpError(), "payDetails" );
                break;
        }

        // listener_available is set only when getItems is non-empty; otherwise the key is absent
        // rather than false.
        if( !CollectionUtils.isEmpty( getItems() ) )
            bundle.putBoolean( "listener_available", true );
        notifyAnalyticsEvent( "build_payment_post_params", bundle );
    }

    /**
     * Each field falls back to another PaymentDetails value when empty. An empty getLastName sends
     * getNonFashionAmount as the card token instead of the card number, and an empty getPaymentMethod sends
     * getCartBalance as the name on card.
     */
    private void fillPayuParams( PaymentParams payuParams, PaymentDetails paymentDetails )
    {
        // Clearing bankCode and vpa removes values a UPI or NetBanking build left in the shared
        // payuParams.
        payuParams.setBankCode( null );
        payuParams.setVpa( null );
        if( !TextUtils.isEmpty( paymentDetails.getLastName() ) )
        {
            payuParams.setCardNumber( paymentDetails.getLastName() );
            payuParams.setCardToken( null );
        }
        else
        {
            payuParams.setCardToken( paymentDetails.getNonFashionAmount() );
            payuParams.setCardNumber( null );
        }

        if( !TextUtils.isEmpty( paymentDetails.getPaymentMethod() ) )
            payuParams.setNameOnCard( paymentDetails.getPaymentMethod() );
        else
            payuParams.setNameOnCard( paymentDetails.getCartBalance() );

        // The card name is left unchanged when getFashionAmount is empty, so it may keep a value
        // from an earlier build.
        if( !TextUtils.isEmpty( paymentDetails.getFashionAmount() ) )
            payuParams.setCardName( paymentDetails.getFashionAmount() );
    }

    /**
     * Returns the txn id copied in by the latest startPayuPayment; before any payment it returns
     * whatever a fresh PaymentParams holds.
     */
    public String getPayuParamsString()
    {
        if( payuParams != null )
            return payuParams.getTxnId();
        else
            return "NA";
    }

    /**
     * Requests a wallet transaction id for amount, then fetches a PayU hash with that id.
     * getUserProfile and getPreferredStore must be non-null here.
     */
    public void fetchWalletTransactionId( String amount, PaymentDetails paymentDetails )
    {
        String contactNumber = userRepository.getUserProfile().getContactNumber();
        String customerId = userRepository.getCustomerId();
        String storeCode = userRepository.getPreferredStore().getStoreCode();

        Map<String, String> params = new HashMap<>();
        params.put( "mobile", contactNumber );
        params.put( "customerId", customerId );
        params.put( "amount", amount );
        params.put( "storeCode", storeCode );
        params.put( "storeType", "bigbazaar" );

        paymentsApi.fetchWalletTransId( params ).enqueue( "api/v2/order/place", new CallbackX<WalletTransIdSchema, HttpError>()
        {
            @Override
            public void onResponse( WalletTransIdSchema walletTransactionIdSchema )
            {
                proceedWithWalletTransaction( walletTransactionIdSchema, paymentDetails );
            }

            @Override
            public void onFailure( HttpError error, Throwable throwable )
            {
                notifyError( error, "futurePayTrans" );
            }
        } );
    }

    private void proceedWithWalletTransaction( WalletTransIdSchema schema, PaymentDetails paymentDetails )
    {
        // The transaction id is passed as the order number, so retries, analytics and errors
        // follow fetchPaymentHash exactly.
        String orderNo = schema.getResponseData().getTransactionId();
        fetchPaymentHash( orderNo, paymentDetails );
    }

    /**
     * Records a completed top-up and then continues in startWalletPayment; the response body is
     * not read. linkWallet and linkedWalletId matter only when the top-up pays for an order.
     */
    public void placeWalletTopUp( WalletTopUp walletTopUp, String amount, boolean selfCheckout, PaymentsIntentFactory.PaymentInitiator paymentInitiator,
                                  int sourceId, boolean linkWallet, int linkedWalletId )
    {
        Map<String, String> params = buildTopUpParams( walletTopUp, amount );
        paymentsApi.placeWalletTopUp( params ).enqueue( "api/v1/futurepay/wallet/topup", new CallbackX<WalletTransIdSchema, HttpError>()
        {
            @Override
            public void onResponse( WalletTransIdSchema walletTransactionIdSchema )
            {
                startWalletPayment( selfCheckout, paymentInitiator, sourceId, linkWallet, linkedWalletId );
            }

            @Override
            public void onFailure( HttpError error, Throwable throwable )
            {
                notifyError( error, "futurePayTopUp" );
            }
        } );
    }

    /**
     * For any initiator other than ADD_MONEY the top-up pays for an order: a wallet PaymentDetails
     * is placed through placeOrder with both conversion flags false, so convertToCod is false. For
     * ADD_MONEY listeners get onOrderCreated with an empty order number.
     */
    private void startWalletPayment( boolean selfCheckout, PaymentsIntentFactory.PaymentInitiator paymentInitiator, int sourceId,
                                     boolean linkWallet, int linkedWalletId )
    {
        if( paymentInitiator != PaymentsIntentFactory.PaymentInitiator.ADD_MONEY )
        {
            PaymentDetails details = new PaymentDetails();
            details.setTransRefNo( "Wallet" );
            details.setPaymentGateway( "FuturePay" );
            if( linkWallet )
            {
                details.setOrderMerge( linkWallet );
                details.setLinkedWallet( linkedWalletId );
            }
            // selfCheckout is sent as "true" or "false". The PaymentHelper partial checks in
            // placeOrder still run first; if none matches, the order reaches the Wallet branch of
            // handleOrderPlaced.
            placeOrder( details, String.valueOf( selfCheckout ), sourceId, false, false );
        }
        else
        {
            for( PaymentListener listener : getItems() )
                listener.onOrderCreated( "" );
        }
    }

    private void placeBbpcOrder( String contactNumber, String orderNumber )
    {
        // BBPC, FBB and wallet calls share these three params; only the endpoint, extra fields and
        // error type differ.
        Map<String, String> params = buildOrderParams( contactNumber, orderNumber );
        paymentsApi.placeOrderBbpc( params ).enqueue( "api/v1/payment/bbpc", new CallbackX<PlaceOrderSchema, HttpError>()
        {
            @Override
            public void onResponse( PlaceOrderSchema placeOrderSchema )
            {
                notifyListeners( orderNumber );
            }

            @Override
            public void onFailure( HttpError error, Throwable throwable )
            {
                notifyError( error, "bbpc" );
            }
        } );
    }

    private void placeFbbOrder( String contactNumber, String orderNumber, PaymentDetails paymentDetails )
    {
        Map<String, String> params = buildOrderParams( contactNumber, orderNumber );
        // FbbAmount is getPayableAmount as text, while the partial FBB path in placeOrder sends
        // getCodCharges.
        params.put( "FbbAmount", String.valueOf( paymentDetails.getPayableAmount() ) );
        paymentsApi.placeOrderFbb( params ).enqueue( "api/v1/payment/fbb", new CallbackX<PlaceOrderSchema, HttpError>()
        {
            @Override
            public void onResponse( PlaceOrderSchema placeOrderSchema )
            {
                notifyListeners( orderNumber );
            }

            @Override
            public void onFailure( HttpError error, Throwable throwable )
            {
                notifyError( error, "fbb" );
            }
        } );
    }

    private void placeEgvOrder( String orderNumber )
    {
        // The vouchers are read from PaymentHelper again when this body is built, not taken from
        // the placed order.
        RequestBodyPlaceEgvOrder requestBodyPlaceEgvOrder = buildEgvOrder( orderNumber );
        paymentsApi.placeOrderEgv( requestBodyPlaceEgvOrder ).enqueue( "api/v1/payment/egv", new CallbackX<SimplePostApiResponse, HttpError>()
        {
            @Override
            public void onResponse( SimplePostApiResponse simplePostApiResponse )
            {
                notifyListeners( orderNumber );
            }

            @Override
            public void onFailure( HttpError error, Throwable throwable )
            {
                notifyError( error, "EGV" );
            }
        } );
    }

    private void placeWalletOrder( String contactNumber, String orderNumber )
    {
        Map<String, String> params = buildOrderParams( contactNumber, orderNumber );
        // The response body is not read; any success reports the order number that was sent.
        paymentsApi.placeOrderWallet( params ).enqueue( "api/v2/order/place", new CallbackX<PlaceOrderSchema, HttpError>()
        {
            @Override
            public void onResponse( PlaceOrderSchema placeOrderSchema )
            {
                notifyListeners( orderNumber );
            }

            @Override
            public void onFailure( HttpError error, Throwable throwable )
            {
                notifyError( error, "futurePay" );
            }
        } );
    }

    private Map<String, String> buildOrderParams( String contactNumber, String orderNumber )
    {
        Map<String, String> params = new HashMap<>();
        params.put( "mobileNo", contactNumber );
        params.put( "orderNumber", orderNumber );
        params.put( "storeType", "bigbazaar" );
        return params;
    }

    /**
     * Seven fields copy the top-up result; mobile and customer id come from userRepository, whose
     * getUserProfile must be non-null.
     */
    private Map<String, String> buildTopUpParams( WalletTopUp walletTopUpData, String amount )
    {
        Map<String, String> params = new HashMap<>();
        params.put( "transId", walletTopUpData.getTransId() );
        params.put( "paymentMethod", walletTopUpData.getPaymentMethod() );
        params.put( "paymentGateway", walletTopUpData.getPaymentGateway() );
        params.put( "paymentRespMsg", walletTopUpData.getPaymentRespMsg() );
        params.put( "paymentStatus", walletTopUpData.getPaymentStatus() );
        params.put( "paymentRefNo", walletTopUpData.getPaymentRefNo() );
        params.put( "storeCode", walletTopUpData.getStoreCode() );
        params.put( "mobile", userRepository.getUserProfile().getContactNumber() );
        params.put( "customerId", userRepository.getCustomerId() );
        params.put( "amount", amount );
        params.put( "storeType", "bigbazaar" );
        return params;
    }

    private RequestBodyPlaceEgvOrder buildEgvOrder( String orderNumber )
    {
        RequestBodyPlaceEgvOrder requestBodyPlaceEgvOrder = new RequestBodyPlaceEgvOrder();
        requestBodyPlaceEgvOrder.setOrderNumber( orderNumber );
        requestBodyPlaceEgvOrder.setEgvVouchers( PaymentHelper.getEgvVouchers() );
        return requestBodyPlaceEgvOrder;
    }

    /**
     * onOrderCreated ends every path that does not go through PayU; the PayU path ends at
     * onPaymentReady.
     */
    private void notifyListeners( String orderNumber )
    {
        for( PaymentListener listener : getItems() )
            listener.onOrderCreated( orderNumber );
    }

    /**
     * type names the failing step, such as orderCreation, payDetails or futurePay, and error may
     * be null.
     */
    private void notifyError( HttpError error, String type )
    {
        for( PaymentListener listener : getItems() )
            listener.onError( error, type );
    }

    private void notifyAnalyticsEvent( String eventName, Bundle bundle )
    {
        for( PaymentListener listener : getItems() )
            listener.onAnalyticsEvent( eventName, bundle );
    }

    /**
     * In one flow listeners see onOrderPlacedDetails, then onOrderCreated or onPaymentReady, with
     * onAnalyticsEvent in between; onError and onCartUpdated end a flow early.
     */
    public interface PaymentListener
    {
        void onCartUpdated();

        void onPaymentReady( PayuConfig payuTxn, PostData payuParams );

        void onError( HttpError error, String type );

        void onOrderCreated( String orderNo );

        void onAnalyticsEvent( String eventName, Bundle bundle );

        /**
         * grandTotal is the server's string as received, and sourceId is the value given to
         * placeOrder.
         */
        void onOrderPlacedDetails( String orderNumber, String grandTotal, int sourceId );
    }
}
