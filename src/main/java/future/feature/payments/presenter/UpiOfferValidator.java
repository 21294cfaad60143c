/*
 * Checks a UPI handle and a bank offer's status against the server and broadcasts each result to
 * the registered ValidationListener objects. Both checks run asynchronously and return nothing: a
 * response goes to onUpiValidated or onOfferStatus, and a failure goes to onUpiError or
 * onOfferStatusError.
 */
package future.feature.payments.presenter;

import future.commons.navigation.ItemRegistry;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.RequestBodyOfferStatus;
import future.feature.payments.network.UpiRequestBody;
import future.feature.payments.network.model.OfferStatusResponseData;
import future.feature.payments.network.model.UpiModel;
import future.feature.payments.network.schema.BankOfferStatusSchemaResponse;
import future.feature.payments.network.schema.UpiSchema;

public class UpiOfferValidator extends ItemRegistry<UpiOfferValidator.ValidationListener>
{
    private final PaymentsApi paymentsApi;

    public UpiOfferValidator( PaymentsApi paymentsApi )
    {
        this.paymentsApi = paymentsApi;
    }

    /**
     * A failed call and a response without data both end here; listeners get the requested upi, or
     * an empty string when it was null.
     */
    private void notifyUpiResult( String upi )
    {
        for( ValidationListener validationListener : getItems() )
        {
            if( upi != null )
                validationListener.onUpiError( upi );
            else
                validationListener.onUpiError( "" );
        }
    }

    /**
     * The upi is read back from the request body, so the error path reports the handle that was
     * sent.
     */
    public void validateUpi( String upi )
    {
        UpiRequestBody upiRequestBody = new UpiRequestBody();
        upiRequestBody.setUpi( upi );
        paymentsApi.fetchUpiData( upiRequestBody ).enqueue( "api/v1/payment/payu/upi-validate", new CallbackX<UpiSchema, HttpError>()
        {
            @Override
            public void onResponse( UpiSchema body )
            {
                handleUpiValidation( body, upiRequestBody.getUpi() );
            }

            @Override
            public void onFailure( HttpError error, Throwable t )
            {
                notifyUpiResult( upiRequestBody.getUpi() );
            }
        } );
    }

    private void handleUpiValidation( UpiSchema body, String upi )
    {
        // Any response with data counts as validated, even when getIsValid is false, so listeners
        // must check isValid on the UpiModel.
        if( body.getResponseData() != null )
        {
            UpiModel upiModel = UpiModel.builder()
                    .isValid( body.getResponseData().getIsValid() )
                    .accountName( body.getResponseData().getAccountName() )
                    .status( body.getResponseData().getStatus() )
                    .vpa( body.getResponseData().getVpa() )
                    .build();
            for( ValidationListener validationListener : getItems() )
                validationListener.onUpiValidated( upiModel );
        }
        else
            notifyUpiResult( upi );
    }

    /**
     * offerTitle is not sent to the server. It is only passed back to listeners so they can match
     * the result to the request.
     */
    public void checkBankOfferStatus( String offerKey, String cardBin, String offerTitle )
    {
        RequestBodyOfferStatus requestBody = buildOfferStatusRequest( offerKey, cardBin );
        paymentsApi.fetchBankOfferStatus( requestBody ).enqueue( "api/v1/promotion/bankOffers/checkOfferStatus", new CallbackX<BankOfferStatusSchemaResponse, HttpError>()
        {
            @Override
            public void onResponse( BankOfferStatusSchemaResponse bankOfferStatusSchemaResponse )
            {
                // The response data is passed as received and may be null; the request's offerKey,
                // cardBin and offerTitle are echoed back with it.
                for( ValidationListener validationListener : getItems() )
                    validationListener.onOfferStatus( bankOfferStatusSchemaResponse.getResponseData(), offerKey, cardBin, offerTitle );
            }

            @Override
            public void onFailure( HttpError error, Throwable t )
            {
                // A null HttpError becomes an empty message, so listeners always get a string.
                if( error != null )
                    notifyOfferStatus( error.responseMessage, cardBin, offerKey, offerTitle );
                else
                    notifyOfferStatus( "", cardBin, offerKey, offerTitle );
            }
        } );
    }

    private RequestBodyOfferStatus buildOfferStatusRequest( String offerKey, String cardBin )
    {
        RequestBodyOfferStatus requestBody = new RequestBodyOfferStatus();
        requestBody.setOfferKey( offerKey );
        requestBody.setCardBin( cardBin );
        return requestBody;
    }

    /**
     * The argument order here is message, cardBin, offerKey, offerTitle. onOfferStatus takes
     * offerKey before cardBin.
     */
    private void notifyOfferStatus( String message, String cardBin, String offerKey, String offerTitle )
    {
        for( ValidationListener validationListener : getItems() )
            validationListener.onOfferStatusError( message, cardBin, offerKey, offerTitle );
    }


    /**
     * Callbacks pair by check: onUpiValidated or onUpiError for UPI, onOfferStatus or
     * onOfferStatusError for offers.
     */
    public interface ValidationListener
    {
        void onOfferStatus( OfferStatusResponseData offerStatus, String offerKey, String cardBin, String offerTitle );

        void onUpiValidated( UpiModel upiModel );

        void onUpiError( String upi );

        void onOfferStatusError( String message, String cardBin, String offerKey, String offerTitle );
    }
}
