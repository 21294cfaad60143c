package future.commons;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;
import future.feature.payments.network.RequestBodyPlaceEgvOrder;
import future.feature.payments.network.schema.BankOfferSchemaResponse;
import future.feature.payments.network.schema.BankOfferStatusSchemaResponse;
import future.feature.payments.network.schema.FuturePayScheme;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PaymentHashSchema;
import future.feature.payments.network.schema.PaymentMethodsSchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.network.schema.PayuOneTapSchema;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.network.schema.UpiSchema;
import future.feature.payments.network.schema.ValidateEgvUserResponseSchema;
import future.feature.payments.network.schema.WalletTransIdSchema;
import future.feature.productdetail.network.model.ProductDetail;
import future.feature.productdetail.network.schema.ImagesItem;
import future.feature.productdetail.network.schema.Interested;
import future.feature.productdetail.network.schema.ProductDetailSchema;

import java.util.List;

/**
 * Checks response and request models field by field. Each method inspects only the direct getters
 * of its own type and does not descend into the nested beans it returns. Nested types such as the
 * response data beans have their own methods here.
 */
public final class SchemaValidator extends BaseValidator {

    /**
     * Precondition for every method below: the argument must be non-null. Each getter is called on
     * it directly, so a null argument fails with a NullPointerException rather than an
     * InvalidModelException.
     */
    private void validatePlaceOrderSchema(PlaceOrderSchema placeOrderSchema) throws InvalidModelException {
        // Starts as null rather than an empty list. The final check accepts either, so a model
        // with no failing fields never throws.
        List<RaveError> _validationErrors = null;
        // One context object is reused for every field of this type. Only its item name changes
        // between checks.
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PlaceOrderSchema.class);

        // The item name must be set before each check, because errors take their label from the
        // name current at that moment. Moving a check above its setValidatedItemName call would
        // report the error under the previous getter's name.
        _validationContext.setValidatedItemName("getResponseMessage()");
        // The boolean is RAVE's nullable flag. True lets the value be null, so this line can only
        // fail if null is not what the getter returned.
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(placeOrderSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(placeOrderSchema.getResponseData(), true, _validationContext));

        // Errors are collected from every field first and thrown together once. A caller therefore
        // sees all failing fields in one exception, not just the first. Throwing inside the
        // sequence would hide later failures.
        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Stricter than most response types here: code, message and data must all be present. A
     * response missing any of the three is rejected.
     */
    private void validatePayuOneTapSchema(PayuOneTapSchema payuOneTapSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PayuOneTapSchema.class);

        _validationContext.setValidatedItemName("getResponseCode()");
        // False makes this field required, so a null response code is recorded as an error.
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(payuOneTapSchema.getResponseCode(), false, _validationContext));

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(payuOneTapSchema.getResponseMessage(), false, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(payuOneTapSchema.getResponseData(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Requires one-tap credentials to be present. It is not invoked from the PayuOneTapSchema
     * method, so a data bean is only checked here when passed in separately.
     */
    private void validatePayuOneTapResponseDataBean(PayuOneTapSchema.ResponseDataBean responseDataBean) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PayuOneTapSchema.ResponseDataBean.class);

        _validationContext.setValidatedItemName("getOneTapCredentials()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getOneTapCredentials(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Both envelope fields may be null, so this method alone never rejects a PaymentMethodsSchema
     * for missing values.
     */
    private void validatePaymentMethodsSchema(PaymentMethodsSchema paymentMethodsSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PaymentMethodsSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(paymentMethodsSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(paymentMethodsSchema.getResponseData(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Same permissive envelope as the other response types. Data is checked before message here,
     * which only changes the order errors appear in the list.
     */
    private void validateBankOfferStatusSchemaResponse(BankOfferStatusSchemaResponse bankOfferStatusSchemaResponse) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(BankOfferStatusSchemaResponse.class);

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(bankOfferStatusSchemaResponse.getResponseData(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(bankOfferStatusSchemaResponse.getResponseMessage(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    private void validateMerchantKeySchema(MerchantKeySchema merchantKeySchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(MerchantKeySchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(merchantKeySchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(merchantKeySchema.getResponseData(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    private void validateBankOfferSchemaResponse(BankOfferSchemaResponse bankOfferSchemaResponse) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(BankOfferSchemaResponse.class);

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(bankOfferSchemaResponse.getResponseData(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(bankOfferSchemaResponse.getResponseMessage(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    private void validateWalletTransIdSchema(WalletTransIdSchema walletTransIdSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(WalletTransIdSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(walletTransIdSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(walletTransIdSchema.getResponseData(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    private void validatePaymentHashSchema(PaymentHashSchema paymentHashSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PaymentHashSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(paymentHashSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(paymentHashSchema.getResponseData(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Envelope fields may be null. The UPI data itself is checked by the ResponseData method
     * below.
     */
    private void validateUpiSchema(UpiSchema upiSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(UpiSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(upiSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(upiSchema.getResponseData(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * All three UPI fields are required. For example, a response with a VPA and status but no
     * account name produces one error and the exception.
     */
    private void validateUpiResponseData(UpiSchema.ResponseData responseData) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(UpiSchema.ResponseData.class);

        _validationContext.setValidatedItemName("getAccountName()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseData.getAccountName(), false, _validationContext));

        _validationContext.setValidatedItemName("getStatus()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseData.getStatus(), false, _validationContext));

        _validationContext.setValidatedItemName("getVpa()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseData.getVpa(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * The message may be null, but the data bean is required. A response with a message and no
     * data is rejected.
     */
    private void validateFuturePayScheme(FuturePayScheme futurePayScheme) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(FuturePayScheme.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(futurePayScheme.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        // False here, unlike the message above: missing data fails validation.
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(futurePayScheme.getResponseData(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * The two nested wallet responses may be null. Every remaining field is required, so one
     * missing value such as the date of birth rejects the whole bean.
     */
    private void validateFuturePayResponseDataBean(FuturePayScheme.ResponseDataBean responseDataBean) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(FuturePayScheme.ResponseDataBean.class);

        _validationContext.setValidatedItemName("getBbpcResponse()");
        // Nullable, so a missing bbpc response alone never fails the bean.
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getBbpcResponse(), true, _validationContext));

        _validationContext.setValidatedItemName("getFbbWalletResponse()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getFbbWalletResponse(), true, _validationContext));

        // From this field on, each value must be non-null.
        _validationContext.setValidatedItemName("getResponseCode()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getResponseCode(), false, _validationContext));

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getResponseMessage(), false, _validationContext));

        _validationContext.setValidatedItemName("getTransRefNo()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getTransRefNo(), false, _validationContext));

        _validationContext.setValidatedItemName("getFirstName()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getFirstName(), false, _validationContext));

        _validationContext.setValidatedItemName("getLastName()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getLastName(), false, _validationContext));

        _validationContext.setValidatedItemName("getEmail()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getEmail(), false, _validationContext));

        _validationContext.setValidatedItemName("getDob()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getDob(), false, _validationContext));

        // Only presence is checked for the balances. Their values and ranges are not inspected.
        _validationContext.setValidatedItemName("getAvailableBalance()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getAvailableBalance(), false, _validationContext));

        _validationContext.setValidatedItemName("getTopUpBalance()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getTopUpBalance(), false, _validationContext));

        _validationContext.setValidatedItemName("getLinkedwallet()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getLinkedwallet(), false, _validationContext));

        _validationContext.setValidatedItemName("getTransId()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getTransId(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Both fields may be null. Data is checked before message, as in the bank offer types.
     */
    private void validateEgvUserResponseSchema(ValidateEgvUserResponseSchema validateEgvUserResponseSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(ValidateEgvUserResponseSchema.class);

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(validateEgvUserResponseSchema.getResponseData(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(validateEgvUserResponseSchema.getResponseMessage(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    private void validatePayuHashesSchema(PayuHashesSchema payuHashesSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PayuHashesSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(payuHashesSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(payuHashesSchema.getResponseData(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Both fields may be null, including the voucher list. An order with no vouchers passes this
     * check.
     */
    private void validateRequestBodyPlaceEgvOrder(RequestBodyPlaceEgvOrder requestBodyPlaceEgvOrder) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(RequestBodyPlaceEgvOrder.class);

        _validationContext.setValidatedItemName("getOrderNumber()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(requestBodyPlaceEgvOrder.getOrderNumber(), true, _validationContext));

        _validationContext.setValidatedItemName("getEgvVouchers()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(requestBodyPlaceEgvOrder.getEgvVouchers(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Every field except the simples list may be null. The simples list is the only constraint
     * that can make a ProductDetail fail here.
     */
    private void validateProductDetail(ProductDetail productDetail) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(ProductDetail.class);

        _validationContext.setValidatedItemName("getReturnDays()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getReturnDays(), true, _validationContext));

        _validationContext.setValidatedItemName("getGroupedColorProducts()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getGroupedColorProducts(), true, _validationContext));

        _validationContext.setValidatedItemName("getImageOrientation()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getImageOrientation(), true, _validationContext));

        _validationContext.setValidatedItemName("getImages()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getImages(), true, _validationContext));

        _validationContext.setValidatedItemName("getColor()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getColor(), true, _validationContext));

        _validationContext.setValidatedItemName("getDeliveryDescription()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getDeliveryDescription(), true, _validationContext));

        _validationContext.setValidatedItemName("getDeliveryType()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getDeliveryType(), true, _validationContext));

        _validationContext.setValidatedItemName("getDescription()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getDescription(), true, _validationContext));

        // Unlike the other fields, this one is a size check rather than a null check.
        _validationContext.setValidatedItemName("getSimples()");
        // Not nullable, with a minimum size of 1, no practical upper bound (Long.MAX_VALUE) and a
        // multiple of 1, so any count is accepted. A null list fails, an empty list fails, and a
        // list of one or more passes.
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, BaseValidator.isSizeOk(productDetail.getSimples(), false, 1, Long.MAX_VALUE, 1, _validationContext));

        _validationContext.setValidatedItemName("getColorNameBrand()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getColorNameBrand(), true, _validationContext));

        _validationContext.setValidatedItemName("getMobileImages()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getMobileImages(), true, _validationContext));

        _validationContext.setValidatedItemName("getName()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getName(), true, _validationContext));

        _validationContext.setValidatedItemName("getCategories()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getCategories(), true, _validationContext));

        _validationContext.setValidatedItemName("getSku()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getSku(), true, _validationContext));

        _validationContext.setValidatedItemName("getBrand()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getBrand(), true, _validationContext));

        _validationContext.setValidatedItemName("getAttributes()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetail.getAttributes(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * The URL may be null, so this never rejects an ImagesItem on missing values.
     */
    private void validateImagesItem(ImagesItem imagesItem) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(ImagesItem.class);

        _validationContext.setValidatedItemName("getUrl()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(imagesItem.getUrl(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Both fields may be null. Neither an absent no-data value nor an absent product list is an
     * error.
     */
    private void validateInterested(Interested interested) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(Interested.class);

        _validationContext.setValidatedItemName("getNoData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(interested.getNoData(), true, _validationContext));

        _validationContext.setValidatedItemName("getProducts()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(interested.getProducts(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Same shape as FuturePayScheme: the message is optional and the data is required.
     */
    private void validateProductDetailSchema(ProductDetailSchema productDetailSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(ProductDetailSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetailSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        // False: a product detail response without data is rejected. The ProductDetail contents
        // are not checked by this method.
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetailSchema.getResponseData(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

}
