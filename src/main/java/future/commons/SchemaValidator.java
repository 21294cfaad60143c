/*
 * Validates deserialized network models by checking, getter by getter, whether each value is
 * present, using the RAVE BaseValidator helpers. The constructor registers every model class it
 * accepts and then registers itself. validateAs receives an object and the class it should be
 * checked as, and picks one private validate method by exact class equality. Each of those methods
 * gets a ValidationContext for its class, names each getter before checking it, and merges the
 * per-getter error lists. If any errors were collected, it throws a single InvalidModelException
 * carrying all of them.
 */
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
 * A validator that registers the network schema classes it supports.
 */
public final class SchemaValidator extends BaseValidator {

    /**
     * Fills the supported-class set that BaseValidator consults, with one addSupportedClass call
     * per model type. Each class listed here needs a matching equals branch in validateAs; a class
     * registered without a branch reaches the final else there and raises IllegalArgumentException
     * instead of being checked. The order of these calls does not affect dispatch, because
     * validateAs compares classes exactly rather than by position. The constructor has package
     * access, so instances can be created only from within future.commons.
     */
    SchemaValidator() {
        addSupportedClass(OrderCancelationReasonItem.class);
        addSupportedClass(OrderTimeline.class);
        addSupportedClass(OrderCancelSchema.class);
        addSupportedClass(OrderDetailSchema.class);
        // A nested class is a separate Class object, so OrderDetailSchema.ResponseData needs its
        // own entry. Registering OrderDetailSchema alone would not route its ResponseData to
        // validateOrderDetailResponseData.
        addSupportedClass(OrderDetailSchema.ResponseData.class);
        addSupportedClass(OrderCancelReasonSchema.class);
        // This unqualified ResponseData is the orderdetails one from the imports. ResponseData
        // types from other packages are registered below by full name, so they never collide with
        // it.
        addSupportedClass(ResponseData.class);
        addSupportedClass(AddressesList.class);
        addSupportedClass(DeleteAddressRequest.class);
        addSupportedClass(OrdersSchema.class);
        addSupportedClass(HelpAndSupportSchema.class);
        // Written fully qualified because the simple name ResponseData already refers to the
        // orderdetails import. This entry is the help-and-support model and is dispatched to
        // validateHelpAndSupportResponseData.
        addSupportedClass(future.feature.accounts.helpandsupport.network.schema.ResponseData.class);
        addSupportedClass(CustomerCareDetails.class);
        addSupportedClass(ProfileSchema.class);
        addSupportedClass(GreetingsSchema.class);
        // GreetingsSchema exists in the accounts, categorylisting and scan packages. The
        // unqualified entry above is the accounts import; this one and the scan entry further down
        // are named in full, so each maps to its own validator.
        addSupportedClass(future.feature.categorylisting.network.schema.GreetingsSchema.class);
        addSupportedClass(TermsAndConditionsSchema.class);
        addSupportedClass(CategoryNameSchema.class);
        addSupportedClass(CategoryNameBbSchema.class);
        addSupportedClass(ForceUpgradeSchema.class);
        addSupportedClass(ForceUpgradeSchema.ResponseData.class);
        addSupportedClass(OrderStateSchema.class);
        addSupportedClass(ScheduledOrderSchema.class);
        addSupportedClass(ScheduledOrdersResponseSchema.class);
        addSupportedClass(CartDetailScheme.class);
        // Scan-package GreetingsSchema, kept distinct from the accounts and categorylisting
        // classes of the same simple name. Its validator, validateScanGreetings, requires
        // getGreetings() to be non-null.
        addSupportedClass(future.feature.scan.network.schema.GreetingsSchema.class);
        addSupportedClass(AddToCartScheme.class);
        addSupportedClass(ScanConfigScheme.class);
        // This FuturePayScheme is the scan-package import. The payments-package class with the
        // same simple name is registered later by full name and has its own, stricter validator.
        addSupportedClass(FuturePayScheme.class);
        addSupportedClass(ModifiedMrpScheme.class);
        addSupportedClass(GenerateOtpSchema.class);
        addSupportedClass(GenerateOtpResponse.class);
        addSupportedClass(ServiceableStoreSchema.class);
        addSupportedClass(MasterPageSchema.class);
        addSupportedClass(MasterPageSchema.ResponseData.class);
        addSupportedClass(MasterPageSchema.ResponseData.Images.class);
        addSupportedClass(GetDeliveryStoresAtResponse.class);
        addSupportedClass(GetPreferredStoreResponse.class);
        addSupportedClass(OtpVerifyResponse.class);
        addSupportedClass(SimplePostApiResponse.class);
        addSupportedClass(UserDefaultSavedAddress.class);
        addSupportedClass(BecomeMemberSchema.class);
        addSupportedClass(BecomeMemberSchema.ResponseData.class);
        addSupportedClass(BecomeMemberSchema.ResponseData.ContainerData.class);
        addSupportedClass(LoyaltySkuPriceSchema.class);
        addSupportedClass(LoyaltySkuPriceSchema.ResponseData.class);
        addSupportedClass(CatalogSchema.class);
        addSupportedClass(CatalogSchema.ResponseData.class);
        addSupportedClass(CatalogSchema.ContainerData.class);
        addSupportedClass(CategoryBrandMappingSchema.class);
        addSupportedClass(CategoryTreeSchema.class);
        addSupportedClass(BrandSchema.class);
        addSupportedClass(CategoryImageSchema.class);
        addSupportedClass(CategoryImageSchema.ResponseData.class);
        addSupportedClass(CategoryImageSchema.ImageUrl.class);
        addSupportedClass(ProductListRequest.class);
        addSupportedClass(SearchResultSchema.class);
        addSupportedClass(RequestBodyPlaceOrder.class);
        addSupportedClass(EgvVouchers.class);
        addSupportedClass(RequestBodyValidateEgvUser.class);
        addSupportedClass(RequestBodyPayuHashes.class);
        addSupportedClass(WalletTopUp.class);
        addSupportedClass(PartialPayment.class);
        addSupportedClass(UpiRequestBody.class);
        addSupportedClass(PlaceOrderSchema.class);
        addSupportedClass(PayuOneTapSchema.class);
        addSupportedClass(PayuOneTapSchema.ResponseDataBean.class);
        addSupportedClass(PaymentMethodsSchema.class);
        addSupportedClass(BankOfferStatusSchemaResponse.class);
        addSupportedClass(MerchantKeySchema.class);
        addSupportedClass(BankOfferSchemaResponse.class);
        addSupportedClass(WalletTransIdSchema.class);
        addSupportedClass(PaymentHashSchema.class);
        addSupportedClass(UpiSchema.class);
        addSupportedClass(UpiSchema.ResponseData.class);
        // Payments-package FuturePayScheme and its ResponseDataBean, named in full to avoid the
        // scan import. Unlike the scan version, its validator rejects a null getResponseData().
        addSupportedClass(future.feature.payments.network.schema.FuturePayScheme.class);
        addSupportedClass(future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean.class);
        addSupportedClass(ValidateEgvUserResponseSchema.class);
        addSupportedClass(PayuHashesSchema.class);
        addSupportedClass(RequestBodyPlaceEgvOrder.class);
        addSupportedClass(ProductDetail.class);
        addSupportedClass(ImagesItem.class);
        addSupportedClass(Interested.class);
        addSupportedClass(ProductDetailSchema.class);
        addSupportedClass(ProductsItem.class);
        addSupportedClass(DataItem.class);
        addSupportedClass(SimplesItem.class);
        addSupportedClass(RecommendedProductSchema.class);
        addSupportedClass(future.feature.productdetail.network.schema.ResponseData.class);
        addSupportedClass(Similar.class);
        addSupportedClass(MobileImagesItem.class);
        addSupportedClass(SizeChartSchema.class);
        addSupportedClass(SizeChartSchema.ResponseData.class);
        addSupportedClass(PreviousBoughtSchema.class);
        addSupportedClass(PreviousBoughtSchema.PreBoughtData.class);
        addSupportedClass(PreviousBoughtSchema.PreBoughtItem.class);
        addSupportedClass(ResultsItemWishlist.class);
        addSupportedClass(ImageItemWishlist.class);
        addSupportedClass(DidYouMean.class);
        addSupportedClass(ResponseDataWishlist.class);
        addSupportedClass(FiltersItem.class);
        addSupportedClass(ResultsItem.class);
        // Product-model ProductsItem, distinct from the productdetail ProductsItem registered
        // earlier. Its validator requires getSimples(), while the productdetail validator lets it
        // be null.
        addSupportedClass(future.feature.product.network.model.ProductsItem.class);
        addSupportedClass(ProductList.class);
        addSupportedClass(WishlistSchema.class);
        addSupportedClass(WishlistSchema.ResponseData.class);
        addSupportedClass(WishlistResponseSchema.class);
        addSupportedClass(ProductListSchema.class);
        // Product-schema ProductListRequest, distinct from the category ProductListRequest
        // imported above. It is checked by validateProductSchemaProductListRequest, which also
        // reads getNewproduct() and getOfferProducts().
        addSupportedClass(future.feature.product.network.schema.ProductListRequest.class);
        addSupportedClass(SimpleItemSchema.class);
        addSupportedClass(EditProfileSchema.class);

    // Placed after every addSupportedClass call so that, when this validator registers itself with
    // RAVE, its supported-class set is already complete.
    registerSelf();
  }

  /**
   * Both getters are checked with the nullable flag true, which tells checkNullable to accept
   * null, so neither can produce a RaveError whatever it returns. Example: getIdSalesOrderReason()
   * and getReasonText() both returning null still leave no errors, and the method returns
   * normally. The method can throw only if one of these flags is changed to false.
   */
  private void validateOrderCancelationReasonItem(OrderCancelationReasonItem subject) throws InvalidModelException {
        // The context is fetched for this class, so any RaveError created below is attributed to
        // OrderCancelationReasonItem.
        BaseValidator.ValidationContext ctx = getValidationContext(OrderCancelationReasonItem.class);

        // The item name is set immediately before each check so that an error created by that
        // check names this getter. The same context object is reused for every getter, so leaving
        // out a setValidatedItemName call would label a new error with the previous getter's name.
        ctx.setValidatedItemName("getIdSalesOrderReason()");
        // Passing null as the first list starts the accumulation from nothing. Each later merge
        // adds the new check's errors to the running list.
        List<RaveError> errors = mergeErrors(null, checkNullable(subject.getIdSalesOrderReason(), true, ctx));

        ctx.setValidatedItemName("getReasonText()");
        errors = mergeErrors(errors, checkNullable(subject.getReasonText(), true, ctx));

        // The running list can still be null when no check contributed anything, so both the null
        // test and the emptiness test guard the throw. When it does throw, the one exception
        // carries every collected error rather than only the first.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }


  /**
   * Entry point for each validation run: it forwards the object to exactly one private validator
   * chosen by its class. Matching uses Class.equals, so a subclass object checked as its own class
   * finds no branch even when its superclass is listed. Each private validator either returns
   * normally or throws InvalidModelException with all of its findings. The branch order carries no
   * meaning, since at most one equality can hold.
   */
  @Override
  protected void validateAs(Object object, Class<?> cls) throws InvalidModelException {
    // Guards every cast below. If the object is not an instance of cls, IllegalArgumentException
    // is thrown before any branch runs. Example: an OrdersSchema passed with ProfileSchema.class
    // fails here, while the same object passed with OrdersSchema.class reaches validateOrders.
    if (!cls.isInstance(object)) {
      throw new IllegalArgumentException(
          object.getClass().getCanonicalName() + "is not of type" + cls.getCanonicalName());
    } else if (cls.equals(OrderCancelationReasonItem.class)) {
      validateOrderCancelationReasonItem((OrderCancelationReasonItem) object);
    } else if (cls.equals(OrderTimeline.class)) {
      validateOrderTimeline((OrderTimeline) object);
    } else if (cls.equals(OrderCancelSchema.class)) {
      validateOrderCancel((OrderCancelSchema) object);
    } else if (cls.equals(OrderDetailSchema.class)) {
      // OrderDetailSchema and its nested ResponseData are separate branches. Validating the outer
      // object runs only the three envelope checks, and the nested data is checked when it is
      // itself passed here as OrderDetailSchema.ResponseData.
      validateOrderDetail((OrderDetailSchema) object);
    } else if (cls.equals(OrderDetailSchema.ResponseData.class)) {
      validateOrderDetailResponseData((OrderDetailSchema.ResponseData) object);
    } else if (cls.equals(OrderCancelReasonSchema.class)) {
      validateOrderCancelReason((OrderCancelReasonSchema) object);
    } else if (cls.equals(ResponseData.class)) {
      // The simple name ResponseData here means the orderdetails import. It is sent to
      // validateOrderResponseData, which reads only getMessage().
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
      // This help-and-support ResponseData branch must stay fully qualified. Written with the
      // simple name, it would compare against the orderdetails ResponseData handled a few branches
      // earlier.
      validateHelpAndSupportResponseData(
          (future.feature.accounts.helpandsupport.network.schema.ResponseData) object);
    } else if (cls.equals(CustomerCareDetails.class)) {
      validateCustomerCareDetails((CustomerCareDetails) object);
    } else if (cls.equals(ProfileSchema.class)) {
      validateProfile((ProfileSchema) object);
    } else if (cls.equals(GreetingsSchema.class)) {
      // Accounts GreetingsSchema. validateAccountsGreetings requires a non-null getGreetings().
      validateAccountsGreetings((GreetingsSchema) object);
    } else if (cls.equals(future.feature.categorylisting.network.schema.GreetingsSchema.class)) {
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
      // Scan GreetingsSchema, the third class of that simple name, matched by its full name like
      // the categorylisting one above.
      validateScanGreetings((future.feature.scan.network.schema.GreetingsSchema) object);
    } else if (cls.equals(AddToCartScheme.class)) {
      validateAddToCartScheme((AddToCartScheme) object);
    } else if (cls.equals(ScanConfigScheme.class)) {
      validateScanConfigScheme((ScanConfigScheme) object);
    } else if (cls.equals(FuturePayScheme.class)) {
      // Scan FuturePayScheme, matched by its imported simple name. The payments FuturePayScheme
      // branch further down uses the full name.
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
      // Payments FuturePayScheme and, in the next branch, its ResponseDataBean. Both are compared
      // by fully qualified class because the scan FuturePayScheme already owns the simple name in
      // this class.
      validatePaymentsFuturePayScheme(
          (future.feature.payments.network.schema.FuturePayScheme) object);
    } else if (cls
        .equals(future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean.class)) {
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
      // Productdetail ResponseData, whose validator requires a non-empty getData() list.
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
      // Product-model ProductsItem, separate from the productdetail ProductsItem branch earlier in
      // this chain.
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
      // Product-schema ProductListRequest, separate from the category ProductListRequest matched
      // by simple name earlier.
      validateProductSchemaProductListRequest(
          (future.feature.product.network.schema.ProductListRequest) object);
    } else if (cls.equals(SimpleItemSchema.class)) {
      validateSimpleItemSchema((SimpleItemSchema) object);
    } else if (cls.equals(EditProfileSchema.class)) {
      validateEditProfileSchema((EditProfileSchema) object);
    } else {
      // Reached when the object matches cls but no branch equals cls, for example a class added
      // with addSupportedClass but given no branch here. The exception names the object's class
      // and this validator.
      throw new IllegalArgumentException(
          object.getClass().getCanonicalName() + " is not supported by validator " +
              SchemaValidator.class.getCanonicalName());
    }
  }

  /**
   * Five of the six getters are required: getSku(), getShipmentType(), getDate(), getTime() and
   * getStatus() use the nullable flag false, and only getCount() may be null. All six getters are
   * called regardless of earlier results, so failures accumulate. Example: an entry with a null
   * count and everything else set passes. An entry with a null date and a null status throws one
   * InvalidModelException holding two RaveErrors, named getDate() and getStatus().
   */
  private void validateOrderTimeline(OrderTimeline orderTimeline) throws InvalidModelException {
    // Starting from a null list lets the first check go through the same mergeErrors call as every
    // later one.
    List<RaveError> errors = null;
    BaseValidator.ValidationContext log = getValidationContext(OrderTimeline.class);
    log.setValidatedItemName("getSku()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getSku(), false, log));
    log.setValidatedItemName("getCount()");
    // getCount() is the only nullable field in this model.
    errors = mergeErrors(errors, checkNullable(orderTimeline.getCount(), true, log));
    log.setValidatedItemName("getShipmentType()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getShipmentType(), false, log));
    log.setValidatedItemName("getDate()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getDate(), false, log));
    log.setValidatedItemName("getTime()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getTime(), false, log));
    log.setValidatedItemName("getStatus()");
    errors = mergeErrors(errors, checkNullable(orderTimeline.getStatus(), false, log));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }


  /**
   * Checks getResponseData() and getResponseMessage() with the nullable flag true, so a cancel
   * response missing either one still passes. Code that reads either value after validation must
   * therefore test it for null itself.
   */
  private void validateOrderCancel(OrderCancelSchema orderCancelSchema) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(OrderCancelSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(orderCancelSchema.getResponseData(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(orderCancelSchema.getResponseMessage(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Requires all three envelope getters: getResponseCode(), getResponseMessage() and
   * getResponseData() each use the nullable flag false. Example: a response with a code and data
   * but no message yields one error, named getResponseMessage(). A response with only a code
   * yields two errors in the same exception.
   */
  private void validateOrderDetail(OrderDetailSchema orderDetailSchema) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(OrderDetailSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseCode()");
    errors = mergeErrors(errors, checkNullable(orderDetailSchema.getResponseCode(), false, validatorModel));
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(orderDetailSchema.getResponseMessage(), false, validatorModel));
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(orderDetailSchema.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Reads twenty-two getters. Twenty use the nullable flag true and never add errors,
   * getOrderDate() must be non-null, and getItems() goes through isSizeOk. Example: a response
   * data object with a null order date and an empty items list throws one exception holding two
   * errors, one for each of those getters.
   */
  private void validateOrderDetailResponseData(OrderDetailSchema.ResponseData orderDetailResponseData) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(OrderDetailSchema.ResponseData.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getInvoicePdf()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getInvoicePdf(), true, validatorModel));
    validatorModel.setValidatedItemName("getPartialPayment()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getPartialPayment(), true, validatorModel));
    validatorModel.setValidatedItemName("getLoyaltyDiscountAmount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getLoyaltyDiscountAmount(), true, validatorModel));
    validatorModel.setValidatedItemName("getCancelable()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getCancelable(), true, validatorModel));
    validatorModel.setValidatedItemName("getTotalShipmentCharges()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalShipmentCharges(), true, validatorModel));
    validatorModel.setValidatedItemName("getOrderNumber()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderNumber(), true, validatorModel));
    validatorModel.setValidatedItemName("getOrderDate()");
    // The only required field among this method's checkNullable calls. A null order date by itself
    // is enough to reject the whole response data.
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderDate(), false, validatorModel));
    validatorModel.setValidatedItemName("getOrderStatus()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderStatus(), true, validatorModel));
    validatorModel.setValidatedItemName("getDeliveryStore()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getDeliveryStore(), true, validatorModel));
    validatorModel.setValidatedItemName("getPaymentType()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getPaymentType(), true, validatorModel));
    validatorModel.setValidatedItemName("getTotalItems()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalItems(), true, validatorModel));
    validatorModel.setValidatedItemName("getPackSize()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getPackSize(), true, validatorModel));
    validatorModel.setValidatedItemName("getTotalAmount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalAmount(), true, validatorModel));
    validatorModel.setValidatedItemName("getTotalDiscount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalDiscount(), true, validatorModel));
    validatorModel.setValidatedItemName("getDiscount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getDiscount(), true, validatorModel));
    validatorModel.setValidatedItemName("getCustomerName()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getCustomerName(), true, validatorModel));
    validatorModel.setValidatedItemName("getEmail()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getEmail(), true, validatorModel));
    validatorModel.setValidatedItemName("getShippingAddress()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getShippingAddress(), true, validatorModel));
    validatorModel.setValidatedItemName("getOrderAudit()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderAudit(), true, validatorModel));
    validatorModel.setValidatedItemName("getOrderTimeline()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderTimeline(), true, validatorModel));
    validatorModel.setValidatedItemName("getTotalItemsAmount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalItemsAmount(), true, validatorModel));
    validatorModel.setValidatedItemName("getItems()");
    // isSizeOk takes the collection, its nullable flag, a minimum, a maximum and a required
    // multiple. Null passes here because the flag is true, but a non-null list must hold at least
    // one element, and a multiple of 1 divides any size. Example: null passes, an empty list fails
    // because 0 is below the minimum of 1, and a three-item list passes because 1 ≤ 3 ≤
    // Long.MAX_VALUE.
    errors = mergeErrors(errors, isSizeOk(orderDetailResponseData.getItems(), true, 1L, Long.MAX_VALUE, 1L, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both envelope getters are nullable, so any OrderCancelReasonSchema passes. OrderDetailSchema,
   * by contrast, rejects a missing getResponseMessage().
   */
  private void validateOrderCancelReason(OrderCancelReasonSchema orderCancelReasonSchema) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(OrderCancelReasonSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(orderCancelReasonSchema.getResponseData(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(orderCancelReasonSchema.getResponseMessage(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Checks the orderdetails ResponseData. Its single getter, getMessage(), is nullable, so the
   * method returns normally for any instance, including one whose message is null.
   */
  private void validateOrderResponseData(ResponseData becomeMemberResponseData) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(ResponseData.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getMessage()");
    errors = mergeErrors(errors, checkNullable(becomeMemberResponseData.getMessage(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both getResponseMessage() and getResponseData() are nullable, so a saved-address list response
   * with neither value is accepted. Callers that read getResponseData() must handle null
   * themselves.
   */
  private void validateAddressesList(AddressesList addressesList) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(AddressesList.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(addressesList.getResponseMessage(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(addressesList.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateDeleteAddressRequest(DeleteAddressRequest deleteAddressRequest) throws InvalidModelException {
    getValidationContext(DeleteAddressRequest.class);
  }

  /**
   * Requires getResponseData() and checks nothing else. Example: an OrdersSchema with null data
   * throws with one error named getResponseData(). Any non-null data passes, even an empty
   * collection, because checkNullable tests only for null.
   */
  private void validateOrders(OrdersSchema orders) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(OrdersSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(orders.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both getters are nullable, so a HelpAndSupportSchema with null data still passes, and
   * consumers of getResponseData() must handle null.
   */
  private void validateHelpAndSupport(HelpAndSupportSchema helpAndSupportSchema) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(HelpAndSupportSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(helpAndSupportSchema.getResponseData(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(helpAndSupportSchema.getResponseMessage(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateHelpAndSupportResponseData(future.feature.accounts.helpandsupport.network.schema.ResponseData helpAndSupportResponseData) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(future.feature.accounts.helpandsupport.network.schema.ResponseData.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("toString()");
    errors = mergeErrors(errors, checkNullable(helpAndSupportResponseData.toString(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Rejects a CustomerCareDetails whose getResponseData() is null, with one RaveError named
   * getResponseData(). The content of non-null data is not inspected here.
   */
  private void validateCustomerCareDetails(CustomerCareDetails customerCareDetails) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(CustomerCareDetails.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(customerCareDetails.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Same shape as the customer-care check: getResponseData() must be non-null and is the only
   * getter read. Only a null response data object causes a throw.
   */
  private void validateProfile(ProfileSchema profile) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(ProfileSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(profile.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Requires getGreetings() on the accounts GreetingsSchema. Example: a payload whose
   * getGreetings() is null throws with one error. An empty but non-null value passes.
   */
  private void validateAccountsGreetings(GreetingsSchema categoryListingGreetings) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(GreetingsSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getGreetings()");
    errors = mergeErrors(errors, checkNullable(categoryListingGreetings.getGreetings(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Requires getGreetings() on the categorylisting GreetingsSchema, by the same rule as the
   * accounts version above. An error for it is attributed to the categorylisting class through
   * this context.
   */
  private void validateCategoryListingGreetingsSchema(future.feature.categorylisting.network.schema.GreetingsSchema categoryListingGreetingsSchema) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(future.feature.categorylisting.network.schema.GreetingsSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getGreetings()");
    errors = mergeErrors(errors, checkNullable(categoryListingGreetingsSchema.getGreetings(), false, validatorModel));
    validatorModel.setValidatedItemName("toString()");
    errors = mergeErrors(errors, checkNullable(categoryListingGreetingsSchema.toString(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Both checks accept null, so this method never throws. Terms content that arrives without a
   * message or data is accepted and left to the consumer to handle.
   */
  private void validateTermsAndConditions(TermsAndConditionsSchema termsAndConditionsSchema) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(TermsAndConditionsSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(termsAndConditionsSchema.getResponseMessage(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(termsAndConditionsSchema.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Response message and data are both nullable, so any CategoryNameSchema passes.
   */
  private void validateCategoryName(CategoryNameSchema categoryName) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(CategoryNameSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(categoryName.getResponseMessage(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(categoryName.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Applies the same two nullable checks as validateCategoryName, but to CategoryNameBbSchema, so
   * any error would be attributed to that class through its own context.
   */
  private void validateCategoryNameBb(CategoryNameBbSchema categoryNameBb) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(CategoryNameBbSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(categoryNameBb.getResponseMessage(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(categoryNameBb.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * All three envelope getters are nullable, so a force-upgrade response is accepted even when all
   * three are null. ForceUpgradeSchema.ResponseData has its own branch in validateAs and its own
   * validator below.
   */
  private void validateForceUpgrade(ForceUpgradeSchema forceUpgrade) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(ForceUpgradeSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getResponseCode()");
    errors = mergeErrors(errors, checkNullable(forceUpgrade.getResponseCode(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(forceUpgrade.getResponseMessage(), true, validatorModel));
    validatorModel.setValidatedItemName("getResponseData()");
    errors = mergeErrors(errors, checkNullable(forceUpgrade.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Version name, code, severity and download URL are each nullable. Code that decides whether to
   * force an upgrade cannot rely on this validator to guarantee, for example, a non-null
   * getVersionCode().
   */
  private void validateForceUpgradeResponseData(ForceUpgradeSchema.ResponseData forceUpgradeResponseData) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(ForceUpgradeSchema.ResponseData.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getVersionName()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getVersionName(), true, validatorModel));
    validatorModel.setValidatedItemName("getVersionCode()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getVersionCode(), true, validatorModel));
    validatorModel.setValidatedItemName("getVersionSeverity()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getVersionSeverity(), true, validatorModel));
    validatorModel.setValidatedItemName("getAppDownloadUrl()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getAppDownloadUrl(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Date, state and title are all nullable, so this method rejects no OrderStateSchema.
   */
  private void validateOrderState(OrderStateSchema orderStateSchema) throws InvalidModelException {
    BaseValidator.ValidationContext validatorModel = getValidationContext(OrderStateSchema.class);
    List<RaveError> errors = null;
    validatorModel.setValidatedItemName("getDate()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.getDate(), true, validatorModel));
    validatorModel.setValidatedItemName("getState()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.getState(), true, validatorModel));
    validatorModel.setValidatedItemName("getTitle()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.getTitle(), true, validatorModel));
    validatorModel.setValidatedItemName("toString()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.toString(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

    /**
     * Reads eleven getters, from getShippingId() through getShipmentFormat(), all with the
     * nullable flag true, so a scheduled order with any of them null is accepted. The
     * BaseValidator prefix on each call reaches the same static helpers that other methods in this
     * class call unqualified, and both styles behave the same.
     */
    private void validateScheduledOrderSchema(ScheduledOrderSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(ScheduledOrderSchema.class);
        _context.setValidatedItemName("getShippingId()");
        // The first merge starts from a literal null instead of a separately declared list, which
        // is equivalent to the null-initialised lists used in other methods.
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
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.toString(), true, _context));
        // isEmpty() == false is the same test as the !isEmpty() form used in other methods.
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Orders and response message are nullable, so a ScheduledOrdersResponseSchema with no orders
     * list passes. Each ScheduledOrderSchema entry has its own branch in validateAs.
     */
    private void validateScheduledOrdersResponseSchema(ScheduledOrdersResponseSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(ScheduledOrdersResponseSchema.class);
        _context.setValidatedItemName("getOrders()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getOrders(), true, _context));
        _context.setValidatedItemName("getResponseMessage()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseMessage(), true,
                _context));
        _context.setValidatedItemName("toString()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.toString(), true, _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Response code, message and data are all nullable, so any cart-detail response passes, and a
     * null getResponseData() is not stopped here.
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

        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * The only scan-package validator that requires a value: getGreetings() must be non-null.
     * Example: a scan greeting with null greetings throws one error named getGreetings(),
     * attributed to the scan GreetingsSchema class.
     */
    private void validateScanGreetings(
            future.feature.scan.network.schema.GreetingsSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(
                future.feature.scan.network.schema.GreetingsSchema.class);
        _context.setValidatedItemName("getGreetings()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getGreetings(), false,
                _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }

    /**
     * Data and message are nullable, so an add-to-cart response is accepted even when both are
     * null.
     */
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

    /**
     * Same nullable pair as AddToCartScheme. A ScanConfigScheme with null data passes, so code
     * reading the configuration must handle its absence.
     */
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

    /**
     * Scan-package FuturePayScheme: message and data are both nullable here. The payments-package
     * class of the same simple name requires getResponseData().
     */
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

    /**
     * Data and message are nullable, so no ModifiedMrpScheme is rejected.
     */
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

    /**
     * The context is obtained with the fully qualified GenerateOtpSchema, which is the same class
     * as the import, so error attribution is unchanged. Both getters are nullable.
     */
    private void validateGenerateOtpSchema(GenerateOtpSchema value)
            throws InvalidModelException {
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
     * getRequestId() is nullable, so a GenerateOtpResponse without a request id passes. Any later
     * use of that id must test for null itself.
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

    /**
     * Data and message are both nullable, so a store-serviceability answer with no data is not
     * rejected.
     */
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
     * Message and data are nullable. MasterPageSchema.ResponseData and its Images class are
     * separately supported, each with its own branch in validateAs.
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
     * getImages() is nullable, so master-page data without images passes.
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
     * URL, header and subheader are all nullable. An Images entry with none of them set is
     * accepted, so rendering code must tolerate each one being null.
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
     * Message, then data, both nullable. The preferred-store, OTP-verify and saved-address
     * response validators below use the same two checks with the same flags.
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

    /**
     * Same nullable message and data pair as GetDeliveryStoresAtResponse, so nothing here is
     * required.
     */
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

    /**
     * An OtpVerifyResponse with null data passes, since this method does not require the
     * verification payload.
     */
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
     * Reads only getResponseMessage(), which is nullable, so every SimplePostApiResponse passes.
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

    /**
     * Message and data are nullable, so a UserDefaultSavedAddress with null data is accepted.
     */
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
     * Message and data are nullable. The nested ResponseData and ContainerData types are
     * separately supported, with their own checks below.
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
     * Container id, title and container data are each nullable, so no
     * BecomeMemberSchema.ResponseData is rejected.
     */
    private void validateBecomeMemberSchemaResponseData(BecomeMemberSchema.ResponseData value)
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
     * Image URL and title are both nullable.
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
     * The message may be null, but getResponseData() is required. Example: a price response with a
     * message and null data throws one error named getResponseData(), while one with data and no
     * message passes.
     */
    private void validateLoyaltySkuPriceSchema(LoyaltySkuPriceSchema value)
            throws InvalidModelException {
        BaseValidator.ValidationContext _context = BaseValidator.getValidationContext(LoyaltySkuPriceSchema.class);
        _context.setValidatedItemName("getResponseMessage()");
        List<RaveError> _errors = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(value.getResponseMessage(), true, _context));
        _context.setValidatedItemName("getResponseData()");
        _errors = BaseValidator.mergeErrors(_errors, BaseValidator.checkNullable(value.getResponseData(), false, _context));
        if (_errors != null && _errors.isEmpty() == false) {
            throw new InvalidModelException(_errors);
        }
    }


    /**
     * All four membership getters are required, each checked with the nullable flag false.
     * Example: a response with both membership entries but a null renewal price throws one error.
     * If both prices are null, the single exception holds two errors.
     */
    private void validateLoyaltySkuPriceResponseData(LoyaltySkuPriceSchema.ResponseData responseDataSchema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(LoyaltySkuPriceSchema.ResponseData.class);
        validationContext.setValidatedItemName("getNewmembership()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(responseDataSchema.getNewmembership(), false, validationContext));
        validationContext.setValidatedItemName("getRenewmembership()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(responseDataSchema.getRenewmembership(), false, validationContext));
        validationContext.setValidatedItemName("getNewmembershipPrice()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(responseDataSchema.getNewmembershipPrice(), false, validationContext));
        validationContext.setValidatedItemName("getRenewmembershipPrice()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(responseDataSchema.getRenewmembershipPrice(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * Stricter than most envelope checks in this class: code, message and data are all required.
     * Example: a catalog response with only data present yields two errors, for getResponseCode()
     * and getResponseMessage(), in one exception.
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
     * Requires getContainerData() to be non-null. Whether it is empty is not checked.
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
     * Title, description and image URL are all required. Example: a container entry with no
     * description throws one error named getDescription(), and each further missing field adds one
     * more.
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
     * Data and message are both nullable, so any CategoryBrandMappingSchema passes.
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
     * Code, message and data are all nullable, so a category-tree response with no data passes.
     * CatalogSchema, by contrast, requires all three.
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
     * Same three nullable checks as CategoryTreeSchema, so no BrandSchema is rejected.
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
     * Code and message may be null, but getResponseData() is required. Example: a category-image
     * response with a message but no data throws one error named getResponseData().
     */
    private void validateCategoryImageSchema(CategoryImageSchema schema) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(CategoryImageSchema.class);
        validationContext.setValidatedItemName("getResponseCode()");
        List<RaveError> errorList = BaseValidator.mergeErrors(null, BaseValidator.checkNullable(schema.getResponseCode(), true, validationContext));
        validationContext.setValidatedItemName("getResponseMessage()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseMessage(), true, validationContext));
        validationContext.setValidatedItemName("getResponseData()");
        errorList = BaseValidator.mergeErrors(errorList, BaseValidator.checkNullable(schema.getResponseData(), false, validationContext));

        // If we have errors, throw an exception
        if (errorList != null && !errorList.isEmpty()) {
            throw new InvalidModelException(errorList);
        }
    }

    /**
     * getNavcategories() must be non-null. An empty collection still passes, because only null is
     * tested.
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
     * Category id, category name and URL are all required. Example: an entry with a null name and
     * a null URL throws one exception holding two errors, named getCategoryName() and getUrl().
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
     * All five request fields (page size, page number, search term, store code and filters) are
     * nullable, so this category-package request is never rejected. The product-package request of
     * the same simple name has its own validator near the end of this class.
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

    /**
     * Code, message and data are nullable, so a search result with null data passes.
     */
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
     * Checks ten outgoing order fields, from getPartialPayment() to getEgvVouchers(), all
     * nullable. A place-order body with, for example, no employee id and no vouchers passes. The
     * nested PartialPayment and EgvVouchers types have their own branches in validateAs.
     */
    private void validateRequestBodyPlaceOrder(RequestBodyPlaceOrder requestBodyPlaceOrder) throws InvalidModelException {

        // Gather list of validation errors
        BaseValidator.ValidationContext validationContext = BaseValidator.getValidationContext(RequestBodyPlaceOrder.class);
        validationContext.setValidatedItemName("getPartialPayment()");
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
     * Voucher number, pin and amount are nullable, so a voucher entry with no pin is accepted.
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
     * Voucher number and user id are both nullable.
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
     * Store type, getVar1() and commands are nullable, so any RequestBodyPayuHashes passes.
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
     * All ten top-up fields, from store code through payment reference number, are nullable. A
     * top-up record lacking, for example, getPaymentStatus() is accepted.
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
     * Gateway and method are nullable, so any PartialPayment passes.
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
     * getUpi() is nullable, so an UpiRequestBody with no value passes.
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


    /**
     * Message and data are nullable. The merge calls are written BaseValidator.mergeErrors while
     * checkNullable is called unqualified; both resolve to the same inherited static helpers.
     */
    private void validatePlaceOrderSchema(PlaceOrderSchema placeOrderSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PlaceOrderSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(placeOrderSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(placeOrderSchema.getResponseData(), true, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * All three envelope getters are required. Example: a one-tap response with a code and message
     * but null data throws one error named getResponseData(). The nested ResponseDataBean is
     * checked through its own branch.
     */
    private void validatePayuOneTapSchema(PayuOneTapSchema payuOneTapSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(PayuOneTapSchema.class);

        _validationContext.setValidatedItemName("getResponseCode()");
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
     * getOneTapCredentials() must be non-null. A data bean without credentials throws one error.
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
     * Message and data are nullable, so a payment-methods response without data passes, and
     * callers listing methods must handle null.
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
     * Data, then message, both nullable. A bank-offer status response is never rejected here.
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

    /**
     * Message and data are nullable, so this method cannot ensure a MerchantKeySchema carries
     * data.
     */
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

    /**
     * Same nullable data and message pair as the bank-offer status check. Any
     * BankOfferSchemaResponse passes.
     */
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

    /**
     * Message and data are nullable, so a WalletTransIdSchema with no data is accepted.
     */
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

    /**
     * Message and data are nullable, so PaymentHashSchema is never rejected.
     */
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
     * Message and data are nullable at this outer level. The stricter rules sit on
     * UpiSchema.ResponseData, checked through its own branch.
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
     * Account name, status and getVpa() are all required. Example: a response with a status but no
     * account name and no getVpa() value throws two errors together.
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
     * The message is nullable but the data is required. A payments FuturePayScheme with null
     * getResponseData() throws one error, whereas the scan FuturePayScheme validator would accept
     * it.
     */
    private void validatePaymentsFuturePayScheme(future.feature.payments.network.schema.FuturePayScheme futurePayScheme) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(future.feature.payments.network.schema.FuturePayScheme.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(futurePayScheme.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(futurePayScheme.getResponseData(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }

    /**
     * Thirteen getters: getBbpcResponse() and getFbbWalletResponse() may be null, and the other
     * eleven, from getResponseCode() through getTransId(), are required. Example: a bean with both
     * nested responses set but no other fields throws one exception holding eleven errors. One
     * missing only getDob() throws with a single error.
     */
    private void validatePaymentsFuturePayResponseDataBean(future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean responseDataBean) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(future.feature.payments.network.schema.FuturePayScheme.ResponseDataBean.class);

        _validationContext.setValidatedItemName("getBbpcResponse()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getBbpcResponse(), true, _validationContext));

        _validationContext.setValidatedItemName("getFbbWalletResponse()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(responseDataBean.getFbbWalletResponse(), true, _validationContext));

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
     * Data and message are both nullable, so ValidateEgvUserResponseSchema is never rejected.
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

    /**
     * Message and data are nullable, so a PayuHashesSchema with no data passes.
     */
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
     * Order number and voucher list are nullable, so an EGV order body with neither value is
     * accepted.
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
     * Reads sixteen getters. Fifteen go through checkNullable with the flag true, so only
     * getSimples() can cause a throw. Example: a product detail with no name, brand or images
     * passes as long as it has at least one simple.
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

        _validationContext.setValidatedItemName("getSimples()");
        // getSimples() goes through isSizeOk with the nullable flag false and a minimum of 1, so
        // the list must be present and non-empty. Example: null fails, an empty list fails because
        // 0 is below 1, and a list of two simples passes. The int literals 1 are widened to long
        // for the bounds.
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
     * getUrl() is nullable, so an ImagesItem without a URL passes.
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
     * getNoData() and getProducts() are nullable, so any Interested passes.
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
     * The message may be null, but getResponseData() is required. Example: a product-detail
     * response with null data throws one error named getResponseData().
     */
    private void validateProductDetailSchema(ProductDetailSchema productDetailSchema) throws InvalidModelException {
        List<RaveError> _validationErrors = null;
        BaseValidator.ValidationContext _validationContext = BaseValidator.getValidationContext(ProductDetailSchema.class);

        _validationContext.setValidatedItemName("getResponseMessage()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetailSchema.getResponseMessage(), true, _validationContext));

        _validationContext.setValidatedItemName("getResponseData()");
        _validationErrors = BaseValidator.mergeErrors(_validationErrors, checkNullable(productDetailSchema.getResponseData(), false, _validationContext));

        if (_validationErrors != null && !_validationErrors.isEmpty()) {
            throw new InvalidModelException(_validationErrors);
        }
    }


    /**
     * Reads fifteen getters, all nullable, including getSimples(). A productdetail ProductsItem
     * with null simples passes, whereas ProductDetail rejects a missing or empty simples list.
     * ValidationContext is used by its simple name because the nested type is inherited from
     * BaseValidator.
     */
    private void validateProductsItem(ProductsItem productsItem) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(ProductsItem.class);
        List<RaveError> errors = null;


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

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * getSimilar() and getInterested() are nullable. The Similar and Interested objects have their
     * own branches, where getNoData() and getProducts() are likewise nullable.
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
     * Thirteen variant fields, from pack size to non-member nearest price, are all nullable. A
     * SimplesItem whose every price getter is null still passes, so pricing code must guard each
     * one.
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
     * getResponseData() is required, while getResponseMessage() may be null. Example: null data
     * throws one error named getResponseData(), and a null message never adds one.
     */
    private void validateRecommendedProductSchema(RecommendedProductSchema recommendedProductSchema) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(RecommendedProductSchema.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(recommendedProductSchema.getResponseData(), false, validationContext));

        validationContext.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(recommendedProductSchema.getResponseMessage(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * getData() must be a non-null list with at least one element, checked by isSizeOk with
     * nullable false and a minimum of 1. getRequestId() may be null. Example: data holding one
     * DataItem and no request id passes, while an empty data list throws one error.
     */
    private void validateProductDetailResponseData(future.feature.productdetail.network.schema.ResponseData responseData) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(future.feature.productdetail.network.schema.ResponseData.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getData()");
        errors = mergeErrors(errors, isSizeOk(responseData.getData(), false, 1, Long.MAX_VALUE, 1, validationContext));

        validationContext.setValidatedItemName("getRequestId()");
        errors = mergeErrors(errors, checkNullable(responseData.getRequestId(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * getNoData() and getProducts() are nullable, so any Similar passes.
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
     * getMobileUrl() is nullable, so a MobileImagesItem without a URL passes.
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
     * Code and message may be null, but getResponseData() is required. Example: a size-chart
     * response with a code and message but no data throws one error named getResponseData().
     */
    private void validateSizeChartSchema(SizeChartSchema sizeChartSchema) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(SizeChartSchema.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getResponseCode()");
        errors = mergeErrors(errors, checkNullable(sizeChartSchema.getResponseCode(), true, validationContext));

        validationContext.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(sizeChartSchema.getResponseMessage(), true, validationContext));

        validationContext.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(sizeChartSchema.getResponseData(), false, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * Key and value are both nullable, so a size-chart entry missing either one passes.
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
     * Data and message are nullable, so a PreviousBoughtSchema with no data passes.
     */
    private void validatePreviousBoughtSchema(PreviousBoughtSchema previousBoughtSchema) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(PreviousBoughtSchema.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getResponseData()");
        errors = mergeErrors(errors, checkNullable(previousBoughtSchema.getResponseData(), true, validationContext));

        validationContext.setValidatedItemName("getResponseMessage()");
        errors = mergeErrors(errors, checkNullable(previousBoughtSchema.getResponseMessage(), true, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * getItems() must be non-null. Because checkNullable tests only for null, an empty items list
     * passes, unlike the isSizeOk checks on ProductDetail simples.
     */
    private void validatePreBoughtData(PreviousBoughtSchema.PreBoughtData preBoughtData) throws InvalidModelException {

        ValidationContext validationContext = getValidationContext(PreviousBoughtSchema.PreBoughtData.class);
        List<RaveError> errors = null;


        validationContext.setValidatedItemName("getItems()");
        errors = mergeErrors(errors, checkNullable(preBoughtData.getItems(), false, validationContext));

        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
    /**
     * All eighteen fields of a previously bought item, from getColor() through getSimples(), are
     * nullable, so this method returns normally for any instance.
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
     * Fifteen wishlist result fields, from grouped colour products through brand, are all
     * nullable. Any ResultsItemWishlist passes, including one with null simples.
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

    /**
     * The local named url holds the error list, not a URL. getUrl() is nullable, so this check
     * never adds an entry to the list.
     */
    private void validateImageItemWishlist(ImageItemWishlist imageItemWishlist) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(ImageItemWishlist.class);
        validationErrorBuilder.setValidatedItemName("getUrl()");
        List<RaveError> url =
                mergeErrors(null, checkNullable(imageItemWishlist.getUrl(), true, validationErrorBuilder));

        if (url != null && !url.isEmpty()) {
            throw new InvalidModelException(url);
        }

    }

    /**
     * The local name holds the error list. getName() is nullable, so any DidYouMean passes.
     */
    private void validateDidYouMean(DidYouMean didYouMean) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(DidYouMean.class);
        validationErrorBuilder.setValidatedItemName("getName()");
        List<RaveError> name =
                mergeErrors(null, checkNullable(didYouMean.getName(), true, validationErrorBuilder));

        if (name != null && !name.isEmpty()) {
            throw new InvalidModelException(name);
        }

    }

    /**
     * getResults() is nullable, so a wishlist response data object without results passes.
     */
    private void validateResponseDataWishlist(ResponseDataWishlist responseDataWishlist) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(ResponseDataWishlist.class);
        validationErrorBuilder.setValidatedItemName("getResults()");
        List<RaveError> results =
                mergeErrors(null, checkNullable(responseDataWishlist.getResults(), true, validationErrorBuilder));

        if (results != null && !results.isEmpty()) {
            throw new InvalidModelException(results);
        }

    }

    /**
     * Each check stores its running total in a new local: range holds the errors after getRange(),
     * and list holds those plus any from getList(). That is why only list is tested before
     * throwing. Both flags are true.
     */
    private void validateFiltersItem(FiltersItem filtersItem) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(FiltersItem.class);
        validationErrorBuilder.setValidatedItemName("getRange()");
        List<RaveError> range =
                mergeErrors(null, checkNullable(filtersItem.getRange(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getList()");
        List<RaveError> list =
                mergeErrors(range, checkNullable(filtersItem.getList(), true, validationErrorBuilder));

        if (list != null && !list.isEmpty()) {
            throw new InvalidModelException(list);
        }

    }

    /**
     * Fourteen getters, all nullable. Each local holds the merge of the previous local with the
     * new check's result, so only the last, brand, contains everything. Reordering or adding a
     * check means threading the previous local into it and throwing whichever local comes last.
     */
    private void validateResultsItem(ResultsItem resultsItem) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(ResultsItem.class);
        validationErrorBuilder.setValidatedItemName("getReturnDays()");
        List<RaveError> returnDays =
                mergeErrors(null, checkNullable(resultsItem.getReturnDays(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getImageOrientation()");
        List<RaveError> imageOrientation =
                mergeErrors(returnDays, checkNullable(resultsItem.getImageOrientation(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getImages()");
        List<RaveError> images =
                mergeErrors(imageOrientation, checkNullable(resultsItem.getImages(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getColor()");
        List<RaveError> color =
                mergeErrors(images, checkNullable(resultsItem.getColor(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getDeliveryDescription()");
        List<RaveError> deliveryDescription =
                mergeErrors(color, checkNullable(resultsItem.getDeliveryDescription(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getDeliveryType()");
        List<RaveError> deliveryType =
                mergeErrors(deliveryDescription, checkNullable(resultsItem.getDeliveryType(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getDescription()");
        List<RaveError> description =
                mergeErrors(deliveryType, checkNullable(resultsItem.getDescription(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSimples()");
        List<RaveError> simples =
                mergeErrors(description, checkNullable(resultsItem.getSimples(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getMobileImages()");
        List<RaveError> mobileImages =
                mergeErrors(simples, checkNullable(resultsItem.getMobileImages(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getAttributes()");
        List<RaveError> attributes =
                mergeErrors(mobileImages, checkNullable(resultsItem.getAttributes(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getName()");
        List<RaveError> name =
                mergeErrors(attributes, checkNullable(resultsItem.getName(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getCategories()");
        List<RaveError> categories =
                mergeErrors(name, checkNullable(resultsItem.getCategories(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSku()");
        List<RaveError> sku =
                mergeErrors(categories, checkNullable(resultsItem.getSku(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getBrand()");
        List<RaveError> brand =
                mergeErrors(sku, checkNullable(resultsItem.getBrand(), true, validationErrorBuilder));

        if (brand != null && !brand.isEmpty()) {
            throw new InvalidModelException(brand);
        }

    }

    /**
     * Reads sixteen getters, threading each running error list into the next local as
     * validateResultsItem does. All are nullable except getSimples().
     */
    private void validateProductModelProductsItem(future.feature.product.network.model.ProductsItem productsItem) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(future.feature.product.network.model.ProductsItem.class);
        validationErrorBuilder.setValidatedItemName("getReturnDays()");
        List<RaveError> returnDays =
                mergeErrors(null, checkNullable(productsItem.getReturnDays(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getGroupedColorProducts()");
        List<RaveError> groupedColorProducts =
                mergeErrors(returnDays, checkNullable(productsItem.getGroupedColorProducts(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getImageOrientation()");
        List<RaveError> imageOrientation =
                mergeErrors(groupedColorProducts, checkNullable(productsItem.getImageOrientation(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getImages()");
        List<RaveError> images =
                mergeErrors(imageOrientation, checkNullable(productsItem.getImages(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getColor()");
        List<RaveError> color =
                mergeErrors(images, checkNullable(productsItem.getColor(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getDeliveryDescription()");
        List<RaveError> deliveryDescription =
                mergeErrors(color, checkNullable(productsItem.getDeliveryDescription(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getDeliveryType()");
        List<RaveError> deliveryType =
                mergeErrors(deliveryDescription, checkNullable(productsItem.getDeliveryType(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getDescription()");
        List<RaveError> description =
                mergeErrors(deliveryType, checkNullable(productsItem.getDescription(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSimples()");
        // The only required field here. A null getSimples() adds one error, and because that list
        // is threaded through the later merges, the final brand list carries it to the throw.
        List<RaveError> simples =
                mergeErrors(description, checkNullable(productsItem.getSimples(), false, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getColorNameBrand()");
        List<RaveError> colorNameBrand =
                mergeErrors(simples, checkNullable(productsItem.getColorNameBrand(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getAttributes()");
        List<RaveError> attributes =
                mergeErrors(colorNameBrand, checkNullable(productsItem.getAttributes(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getMobileImages()");
        List<RaveError> mobileImages =
                mergeErrors(attributes, checkNullable(productsItem.getMobileImages(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getName()");
        List<RaveError> name =
                mergeErrors(mobileImages, checkNullable(productsItem.getName(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getCategories()");
        List<RaveError> categories =
                mergeErrors(name, checkNullable(productsItem.getCategories(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSku()");
        List<RaveError> sku =
                mergeErrors(categories, checkNullable(productsItem.getSku(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getBrand()");
        List<RaveError> brand =
                mergeErrors(sku, checkNullable(productsItem.getBrand(), true, validationErrorBuilder));

        if (brand != null && !brand.isEmpty()) {
            throw new InvalidModelException(brand);
        }

    }

    /**
     * Seven getters, from request id to products, all nullable. products is the last local in the
     * chain and so the only one holding the full error list.
     */
    private void validateProductList(ProductList productList) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(ProductList.class);
        validationErrorBuilder.setValidatedItemName("getRequestId()");
        List<RaveError> requestId =
                mergeErrors(null, checkNullable(productList.getRequestId(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getResultQueryType()");
        List<RaveError> resultQueryType =
                mergeErrors(requestId, checkNullable(productList.getResultQueryType(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getDidYouMeanTerms()");
        List<RaveError> didYouMeanTerms =
                mergeErrors(resultQueryType, checkNullable(productList.getDidYouMeanTerms(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getFilters()");
        List<RaveError> filters =
                mergeErrors(didYouMeanTerms, checkNullable(productList.getFilters(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSorting()");
        List<RaveError> sorting =
                mergeErrors(filters, checkNullable(productList.getSorting(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getResults()");
        List<RaveError> results =
                mergeErrors(sorting, checkNullable(productList.getResults(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getProducts()");
        List<RaveError> products =
                mergeErrors(results, checkNullable(productList.getProducts(), true, validationErrorBuilder));

        if (products != null && !products.isEmpty()) {
            throw new InvalidModelException(products);
        }

    }

    /**
     * Message and data are nullable. responseData holds the merged total from both checks and is
     * the list tested before throwing.
     */
    private void validateWishlistSchema(WishlistSchema wishlistSchema) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(WishlistSchema.class);
        validationErrorBuilder.setValidatedItemName("getResponseMessage()");
        List<RaveError> responseMessage =
                mergeErrors(null, checkNullable(wishlistSchema.getResponseMessage(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getResponseData()");
        List<RaveError> responseData =
                mergeErrors(responseMessage, checkNullable(wishlistSchema.getResponseData(), true, validationErrorBuilder));

        if (responseData != null && !responseData.isEmpty()) {
            throw new InvalidModelException(responseData);
        }

    }

    /**
     * getMessage() is nullable. The local responseMessage holds the error list from that check.
     */
    private void validateWishlistResponseData(WishlistSchema.ResponseData wishlistSchema) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(WishlistSchema.ResponseData.class);
        validationErrorBuilder.setValidatedItemName("getMessage()");
        List<RaveError> responseMessage =
                mergeErrors(null, checkNullable(wishlistSchema.getMessage(), true, validationErrorBuilder));

        if (responseMessage != null && !responseMessage.isEmpty()) {
            throw new InvalidModelException(responseMessage);
        }

    }

    /**
     * Data and message are nullable. The local responseMessage holds the result of the
     * getResponseData() check, and responseData holds the running total after
     * getResponseMessage(), so the names run opposite to the getters.
     */
    private void validateWishlistResponseSchema(WishlistResponseSchema wishlistSchema) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(WishlistResponseSchema.class);
        validationErrorBuilder.setValidatedItemName("getResponseData()");
        List<RaveError> responseMessage =
                mergeErrors(null, checkNullable(wishlistSchema.getResponseData(), true, validationErrorBuilder));

        validationErrorBuilder.setValidatedItemName("getResponseMessage()");
        List<RaveError> responseData =
                mergeErrors(responseMessage, checkNullable(wishlistSchema.getResponseMessage(), true, validationErrorBuilder));

        if (responseData != null && !responseData.isEmpty()) {
            throw new InvalidModelException(responseData);
        }
    }

    /**
     * getProductList() may be null, but getResponseMessage() and getResponseCode() are required.
     * responseCode1 holds the final merged list. Example: a response with a product list but no
     * message and no code throws two errors.
     */
    private void validateProductListSchema(ProductListSchema productListSchema) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(ProductListSchema.class);
        validationErrorBuilder.setValidatedItemName("getProductList()");
        List<RaveError> productList =
                mergeErrors(null, checkNullable(productListSchema.getProductList(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getResponseMessage()");
        List<RaveError> responseMessage =
                mergeErrors(productList, checkNullable(productListSchema.getResponseMessage(), false, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getResponseCode()");
        List<RaveError> responseCode1 =
                mergeErrors(responseMessage, checkNullable(productListSchema.getResponseCode(), false, validationErrorBuilder));

        if (responseCode1 != null && !responseCode1.isEmpty()) {
            throw new InvalidModelException(responseCode1);
        }

    }

    /**
     * Seven request fields, including getNewproduct() and getOfferProducts(), all nullable.
     * offerProductsItems is the last local and holds the full error list.
     */
    private void validateProductSchemaProductListRequest(future.feature.product.network.schema.ProductListRequest productListRequest) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(future.feature.product.network.schema.ProductListRequest.class);
        validationErrorBuilder.setValidatedItemName("getPerPage()");
        List<RaveError> perPage =
                mergeErrors(null, checkNullable(productListRequest.getPerPage(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getNewproduct()");
        List<RaveError> newProduct =
                mergeErrors(perPage, checkNullable(productListRequest.getNewproduct(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSearchTerm()");
        List<RaveError> searchTerm =
                mergeErrors(newProduct, checkNullable(productListRequest.getSearchTerm(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getPageNo()");
        List<RaveError> pageNo =
                mergeErrors(searchTerm, checkNullable(productListRequest.getPageNo(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getFilters()");
        List<RaveError> filters =
                mergeErrors(pageNo, checkNullable(productListRequest.getFilters(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getStoreCode()");
        List<RaveError> storeCode =
                mergeErrors(filters, checkNullable(productListRequest.getStoreCode(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getOfferProducts()");
        List<RaveError> offerProductsItems =
                mergeErrors(storeCode, checkNullable(productListRequest.getOfferProducts(), true, validationErrorBuilder));

        if (offerProductsItems != null && !offerProductsItems.isEmpty()) {
            throw new InvalidModelException(offerProductsItems);
        }

    }

    /**
     * Fourteen variant fields, from future-pay cash back to non-member nearest price, all
     * nullable. nonMemberNearestPrice is the final local, and only it is tested before throwing.
     */
    private void validateSimpleItemSchema(SimpleItemSchema simpleItemSchema) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(SimpleItemSchema.class);
        validationErrorBuilder.setValidatedItemName("getFuturePayCashBack()");
        List<RaveError> futurePayCashBack =
                mergeErrors(null, checkNullable(simpleItemSchema.getFuturePayCashBack(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getPackSize()");
        List<RaveError> packSize =
                mergeErrors(futurePayCashBack, checkNullable(simpleItemSchema.getPackSize(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getStoreCode()");
        List<RaveError> storeCode =
                mergeErrors(packSize, checkNullable(simpleItemSchema.getStoreCode(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getPromotions()");
        List<RaveError> promotions =
                mergeErrors(storeCode, checkNullable(simpleItemSchema.getPromotions(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getMobileImages()");
        List<RaveError> mobileImages =
                mergeErrors(promotions, checkNullable(simpleItemSchema.getMobileImages(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getImages()");
        List<RaveError> images =
                mergeErrors(mobileImages, checkNullable(simpleItemSchema.getImages(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getEan()");
        List<RaveError> ean =
                mergeErrors(images, checkNullable(simpleItemSchema.getEan(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getMemberPrice()");
        List<RaveError> memberPrice =
                mergeErrors(ean, checkNullable(simpleItemSchema.getMemberPrice(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getNearestPrice()");
        List<RaveError> nearestPrice =
                mergeErrors(memberPrice, checkNullable(simpleItemSchema.getNearestPrice(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getPrice()");
        List<RaveError> price =
                mergeErrors(nearestPrice, checkNullable(simpleItemSchema.getPrice(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSpecialPrice()");
        List<RaveError> specialPrice =
                mergeErrors(price, checkNullable(simpleItemSchema.getSpecialPrice(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getSku()");
        List<RaveError> sku =
                mergeErrors(specialPrice, checkNullable(simpleItemSchema.getSku(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getShipmentType()");
        List<RaveError> shipmentType =
                mergeErrors(sku, checkNullable(simpleItemSchema.getShipmentType(), true, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getNonMemberNearestPrice()");
        List<RaveError> nonMemberNearestPrice =
                mergeErrors(shipmentType, checkNullable(simpleItemSchema.getNonMemberNearestPrice(), true, validationErrorBuilder));

        if (nonMemberNearestPrice != null && !nonMemberNearestPrice.isEmpty()) {
            throw new InvalidModelException(nonMemberNearestPrice);
        }

    }

    /**
     * All three envelope getters are required. Example: an edit-profile response with a code but
     * null message and data throws one exception holding two errors. responseData, the last local
     * in the chain, carries them.
     */
    private void validateEditProfileSchema(EditProfileSchema editProfileSchema) throws InvalidModelException {
        BaseValidator.ValidationContext validationErrorBuilder = getValidationContext(EditProfileSchema.class);
        validationErrorBuilder.setValidatedItemName("getResponseCode()");
        List<RaveError> responseCode1 =
                mergeErrors(null, checkNullable(editProfileSchema.getResponseCode(), false, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getResponseMessage()");
        List<RaveError> responseMessage =
                mergeErrors(responseCode1, checkNullable(editProfileSchema.getResponseMessage(), false, validationErrorBuilder));
        validationErrorBuilder.setValidatedItemName("getResponseData()");
        List<RaveError> responseData =
                mergeErrors(responseMessage, checkNullable(editProfileSchema.getResponseData(), false, validationErrorBuilder));

        if (responseData != null && !responseData.isEmpty()) {
            throw new InvalidModelException(responseData);
        }

    }

}
