package future.commons;

import com.uber.rave.InvalidModelException;

import future.feature.accounts.helpandsupport.network.schema.HelpAndSupportSchema;
import future.feature.accounts.main.network.schema.CustomerCareDetails;
import future.feature.accounts.main.network.schema.ProfileSchema;
import future.feature.accounts.myorder.network.schema.OrdersSchema;
import future.feature.accounts.network.schema.GreetingsSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelReasonSchema;
import future.feature.accounts.orderdetails.network.schema.OrderCancelSchema;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.accounts.orderdetails.network.schema.ResponseData;
import future.feature.accounts.savedaddresslist.network.schema.AddressesList;
import future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest;
import future.feature.forceupgrade.schema.ForceUpgradeSchema;
import future.feature.home.network.schema.CategoryNameBbSchema;
import future.feature.home.network.schema.CategoryNameSchema;
import future.feature.reschedule.network.schema.OrderStateSchema;
import future.feature.termsandconditions.network.schema.TermsAndConditionsSchema;

import java.util.List;

/**
 * Each private method checks one schema type field by field. It throws InvalidModelException only
 * after every listed field has been examined.
 */
public final class SchemaValidator extends com.uber.rave.a {

  private void validateOrderCancel(OrderCancelSchema orderCancelSchema) throws InvalidModelException {
    // The context is looked up for the exact class being checked. When copying a method for a new
    // schema, change this class literal together with the parameter type.
    com.uber.rave.a.b validatorModel = getValidationContext(OrderCancelSchema.class);
    List<com.uber.rave.c> errors = null;
    // The text passed before each check names the getter called on the next line. Keep the two
    // matching when a field is renamed, added or reordered.
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(orderCancelSchema.getResponseData(), true, validatorModel));
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(orderCancelSchema.getResponseMessage(), true, validatorModel));
    // errors starts as null and is merged after every field, so the whole schema is checked and
    // one exception reports every failure together, not just the first. The test covers both a
    // null and an empty merged result.
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateOrderDetail(OrderDetailSchema orderDetailSchema) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(OrderDetailSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseCode()");
    // All three fields of this schema pass false. The cancel and cancel-reason schemas pass true
    // for every field.
    errors = mergeErrors(errors, checkNullable(orderDetailSchema.getResponseCode(), false, validatorModel));
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(orderDetailSchema.getResponseMessage(), false, validatorModel));
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(orderDetailSchema.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * This is the type nested in OrderDetailSchema, not the imported top-level ResponseData that the
   * become-member check takes.
   */
  private void validateOrderDetailResponseData(OrderDetailSchema.ResponseData orderDetailResponseData) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(OrderDetailSchema.ResponseData.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getInvoicePdf()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getInvoicePdf(), true, validatorModel));
    validatorModel.a("getPartialPayment()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getPartialPayment(), true, validatorModel));
    validatorModel.a("getLoyaltyDiscountAmount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getLoyaltyDiscountAmount(), true, validatorModel));
    validatorModel.a("getCancelable()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getCancelable(), true, validatorModel));
    validatorModel.a("getTotalShipmentCharges()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalShipmentCharges(), true, validatorModel));
    validatorModel.a("getOrderNumber()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderNumber(), true, validatorModel));
    validatorModel.a("getOrderDate()");
    // getOrderDate is the only field in this method passed false; every other field here passes
    // true. Keep that split when adding or reordering fields, because the flag is the only thing
    // that gives one field a different rule from another.
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderDate(), false, validatorModel));
    validatorModel.a("getOrderStatus()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderStatus(), true, validatorModel));
    validatorModel.a("getDeliveryStore()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getDeliveryStore(), true, validatorModel));
    validatorModel.a("getPaymentType()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getPaymentType(), true, validatorModel));
    validatorModel.a("getTotalItems()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalItems(), true, validatorModel));
    validatorModel.a("getPackSize()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getPackSize(), true, validatorModel));
    validatorModel.a("getTotalAmount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalAmount(), true, validatorModel));
    validatorModel.a("getTotalDiscount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalDiscount(), true, validatorModel));
    validatorModel.a("getDiscount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getDiscount(), true, validatorModel));
    validatorModel.a("getCustomerName()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getCustomerName(), true, validatorModel));
    validatorModel.a("getEmail()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getEmail(), true, validatorModel));
    validatorModel.a("getShippingAddress()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getShippingAddress(), true, validatorModel));
    validatorModel.a("getOrderAudit()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderAudit(), true, validatorModel));
    validatorModel.a("getOrderTimeline()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getOrderTimeline(), true, validatorModel));
    validatorModel.a("getTotalItemsAmount()");
    errors = mergeErrors(errors, checkNullable(orderDetailResponseData.getTotalItemsAmount(), true, validatorModel));
    validatorModel.a("getItems()");
    // The item list is the only field checked by size rather than for null. With a lower bound of
    // 1, an order with 0 items fails. Long.MAX_VALUE leaves the size unbounded above, and a step
    // of 1 accepts every count from 1 upward.
    errors = mergeErrors(errors, isSizeOk(orderDetailResponseData.getItems(), true, 1L, Long.MAX_VALUE, 1L, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateOrderCancelReason(OrderCancelReasonSchema orderCancelReasonSchema) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(OrderCancelReasonSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(orderCancelReasonSchema.getResponseData(), true, validatorModel));
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(orderCancelReasonSchema.getResponseMessage(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * ResponseData here is the orderdetails type imported above. The help-and-support type with the
   * same simple name is written fully qualified further down, so the import and that qualified
   * name must stay distinct.
   */
  private void validateBecomeMemberResponseData(ResponseData becomeMemberResponseData) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(ResponseData.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getMessage()");
    errors = mergeErrors(errors, checkNullable(becomeMemberResponseData.getMessage(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateAddressesList(AddressesList addressesList) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(AddressesList.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(addressesList.getResponseMessage(), true, validatorModel));
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(addressesList.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateDeleteAddressRequest(DeleteAddressRequest deleteAddressRequest) throws InvalidModelException {
    getValidationContext(DeleteAddressRequest.class);
  }

  private void validateOrders(OrdersSchema orders) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(OrdersSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseData()");
    // The single field here passes false, as do the single fields in the customer care, profile
    // and greetings checks below.
    errors = mergeErrors(errors, checkNullable(orders.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateHelpAndSupport(HelpAndSupportSchema helpAndSupportSchema) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(HelpAndSupportSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(helpAndSupportSchema.getResponseData(), true, validatorModel));
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(helpAndSupportSchema.getResponseMessage(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Fully qualified because the simple name ResponseData is already bound by import to the
   * orderdetails type.
   */
  private void validateHelpAndSupportResponseData(future.feature.accounts.helpandsupport.network.schema.ResponseData helpAndSupportResponseData) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(future.feature.accounts.helpandsupport.network.schema.ResponseData.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("toString()");
    errors = mergeErrors(errors, checkNullable(helpAndSupportResponseData.toString(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateCustomerCareDetails(CustomerCareDetails customerCareDetails) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(CustomerCareDetails.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(customerCareDetails.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateProfile(ProfileSchema profile) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(ProfileSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(profile.getResponseData(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateCategoryListingGreetings(GreetingsSchema categoryListingGreetings) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(GreetingsSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getGreetings()");
    errors = mergeErrors(errors, checkNullable(categoryListingGreetings.getGreetings(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  /**
   * Fully qualified because the simple name GreetingsSchema is imported from the accounts package
   * and taken by the method above. This method takes the categorylisting type.
   */
  private void validateCategoryListingGreetingsSchema(future.feature.categorylisting.network.schema.GreetingsSchema categoryListingGreetingsSchema) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(future.feature.categorylisting.network.schema.GreetingsSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getGreetings()");
    errors = mergeErrors(errors, checkNullable(categoryListingGreetingsSchema.getGreetings(), false, validatorModel));
    validatorModel.a("toString()");
    errors = mergeErrors(errors, checkNullable(categoryListingGreetingsSchema.toString(), false, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateTermsAndConditions(TermsAndConditionsSchema termsAndConditionsSchema) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(TermsAndConditionsSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseMessage()");
    // Both fields pass true, matching the category name checks below.
    errors = mergeErrors(errors, checkNullable(termsAndConditionsSchema.getResponseMessage(), true, validatorModel));
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(termsAndConditionsSchema.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateCategoryName(CategoryNameSchema categoryName) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(CategoryNameSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(categoryName.getResponseMessage(), true, validatorModel));
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(categoryName.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateCategoryNameBb(CategoryNameBbSchema categoryNameBb) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(CategoryNameBbSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(categoryNameBb.getResponseMessage(), true, validatorModel));
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(categoryNameBb.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateForceUpgrade(ForceUpgradeSchema forceUpgrade) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(ForceUpgradeSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getResponseCode()");
    // Every field in the force-upgrade schema and in its nested response data passes true.
    errors = mergeErrors(errors, checkNullable(forceUpgrade.getResponseCode(), true, validatorModel));
    validatorModel.a("getResponseMessage()");
    errors = mergeErrors(errors, checkNullable(forceUpgrade.getResponseMessage(), true, validatorModel));
    validatorModel.a("getResponseData()");
    errors = mergeErrors(errors, checkNullable(forceUpgrade.getResponseData(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateForceUpgradeResponseData(ForceUpgradeSchema.ResponseData forceUpgradeResponseData) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(ForceUpgradeSchema.ResponseData.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getVersionName()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getVersionName(), true, validatorModel));
    validatorModel.a("getVersionCode()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getVersionCode(), true, validatorModel));
    validatorModel.a("getVersionSeverity()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getVersionSeverity(), true, validatorModel));
    validatorModel.a("getAppDownloadUrl()");
    errors = mergeErrors(errors, checkNullable(forceUpgradeResponseData.getAppDownloadUrl(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }

  private void validateOrderState(OrderStateSchema orderStateSchema) throws InvalidModelException {
    com.uber.rave.a.b validatorModel = getValidationContext(OrderStateSchema.class);
    List<com.uber.rave.c> errors = null;
    validatorModel.a("getDate()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.getDate(), true, validatorModel));
    validatorModel.a("getState()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.getState(), true, validatorModel));
    validatorModel.a("getTitle()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.getTitle(), true, validatorModel));
    validatorModel.a("toString()");
    errors = mergeErrors(errors, checkNullable(orderStateSchema.toString(), true, validatorModel));
    if (errors != null && !errors.isEmpty()) {
      throw new InvalidModelException(errors);
    }
  }
}
