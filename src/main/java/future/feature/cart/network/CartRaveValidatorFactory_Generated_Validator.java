/*
 * Checks the cart, product and wishlist network models for required values, using the RAVE
 * BaseValidator that this class extends. The constructor declares which model classes this
 * validator accepts and then registers itself. The overriding validateAs receives an object and a
 * target class, confirms the object is an instance of that class, and routes it by exact class
 * match to a private overload for that type. Most overloads record the getter being checked in a
 * per-class validation context, test its value with checkNullable, and accumulate the errors, so
 * that all failing getters surface together in one InvalidModelException. The supported-class list
 * and the dispatch chain name the same classes and have to be kept in step when a model is added
 * or removed.
 */
package future.feature.cart.network;

import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;
import com.uber.rave.BaseValidator;

import future.feature.product.network.schema.ProductListRequest;
import future.feature.cart.network.model.DidYouMean;
import future.feature.cart.network.model.FiltersItem;
import future.feature.cart.network.model.ProductList;
import future.feature.cart.network.model.ProductsItem;
import future.feature.cart.network.model.ResultsItem;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.cart.network.schema.CartCountSchema;
import future.feature.cart.network.schema.CartMinMaxSchema;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.EmptyCartScheme;
import future.feature.cart.network.schema.FuturePayCashBackSchema;
import future.feature.cart.network.schema.ModifyCartResponseScheme;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.network.schema.SimpleItemSchema;
import future.feature.cart.network.schema.WishlistSchema;

import java.util.List;

/**
 * Final, with a package-private constructor, so only code in future.feature.cart.network can
 * create an instance; the rules it enforces depend only on the model passed in and the context
 * fetched per class, and no fields of its own are declared.
 */
public final class CartRaveValidatorFactory_Generated_Validator extends BaseValidator {

  /**
   * Builds the validator by adding each model class it can handle and registering itself once that
   * set is complete; creating it has the side effect of that registration.
   */
  CartRaveValidatorFactory_Generated_Validator() {
    // Classes are added one at a time, and nested classes such as WishlistSchema.ResponseData or
    // CartSchema.ShipmentType.CartItem each get their own entry; adding an outer class here does
    // not by itself cover its nested classes.
    this.addSupportedClass(DidYouMean.class);
    this.addSupportedClass(FiltersItem.class);
    this.addSupportedClass(ResultsItem.class);
    this.addSupportedClass(StoreWiseCartMinMaxItem.class);
    this.addSupportedClass(ProductsItem.class);
    this.addSupportedClass(ProductList.class);
    this.addSupportedClass(WishlistSchema.class);
    this.addSupportedClass(WishlistSchema.ResponseData.class);
    this.addSupportedClass(EmptyCartScheme.class);
    this.addSupportedClass(CartMinMaxSchema.class);
    this.addSupportedClass(NonMemberViewSchema.class);
    this.addSupportedClass(NonMemberViewSchema.ResponseData.class);
    this.addSupportedClass(NonMemberViewSchema.NonMemberData.class);
    this.addSupportedClass(NonMemberViewSchema.NonMemberData.ContainerData.class);
    // CartSchema contributes seven entries, the outer class plus six nested ones, and each has a
    // matching branch in validateAs and its own private overload below.
    this.addSupportedClass(CartSchema.class);
    this.addSupportedClass(CartSchema.ResponseData.class);
    this.addSupportedClass(CartSchema.ShippingTier.class);
    this.addSupportedClass(CartSchema.FuturePayCashback.class);
    this.addSupportedClass(CartSchema.FpCashBackSchema.class);
    this.addSupportedClass(CartSchema.ModifiedOrder.class);
    this.addSupportedClass(CartSchema.ShipmentType.class);
    this.addSupportedClass(CartSchema.ShipmentType.CartItem.class);
    this.addSupportedClass(CartCountSchema.class);
    this.addSupportedClass(ModifyCartResponseScheme.class);
    this.addSupportedClass(DidYouForgetSchema.class);
    this.addSupportedClass(DidYouForgetSchema.ResponseData.class);
    this.addSupportedClass(DidYouForgetSchema.DidYouForgetItem.class);
    this.addSupportedClass(ProductListSchema.class);
    this.addSupportedClass(AddCartSchema.class);
    this.addSupportedClass(FuturePayCashBackSchema.class);
    this.addSupportedClass(SimpleItemSchema.class);
    // ProductListRequest is imported from the product feature's schema package, yet its required
    // fields are enforced by this cart validator too.
    this.addSupportedClass(ProductListRequest.class);
    // Called after the last addSupportedClass so that the full list of classes is in place when
    // the validator registers itself; moving it above the additions would register it before those
    // classes are listed.
    registerSelf();
  }

  /**
   * Entry point used by the base class: confirms the model fits the requested class, then hands it
   * to the matching private overload, which either returns normally or throws
   * InvalidModelException with the collected errors.
   */
  @Override
  protected void validateAs(Object _model, Class<?> _class) throws InvalidModelException {
    // A model that is not an instance of the requested class is rejected with
    // IllegalArgumentException before any field is read; a null model also fails isInstance, and
    // then _model.getClass() in the message throws NullPointerException instead.
    if (!_class.isInstance(_model)) {
      throw new IllegalArgumentException(_model.getClass().getCanonicalName() + "is not of type" + _class.getCanonicalName());
    }
    // Branches compare the requested class with equals, not the model's runtime class: a subclass
    // instance passed with _class set to DidYouMean gets DidYouMean's rules, while the same
    // instance passed with its own subclass as _class reaches no branch and ends at the final
    // throw.
    if(_class.equals(DidYouMean.class)) {
      validateAs((DidYouMean)_model);
      // Each branch returns right after its overload so that a matched class never falls through
      // to the unsupported-class throw at the end.
      return;
    }
    if(_class.equals(FiltersItem.class)) {
      validateAs((FiltersItem)_model);
      return;
    }
    if(_class.equals(ResultsItem.class)) {
      validateAs((ResultsItem)_model);
      return;
    }
    if(_class.equals(StoreWiseCartMinMaxItem.class)) {
      validateAs((StoreWiseCartMinMaxItem)_model);
      return;
    }
    if(_class.equals(ProductsItem.class)) {
      validateAs((ProductsItem)_model);
      return;
    }
    if(_class.equals(ProductList.class)) {
      validateAs((ProductList)_model);
      return;
    }
    if(_class.equals(WishlistSchema.class)) {
      validateAs((WishlistSchema)_model);
      return;
    }
    if(_class.equals(WishlistSchema.ResponseData.class)) {
      validateAs((WishlistSchema.ResponseData)_model);
      return;
    }
    if(_class.equals(EmptyCartScheme.class)) {
      validateAs((EmptyCartScheme)_model);
      return;
    }
    if(_class.equals(CartMinMaxSchema.class)) {
      validateAs((CartMinMaxSchema)_model);
      return;
    }
    if(_class.equals(NonMemberViewSchema.class)) {
      validateAs((NonMemberViewSchema)_model);
      return;
    }
    if(_class.equals(NonMemberViewSchema.ResponseData.class)) {
      validateAs((NonMemberViewSchema.ResponseData)_model);
      return;
    }
    if(_class.equals(NonMemberViewSchema.NonMemberData.class)) {
      validateAs((NonMemberViewSchema.NonMemberData)_model);
      return;
    }
    if(_class.equals(NonMemberViewSchema.NonMemberData.ContainerData.class)) {
      validateAs((NonMemberViewSchema.NonMemberData.ContainerData)_model);
      return;
    }
    if(_class.equals(CartSchema.class)) {
      validateAs((CartSchema)_model);
      return;
    }
    // The nested ResponseData classes of WishlistSchema, NonMemberViewSchema, CartSchema and
    // DidYouForgetSchema are distinct types, so each one has its own branch with its own cast and
    // rules.
    if(_class.equals(CartSchema.ResponseData.class)) {
      validateAs((CartSchema.ResponseData)_model);
      return;
    }
    if(_class.equals(CartSchema.ShippingTier.class)) {
      validateAs((CartSchema.ShippingTier)_model);
      return;
    }
    if(_class.equals(CartSchema.FuturePayCashback.class)) {
      validateAs((CartSchema.FuturePayCashback)_model);
      return;
    }
    if(_class.equals(CartSchema.FpCashBackSchema.class)) {
      validateAs((CartSchema.FpCashBackSchema)_model);
      return;
    }
    if(_class.equals(CartSchema.ModifiedOrder.class)) {
      validateAs((CartSchema.ModifiedOrder)_model);
      return;
    }
    if(_class.equals(CartSchema.ShipmentType.class)) {
      validateAs((CartSchema.ShipmentType)_model);
      return;
    }
    // The deepest nested type in the chain; its cast names the full path
    // CartSchema.ShipmentType.CartItem, matching the entry added in the constructor.
    if(_class.equals(CartSchema.ShipmentType.CartItem.class)) {
      validateAs((CartSchema.ShipmentType.CartItem)_model);
      return;
    }
    if(_class.equals(CartCountSchema.class)) {
      validateAs((CartCountSchema)_model);
      return;
    }
    if(_class.equals(ModifyCartResponseScheme.class)) {
      validateAs((ModifyCartResponseScheme)_model);
      return;
    }
    if(_class.equals(DidYouForgetSchema.class)) {
      validateAs((DidYouForgetSchema)_model);
      return;
    }
    if(_class.equals(DidYouForgetSchema.ResponseData.class)) {
      validateAs((DidYouForgetSchema.ResponseData)_model);
      return;
    }
    if(_class.equals(DidYouForgetSchema.DidYouForgetItem.class)) {
      validateAs((DidYouForgetSchema.DidYouForgetItem)_model);
      return;
    }
    if(_class.equals(ProductListSchema.class)) {
      validateAs((ProductListSchema)_model);
      return;
    }
    if(_class.equals(AddCartSchema.class)) {
      validateAs((AddCartSchema)_model);
      return;
    }
    if(_class.equals(FuturePayCashBackSchema.class)) {
      validateAs((FuturePayCashBackSchema)_model);
      return;
    }
    if(_class.equals(SimpleItemSchema.class)) {
      validateAs((SimpleItemSchema)_model);
      return;
    }
    if(_class.equals(ProductListRequest.class)) {
      validateAs((ProductListRequest)_model);
      return;
    }
    // Reached only when _class passed the instance check but matches none of the branches above,
    // for example a type that this chain does not list.
    throw new IllegalArgumentException(_model.getClass().getCanonicalName() + " is not supported by validator " + CartRaveValidatorFactory_Generated_Validator.class.getCanonicalName());
  }

  /**
   * DidYouMean has a single rule: getName() must not be null. A model whose name is null throws
   * with one error; any other model passes.
   */
  private void validateAs(DidYouMean _model) throws InvalidModelException {
    // The validation context is fetched per model class and carries the name of the getter being
    // checked, which the error produced by checkNullable reports.
    final ValidationContext validationContext = getValidationContext(DidYouMean.class);
    final String basePath = "getName()";
    // The item name is set before the check so that a failure is attributed to getName(); the same
    // set-then-check pattern repeats for every getter in the overloads below.
    validationContext.setValidatedItemName(basePath);
    // The second argument to checkNullable says whether null is allowed: false here makes a null
    // name an error. mergeErrors starts from null because no errors exist yet.
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getName(), false, validationContext));
    // merged can be null or an empty list when nothing failed, so both are treated as success and
    // the method returns normally.
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * FiltersItem allows getRange() to be null but requires getList(). Example: range null and list
   * null gives one error for getList() and an exception; range null and list present passes.
   */
  private void validateAs(FiltersItem _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(FiltersItem.class);
    final String basePath = "getRange()";
    validationContext.setValidatedItemName(basePath);
    // true marks getRange() as nullable, so a null range adds no error to the list.
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getRange(), true, validationContext));
    final String basePath1 = "getList()";
    validationContext.setValidatedItemName(basePath1);
    // The merged result is reassigned rather than mutated, so the list returned by mergeErrors
    // carries both checks forward.
    merged = mergeErrors(merged, checkNullable(_model.getList(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ResultsItem requires getImageOrientation(), getImages(), getDescription(), getSimples(),
   * getName(), getCategories(), getSku() and getBrand(), and allows null for getColor(),
   * getDeliveryDescription(), getDeliveryType(), getMobileImages() and getAttributes().
   */
  private void validateAs(ResultsItem _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(ResultsItem.class);
    final String basePath = "getImageOrientation()";
    validationContext.setValidatedItemName(basePath);
    // Checks continue after a failure instead of stopping, so a model with both getName() and
    // getSku() null produces one InvalidModelException that holds two errors, one per getter.
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getImageOrientation(), false, validationContext));
    final String basePath1 = "getImages()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getImages(), false, validationContext));
    final String basePath2 = "getColor()";
    validationContext.setValidatedItemName(basePath2);
    // From here the nullable flag alternates between getters; the boolean passed to checkNullable,
    // not the getter's position, decides whether null is accepted.
    merged = mergeErrors(merged, checkNullable(_model.getColor(), true, validationContext));
    final String basePath3 = "getDeliveryDescription()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getDeliveryDescription(), true, validationContext));
    final String basePath4 = "getDeliveryType()";
    validationContext.setValidatedItemName(basePath4);
    merged = mergeErrors(merged, checkNullable(_model.getDeliveryType(), true, validationContext));
    final String basePath5 = "getDescription()";
    validationContext.setValidatedItemName(basePath5);
    merged = mergeErrors(merged, checkNullable(_model.getDescription(), false, validationContext));
    final String basePath6 = "getSimples()";
    validationContext.setValidatedItemName(basePath6);
    // getSimples() is checked only for null; within this overload its elements are not inspected
    // and no nested model is passed back into validateAs.
    merged = mergeErrors(merged, checkNullable(_model.getSimples(), false, validationContext));
    final String basePath7 = "getMobileImages()";
    validationContext.setValidatedItemName(basePath7);
    merged = mergeErrors(merged, checkNullable(_model.getMobileImages(), true, validationContext));
    final String basePath8 = "getAttributes()";
    validationContext.setValidatedItemName(basePath8);
    merged = mergeErrors(merged, checkNullable(_model.getAttributes(), true, validationContext));
    final String basePath9 = "getName()";
    validationContext.setValidatedItemName(basePath9);
    merged = mergeErrors(merged, checkNullable(_model.getName(), false, validationContext));
    final String basePath10 = "getCategories()";
    validationContext.setValidatedItemName(basePath10);
    merged = mergeErrors(merged, checkNullable(_model.getCategories(), false, validationContext));
    final String basePath11 = "getSku()";
    validationContext.setValidatedItemName(basePath11);
    merged = mergeErrors(merged, checkNullable(_model.getSku(), false, validationContext));
    final String basePath12 = "getBrand()";
    validationContext.setValidatedItemName(basePath12);
    merged = mergeErrors(merged, checkNullable(_model.getBrand(), false, validationContext));
    // Thrown once after all thirteen getters are checked, with every error gathered above, so a
    // caller sees the full set of missing fields in one exception.
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * StoreWiseCartMinMaxItem requires only getStore(); getHome(), getPickup() and getPool() may
   * each be null. A model with just the store set passes.
   */
  private void validateAs(StoreWiseCartMinMaxItem _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(StoreWiseCartMinMaxItem.class);
    final String basePath = "getStore()";
    validationContext.setValidatedItemName(basePath);
    // getStore() is the first check, so when it fails its error is the first one merged into the
    // list.
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getStore(), false, validationContext));
    final String basePath1 = "getHome()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getHome(), true, validationContext));
    final String basePath2 = "getPickup()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getPickup(), true, validationContext));
    final String basePath3 = "getPool()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getPool(), true, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ProductsItem repeats the ResultsItem rules and adds a required getGroupedColorProducts() and a
   * nullable getColorNameBrand(); getAttributes() is checked before getMobileImages() here, the
   * reverse of ResultsItem.
   */
  private void validateAs(ProductsItem _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(ProductsItem.class);
    final String basePath = "getGroupedColorProducts()";
    validationContext.setValidatedItemName(basePath);
    // getGroupedColorProducts() is required, so a product with every other field present but this
    // one null still throws.
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getGroupedColorProducts(), false, validationContext));
    final String basePath1 = "getImageOrientation()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getImageOrientation(), false, validationContext));
    final String basePath2 = "getImages()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getImages(), false, validationContext));
    final String basePath3 = "getColor()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getColor(), true, validationContext));
    final String basePath4 = "getDeliveryDescription()";
    validationContext.setValidatedItemName(basePath4);
    merged = mergeErrors(merged, checkNullable(_model.getDeliveryDescription(), true, validationContext));
    final String basePath5 = "getDeliveryType()";
    validationContext.setValidatedItemName(basePath5);
    merged = mergeErrors(merged, checkNullable(_model.getDeliveryType(), true, validationContext));
    final String basePath6 = "getDescription()";
    validationContext.setValidatedItemName(basePath6);
    merged = mergeErrors(merged, checkNullable(_model.getDescription(), false, validationContext));
    final String basePath7 = "getSimples()";
    validationContext.setValidatedItemName(basePath7);
    merged = mergeErrors(merged, checkNullable(_model.getSimples(), false, validationContext));
    final String basePath8 = "getColorNameBrand()";
    validationContext.setValidatedItemName(basePath8);
    // getColorNameBrand() is accepted as null, unlike getName() and getBrand() further down, which
    // are required.
    merged = mergeErrors(merged, checkNullable(_model.getColorNameBrand(), true, validationContext));
    final String basePath9 = "getAttributes()";
    validationContext.setValidatedItemName(basePath9);
    merged = mergeErrors(merged, checkNullable(_model.getAttributes(), true, validationContext));
    final String basePath10 = "getMobileImages()";
    validationContext.setValidatedItemName(basePath10);
    merged = mergeErrors(merged, checkNullable(_model.getMobileImages(), true, validationContext));
    final String basePath11 = "getName()";
    validationContext.setValidatedItemName(basePath11);
    merged = mergeErrors(merged, checkNullable(_model.getName(), false, validationContext));
    final String basePath12 = "getCategories()";
    validationContext.setValidatedItemName(basePath12);
    merged = mergeErrors(merged, checkNullable(_model.getCategories(), false, validationContext));
    final String basePath13 = "getSku()";
    validationContext.setValidatedItemName(basePath13);
    merged = mergeErrors(merged, checkNullable(_model.getSku(), false, validationContext));
    final String basePath14 = "getBrand()";
    validationContext.setValidatedItemName(basePath14);
    // The last check covers getBrand(); errors from all fifteen getters are collected before the
    // single throw below.
    merged = mergeErrors(merged, checkNullable(_model.getBrand(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ProductList passes true for all four getters, so getDidYouMeanTerms(), getFilters(),
   * getResults() and getProducts() may each be null without producing an error from this overload.
   */
  private void validateAs(ProductList _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(ProductList.class);
    final String basePath = "getDidYouMeanTerms()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getDidYouMeanTerms(), true, validationContext));
    final String basePath1 = "getFilters()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getFilters(), true, validationContext));
    final String basePath2 = "getResults()";
    validationContext.setValidatedItemName(basePath2);
    // getResults() and getProducts() are only checked for null here; the ResultsItem and
    // ProductsItem rules run only when those types are validated on their own through validateAs.
    merged = mergeErrors(merged, checkNullable(_model.getResults(), true, validationContext));
    final String basePath3 = "getProducts()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getProducts(), true, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * WishlistSchema requires both getResponseMessage() and getResponseData(); a response missing
   * both throws with two errors.
   */
  private void validateAs(WishlistSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(WishlistSchema.class);
    final String basePath = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath1 = "getResponseData()";
    validationContext.setValidatedItemName(basePath1);
    // The response data is required to be present, but its getMessage() rule belongs to the
    // separate WishlistSchema.ResponseData overload below.
    merged = mergeErrors(merged, checkNullable(_model.getResponseData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * WishlistSchema.ResponseData has one rule: getMessage() must not be null.
   */
  private void validateAs(WishlistSchema.ResponseData _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(WishlistSchema.ResponseData.class);
    final String basePath = "getMessage()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getMessage(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * EmptyCartScheme requires getResponseData() and getResponseMessage(); the data is checked
   * first, so its error comes first in the merged list.
   */
  private void validateAs(EmptyCartScheme _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(EmptyCartScheme.class);
    final String basePath = "getResponseData()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseData(), false, validationContext));
    final String basePath1 = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseMessage(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * CartMinMaxSchema requires getResponseData(), getResponseCode() and getResponseMessage(); any
   * combination of nulls among the three adds one error per null getter.
   */
  private void validateAs(CartMinMaxSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartMinMaxSchema.class);
    final String basePath = "getResponseData()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseData(), false, validationContext));
    final String basePath1 = "getResponseCode()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseCode(), false, validationContext));
    final String basePath2 = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getResponseMessage(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * NonMemberViewSchema requires the response code, message and data, checked in that order, which
   * also sets the order of any errors.
   */
  private void validateAs(NonMemberViewSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(NonMemberViewSchema.class);
    final String basePath = "getResponseCode()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseCode(), false, validationContext));
    final String basePath1 = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath2 = "getResponseData()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getResponseData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * NonMemberViewSchema.ResponseData requires getNonMemberData() to be present.
   */
  private void validateAs(NonMemberViewSchema.ResponseData _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(NonMemberViewSchema.ResponseData.class);
    final String basePath = "getNonMemberData()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getNonMemberData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * NonMemberData requires getContainerId() but allows getContainerData() to be null, so a
   * container id without container data passes.
   */
  private void validateAs(NonMemberViewSchema.NonMemberData _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(NonMemberViewSchema.NonMemberData.class);
    final String basePath = "getContainerId()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getContainerId(), false, validationContext));
    final String basePath1 = "getContainerData()";
    validationContext.setValidatedItemName(basePath1);
    // true lets getContainerData() be null; when it is present, its own imageUrl rule applies only
    // if ContainerData is validated through its own branch.
    merged = mergeErrors(merged, checkNullable(_model.getContainerData(), true, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ContainerData requires getImageUrl(); a container data object with a null image url throws
   * with one error.
   */
  private void validateAs(NonMemberViewSchema.NonMemberData.ContainerData _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(NonMemberViewSchema.NonMemberData.ContainerData.class);
    final String basePath = "getImageUrl()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getImageUrl(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * CartSchema, the outer cart response, requires getResponseMessage() and getResponseData(); the
   * cart totals and shipment details are checked in the ResponseData overload.
   */
  private void validateAs(CartSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.class);
    final String basePath = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath1 = "getResponseData()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * CartSchema.ResponseData checks nineteen getters: seven are required (getCartType(),
   * getStoreCode(), getDiscountAmount(), getFinalCartPrice(), getTotalCartPrice(),
   * getShippingTier(), getShipmentType()) and the other twelve may be null.
   */
  private void validateAs(CartSchema.ResponseData _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.ResponseData.class);
    final String basePath = "getFuturePayCashbackList()";
    validationContext.setValidatedItemName(basePath);
    // The cashback list, the fashion and non-fashion totals, the modified order and the
    // undiscounted total are all accepted as null, so a cart without them still passes.
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getFuturePayCashbackList(), true, validationContext));
    final String basePath1 = "getFashionTotal()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getFashionTotal(), true, validationContext));
    final String basePath2 = "getNonFashionTotal()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getNonFashionTotal(), true, validationContext));
    final String basePath3 = "getModifiedOrder()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getModifiedOrder(), true, validationContext));
    final String basePath4 = "getUndiscountedtotal()";
    validationContext.setValidatedItemName(basePath4);
    merged = mergeErrors(merged, checkNullable(_model.getUndiscountedtotal(), true, validationContext));
    final String basePath5 = "getCartType()";
    validationContext.setValidatedItemName(basePath5);
    // getCartType() is the first required getter in this overload; a null here adds an error even
    // if every optional getter is null.
    merged = mergeErrors(merged, checkNullable(_model.getCartType(), false, validationContext));
    final String basePath6 = "getStoreCode()";
    validationContext.setValidatedItemName(basePath6);
    merged = mergeErrors(merged, checkNullable(_model.getStoreCode(), false, validationContext));
    final String basePath7 = "getDiscountAmount()";
    validationContext.setValidatedItemName(basePath7);
    merged = mergeErrors(merged, checkNullable(_model.getDiscountAmount(), false, validationContext));
    final String basePath8 = "getFinalCartPrice()";
    validationContext.setValidatedItemName(basePath8);
    // getFinalCartPrice() and getTotalCartPrice() are both required, while getLoyaltyDiscount()
    // and the shipping charges between them may be null.
    merged = mergeErrors(merged, checkNullable(_model.getFinalCartPrice(), false, validationContext));
    final String basePath9 = "getLoyaltyDiscount()";
    validationContext.setValidatedItemName(basePath9);
    merged = mergeErrors(merged, checkNullable(_model.getLoyaltyDiscount(), true, validationContext));
    final String basePath10 = "getTotalShippingCharge()";
    validationContext.setValidatedItemName(basePath10);
    merged = mergeErrors(merged, checkNullable(_model.getTotalShippingCharge(), true, validationContext));
    final String basePath11 = "getHomeDeliveryShippingCharge()";
    validationContext.setValidatedItemName(basePath11);
    merged = mergeErrors(merged, checkNullable(_model.getHomeDeliveryShippingCharge(), true, validationContext));
    final String basePath12 = "getTotalCartPrice()";
    validationContext.setValidatedItemName(basePath12);
    merged = mergeErrors(merged, checkNullable(_model.getTotalCartPrice(), false, validationContext));
    final String basePath13 = "getShippingTier()";
    validationContext.setValidatedItemName(basePath13);
    // getShippingTier() must be present; its getRemainingAmount() and getCharges() rules live in
    // the ShippingTier overload.
    merged = mergeErrors(merged, checkNullable(_model.getShippingTier(), false, validationContext));
    final String basePath14 = "getMultipleShipmentData()";
    validationContext.setValidatedItemName(basePath14);
    merged = mergeErrors(merged, checkNullable(_model.getMultipleShipmentData(), true, validationContext));
    final String basePath15 = "getShipmentType()";
    validationContext.setValidatedItemName(basePath15);
    // getShipmentType() is required while getMultipleShipmentData() just above may be null.
    // Example: a cart with shipment type set but multiple shipment data null passes both checks.
    merged = mergeErrors(merged, checkNullable(_model.getShipmentType(), false, validationContext));
    final String basePath16 = "getLoyaltyBalance()";
    validationContext.setValidatedItemName(basePath16);
    merged = mergeErrors(merged, checkNullable(_model.getLoyaltyBalance(), true, validationContext));
    final String basePath17 = "getMcouponCode()";
    validationContext.setValidatedItemName(basePath17);
    merged = mergeErrors(merged, checkNullable(_model.getMcouponCode(), true, validationContext));
    final String basePath18 = "getFpCashback()";
    validationContext.setValidatedItemName(basePath18);
    // getFpCashback() is the last check and is nullable; the exception below carries every error
    // from all nineteen checks at once.
    merged = mergeErrors(merged, checkNullable(_model.getFpCashback(), true, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ShippingTier requires both getRemainingAmount() and getCharges().
   */
  private void validateAs(CartSchema.ShippingTier _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.ShippingTier.class);
    final String basePath = "getRemainingAmount()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getRemainingAmount(), false, validationContext));
    final String basePath1 = "getCharges()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getCharges(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * CartSchema.FuturePayCashback requires getCashbackAmount() and getTsoBillValue(); either one
   * null fails the model.
   */
  private void validateAs(CartSchema.FuturePayCashback _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.FuturePayCashback.class);
    final String basePath = "getCashbackAmount()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getCashbackAmount(), false, validationContext));
    final String basePath1 = "getTsoBillValue()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getTsoBillValue(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * FpCashBackSchema requires getQtyLimit() and getCashBackAmount(); with both null the exception
   * holds two errors, the quantity limit first.
   */
  private void validateAs(CartSchema.FpCashBackSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.FpCashBackSchema.class);
    final String basePath = "getQtyLimit()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getQtyLimit(), false, validationContext));
    final String basePath1 = "getCashBackAmount()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getCashBackAmount(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ModifiedOrder requires getDeliveryCharges(), getPaymentMode() and getTitle(), while getMsg()
   * may be null; a modified order without a message passes.
   */
  private void validateAs(CartSchema.ModifiedOrder _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.ModifiedOrder.class);
    final String basePath = "getDeliveryCharges()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getDeliveryCharges(), false, validationContext));
    final String basePath1 = "getPaymentMode()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getPaymentMode(), false, validationContext));
    final String basePath2 = "getTitle()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getTitle(), false, validationContext));
    final String basePath3 = "getMsg()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getMsg(), true, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ShipmentType requires both getStandard() and getExpress() to be present, so a shipment type
   * with either one null fails.
   */
  private void validateAs(CartSchema.ShipmentType _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.ShipmentType.class);
    final String basePath = "getStandard()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getStandard(), false, validationContext));
    final String basePath1 = "getExpress()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getExpress(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * CartItem checks twelve getters and allows null only for getNonMemberNearestPrice(); sku,
   * promotions, name, best price, brand, futurepay cashback, pack size, lesser MRPs, image, total
   * price and store code are required.
   */
  private void validateAs(CartSchema.ShipmentType.CartItem _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartSchema.ShipmentType.CartItem.class);
    final String basePath = "getSku()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getSku(), false, validationContext));
    final String basePath1 = "getPromotions()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getPromotions(), false, validationContext));
    final String basePath2 = "getName()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getName(), false, validationContext));
    final String basePath3 = "getBestPrice()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getBestPrice(), false, validationContext));
    final String basePath4 = "getBrand()";
    validationContext.setValidatedItemName(basePath4);
    merged = mergeErrors(merged, checkNullable(_model.getBrand(), false, validationContext));
    final String basePath5 = "getNonMemberNearestPrice()";
    validationContext.setValidatedItemName(basePath5);
    // This is the only nullable getter in CartItem; SimpleItemSchema below makes the opposite
    // choice and requires getNonMemberNearestPrice() while allowing getFuturepayCashback() and
    // getStoreCode() to be null.
    merged = mergeErrors(merged, checkNullable(_model.getNonMemberNearestPrice(), true, validationContext));
    final String basePath6 = "getFuturepayCashback()";
    validationContext.setValidatedItemName(basePath6);
    // Required here, whereas SimpleItemSchema accepts a null getFuturepayCashback(); the two item
    // types share the getter name but not the rule.
    merged = mergeErrors(merged, checkNullable(_model.getFuturepayCashback(), false, validationContext));
    final String basePath7 = "getPackSize()";
    validationContext.setValidatedItemName(basePath7);
    merged = mergeErrors(merged, checkNullable(_model.getPackSize(), false, validationContext));
    final String basePath8 = "getLesserMrps()";
    validationContext.setValidatedItemName(basePath8);
    merged = mergeErrors(merged, checkNullable(_model.getLesserMrps(), false, validationContext));
    final String basePath9 = "getImage()";
    validationContext.setValidatedItemName(basePath9);
    merged = mergeErrors(merged, checkNullable(_model.getImage(), false, validationContext));
    final String basePath10 = "getTotalPrice()";
    validationContext.setValidatedItemName(basePath10);
    merged = mergeErrors(merged, checkNullable(_model.getTotalPrice(), false, validationContext));
    final String basePath11 = "getStoreCode()";
    validationContext.setValidatedItemName(basePath11);
    // getStoreCode() is the final required check; an item missing both its image and store code
    // throws with two errors in check order.
    merged = mergeErrors(merged, checkNullable(_model.getStoreCode(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * CartCountSchema requires getResponseMessage() and getResponseData().
   */
  private void validateAs(CartCountSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(CartCountSchema.class);
    final String basePath = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath1 = "getResponseData()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ModifyCartResponseScheme requires getResponseMessage() and getResponseData(), the same pair
   * and order as CartCountSchema.
   */
  private void validateAs(ModifyCartResponseScheme _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(ModifyCartResponseScheme.class);
    final String basePath = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath1 = "getResponseData()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * DidYouForgetSchema requires the response code, message and data; the nested response data has
   * its own overload.
   */
  private void validateAs(DidYouForgetSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(DidYouForgetSchema.class);
    final String basePath = "getResponseCode()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getResponseCode(), false, validationContext));
    final String basePath1 = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath2 = "getResponseData()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getResponseData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * DidYouForgetSchema.ResponseData requires didYouForgetItem() to be present; the path string
   * uses the accessor's own name, without a get prefix, so errors name the method exactly.
   */
  private void validateAs(DidYouForgetSchema.ResponseData _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(DidYouForgetSchema.ResponseData.class);
    final String basePath = "didYouForgetItem()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.didYouForgetItem(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * DidYouForgetItem requires getId() but allows getTitle() to be null; an item with an id and no
   * title passes.
   */
  private void validateAs(DidYouForgetSchema.DidYouForgetItem _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(DidYouForgetSchema.DidYouForgetItem.class);
    final String basePath = "getId()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getId(), false, validationContext));
    final String basePath1 = "getTitle()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getTitle(), true, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ProductListSchema requires getProductList(), getResponseMessage() and getResponseCode(); the
   * product list's own getters are all nullable under the ProductList overload.
   */
  private void validateAs(ProductListSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(ProductListSchema.class);
    final String basePath = "getProductList()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getProductList(), false, validationContext));
    final String basePath1 = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath2 = "getResponseCode()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getResponseCode(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * AddCartSchema requires getStoreType() in addition to the usual response code, message and
   * data; all four must be present.
   */
  private void validateAs(AddCartSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(AddCartSchema.class);
    final String basePath = "getStoreType()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getStoreType(), false, validationContext));
    final String basePath1 = "getResponseCode()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getResponseCode(), false, validationContext));
    final String basePath2 = "getResponseMessage()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getResponseMessage(), false, validationContext));
    final String basePath3 = "getResponseData()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getResponseData(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * Fetches the context for FuturePayCashBackSchema but checks no getter, so this overload never
   * throws and any FuturePayCashBackSchema instance passes.
   */
  private void validateAs(FuturePayCashBackSchema _model) throws InvalidModelException {
    getValidationContext(FuturePayCashBackSchema.class);
  }

  /**
   * SimpleItemSchema checks fourteen getters; getFuturepayCashback(), getStoreCode() and
   * getShipmentType() may be null and the other eleven are required.
   */
  private void validateAs(SimpleItemSchema _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(SimpleItemSchema.class);
    final String basePath = "getFuturepayCashback()";
    validationContext.setValidatedItemName(basePath);
    // The first check uses true, so a simple item with no futurepay cashback adds no error.
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getFuturepayCashback(), true, validationContext));
    final String basePath1 = "getPackSize()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getPackSize(), false, validationContext));
    final String basePath2 = "getStoreCode()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getStoreCode(), true, validationContext));
    final String basePath3 = "getPromotions()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getPromotions(), false, validationContext));
    final String basePath4 = "getMobileImages()";
    validationContext.setValidatedItemName(basePath4);
    // getMobileImages() and getImages() are both required here, unlike ResultsItem and
    // ProductsItem, where getMobileImages() may be null.
    merged = mergeErrors(merged, checkNullable(_model.getMobileImages(), false, validationContext));
    final String basePath5 = "getImages()";
    validationContext.setValidatedItemName(basePath5);
    merged = mergeErrors(merged, checkNullable(_model.getImages(), false, validationContext));
    final String basePath6 = "getEan()";
    validationContext.setValidatedItemName(basePath6);
    merged = mergeErrors(merged, checkNullable(_model.getEan(), false, validationContext));
    final String basePath7 = "getMemberPrice()";
    validationContext.setValidatedItemName(basePath7);
    merged = mergeErrors(merged, checkNullable(_model.getMemberPrice(), false, validationContext));
    final String basePath8 = "getNearestPrice()";
    validationContext.setValidatedItemName(basePath8);
    // The price getters (member, nearest, regular and special) are each required; a simple item
    // missing all four throws with four errors in that order.
    merged = mergeErrors(merged, checkNullable(_model.getNearestPrice(), false, validationContext));
    final String basePath9 = "getPrice()";
    validationContext.setValidatedItemName(basePath9);
    merged = mergeErrors(merged, checkNullable(_model.getPrice(), false, validationContext));
    final String basePath10 = "getSpecialPrice()";
    validationContext.setValidatedItemName(basePath10);
    merged = mergeErrors(merged, checkNullable(_model.getSpecialPrice(), false, validationContext));
    final String basePath11 = "getSku()";
    validationContext.setValidatedItemName(basePath11);
    merged = mergeErrors(merged, checkNullable(_model.getSku(), false, validationContext));
    final String basePath12 = "getShipmentType()";
    validationContext.setValidatedItemName(basePath12);
    merged = mergeErrors(merged, checkNullable(_model.getShipmentType(), true, validationContext));
    final String basePath13 = "getNonMemberNearestPrice()";
    validationContext.setValidatedItemName(basePath13);
    // getNonMemberNearestPrice() is required for simple items; combined with the nullable checks
    // above, a simple item with only the three nullable getters set to null passes.
    merged = mergeErrors(merged, checkNullable(_model.getNonMemberNearestPrice(), false, validationContext));
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }

  /**
   * ProductListRequest requires all seven getters: per-page count, new-product flag, search term,
   * page number, filters, store code and offer products. Example: a request built with every value
   * except the search term throws with one error for getSearchTerm().
   */
  private void validateAs(ProductListRequest _model) throws InvalidModelException {
    final ValidationContext validationContext = getValidationContext(ProductListRequest.class);
    final String basePath = "getPerPage()";
    validationContext.setValidatedItemName(basePath);
    List<RaveError> merged = mergeErrors(null, checkNullable(_model.getPerPage(), false, validationContext));
    final String basePath1 = "getNewproduct()";
    validationContext.setValidatedItemName(basePath1);
    merged = mergeErrors(merged, checkNullable(_model.getNewproduct(), false, validationContext));
    final String basePath2 = "getSearchTerm()";
    validationContext.setValidatedItemName(basePath2);
    merged = mergeErrors(merged, checkNullable(_model.getSearchTerm(), false, validationContext));
    final String basePath3 = "getPageNo()";
    validationContext.setValidatedItemName(basePath3);
    merged = mergeErrors(merged, checkNullable(_model.getPageNo(), false, validationContext));
    final String basePath4 = "getFilters()";
    validationContext.setValidatedItemName(basePath4);
    // getFilters() is required on the request even though ProductList accepts a null getFilters()
    // on the response side.
    merged = mergeErrors(merged, checkNullable(_model.getFilters(), false, validationContext));
    final String basePath5 = "getStoreCode()";
    validationContext.setValidatedItemName(basePath5);
    merged = mergeErrors(merged, checkNullable(_model.getStoreCode(), false, validationContext));
    final String basePath6 = "getOfferProducts()";
    validationContext.setValidatedItemName(basePath6);
    merged = mergeErrors(merged, checkNullable(_model.getOfferProducts(), false, validationContext));
    // Any of the seven request getters being null reaches this throw, after every check has run
    // and its error has been merged.
    if(merged != null && !merged.isEmpty())  {
      throw new InvalidModelException(merged);
    }
  }
}
