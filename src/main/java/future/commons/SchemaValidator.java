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
     * Lists every request and response schema class that this validator supports, then registers
     * the validator itself. The order of the addSupportedClass() calls does not matter, but all of
     * them must come before registerSelf().
     */
    SchemaValidator() {
        addSupportedClass(OrderCancelationReasonItem.class);
        addSupportedClass(OrderTimeline.class);
        addSupportedClass(OrderCancelSchema.class);
        addSupportedClass(OrderDetailSchema.class);
        // A nested class is a separate Class object from its outer class. Registering the outer
        // class does not cover it, so each nested schema gets its own line. For example,
        // MasterPageSchema needs three lines: the outer class, ResponseData and
        // ResponseData.Images.
        addSupportedClass(OrderDetailSchema.ResponseData.class);
        addSupportedClass(OrderCancelReasonSchema.class);
        addSupportedClass(ResponseData.class);
        addSupportedClass(AddressesList.class);
        addSupportedClass(DeleteAddressRequest.class);
        addSupportedClass(OrdersSchema.class);
        addSupportedClass(HelpAndSupportSchema.class);
        // This helpandsupport ResponseData shares its simple name with the orderdetails
        // ResponseData imported and registered above. Writing only ResponseData.class here would
        // register the orderdetails class a second time and leave this one out. Any new class
        // whose simple name clashes with an import needs its fully qualified name, like this one.
        addSupportedClass(future.feature.accounts.helpandsupport.network.schema.ResponseData.class);
        addSupportedClass(CustomerCareDetails.class);
        addSupportedClass(ProfileSchema.class);
        addSupportedClass(GreetingsSchema.class);
        // This is the categorylisting GreetingsSchema. The bare name GreetingsSchema refers to the
        // imported accounts class.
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
        // The scan package's GreetingsSchema is a third class with this simple name, so it is also
        // written in full.
        addSupportedClass(future.feature.scan.network.schema.GreetingsSchema.class);
        addSupportedClass(AddToCartScheme.class);
        addSupportedClass(ScanConfigScheme.class);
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
        // This is the payments FuturePayScheme. The bare FuturePayScheme above refers to the scan
        // package class. Its nested ResponseDataBean on the next line is a separate class of its
        // own.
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
        // The productdetail ProductsItem is imported, so the product model class of the same name
        // is written in full.
        addSupportedClass(future.feature.product.network.model.ProductsItem.class);
        addSupportedClass(ProductList.class);
        addSupportedClass(WishlistSchema.class);
        addSupportedClass(WishlistSchema.ResponseData.class);
        addSupportedClass(WishlistResponseSchema.class);
        addSupportedClass(ProductListSchema.class);
        // The unqualified ProductListRequest above refers to the category package class. This line
        // registers the product package class.
        addSupportedClass(future.feature.product.network.schema.ProductListRequest.class);
        addSupportedClass(SimpleItemSchema.class);
        addSupportedClass(EditProfileSchema.class);

    // registerSelf() has to run after every addSupportedClass() call. Registration hands this
    // validator over for the classes in its supported set at that moment, so a class added after
    // this line would not be covered.
    registerSelf();
  }

  /**
   * Checks both getters of a cancellation reason item. Errors from each check are collected first,
   * so a single InvalidModelException reports every failing field at once rather than only the
   * first.
   */
  private void validateOrderCancelationReasonItem(OrderCancelationReasonItem subject) throws InvalidModelException {
        BaseValidator.ValidationContext ctx = getValidationContext(OrderCancelationReasonItem.class);

        // The item name is set before each check so that any RaveError it produces names the
        // getter it came from. A new check needs its own setValidatedItemName() call, or its error
        // would carry the previous getter's name.
        ctx.setValidatedItemName("getIdSalesOrderReason()");
        // The list starts from null rather than an empty list, and mergeErrors() combines it with
        // each check's result. Both getters are checked with the nullable flag set to true.
        List<RaveError> errors = mergeErrors(null, checkNullable(subject.getIdSalesOrderReason(), true, ctx));

        ctx.setValidatedItemName("getReasonText()");
        errors = mergeErrors(errors, checkNullable(subject.getReasonText(), true, ctx));

        // The merged list can still be null or empty when no check failed, so both cases must
        // count as valid before an exception is thrown.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

}
