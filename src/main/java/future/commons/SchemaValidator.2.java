package future.commons;

import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema;
import future.feature.accounts.main.network.schema.CustomerCareDetails;
import future.feature.accounts.main.network.schema.ProfileSchema;
import future.feature.accounts.myorder.network.schema.OrdersSchema;
import future.feature.accounts.network.schema.GreetingsSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.accounts.orderdetails.network.schema.OrderTimeline;
import future.feature.accounts.orderdetails.network.schema.ResponseData;
import future.feature.accounts.savedaddresslist.network.schema.AddressesList;
import future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest;
import future.feature.becomemember.network.schema.BecomeMemberSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.category.network.schema.BrandSchema;
import future.feature.category.network.schema.CategoryBrandMappingSchema;
import future.feature.category.network.schema.CategoryImageSchema;
import future.feature.category.network.schema.CategoryTreeSchema;
import future.feature.category.network.schema.ProductListRequest;
import future.feature.editprofile.network.schema.EditProfileSchema;
import future.feature.extendedcatalog.network.schema.CatalogSchema;
import future.feature.fashiondetail.network.schema.SizeChartSchema;
import future.feature.forceupgrade.schema.ForceUpgradeSchema;
import future.feature.home.network.schema.CategoryNameBbSchema;
import future.feature.home.network.schema.CategoryNameSchema;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpResponse;
import future.feature.onboarding.mobileinput.network.schema.GenerateOtpSchema;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoreSchema;
import future.feature.onboarding.otpverify.network.schema.GetDeliveryStoresAtResponse;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpVerifyResponse;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;
import future.feature.payments.network.EgvVouchers;
import future.feature.payments.network.PartialPayment;
import future.feature.payments.network.RequestBodyPayuHashes;
import future.feature.payments.network.RequestBodyPlaceEgvOrder;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.RequestBodyValidateEgvUser;
import future.feature.payments.network.UpiRequestBody;
import future.feature.payments.network.WalletTopUp;
import future.feature.payments.network.schema.BankOfferSchemaResponse;
import future.feature.payments.network.schema.BankOfferStatusSchemaResponse;
import future.feature.payments.network.schema.MerchantKeySchema;
import future.feature.payments.network.schema.PaymentHashSchema;
import future.feature.payments.network.schema.PaymentMethodsSchema;
import future.feature.payments.network.schema.PayuHashesSchema;
import future.feature.payments.network.schema.PayuOneTapSchema;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.network.schema.UpiSchema;
import future.feature.payments.network.schema.ValidateEgvUserResponseSchema;
import future.feature.payments.network.schema.WalletTransIdSchema;
import future.feature.product.network.model.DidYouMean;
import future.feature.product.network.model.FiltersItem;
import future.feature.product.network.model.ImageItemWishlist;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResponseDataWishlist;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.ResultsItemWishlist;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.product.network.schema.WishlistResponseSchema;
import future.feature.product.network.schema.WishlistSchema;
import future.feature.productdetail.network.model.ProductDetail;
import future.feature.productdetail.network.schema.DataItem;
import future.feature.productdetail.network.schema.ImagesItem;
import future.feature.productdetail.network.schema.Interested;
import future.feature.productdetail.network.schema.MobileImagesItem;
import future.feature.productdetail.network.schema.ProductDetailSchema;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.Similar;
import future.feature.productdetail.network.schema.SimplesItem;
import future.feature.quickbuy.network.schema.PreviousBoughtSchema;
import future.feature.reschedule.network.schema.OrderStateSchema;
import future.feature.reschedule.network.schema.ScheduledOrderSchema;
import future.feature.reschedule.network.schema.ScheduledOrdersResponseSchema;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.scan.network.schema.ModifiedMrpScheme;
import future.feature.scan.network.schema.ScanConfigScheme;
import future.feature.search.network.schema.SearchResultSchema;
import future.feature.termsandconditions.network.schema.TermsAndConditionsSchema;

import java.util.List;

/**
 * Checks parsed network and request models by dispatching on the requested class, and reports
 * field-level errors through the RAVE BaseValidator helpers.
 */
public final class SchemaValidator extends BaseValidator {

  /**
   * Dispatch is by exact class equality, so a class absent from this chain reaches the final
   * branch even if it extends a listed class. An object may still be a subclass of the class it is
   * validated as, because only the isInstance check looks at the object.
   */
  @Override
  protected void validateAs(Object object, Class<?> cls) throws InvalidModelException {
    // This check comes first so every cast below is guaranteed to succeed. The object must be
    // non-null: isInstance is false for null, and the message then calls object.getClass().
    if (!cls.isInstance(object)) {
      throw new IllegalArgumentException(
          object.getClass().getCanonicalName() + "is not of type" + cls.getCanonicalName());
    } else if (cls.equals(OrderCancelationReasonItem.class)) {
      // Each branch forwards to the per-type method, which throws InvalidModelException when any
      // field rule fails.
      validateOrderCancelationReasonItem((OrderCancelationReasonItem) object);
    } else if (cls.equals(OrderTimeline.class)) {
      validateOrderTimeline((OrderTimeline) object);
    } else if (cls.equals(OrderCancelSchema.class)) {
      validateOrderCancel((OrderCancelSchema) object);
    } else if (cls.equals(OrderDetailSchema.class)) {
      validateOrderDetail((OrderDetailSchema) object);
    } else if (cls.equals(OrderDetailSchema.ResponseData.class)) {
      // Nested types are separate classes and need their own branch. A nested class is not covered
      // by the branch for its outer schema.
      validateOrderDetailResponseData((OrderDetailSchema.ResponseData) object);
    } else if (cls.equals(OrderCancelReasonSchema.class)) {
      validateOrderCancelReason((OrderCancelReasonSchema) object);
    } else if (cls.equals(ResponseData.class)) {
      // This ResponseData is the imported one from the orderdetails package. Other classes named
      // ResponseData are matched by fully qualified name, so changing an import changes which
      // branch a class reaches.
      validateOrderResponseData((ResponseData) object);
    } else if (cls.equals(AddressesList.class)) {
      validateAddressesList((AddressesList) object);
    } else if (cls.equals(DeleteAddressRequest.class)) {
      validateDeleteAddressRequest((DeleteAddressRequest) object);
    } else if (cls.equals(OrdersSchema.class)) {
      validateOrders((OrdersSchema) object);
    } else if (cls.equals(HelpAndSupportSchema.class)) {
      validateHelpAndSupport((HelpAndSupportSchema) object);
    }  else if (cls.equals(future.feature.accounts.helpandsupport.network.schema.ResponseData.class)
    ) {
      // The help-and-support ResponseData is written out in full because its simple name clashes
      // with the imported orderdetails ResponseData.
      validateHelpAndSupportResponseData(
          (future.feature.accounts.helpandsupport.network.schema.ResponseData) object);
    } else if (cls.equals(CustomerCareDetails.class)) {
      validateCustomerCareDetails((CustomerCareDetails) object);
    } else if (cls.equals(ProfileSchema.class)) {
      validateProfile((ProfileSchema) object);
    } else if (cls.equals(GreetingsSchema.class)) {
      validateAccountsGreetings((GreetingsSchema) object);
    } else if (cls.equals(future.feature.categorylisting.network.schema.GreetingsSchema.class)) {
      // The categorylisting GreetingsSchema is a different class from the imported accounts
      // GreetingsSchema, so it has its own branch and method.
      validateCategoryListingGreetingsSchema(
          (future.feature.categorylisting.network.schema.GreetingsSchema) object);
    } else if (cls.equals(TermsAndConditionsSchema.class)) {
      validateTermsAndConditions((TermsAndConditionsSchema) object);
    } else if (cls.equals(CategoryNameSchema.class)) {
      validateCategoryName((CategoryNameSchema) object);
    } else if (cls.equals(CategoryNameBbSchema.class)) {
      validateCategoryNameBb((CategoryNameBbSchema) object);
    } else if (cls.equals(ForceUpgradeSchema.class)) {
      validateForceUpgrade((ForceUpgradeSchema) object);
    } else if (cls.equals(ForceUpgradeSchema.ResponseData.class)) {
      validateForceUpgradeResponseData((ForceUpgradeSchema.ResponseData) object);
    } else if (cls.equals(OrderStateSchema.class)) {
      validateOrderState((OrderStateSchema) object);
    } else if (cls.equals(ScheduledOrderSchema.class)) {
      validateScheduledOrderSchema((ScheduledOrderSchema) object);
    } else if (cls.equals(ScheduledOrdersResponseSchema.class)) {
      validateScheduledOrdersResponseSchema((ScheduledOrdersResponseSchema) object);
    } else if (cls.equals(CartDetailScheme.class)) {
      validateCartDetailScheme((CartDetailScheme) object);
    } else if (cls.equals(future.feature.scan.network.schema.GreetingsSchema.class)) {
      // The scan package has its own GreetingsSchema, distinct from both the accounts and
      // categorylisting classes.
      validateScanGreetings((future.feature.scan.network.schema.GreetingsSchema) object);
    } else if (cls.equals(AddToCartScheme.class)) {
      validateAddToCartScheme((AddToCartScheme) object);
    } else if (cls.equals(ScanConfigScheme.class)) {
      validateScanConfigScheme((ScanConfigScheme) object);
    } else if (cls.equals(FuturePayScheme.class)) {
      validateFuturePayScheme((FuturePayScheme) object);
    } else if (cls.equals(ModifiedMrpScheme.class)) {
      validateModifiedMrpScheme((ModifiedMrpScheme) object);
    } else if (cls.equals(GenerateOtpSchema.class)) {
      validateGenerateOtpSchema((GenerateOtpSchema) object);
    } else if (cls.equals(GenerateOtpResponse.class)) {
      validateGenerateOtpResponse((GenerateOtpResponse) object);
    } else if (cls.equals(ServiceableStoreSchema.class)) {
      validateServiceableStoreSchema((ServiceableStoreSchema) object);
    } else if (cls.equals(MasterPageSchema.class)) {
      validateMasterPageSchema((MasterPageSchema) object);
    } else if (cls.equals(MasterPageSchema.ResponseData.class)) {
      validateMasterPageResponseData((MasterPageSchema.ResponseData) object);
    } else if (cls.equals(MasterPageSchema.ResponseData.Images.class)) {
      validateMasterPageImages((MasterPageSchema.ResponseData.Images) object);
    } else if (cls.equals(GetDeliveryStoresAtResponse.class)) {
      validateGetDeliveryStoresAtResponse((GetDeliveryStoresAtResponse) object);
    } else if (cls.equals(GetPreferredStoreResponse.class)) {
      validateGetPreferredStoreResponse((GetPreferredStoreResponse) object);
    } else if (cls.equals(OtpVerifyResponse.class)) {
      validateOtpVerifyResponse((OtpVerifyResponse) object);
    } else if (cls.equals(SimplePostApiResponse.class)) {
      validateSimplePostApiResponse((SimplePostApiResponse) object);
    } else if (cls.equals(UserDefaultSavedAddress.class)) {
      validateUserDefaultSavedAddress((UserDefaultSavedAddress) object);
    } else if (cls.equals(BecomeMemberSchema.class)) {
      validateBecomeMemberSchema((BecomeMemberSchema) object);
    } else if (cls.equals(BecomeMemberSchema.ResponseData.class)) {
      validateBecomeMemberSchemaResponseData((BecomeMemberSchema.ResponseData) object);
    } else if (cls.equals(BecomeMemberSchema.ResponseData.ContainerData.class)) {
      validateBecomeMemberContainerData((BecomeMemberSchema.ResponseData.ContainerData) object);
    } else if (cls.equals(LoyaltySkuPriceSchema.class)) {
      validateLoyaltySkuPriceSchema((LoyaltySkuPriceSchema) object);
    } else if (cls.equals(LoyaltySkuPriceSchema.ResponseData.class)) {
      validateLoyaltySkuPriceResponseData((LoyaltySkuPriceSchema.ResponseData) object);
    } else if (cls.equals(CatalogSchema.class)) {
      validateCatalogSchema((CatalogSchema) object);
    } else if (cls.equals(CatalogSchema.ResponseData.class)) {
      validateCatalogResponseData((CatalogSchema.ResponseData) object);
    } else if (cls.equals(CatalogSchema.ContainerData.class)) {
      validateCatalogContainerData((CatalogSchema.ContainerData) object);
    } else if (cls.equals(CategoryBrandMappingSchema.class)) {
      validateCategoryBrandMappingSchema((CategoryBrandMappingSchema) object);
    } else if (cls.equals(CategoryTreeSchema.class)) {
      validateCategoryTreeSchema((CategoryTreeSchema) object);
    } else if (cls.equals(BrandSchema.class)) {
      validateBrandSchema((BrandSchema) object);
    } else if (cls.equals(CategoryImageSchema.class)) {
      validateCategoryImageSchema((CategoryImageSchema) object);
    } else if (cls.equals(CategoryImageSchema.ResponseData.class)) {
      validateCategoryImageResponseData((CategoryImageSchema.ResponseData) object);
    } else if (cls.equals(CategoryImageSchema.ImageUrl.class)) {
      validateCategoryImageUrl((CategoryImageSchema.ImageUrl) object);
    } else if (cls.equals(ProductListRequest.class)) {
      validateProductListRequest((ProductListRequest) object);
    } else if (cls.equals(SearchResultSchema.class)) {
      validateSearchResultSchema((SearchResultSchema) object);
    } else if (cls.equals(RequestBodyPlaceOrder.class)) {
      validateRequestBodyPlaceOrder((RequestBodyPlaceOrder) object);
    } else if (cls.equals(EgvVouchers.class)) {
      validateEgvVouchers((EgvVouchers) object);
    } else if (cls.equals(RequestBodyValidateEgvUser.class)) {
      validateRequestBodyValidateEgvUser((RequestBodyValidateEgvUser) object);
    } else if (cls.equals(RequestBodyPayuHashes.class)) {
      validateRequestBodyPayuHashes((RequestBodyPayuHashes) object);
    } else if (cls.equals(WalletTopUp.class)) {
      validateWalletTopUp((WalletTopUp) object);
    } else if (cls.equals(PartialPayment.class)) {
      validatePartialPayment((PartialPayment) object);
    } else if (cls.equals(UpiRequestBody.class)) {
      validateUpiRequestBody((UpiRequestBody) object);
    } else if (cls.equals(PlaceOrderSchema.class)) {
      validatePlaceOrderSchema((PlaceOrderSchema) object);
    } else if (cls.equals(PayuOneTapSchema.class)) {
      validatePayuOneTapSchema((PayuOneTapSchema) object);
    } else if (cls.equals(PayuOneTapSchema.ResponseDataBean.class)) {
      validatePayuOneTapResponseDataBean((PayuOneTapSchema.ResponseDataBean) object);
    } else if (cls.equals(PaymentMethodsSchema.class)) {
      validatePaymentMethodsSchema((PaymentMethodsSchema) object);
    } else if (cls.equals(BankOfferStatusSchemaResponse.class)) {
      validateBankOfferStatusSchemaResponse((BankOfferStatusSchemaResponse) object);
    } else if (cls.equals(MerchantKeySchema.class)) {
      validateMerchantKeySchema((MerchantKeySchema) object);
    } else if (cls.equals(BankOfferSchemaResponse.class)) {
      validateBankOfferSchemaResponse((BankOfferSchemaResponse) object);
    } else if (cls.equals(WalletTransIdSchema.class)) {
      validateWalletTransIdSchema((WalletTransIdSchema) object);
    } else if (cls.equals(PaymentHashSchema.class)) {
      validatePaymentHashSchema((PaymentHashSchema) object);
    } else if (cls.equals(UpiSchema.class)) {
      validateUpiSchema((UpiSchema) object);
    } else if (cls.equals(UpiSchema.ResponseData.class)) {
      validateUpiResponseData((UpiSchema.ResponseData) object);
    } else if (cls.equals(future.feature.payments.network.schema.FuturePayScheme.class)) {
      // The payments FuturePayScheme is written out in full because the imported FuturePayScheme
      // is the one from the scan package.
      validatePaymentsFuturePayScheme(
          (future.feature.payments.network.schema.FuturePayScheme) object);
    } else if (cls
        .equals(future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean.class)) {
      // This branch handles the nested bean of the payments FuturePayScheme, not of the scan one.
      validatePaymentsFuturePayResponseDataBean(
          (future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean) object);
    } else if (cls.equals(ValidateEgvUserResponseSchema.class)) {
      validateEgvUserResponseSchema((ValidateEgvUserResponseSchema) object);
    } else if (cls.equals(PayuHashesSchema.class)) {
      validatePayuHashesSchema((PayuHashesSchema) object);
    } else if (cls.equals(RequestBodyPlaceEgvOrder.class)) {
      validateRequestBodyPlaceEgvOrder((RequestBodyPlaceEgvOrder) object);
    } else if (cls.equals(ProductDetail.class)) {
      validateProductDetail((ProductDetail) object);
    } else if (cls.equals(ImagesItem.class)) {
      validateImagesItem((ImagesItem) object);
    } else if (cls.equals(Interested.class)) {
      validateInterested((Interested) object);
    } else if (cls.equals(ProductDetailSchema.class)) {
      validateProductDetailSchema((ProductDetailSchema) object);
    } else if (cls.equals(ProductsItem.class)) {
      validateProductsItem((ProductsItem) object);
    } else if (cls.equals(DataItem.class)) {
      validateDataItem((DataItem) object);
    } else if (cls.equals(SimplesItem.class)) {
      validateSimplesItem((SimplesItem) object);
    } else if (cls.equals(RecommendedProductSchema.class)) {
      validateRecommendedProductSchema((RecommendedProductSchema) object);
    } else if (cls.equals(future.feature.productdetail.network.schema.ResponseData.class)) {
      // The productdetail ResponseData is a third class with that simple name, so it too is
      // matched by its full name.
      validateProductDetailResponseData(
          (future.feature.productdetail.network.schema.ResponseData) object);
    } else if (cls.equals(Similar.class)) {
      validateSimilar((Similar) object);
    } else if (cls.equals(MobileImagesItem.class)) {
      validateMobileImagesItem((MobileImagesItem) object);
    } else if (cls.equals(SizeChartSchema.class)) {
      validateSizeChartSchema((SizeChartSchema) object);
    } else if (cls.equals(SizeChartSchema.ResponseData.class)) {
      validateSizeChartResponseData((SizeChartSchema.ResponseData) object);
    } else if (cls.equals(PreviousBoughtSchema.class)) {
      validatePreviousBoughtSchema((PreviousBoughtSchema) object);
    } else if (cls.equals(PreviousBoughtSchema.PreBoughtData.class)) {
      validatePreBoughtData((PreviousBoughtSchema.PreBoughtData) object);
    } else if (cls.equals(PreviousBoughtSchema.PreBoughtItem.class)) {
      validatePreBoughtItem((PreviousBoughtSchema.PreBoughtItem) object);
    } else if (cls.equals(ResultsItemWishlist.class)) {
      validateResultsItemWishlist((ResultsItemWishlist) object);
    } else if (cls.equals(ImageItemWishlist.class)) {
      validateImageItemWishlist((ImageItemWishlist) object);
    } else if (cls.equals(DidYouMean.class)) {
      validateDidYouMean((DidYouMean) object);
    } else if (cls.equals(ResponseDataWishlist.class)) {
      validateResponseDataWishlist((ResponseDataWishlist) object);
    } else if (cls.equals(FiltersItem.class)) {
      validateFiltersItem((FiltersItem) object);
    } else if (cls.equals(ResultsItem.class)) {
      validateResultsItem((ResultsItem) object);
    } else if (cls.equals(
        future.feature.product.network.model.ProductsItem.class)) {
      // The product model ProductsItem is distinct from the imported productdetail ProductsItem.
      // This branch is reached only when cls names the model class.
      validateProductModelProductsItem(
          (future.feature.product.network.model.ProductsItem) object);
    } else if (cls.equals(ProductList.class)) {
      validateProductList((ProductList) object);
    } else if (cls.equals(WishlistSchema.class)) {
      validateWishlistSchema((WishlistSchema) object);
    } else if (cls.equals(WishlistSchema.ResponseData.class)) {
      validateWishlistResponseData((WishlistSchema.ResponseData) object);
    } else if (cls.equals(WishlistResponseSchema.class)) {
      validateWishlistResponseSchema((WishlistResponseSchema) object);
    } else if (cls.equals(ProductListSchema.class)) {
      validateProductListSchema((ProductListSchema) object);
    } else if (cls.equals(future.feature.product.network.schema.ProductListRequest.class)) {
      // The product-schema ProductListRequest is distinct from the imported category
      // ProductListRequest.
      validateProductSchemaProductListRequest(
          (future.feature.product.network.schema.ProductListRequest) object);
    } else if (cls.equals(SimpleItemSchema.class)) {
      validateSimpleItemSchema((SimpleItemSchema) object);
    } else if (cls.equals(EditProfileSchema.class)) {
      validateEditProfileSchema((EditProfileSchema) object);
    } else {
      // Any class not matched above is rejected here, so adding a schema means adding a branch
      // before this else. The message names the object's runtime class, which can differ from the
      // requested class.
      throw new IllegalArgumentException(
          object.getClass().getCanonicalName() + " is not supported by validator " +
              SchemaValidator.class.getCanonicalName());
    }
  }

  /**
   * Checks every field of an OrderTimeline and reports all failures together, rather than stopping
   * at the first one. Only count may be null; sku, shipmentType, date, time and status must be
   * present. For example, a timeline with a null sku and a null date produces one exception
   * carrying two errors.
   */
  private void validateOrderTimeline(OrderTimeline orderTimeline) throws InvalidModelException {
    // This starts as null and mergeErrors builds it up, so it stays null when every check passes.
    List<RaveError> errors = null;
    // The context ties each error to OrderTimeline. It is shared across the checks below, so each
    // check must set the item name before it runs.
    BaseValidator.ValidationContext log = getValidationContext(OrderTimeline.class);
    // The name is set immediately before each check so any error it records names the getter that
    // failed. Reordering these pairs would attach errors to the wrong field.
    log.setValidatedItemName("getSku()");
    // The second argument says whether null is allowed; false makes a null sku an error.
    errors = mergeErrors(errors, checkNullable(orderTimeline.getSku(), false, log));
    log.setValidatedItemName("getCount()");
    // Count is the only field allowed to be null, so an absent count adds no error.
    errors = mergeErrors(errors, checkNullable(orderTimeline.getCount(), true, log));
    log.setValidatedItemName("getShipmentType()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getShipmentType(), false, log));
    log.setValidatedItemName("getDate()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getDate(), false, log));
    log.setValidatedItemName("getTime()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getTime(), false, log));
    log.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getStatus(), false, log));
    // The null test covers the case where no check returned errors. The exception is thrown once,
    // after all six fields have been checked.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

}
