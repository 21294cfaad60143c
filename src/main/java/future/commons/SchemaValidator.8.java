package future.commons;

import com.uber.rave.InvalidModelException;
import com.uber.rave.a;
import com.uber.rave.c;
import future.feature.editprofile.network.schema.EditProfileSchema;
import future.feature.product.network.model.DidYouMean;
import future.feature.product.network.model.FiltersItem;
import future.feature.product.network.model.ImageItemWishlist;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ProductsItem;
import future.feature.product.network.model.ResponseDataWishlist;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.schema.ProductListRequest;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.product.network.schema.WishlistResponseSchema;
import future.feature.product.network.schema.WishlistSchema;

import java.util.List;

/**
 * One private validator per model type, all following the same pattern. Each getter's name goes to
 * validationErrorBuilder.a, the getter's value goes through checkNullable with a flag, and the
 * result is folded into a running list with mergeErrors. InvalidModelException is thrown once, at
 * the end, if that list holds anything. No method null-checks its argument, so passing null fails
 * with NullPointerException at the first getter call.
 */
public final class SchemaValidator extends a {

    /**
     * Checks the single getUrl() field of ImageItemWishlist.
     */
    private void validateImageItemWishlist(ImageItemWishlist imageItemWishlist) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(ImageItemWishlist.class);
        // The string passed here is the name of the getter checked on the next line. Keep the two
        // paired when renaming or adding fields.
        validationErrorBuilder.a("getUrl()");
        // The first check of every method starts the chain with null as the earlier list.
        List<c> url =
                a.mergeErrors(null, a.checkNullable(imageItemWishlist.getUrl(), true, validationErrorBuilder));

        // A null list and an empty list are both treated as nothing collected. Only a non-empty
        // list raises.
        if (url != null && !url.isEmpty()) {
            throw new InvalidModelException(url);
        }

    }

    /**
     * Checks the single getName() field of DidYouMean.
     */
    private void validateDidYouMean(DidYouMean didYouMean) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(DidYouMean.class);
        validationErrorBuilder.a("getName()");
        List<c> name =
                a.mergeErrors(null, a.checkNullable(didYouMean.getName(), true, validationErrorBuilder));

        if (name != null && !name.isEmpty()) {
            throw new InvalidModelException(name);
        }

    }

    /**
     * Checks only getResults() on ResponseDataWishlist. Its contents are not walked here.
     */
    private void validateResponseDataWishlist(ResponseDataWishlist responseDataWishlist) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(ResponseDataWishlist.class);
        validationErrorBuilder.a("getResults()");
        List<c> results =
                a.mergeErrors(null, a.checkNullable(responseDataWishlist.getResults(), true, validationErrorBuilder));

        if (results != null && !results.isEmpty()) {
            throw new InvalidModelException(results);
        }

    }

    /**
     * Checks getRange() and getList(). The exception is raised from list, which is fed by both.
     */
    private void validateFiltersItem(FiltersItem filtersItem) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(FiltersItem.class);
        validationErrorBuilder.a("getRange()");
        List<c> range =
                a.mergeErrors(null, a.checkNullable(filtersItem.getRange(), true, validationErrorBuilder));
        // Each mergeErrors call takes the previous step's variable as its first argument, so the
        // last variable is fed by every check above it. When adding a field, pass it the current
        // last variable and move the final test to the new one. Otherwise the earlier checks drop
        // out of what gets thrown.
        validationErrorBuilder.a("getList()");
        List<c> list =
                a.mergeErrors(range, a.checkNullable(filtersItem.getList(), true, validationErrorBuilder));

        if (list != null && !list.isEmpty()) {
            throw new InvalidModelException(list);
        }

    }

    /**
     * Checks fourteen ResultsItem fields in one chain. Only brand, at the end, is tested before
     * throwing.
     */
    private void validateResultsItem(ResultsItem resultsItem) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(ResultsItem.class);
        validationErrorBuilder.a("getReturnDays()");
        List<c> returnDays =
                a.mergeErrors(null, a.checkNullable(resultsItem.getReturnDays(), true, validationErrorBuilder));
        validationErrorBuilder.a("getImageOrientation()");
        List<c> imageOrientation =
                a.mergeErrors(returnDays, a.checkNullable(resultsItem.getImageOrientation(), true, validationErrorBuilder));
        validationErrorBuilder.a("getImages()");
        List<c> images =
                a.mergeErrors(imageOrientation, a.checkNullable(resultsItem.getImages(), true, validationErrorBuilder));
        validationErrorBuilder.a("getColor()");
        List<c> color =
                a.mergeErrors(images, a.checkNullable(resultsItem.getColor(), true, validationErrorBuilder));
        validationErrorBuilder.a("getDeliveryDescription()");
        List<c> deliveryDescription =
                a.mergeErrors(color, a.checkNullable(resultsItem.getDeliveryDescription(), true, validationErrorBuilder));
        validationErrorBuilder.a("getDeliveryType()");
        List<c> deliveryType =
                a.mergeErrors(deliveryDescription, a.checkNullable(resultsItem.getDeliveryType(), true, validationErrorBuilder));
        validationErrorBuilder.a("getDescription()");
        List<c> description =
                a.mergeErrors(deliveryType, a.checkNullable(resultsItem.getDescription(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSimples()");
        List<c> simples =
                a.mergeErrors(description, a.checkNullable(resultsItem.getSimples(), true, validationErrorBuilder));
        validationErrorBuilder.a("getMobileImages()");
        List<c> mobileImages =
                a.mergeErrors(simples, a.checkNullable(resultsItem.getMobileImages(), true, validationErrorBuilder));
        validationErrorBuilder.a("getAttributes()");
        List<c> attributes =
                a.mergeErrors(mobileImages, a.checkNullable(resultsItem.getAttributes(), true, validationErrorBuilder));
        validationErrorBuilder.a("getName()");
        List<c> name =
                a.mergeErrors(attributes, a.checkNullable(resultsItem.getName(), true, validationErrorBuilder));
        validationErrorBuilder.a("getCategories()");
        List<c> categories =
                a.mergeErrors(name, a.checkNullable(resultsItem.getCategories(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSku()");
        List<c> sku =
                a.mergeErrors(categories, a.checkNullable(resultsItem.getSku(), true, validationErrorBuilder));
        validationErrorBuilder.a("getBrand()");
        List<c> brand =
                a.mergeErrors(sku, a.checkNullable(resultsItem.getBrand(), true, validationErrorBuilder));

        // brand is the end of a chain fed by all fourteen checks above it.
        if (brand != null && !brand.isEmpty()) {
            throw new InvalidModelException(brand);
        }

    }

    /**
     * Checks sixteen ProductsItem fields. The order differs from validateResultsItem and includes
     * getGroupedColorProducts() and getColorNameBrand(), which that method lacks.
     */
    private void validateProductsItem(ProductsItem productsItem) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(ProductsItem.class);
        validationErrorBuilder.a("getReturnDays()");
        List<c> returnDays =
                a.mergeErrors(null, a.checkNullable(productsItem.getReturnDays(), true, validationErrorBuilder));
        validationErrorBuilder.a("getGroupedColorProducts()");
        List<c> groupedColorProducts =
                a.mergeErrors(returnDays, a.checkNullable(productsItem.getGroupedColorProducts(), true, validationErrorBuilder));
        validationErrorBuilder.a("getImageOrientation()");
        List<c> imageOrientation =
                a.mergeErrors(groupedColorProducts, a.checkNullable(productsItem.getImageOrientation(), true, validationErrorBuilder));
        validationErrorBuilder.a("getImages()");
        List<c> images =
                a.mergeErrors(imageOrientation, a.checkNullable(productsItem.getImages(), true, validationErrorBuilder));
        validationErrorBuilder.a("getColor()");
        List<c> color =
                a.mergeErrors(images, a.checkNullable(productsItem.getColor(), true, validationErrorBuilder));
        validationErrorBuilder.a("getDeliveryDescription()");
        List<c> deliveryDescription =
                a.mergeErrors(color, a.checkNullable(productsItem.getDeliveryDescription(), true, validationErrorBuilder));
        validationErrorBuilder.a("getDeliveryType()");
        List<c> deliveryType =
                a.mergeErrors(deliveryDescription, a.checkNullable(productsItem.getDeliveryType(), true, validationErrorBuilder));
        validationErrorBuilder.a("getDescription()");
        List<c> description =
                a.mergeErrors(deliveryType, a.checkNullable(productsItem.getDescription(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSimples()");
        // getSimples() is the only field in this method passed false instead of true. ResultsItem
        // passes true for its own getSimples(), so the two models are not held to the same rule
        // for this field.
        List<c> simples =
                a.mergeErrors(description, a.checkNullable(productsItem.getSimples(), false, validationErrorBuilder));
        validationErrorBuilder.a("getColorNameBrand()");
        List<c> colorNameBrand =
                a.mergeErrors(simples, a.checkNullable(productsItem.getColorNameBrand(), true, validationErrorBuilder));
        validationErrorBuilder.a("getAttributes()");
        List<c> attributes =
                a.mergeErrors(colorNameBrand, a.checkNullable(productsItem.getAttributes(), true, validationErrorBuilder));
        validationErrorBuilder.a("getMobileImages()");
        List<c> mobileImages =
                a.mergeErrors(attributes, a.checkNullable(productsItem.getMobileImages(), true, validationErrorBuilder));
        validationErrorBuilder.a("getName()");
        List<c> name =
                a.mergeErrors(mobileImages, a.checkNullable(productsItem.getName(), true, validationErrorBuilder));
        validationErrorBuilder.a("getCategories()");
        List<c> categories =
                a.mergeErrors(name, a.checkNullable(productsItem.getCategories(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSku()");
        List<c> sku =
                a.mergeErrors(categories, a.checkNullable(productsItem.getSku(), true, validationErrorBuilder));
        validationErrorBuilder.a("getBrand()");
        List<c> brand =
                a.mergeErrors(sku, a.checkNullable(productsItem.getBrand(), true, validationErrorBuilder));

        // brand is the end of a chain fed by all sixteen checks above it.
        if (brand != null && !brand.isEmpty()) {
            throw new InvalidModelException(brand);
        }

    }

    /**
     * Checks the seven top-level fields of ProductList. Nothing here calls the per-item validators
     * on the lists it returns, so their elements are not checked by this method.
     */
    private void validateProductList(ProductList productList) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(ProductList.class);
        validationErrorBuilder.a("getRequestId()");
        List<c> requestId =
                a.mergeErrors(null, a.checkNullable(productList.getRequestId(), true, validationErrorBuilder));
        validationErrorBuilder.a("getResultQueryType()");
        List<c> resultQueryType =
                a.mergeErrors(requestId, a.checkNullable(productList.getResultQueryType(), true, validationErrorBuilder));
        validationErrorBuilder.a("getDidYouMeanTerms()");
        List<c> didYouMeanTerms =
                a.mergeErrors(resultQueryType, a.checkNullable(productList.getDidYouMeanTerms(), true, validationErrorBuilder));
        validationErrorBuilder.a("getFilters()");
        List<c> filters =
                a.mergeErrors(didYouMeanTerms, a.checkNullable(productList.getFilters(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSorting()");
        List<c> sorting =
                a.mergeErrors(filters, a.checkNullable(productList.getSorting(), true, validationErrorBuilder));
        validationErrorBuilder.a("getResults()");
        List<c> results =
                a.mergeErrors(sorting, a.checkNullable(productList.getResults(), true, validationErrorBuilder));
        validationErrorBuilder.a("getProducts()");
        List<c> products =
                a.mergeErrors(results, a.checkNullable(productList.getProducts(), true, validationErrorBuilder));

        // products closes the chain, so it is fed by all seven checks.
        if (products != null && !products.isEmpty()) {
            throw new InvalidModelException(products);
        }

    }

    /**
     * Checks getResponseMessage() then getResponseData() on WishlistSchema. The nested
     * ResponseData is validated separately by validateWishlistResponseData.
     */
    private void validateWishlistSchema(WishlistSchema wishlistSchema) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(WishlistSchema.class);
        validationErrorBuilder.a("getResponseMessage()");
        List<c> responseMessage =
                a.mergeErrors(null, a.checkNullable(wishlistSchema.getResponseMessage(), true, validationErrorBuilder));
        validationErrorBuilder.a("getResponseData()");
        List<c> responseData =
                a.mergeErrors(responseMessage, a.checkNullable(wishlistSchema.getResponseData(), true, validationErrorBuilder));

        if (responseData != null && !responseData.isEmpty()) {
            throw new InvalidModelException(responseData);
        }

    }

    /**
     * Checks only getMessage() on the nested WishlistSchema.ResponseData.
     */
    private void validateWishlistResponseData(WishlistSchema.ResponseData wishlistSchema) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(WishlistSchema.ResponseData.class);
        validationErrorBuilder.a("getMessage()");
        List<c> responseMessage =
                a.mergeErrors(null, a.checkNullable(wishlistSchema.getMessage(), true, validationErrorBuilder));

        if (responseMessage != null && !responseMessage.isEmpty()) {
            throw new InvalidModelException(responseMessage);
        }

    }

    /**
     * Checks the same two field names as validateWishlistSchema, but on WishlistResponseSchema.
     */
    private void validateWishlistResponseSchema(WishlistResponseSchema wishlistSchema) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(WishlistResponseSchema.class);
        validationErrorBuilder.a("getResponseData()");
        // This class checks getResponseData() before getResponseMessage(), the reverse of
        // validateWishlistSchema. The second result, held in responseData, carries both checks
        // forward and is the one tested below.
        List<c> responseMessage =
                a.mergeErrors(null, a.checkNullable(wishlistSchema.getResponseData(), true, validationErrorBuilder));

        validationErrorBuilder.a("getResponseMessage()");
        List<c> responseData =
                a.mergeErrors(responseMessage, a.checkNullable(wishlistSchema.getResponseMessage(), true, validationErrorBuilder));

        if (responseData != null && !responseData.isEmpty()) {
            throw new InvalidModelException(responseData);
        }
    }

    /**
     * Checks getProductList(), getResponseMessage() and getResponseCode() on ProductListSchema.
     * responseCode1 closes the chain.
     */
    private void validateProductListSchema(ProductListSchema productListSchema) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(ProductListSchema.class);
        validationErrorBuilder.a("getProductList()");
        List<c> productList =
                a.mergeErrors(null, a.checkNullable(productListSchema.getProductList(), true, validationErrorBuilder));
        validationErrorBuilder.a("getResponseMessage()");
        // Both response fields pass false while getProductList() passes true. Keep each flag with
        // its getter when reordering or copying these lines.
        List<c> responseMessage =
                a.mergeErrors(productList, a.checkNullable(productListSchema.getResponseMessage(), false, validationErrorBuilder));
        validationErrorBuilder.a("getResponseCode()");
        List<c> responseCode1 =
                a.mergeErrors(responseMessage, a.checkNullable(productListSchema.getResponseCode(), false, validationErrorBuilder));

        if (responseCode1 != null && !responseCode1.isEmpty()) {
            throw new InvalidModelException(responseCode1);
        }

    }

    /**
     * Checks the seven ProductListRequest fields, from getPerPage() through getOfferProducts().
     * offerProductsItems closes the chain.
     */
    private void validateProductListRequest(ProductListRequest productListRequest) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(ProductListRequest.class);
        validationErrorBuilder.a("getPerPage()");
        List<c> perPage =
                a.mergeErrors(null, a.checkNullable(productListRequest.getPerPage(), true, validationErrorBuilder));
        validationErrorBuilder.a("getNewproduct()");
        List<c> newProduct =
                a.mergeErrors(perPage, a.checkNullable(productListRequest.getNewproduct(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSearchTerm()");
        List<c> searchTerm =
                a.mergeErrors(newProduct, a.checkNullable(productListRequest.getSearchTerm(), true, validationErrorBuilder));
        validationErrorBuilder.a("getPageNo()");
        List<c> pageNo =
                a.mergeErrors(searchTerm, a.checkNullable(productListRequest.getPageNo(), true, validationErrorBuilder));
        validationErrorBuilder.a("getFilters()");
        List<c> filters =
                a.mergeErrors(pageNo, a.checkNullable(productListRequest.getFilters(), true, validationErrorBuilder));
        validationErrorBuilder.a("getStoreCode()");
        List<c> storeCode =
                a.mergeErrors(filters, a.checkNullable(productListRequest.getStoreCode(), true, validationErrorBuilder));
        validationErrorBuilder.a("getOfferProducts()");
        List<c> offerProductsItems =
                a.mergeErrors(storeCode, a.checkNullable(productListRequest.getOfferProducts(), true, validationErrorBuilder));

        if (offerProductsItems != null && !offerProductsItems.isEmpty()) {
            throw new InvalidModelException(offerProductsItems);
        }

    }

    /**
     * Checks fourteen SimpleItemSchema fields, all with true. nonMemberNearestPrice closes the
     * chain.
     */
    private void validateSimpleItemSchema(SimpleItemSchema simpleItemSchema) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(SimpleItemSchema.class);
        validationErrorBuilder.a("getFuturePayCashBack()");
        List<c> futurePayCashBack =
                a.mergeErrors(null, a.checkNullable(simpleItemSchema.getFuturePayCashBack(), true, validationErrorBuilder));
        validationErrorBuilder.a("getPackSize()");
        List<c> packSize =
                a.mergeErrors(futurePayCashBack, a.checkNullable(simpleItemSchema.getPackSize(), true, validationErrorBuilder));
        validationErrorBuilder.a("getStoreCode()");
        List<c> storeCode =
                a.mergeErrors(packSize, a.checkNullable(simpleItemSchema.getStoreCode(), true, validationErrorBuilder));
        validationErrorBuilder.a("getPromotions()");
        List<c> promotions =
                a.mergeErrors(storeCode, a.checkNullable(simpleItemSchema.getPromotions(), true, validationErrorBuilder));
        validationErrorBuilder.a("getMobileImages()");
        List<c> mobileImages =
                a.mergeErrors(promotions, a.checkNullable(simpleItemSchema.getMobileImages(), true, validationErrorBuilder));
        validationErrorBuilder.a("getImages()");
        List<c> images =
                a.mergeErrors(mobileImages, a.checkNullable(simpleItemSchema.getImages(), true, validationErrorBuilder));
        validationErrorBuilder.a("getEan()");
        List<c> ean =
                a.mergeErrors(images, a.checkNullable(simpleItemSchema.getEan(), true, validationErrorBuilder));
        validationErrorBuilder.a("getMemberPrice()");
        List<c> memberPrice =
                a.mergeErrors(ean, a.checkNullable(simpleItemSchema.getMemberPrice(), true, validationErrorBuilder));
        validationErrorBuilder.a("getNearestPrice()");
        List<c> nearestPrice =
                a.mergeErrors(memberPrice, a.checkNullable(simpleItemSchema.getNearestPrice(), true, validationErrorBuilder));
        validationErrorBuilder.a("getPrice()");
        List<c> price =
                a.mergeErrors(nearestPrice, a.checkNullable(simpleItemSchema.getPrice(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSpecialPrice()");
        List<c> specialPrice =
                a.mergeErrors(price, a.checkNullable(simpleItemSchema.getSpecialPrice(), true, validationErrorBuilder));
        validationErrorBuilder.a("getSku()");
        List<c> sku =
                a.mergeErrors(specialPrice, a.checkNullable(simpleItemSchema.getSku(), true, validationErrorBuilder));
        validationErrorBuilder.a("getShipmentType()");
        List<c> shipmentType =
                a.mergeErrors(sku, a.checkNullable(simpleItemSchema.getShipmentType(), true, validationErrorBuilder));
        validationErrorBuilder.a("getNonMemberNearestPrice()");
        List<c> nonMemberNearestPrice =
                a.mergeErrors(shipmentType, a.checkNullable(simpleItemSchema.getNonMemberNearestPrice(), true, validationErrorBuilder));

        // nonMemberNearestPrice is fed by all fourteen checks above it.
        if (nonMemberNearestPrice != null && !nonMemberNearestPrice.isEmpty()) {
            throw new InvalidModelException(nonMemberNearestPrice);
        }

    }

    /**
     * Checks getResponseCode(), getResponseMessage() and getResponseData() on EditProfileSchema,
     * all with false.
     */
    private void validateEditProfileSchema(EditProfileSchema editProfileSchema) throws com.uber.rave.InvalidModelException {
        com.uber.rave.a.b validationErrorBuilder = com.uber.rave.a.getValidationContext(EditProfileSchema.class);
        validationErrorBuilder.a("getResponseCode()");
        List<c> responseCode1 =
                a.mergeErrors(null, a.checkNullable(editProfileSchema.getResponseCode(), false, validationErrorBuilder));
        validationErrorBuilder.a("getResponseMessage()");
        List<c> responseMessage =
                a.mergeErrors(responseCode1, a.checkNullable(editProfileSchema.getResponseMessage(), false, validationErrorBuilder));
        validationErrorBuilder.a("getResponseData()");
        List<c> responseData =
                a.mergeErrors(responseMessage, a.checkNullable(editProfileSchema.getResponseData(), false, validationErrorBuilder));

        // responseData closes the chain and is fed by all three checks.
        if (responseData != null && !responseData.isEmpty()) {
            throw new InvalidModelException(responseData);
        }

    }

}
