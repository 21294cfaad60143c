package future.commons;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;
import future.feature.becomemember.network.schema.BecomeMemberSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpResponse;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.feature.reschedule.network.schema.ScheduledOrderSchema;
import future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.scan.network.schema.ModifiedMrpScheme;
import future.feature.scan.network.schema.ScanConfigScheme;

import java.util.List;

/**
 * One private check per network schema type, built on the RAVE BaseValidator. Each check runs
 * every getter check first and throws at most one InvalidModelException, so the caller sees every
 * failing getter of a model at once rather than only the first.
 */
public final class SchemaValidator extends BaseValidator {

    /**
     * The value must be non-null, since the first getter call dereferences it. Twelve getters are
     * checked in order, and every one is marked nullable.
     */
    private void validateScheduledOrderSchema(ScheduledOrderSchema value)
            throws InvalidModelException {
        // One context object is shared by every check in this method. The item name must be set
        // before each check, because that name is what an error records. Moving a
        // setValidatedItemName call, or dropping one, makes the error report the wrong getter.
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(ScheduledOrderSchema.class);
        _context.setValidatedItemName("getShippingId()");
        // The second argument is the nullable flag. Passing true accepts null, so this check and
        // the others below it record nothing when the getter returns null. Each check is a line
        // that can report in the future if the flag changes.
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getShippingId(), true,
                _context));
        _context.setValidatedItemName("getOrderDate()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getOrderDate(), true, _context));
        _context.setValidatedItemName("getOrderNr()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getOrderNr(), true, _context));
        _context.setValidatedItemName("getTitle()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getTitle(), true, _context));
        _context.setValidatedItemName("getShippingType()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getShippingType(), true, _context));
        _context.setValidatedItemName("getDeliverySlot()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getDeliverySlot(), true, _context));
        _context.setValidatedItemName("getCurrentState()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getCurrentState(), true, _context));
        _context.setValidatedItemName("getShipmentType()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getShipmentType(), true, _context));
        _context.setValidatedItemName("getShipmentId()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getShipmentId(), true, _context));
        _context.setValidatedItemName("getStates()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getStates(), true, _context));
        _context.setValidatedItemName("getShipmentFormat()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getShipmentFormat(), true, _context));
        _context.setValidatedItemName("toString()");
        // This calls toString() on the model itself, not on a field. Its result may be null
        // without an error, and nothing about the returned text is checked.
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.toString(), true, _context));
        // The list is null or empty when no check reported anything. Both cases mean the model
        // passed, so both are tested before throwing.
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * The orders list is checked only as a reference. Its elements are not passed to
     * validateScheduledOrderSchema here.
     */
    private void validateScheduledOrdersResponseSchema(ScheduledOrdersResponseSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(ScheduledOrdersResponseSchema.class);
        _context.setValidatedItemName("getOrders()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getOrders(), true, _context));
        _context.setValidatedItemName("getResponseMessage()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        // As in validateScheduledOrderSchema, the model's own toString() is invoked and its result
        // may be null.
        _context.setValidatedItemName("toString()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.toString(), true, _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Checks response code, message and data in that order. The error list keeps that order.
     */
    private void validateCartDetailScheme(CartDetailScheme value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(CartDetailScheme.class);
        _context.setValidatedItemName("getResponseCode()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseCode(), true,
                _context));
        _context.setValidatedItemName("getResponseMessage()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));

        // The result is tested only after all three getters, so a single exception carries every
        // reported item.
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * The greetings type from the scan package is written by its full name, both in the signature
     * and when fetching the context.
     */
    private void validateScanGreetingsSchema(
            future.feature.scan.network.schema.GreetingsSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                future.feature.scan.network.schema.GreetingsSchema.class);
        _context.setValidatedItemName("getGreetings()");
        // The nullable flag is false, so a null greetings value is reported and the method throws.
        // With the flag set to true, as everywhere else except getResponseData() of
        // LoyaltySkuPriceSchema, a null getter result is accepted and adds nothing to the list.
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getGreetings(), false,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateAddToCartScheme(AddToCartScheme value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(AddToCartScheme.class);
        _context.setValidatedItemName("getResponseData()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        _context.setValidatedItemName("getResponseMessage()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));

        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateScanConfigScheme(ScanConfigScheme value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(ScanConfigScheme.class);
        _context.setValidatedItemName("getResponseData()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        _context.setValidatedItemName("getResponseMessage()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));

        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateFuturePayScheme(FuturePayScheme value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(FuturePayScheme.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));

        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateModifiedMrpScheme(ModifiedMrpScheme value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(ModifiedMrpScheme.class);
        _context.setValidatedItemName("getResponseData()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        _context.setValidatedItemName("getResponseMessage()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateGenerateOtpSchema(GenerateOtpSchema value)
            throws InvalidModelException {
        // The context is fetched through the fully qualified GenerateOtpSchema class, which is the
        // same type as the imported one in the signature.
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Only the request id is checked. No other getter of the response is looked at.
     */
    private void validateGenerateOtpResponse(future.feature.onboarding.mobileinput.network.schema.GenerateOtpResponse value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(GenerateOtpResponse.class);
        _context.setValidatedItemName("getRequestId()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getRequestId(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateServiceableStoreSchema(ServiceableStoreSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(ServiceableStoreSchema.class);
        _context.setValidatedItemName("getResponseData()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        _context.setValidatedItemName("getResponseMessage()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Checks only whether the message and data references are present. Images and their fields are
     * handled by the nested-type methods below.
     */
    private void validateMasterPageSchema(MasterPageSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(MasterPageSchema.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Covers the nested response data of MasterPageSchema. Only the images reference is examined,
     * not each image.
     */
    private void validateMasterPageResponseData(
            MasterPageSchema.ResponseData value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                MasterPageSchema.ResponseData.class);
        _context.setValidatedItemName("getImages()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getImages(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Checks each field of a single image entry in the order url, header, subheader.
     */
    private void validateMasterPageImages(MasterPageSchema.ResponseData.Images value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                MasterPageSchema.ResponseData.Images.class);
        _context.setValidatedItemName("getUrl()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getUrl(), true,
                _context));
        _context.setValidatedItemName("getHeader()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getHeader(), true,
                _context));
        _context.setValidatedItemName("getSubheader()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getSubheader(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Message is checked first and data second. The order only affects the order of errors in the
     * exception.
     */
    private void validateGetDeliveryStoresAtResponse(
            GetDeliveryStoresAtResponse value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                GetDeliveryStoresAtResponse.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateGetPreferredStoreResponse(GetPreferredStoreResponse value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                GetPreferredStoreResponse.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateOtpVerifyResponse(
            OtpVerifyResponse value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                OtpVerifyResponse.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Checks only the response message. This type has no data getter in this check.
     */
    private void validateSimplePostApiResponse(
            SimplePostApiResponse value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                SimplePostApiResponse.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    private void validateUserDefaultSavedAddress(UserDefaultSavedAddress value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                UserDefaultSavedAddress.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Like the other response wrappers, this checks the message and then the data reference. The
     * nested ResponseData has its own method.
     */
    private void validateBecomeMemberSchema(BecomeMemberSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(BecomeMemberSchema.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Checks container id, title and container data as references. The container data itself is
     * covered by validateBecomeMemberContainerData.
     */
    private void validateBecomeMemberResponseData(BecomeMemberSchema.ResponseData value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(BecomeMemberSchema.ResponseData.class);
        _context.setValidatedItemName("getContainerId()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getContainerId(), true,
                _context));
        _context.setValidatedItemName("getTitle()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getTitle(), true,
                _context));
        _context.setValidatedItemName("getContainerData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getContainerData(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Checks image url and title of one container data entry.
     */
    private void validateBecomeMemberContainerData(BecomeMemberSchema.ResponseData.ContainerData value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(BecomeMemberSchema.ResponseData.ContainerData.class);
        _context.setValidatedItemName("getImageUrl()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getImageUrl(), true,
                _context));
        _context.setValidatedItemName("getTitle()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getTitle(), true,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Same message-then-data order as the other response wrappers, but with a different null rule
     * for the data, shown below.
     */
    private void validateLoyaltySkuPriceSchema(LoyaltySkuPriceSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(LoyaltySkuPriceSchema.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true, _context));
        _context.setValidatedItemName("getResponseData()");
        // Unlike the other getters in this class, response data is checked with the nullable flag
        // set to false, so a null value here is reported. A model with a null message and null
        // data yields a list of exactly one RaveError, for getResponseData(), and the method
        // throws.
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), false, _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

}
