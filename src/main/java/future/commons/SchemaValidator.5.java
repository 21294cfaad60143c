package future.commons;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.category.network.schema.BrandSchema;
import future.feature.category.network.schema.CategoryBrandMappingSchema;
import future.feature.category.network.schema.CategoryImageSchema;
import future.feature.category.network.schema.CategoryTreeSchema;
import future.feature.category.network.schema.ProductListRequest;
import future.feature.extendedcatalog.network.schema.CatalogSchema;
import future.feature.payments.network.EgvVouchers;
import future.feature.payments.network.PartialPayment;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.RequestBodyValidateEgvUser;
import future.feature.payments.network.UpiRequestBody;
import future.feature.payments.network.WalletTopUp;
import future.feature.search.network.schema.SearchResultSchema;

import java.util.List;

/**
 * Holds one RAVE null check per model type. Each method names each getter in turn, records whether
 * that getter may return null, and collects every failure instead of stopping at the first. It
 * then throws one InvalidModelException that lists all of them. The list can still be null when no
 * check reported anything, so each method tests for both null and empty before throwing. Each
 * method calls getters on its argument without checking it, so a null model raises
 * NullPointerException rather than InvalidModelException.
 */
public final class SchemaValidator extends BaseValidator {

    private void validateLoyaltySkuPriceResponseData(LoyaltySkuPriceSchema.ResponseData responseDataSchema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(LoyaltySkuPriceSchema.ResponseData.class);
        // The item name has to be set before each check, because the error from checkNullable
        // takes its field name from this shared context. If a check ran before its
        // setValidatedItemName call, its error would carry the previous getter's name.
        validationContext.setValidatedItemName("getNewmembership()");
        // The second argument says whether null is allowed, so false makes a missing value an
        // error. Passing null as the first list starts the collection, and each later line merges
        // into the same list, so all four fields are reported together.
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(responseDataSchema.getNewmembership(), false, validationContext));
        validationContext.setValidatedItemName("getRenewmembership()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(responseDataSchema.getRenewmembership(), false, validationContext));
        validationContext.setValidatedItemName("getNewmembershipPrice()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(responseDataSchema.getNewmembershipPrice(), false, validationContext));
        validationContext.setValidatedItemName("getRenewmembershipPrice()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(responseDataSchema.getRenewmembershipPrice(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            // Reached only when at least one field failed. The exception carries every collected
            // error, not just the first.
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Only checks that the three top-level fields are present. The fields inside the response data
     * are checked by validateCatalogResponseData.
     */
    private void validateCatalogSchema(CatalogSchema catalogSchema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CatalogSchema.class);
        validationContext.setValidatedItemName("getResponseCode()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(catalogSchema.getResponseCode(), false, validationContext));
        validationContext.setValidatedItemName("getResponseMessage()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(catalogSchema.getResponseMessage(), false, validationContext));
        validationContext.setValidatedItemName("getResponseData()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(catalogSchema.getResponseData(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Requires the container data to be present. The fields of a container are checked separately
     * by validateCatalogContainerData.
     */
    private void validateCatalogResponseData(CatalogSchema.ResponseData responseDataSchema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CatalogSchema.ResponseData.class);
        validationContext.setValidatedItemName("getContainerData()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(responseDataSchema.getContainerData(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Title, description and image URL are all required, so a container missing all three yields
     * three errors in one exception.
     */
    private void validateCatalogContainerData(CatalogSchema.ContainerData containerDataSchema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CatalogSchema.ContainerData.class);
        validationContext.setValidatedItemName("getTitle()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(containerDataSchema.getTitle(), false, validationContext));
        validationContext.setValidatedItemName("getDescription()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(containerDataSchema.getDescription(), false, validationContext));
        validationContext.setValidatedItemName("getImageUrl()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(containerDataSchema.getImageUrl(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Both fields are declared nullable, so a null value in this model adds no error.
     */
    private void validateCategoryBrandMappingSchema(CategoryBrandMappingSchema schema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CategoryBrandMappingSchema.class);
        validationContext.setValidatedItemName("getResponseData()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(schema.getResponseData(), true, validationContext));
        validationContext.setValidatedItemName("getResponseMessage()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseMessage(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Code, message and data may all be null, so a null field adds no error.
     */
    private void validateCategoryTreeSchema(CategoryTreeSchema schema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CategoryTreeSchema.class);
        validationContext.setValidatedItemName("getResponseCode()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(schema.getResponseCode(), true, validationContext));
        validationContext.setValidatedItemName("getResponseMessage()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseMessage(), true, validationContext));
        validationContext.setValidatedItemName("getResponseData()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseData(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Same rule as the category tree: all three fields may be null, so a null field adds no error.
     */
    private void validateBrandSchema(BrandSchema schema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(BrandSchema.class);
        validationContext.setValidatedItemName("getResponseCode()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(schema.getResponseCode(), true, validationContext));
        validationContext.setValidatedItemName("getResponseMessage()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseMessage(), true, validationContext));
        validationContext.setValidatedItemName("getResponseData()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseData(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Unlike the other category responses, this one requires the response data while the code and
     * message may be null. A response with a code but no data still fails.
     */
    private void validateCategoryImageSchema(CategoryImageSchema schema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CategoryImageSchema.class);
        validationContext.setValidatedItemName("getResponseCode()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(schema.getResponseCode(), true, validationContext));
        validationContext.setValidatedItemName("getResponseMessage()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseMessage(), true, validationContext));
        validationContext.setValidatedItemName("getResponseData()");
        // false here is what makes the response data required.
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseData(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Only null fails this check. An empty value passes, since its contents are not inspected
     * here.
     */
    private void validateCategoryImageResponseData(CategoryImageSchema.ResponseData object) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CategoryImageSchema.ResponseData.class);
        validationContext.setValidatedItemName("getNavcategories()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(object.getNavcategories(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Category id, name and URL are all required. Each missing one adds its own error.
     */
    private void validateCategoryImageUrl(CategoryImageSchema.ImageUrl object) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CategoryImageSchema.ImageUrl.class);
        validationContext.setValidatedItemName("getCategoryId()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(object.getCategoryId(), false, validationContext));
        validationContext.setValidatedItemName("getCategoryName()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(object.getCategoryName(), false, validationContext));
        validationContext.setValidatedItemName("getUrl()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(object.getUrl(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Every request field, including the paging values, may be null, so a missing page number,
     * page size, search term, store code or filter adds no error.
     */
    private void validateProductListRequest(ProductListRequest object) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(ProductListRequest.class);
        validationContext.setValidatedItemName("getPerPage()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(object.getPerPage(), true, validationContext));
        validationContext.setValidatedItemName("getPageNo()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(object.getPageNo(), true, validationContext));
        validationContext.setValidatedItemName("getSearchTerm()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(object.getSearchTerm(), true, validationContext));
        validationContext.setValidatedItemName("getStoreCode()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(object.getStoreCode(), true, validationContext));
        validationContext.setValidatedItemName("getFilters()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(object.getFilters(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    private void validateSearchResultSchema(SearchResultSchema schema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(SearchResultSchema.class);
        validationContext.setValidatedItemName("getResponseCode()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(schema.getResponseCode(), true, validationContext));
        validationContext.setValidatedItemName("getResponseMessage()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseMessage(), true, validationContext));
        validationContext.setValidatedItemName("getResponseData()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseData(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * All ten fields may be null, so a null field adds no error. The nested partial payment and
     * EGV vouchers have their own methods, and those do not run from this null check.
     */
    private void validateRequestBodyPlaceOrder(RequestBodyPlaceOrder requestBodyPlaceOrder) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(RequestBodyPlaceOrder.class);
        validationContext.setValidatedItemName("getPartialPayment()");
        // true marks the partial payment as optional, so an order without one passes this check.
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(requestBodyPlaceOrder.getPartialPayment(), true, validationContext));
        validationContext.setValidatedItemName("getPlatform()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getPlatform(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentGateway()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getPaymentGateway(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentMethod()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getPaymentMethod(), true, validationContext));
        validationContext.setValidatedItemName("getSelfCheckout()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getSelfCheckout(), true, validationContext));
        validationContext.setValidatedItemName("getCustomerId()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getCustomerId(), true, validationContext));
        validationContext.setValidatedItemName("getEmployeeId()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getEmployeeId(), true, validationContext));
        validationContext.setValidatedItemName("getVoucherAmount()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getVoucherAmount(), true, validationContext));
        validationContext.setValidatedItemName("getFbbAmount()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getFbbAmount(), true, validationContext));
        validationContext.setValidatedItemName("getEgvVouchers()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPlaceOrder.getEgvVouchers(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Voucher number, pin and amount may all be null, so a null field adds no error.
     */
    private void validateEgvVouchers(EgvVouchers egvVouchers) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(EgvVouchers.class);
        validationContext.setValidatedItemName("getVoucherNumber()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(egvVouchers.getVoucherNumber(), true, validationContext));
        validationContext.setValidatedItemName("getPin()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(egvVouchers.getPin(), true, validationContext));
        validationContext.setValidatedItemName("getAmount()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(egvVouchers.getAmount(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Both the voucher number and the user id may be null, so a null field adds no error.
     */
    private void validateRequestBodyValidateEgvUser(RequestBodyValidateEgvUser requestBodyValidateEgvUser) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(RequestBodyValidateEgvUser.class);
        validationContext.setValidatedItemName("getVoucherNumber()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(requestBodyValidateEgvUser.getVoucherNumber(), true, validationContext));
        validationContext.setValidatedItemName("getUserId()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyValidateEgvUser.getUserId(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Store type, var1 and commands may all be null, so a null field adds no error.
     */
    private void validateRequestBodyPayuHashes(RequestBodyPayuHashes requestBodyPayuHashes) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(RequestBodyPayuHashes.class);
        validationContext.setValidatedItemName("getStoreType()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(requestBodyPayuHashes.getStoreType(), true, validationContext));
        validationContext.setValidatedItemName("getVar1()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPayuHashes.getVar1(), true, validationContext));
        validationContext.setValidatedItemName("getCommands()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(requestBodyPayuHashes.getCommands(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * All ten top-up fields may be null, so a null amount or mobile adds no error here.
     */
    private void validateWalletTopUp(WalletTopUp walletTopUp) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(WalletTopUp.class);
        validationContext.setValidatedItemName("getStoreCode()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(walletTopUp.getStoreCode(), true, validationContext));
        validationContext.setValidatedItemName("getTransId()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getTransId(), true, validationContext));
        validationContext.setValidatedItemName("getMobile()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getMobile(), true, validationContext));
        validationContext.setValidatedItemName("getAmount()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getAmount(), true, validationContext));
        validationContext.setValidatedItemName("getCustomerId()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getCustomerId(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentMethod()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getPaymentMethod(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentGateway()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getPaymentGateway(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentRespMsg()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getPaymentRespMsg(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentStatus()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getPaymentStatus(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentRefNo()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(walletTopUp.getPaymentRefNo(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Gateway and method may both be null, so a null field adds no error.
     */
    private void validatePartialPayment(PartialPayment partialPayment) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(PartialPayment.class);
        validationContext.setValidatedItemName("getPaymentGateway()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(partialPayment.getPaymentGateway(), true, validationContext));
        validationContext.setValidatedItemName("getPaymentMethod()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(partialPayment.getPaymentMethod(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * The single UPI field may be null, so a null value adds no error.
     */
    private void validateUpiRequestBody(UpiRequestBody object) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(UpiRequestBody.class);
        validationContext.setValidatedItemName("getUpi()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(object.getUpi(), true, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

}
