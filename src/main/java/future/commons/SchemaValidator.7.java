package future.commons;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;
import future.feature.fashiondetail.network.schema.SizeChartSchema;
import future.feature.product.network.model.ResultsItemWishlist;
import future.feature.productdetail.network.schema.DataItem;
import future.feature.productdetail.network.schema.MobileImagesItem;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.ResponseData;
import future.feature.productdetail.network.schema.Similar;
import future.feature.productdetail.network.schema.SimplesItem;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;

import java.util.List;

/**
 * Validates schema models field by field. Each method collects every failed check for one object
 * and then throws once, so one exception lists all the bad fields rather than only the first.
 */
public final class SchemaValidator extends BaseValidator {

    /**
     * Every field of ProductsItem is passed with the nullable flag set to true, so a null field is
     * accepted here. A missing product field does not reject the item at this level.
     */
    private void validateProductsItem(ProductsItem productsItem) throws InvalidModelException {

        // The context is fetched for the model class and then relabelled before each check. The
        // class passed here should match the type being validated, so errors name the right model.
        ValidationContext validationContext = getValidationContext(ProductsItem.class);
        // Errors start as null, and each check's result is merged in. The list may still be null
        // at the end if nothing failed, which is why the final test checks for null as well as
        // empty.
        List<RaveError> errors = null;


        // The item name must be set before its check runs. A RaveError takes its label from the
        // context, so moving or dropping this line would report the failure under the previous
        // getter's name.
        validationContext.setValidatedItemName("getGroupedColorProducts()");
        errors = mergeErrors(errors, checkNullable(productsItem.getGroupedColorProducts(), true, validationContext));

        validationContext.setValidatedItemName("getImageOrientation()");
        errors = mergeErrors(errors, checkNullable(productsItem.getImageOrientation(), true, validationContext));

        validationContext.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(productsItem.getImages(), true, validationContext));

        validationContext.setValidatedItemName("getColor()");
        errors = mergeErrors(errors, checkNullable(productsItem.getColor(), true, validationContext));

        validationContext.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(productsItem.getDeliveryDescription(), true, validationContext));

        validationContext.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(productsItem.getDeliveryType(), true, validationContext));

        validationContext.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(productsItem.getDescription(), true, validationContext));

        validationContext.setValidatedItemName("getSimples()");
        errors = mergeErrors(errors, checkNullable(productsItem.getSimples(), true, validationContext));

        validationContext.setValidatedItemName("getColorNameBrand()");
        errors = mergeErrors(errors, checkNullable(productsItem.getColorNameBrand(), true, validationContext));

        validationContext.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(productsItem.getName(), true, validationContext));

        validationContext.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(productsItem.getCategories(), true, validationContext));

        validationContext.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(productsItem.getSku(), true, validationContext));

        validationContext.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(productsItem.getBrand(), true, validationContext));

        validationContext.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(productsItem.getMobileImages(), true, validationContext));

        validationContext.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(productsItem.getAttributes(), true, validationContext));

        // Throwing only after every check has run means all failures for this object are reported
        // together. A null or empty list means the model passed.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * Both lists may be null. DataItem is rejected only if one of these checks reports an error.
     */
    private void validateDataItem(DataItem dataItem) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(DataItem.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getSimilar()");
        errors = mergeErrors(errors, checkNullable(dataItem.getSimilar(), true, validationContext));

        validationContext.setValidatedItemName("getInterested()");
        errors = mergeErrors(errors, checkNullable(dataItem.getInterested(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * All price, image and identifier fields of a SimplesItem are nullable here. A simple with no
     * price or sku still passes this check.
     */
    private void validateSimplesItem(SimplesItem simplesItem) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(SimplesItem.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getPackSize()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getPackSize(), true, validationContext));

        validationContext.setValidatedItemName("getPromotions()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getPromotions(), true, validationContext));

        validationContext.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getImages(), true, validationContext));

        validationContext.setValidatedItemName("getEan()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getEan(), true, validationContext));

        validationContext.setValidatedItemName("getMemberPrice()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getMemberPrice(), true, validationContext));

        validationContext.setValidatedItemName("getNearestPrice()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getNearestPrice(), true, validationContext));

        validationContext.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getMobileImages(), true, validationContext));

        validationContext.setValidatedItemName("getPrice()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getPrice(), true, validationContext));

        validationContext.setValidatedItemName("getSpecialPrice()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getSpecialPrice(), true, validationContext));

        validationContext.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getSku(), true, validationContext));

        validationContext.setValidatedItemName("getShipmentType()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getShipmentType(), true, validationContext));

        validationContext.setValidatedItemName("getStoreCode()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getStoreCode(), true, validationContext));

        validationContext.setValidatedItemName("getNonMemberNearestPrice()");
        errors = mergeErrors(errors, checkNullable(simplesItem.getNonMemberNearestPrice(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * A recommendation response without a body is rejected, while a missing message is tolerated.
     */
    private void validateRecommendedProductSchema(RecommendedProductSchema recommendedProductSchema) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(RecommendedProductSchema.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getResponseData()");
        // The flag false makes a null response body an error. Changing it to true would let an
        // empty response through as valid.
        errors = mergeErrors(errors, checkNullable(recommendedProductSchema.getResponseData(), false, validationContext));

        validationContext.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(recommendedProductSchema.getResponseMessage(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * Here data must be present and non-empty, not merely non-null.
     */
    private void validateProductDetailResponseData(ResponseData responseData) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(ResponseData.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getData()");
        // The arguments are nullable false, minimum size 1, maximum Long.MAX_VALUE and multiple 1.
        // A null list fails and an empty list fails. A list of 3 items passes, since any size is a
        // multiple of 1 and no real list reaches the maximum.
        errors = mergeErrors(errors, isSizeOk(responseData.getData(), false, 1, Long.MAX_VALUE, 1, validationContext));

        validationContext.setValidatedItemName("getRequestId()");
        // The request id is only metadata, so a null id does not fail the response.
        errors = mergeErrors(errors, checkNullable(responseData.getRequestId(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * Both the no-data marker and the product list may be null. Callers reading products from a
     * Similar must handle null themselves.
     */
    private void validateSimilar(Similar similar) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(Similar.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getNoData()");
        errors = mergeErrors(errors, checkNullable(similar.getNoData(), true, validationContext));

        validationContext.setValidatedItemName("getProducts()");
        errors = mergeErrors(errors, checkNullable(similar.getProducts(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * A null mobile URL is allowed, so image consumers have to cope with items that carry no URL.
     */
    private void validateMobileImagesItem(MobileImagesItem mobileImagesItem) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(MobileImagesItem.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getMobileUrl()");
        errors = mergeErrors(errors, checkNullable(mobileImagesItem.getMobileUrl(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * The response code and message may be null, but the body may not. The size chart is rejected
     * when getResponseData() returns null.
     */
    private void validateSizeChartSchema(SizeChartSchema sizeChartSchema) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(SizeChartSchema.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getResponseCode()");
        errors = mergeErrors(errors, checkNullable(sizeChartSchema.getResponseCode(), true, validationContext));

        validationContext.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(sizeChartSchema.getResponseMessage(), true, validationContext));

        validationContext.setValidatedItemName("getResponseData()");
        // The flag false makes a null body an error, and that error is merged with any earlier
        // ones before the throw.
        errors = mergeErrors(errors, checkNullable(sizeChartSchema.getResponseData(), false, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * This is the nested ResponseData of SizeChartSchema, not the product-detail ResponseData
     * validated above. Both key and value may be null.
     */
    private void validateSizeChartResponseData(SizeChartSchema.ResponseData responseData) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(SizeChartSchema.ResponseData.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getKey()");
        errors = mergeErrors(errors, checkNullable(responseData.getKey(), true, validationContext));

        validationContext.setValidatedItemName("getValue()");
        errors = mergeErrors(errors, checkNullable(responseData.getValue(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * Unlike the recommended-product and size-chart schemas, the previously-bought response
     * accepts a null body. The item list inside it is the part that is required.
     */
    private void validatePreviousBoughtSchema(PreviousBoughtSchema previousBoughtSchema) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(PreviousBoughtSchema.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getResponseData()");
        // The flag true lets the body be null without an error. Code reading this response must
        // check for null before using the data.
        errors = mergeErrors(errors, checkNullable(previousBoughtSchema.getResponseData(), true, validationContext));

        validationContext.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(previousBoughtSchema.getResponseMessage(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * A PreBoughtData with a null item list is rejected. An empty list is not checked for size
     * here, so it passes.
     */
    private void validatePreBoughtData(PreviousBoughtSchema.PreBoughtData preBoughtData) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(PreviousBoughtSchema.PreBoughtData.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getItems()");
        // The flag false makes a null list an error. No size check is made, so zero items is
        // valid.
        errors = mergeErrors(errors, checkNullable(preBoughtData.getItems(), false, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * This carries the same field set as ProductsItem plus purchase history. Every field,
     * including the last purchase date and frequency, may be null.
     */
    private void validatePreBoughtItem(PreviousBoughtSchema.PreBoughtItem preBoughtItem) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(PreviousBoughtSchema.PreBoughtItem.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getColor()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getColor(), true, validationContext));

        validationContext.setValidatedItemName("getColorNameBrand()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getColorNameBrand(), true, validationContext));

        validationContext.setValidatedItemName("getGroupedColorProducts()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getGroupedColorProducts(), true, validationContext));

        validationContext.setValidatedItemName("getImageOrientation()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getImageOrientation(), true, validationContext));

        validationContext.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getDeliveryType(), true, validationContext));

        validationContext.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getDeliveryDescription(), true, validationContext));

        validationContext.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getCategories(), true, validationContext));

        validationContext.setValidatedItemName("getLastPurchasedOn()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getLastPurchasedOn(), true, validationContext));

        validationContext.setValidatedItemName("getFrequency()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getFrequency(), true, validationContext));

        validationContext.setValidatedItemName("getSimpleSku()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getSimpleSku(), true, validationContext));

        validationContext.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getName(), true, validationContext));

        validationContext.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getSku(), true, validationContext));

        validationContext.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getBrand(), true, validationContext));

        validationContext.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getDescription(), true, validationContext));

        validationContext.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getImages(), true, validationContext));

        validationContext.setValidatedItemName("getMobileImages()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getMobileImages(), true, validationContext));

        validationContext.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getAttributes(), true, validationContext));

        validationContext.setValidatedItemName("getSimples()");
        errors = mergeErrors(errors, checkNullable(preBoughtItem.getSimples(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * Wishlist results are checked like ProductsItem, with the short description added. All fields
     * are nullable, so a wishlist entry is never rejected for a missing field here.
     */
    private void validateResultsItemWishlist(ResultsItemWishlist resultsItemWishlist) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(ResultsItemWishlist.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getGroupedColorProducts()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getGroupedColorProducts(), true, validationContext));

        validationContext.setValidatedItemName("getImageOrientation()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getImageOrientation(), true, validationContext));

        validationContext.setValidatedItemName("getImages()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getImages(), true, validationContext));

        validationContext.setValidatedItemName("getColor()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getColor(), true, validationContext));

        validationContext.setValidatedItemName("getDeliveryDescription()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getDeliveryDescription(), true, validationContext));

        validationContext.setValidatedItemName("getDeliveryType()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getDeliveryType(), true, validationContext));

        validationContext.setValidatedItemName("getDescription()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getDescription(), true, validationContext));

        validationContext.setValidatedItemName("getShortDescription()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getShortDescription(), true, validationContext));

        validationContext.setValidatedItemName("getSimples()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getSimples(), true, validationContext));

        validationContext.setValidatedItemName("getColorNameBrand()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getColorNameBrand(), true, validationContext));

        validationContext.setValidatedItemName("getName()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getName(), true, validationContext));

        validationContext.setValidatedItemName("getAttributes()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getAttributes(), true, validationContext));

        validationContext.setValidatedItemName("getCategories()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getCategories(), true, validationContext));

        validationContext.setValidatedItemName("getSku()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getSku(), true, validationContext));

        validationContext.setValidatedItemName("getBrand()");
        errors = mergeErrors(errors, checkNullable(resultsItemWishlist.getBrand(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
