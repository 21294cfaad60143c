/*
 * Drives a basket screen: it loads the cart and its side sections, and turns view events into
 * repository calls and navigation. The lifecycle observer registered by observeLifecycle calls
 * onResume on start, which registers listeners and runs loadBasket. loadBasket checks
 * connectivity, fetches did-you-forget items, gets the cart through ensureStoreLoaded and
 * fetchCart, re-subscribes to the cart summary and builds the min/max config. Each screen section
 * is a BasketModel in modelCache under a string key, filled by its own fetch and pushed as a whole
 * map to basketView.showBasketItems. The cart field holds the last fetched cart and gates most
 * event handlers. On stop the listeners and observers are detached.
 */
package future.feature.basket;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import future.cart.CartPreferences;
import future.cart.navigation.BasketNavigator;
import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.schema.PreferredStoreDetails;
import future.cart.api.BasketArgs;
import future.cart.api.CartRepository;
import future.cart.api.CartSummary;
import future.cart.api.util.ErrorChecks;
import future.cart.network.CartServiceImpl;
import future.core.cart.store.StoreManager;
import future.coupon.dialog.CouponDialog;
import future.utils.ConnectivityUtils;
import future.feature.basket.network.model.ProductInfo;
import future.feature.basket.network.model.SimplesItem;
import future.core.dialog.LoadingDialog;
import future.feature.basket.ui.BasketView;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartMinMaxItem;
import future.feature.cart.network.model.DidYouForgetItem;
import future.feature.cart.network.model.FPCashBack;
import future.feature.cart.network.model.ProductOfTheDay;
import future.feature.cart.network.model.ProductsItem;
import future.feature.cart.network.model.ResultsItem;
import future.feature.cart.network.model.SimpleItemModel;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.retry.RetryListener;
import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import timber.log.Timber;

public class BasketController
    implements BasketView.BasketViewListener, StoreManager.StoreListener, RetryListener {

  /**
   * Static, so the flag carries across every controller instance. updateQuantity sets it from the
   * quantity, and setCartChanged sets it to the given value.
   */
  private static boolean cartChanged;

  private final CartRepository basketRepository;
  private final FragmentManager fragmentManager;
  private final BasketView basketView;
  /**
   * When true, the next fetchCart result reports the coupon outcome to the navigator (applied or
   * cleared) and resets the flag.
   */
  boolean couponApplyPending;
  /**
   * Last cart from a successful fetchCart; null until then, and most handlers do nothing (or only
   * hide progress) while it is null.
   */
  Cart cart;
  final BasketNavigator navigator;
  final BasketAnalyticsTracker analytics;
  private final StoreManager storeManager;
  private final ViewListener viewListener;
  private final LifeCycleObserver lifeCycleObserver;

  private final LoadingDialog progressFragment;
  /**
   * Section models keyed by "cartMinMaxView", "normalItem", "nonMemberJoinMeView",
   * "productOfTheDay" and "recentView"; removing a key drops that section from the map handed to
   * the view.
   */
  private final ConcurrentHashMap<String, BasketModel> modelCache;
  /**
   * Guards showProgress so the dialog is shown once until hideProgress clears it.
   */
  private boolean progressVisible;
  /**
   * Kept with basketObserver so the previous subscription can be removed before loadBasket
   * subscribes again, and again on stop.
   */
  private LiveData<CartSummary> basketLiveData;
  private Observer<CartSummary> basketObserver;
  private final int resourceId;
  private final int viewId;
  private final int quickBuyId;
  /**
   * Read from the repository at construction; storeChangeListener replaces it when a preferred
   * store arrives with a different code.
   */
  private String storeCode;
  private final String customerId;
  /**
   * Set from the cart summary's availability; decides whether the non-member section is loaded,
   * which nearest price is used and whether recent view replaces a hidden min/max widget.
   */
  private boolean loggedIn;
  /**
   * Matched by SKU in isInWishlist; may be null when taken from the live data value in onResume.
   */
  private List<ResultsItem> wishlistItems = new ArrayList<>();
  /**
   * One-shot flag: cleared once the membership SKU is offered (with false) or found already in the
   * cart.
   */
  private boolean showMemberPrompt;
  /**
   * One-shot flag for the linked-membership offer (addMembershipSku with true), cleared by
   * checkMemberSku or set by onAddMembershipSku.
   */
  private boolean memberLinkPending;
  private final BasketArgs cartMinMaxConfig;
  private final CartPreferences renewalListener;
  private final String storeFormat;
  private final BasketManager.BasketOwner customerType;
  /**
   * Built by loadCartMinMax; stays null when no BasketArgs were given, which makes
   * isWithinOrderLimits fail.
   */
  private StoreWiseCartMinMaxItem cartMinMaxItem;
  /**
   * Set by the view; required by isWithinOrderLimits and forwarded to the checkout popups.
   */
  private boolean orderEligible;
  private boolean pendingAction;
  /**
   * Set by onAddMembershipSku; while true each successful fetchCart calls
   * basketView.refreshBasket.
   */
  private boolean showRenewal;

  public BasketController(
      CartRepository basketRepository,
      BasketNavigator navigator,
      ViewListener viewListener,
      FragmentManager fragmentManager,
      StoreManager storeManager,
      BasketAnalyticsTracker analytics,
      int resourceId,
      int viewId,
      int quickBuyId,
      BasketView basketView,
      boolean showMemberPrompt,
      boolean isMemberLink,
      BasketManager.BasketOwner customerType,
      CartPreferences preferences,
      String storeFormat,
      BasketArgs basketArgs) {
    this.basketRepository = basketRepository;
    this.navigator = navigator;
    this.viewListener = viewListener;
    this.fragmentManager = fragmentManager;
    this.storeManager = storeManager;
    this.analytics = analytics;
    this.resourceId = resourceId;
    this.viewId = viewId;
    this.quickBuyId = quickBuyId;
    this.basketView = basketView;
    this.showMemberPrompt = showMemberPrompt;
    this.memberLinkPending = isMemberLink;
    // Store code and customer id are read once here; customerId stays fixed, storeCode may be
    // replaced later.
    this.storeCode = basketRepository.getStoreCode();
    this.customerId = basketRepository.getCustomerId();
    this.customerType = customerType;
    this.renewalListener = preferences;
    this.storeFormat = storeFormat;
    this.cartMinMaxConfig = basketArgs;
    this.lifeCycleObserver = new LifeCycleObserver();
    this.progressFragment = LoadingDialog.newInstance();
    this.modelCache = new ConcurrentHashMap<>();

    // Seeds the default sections and logs the "my_basket" page selection, once per constructed
    // controller.
    initModels();
  }

  @Override
  public void onApplyCoupon() {

    // The click is tracked even when no cart is loaded yet; the popup only opens with a cart.
    analytics.trackCartEvent("apply_coupon_clicked", cart);

    if (cart != null) {
      // The dialog is prefilled with the current coupon code or an empty string, and the entered
      // code goes to the repository with a callback bound to this controller.
      navigator.showCouponPopUp(
          CouponDialog.CouponAction.ENTER_COUPON,
          cart.mCouponCode() != null ? cart.mCouponCode() : "",
          couponCode ->
              basketRepository.applyCoupon(couponCode, new CouponAppliedCallback(BasketController.this)));
    }
  }

  @Override
  public void onRemoveCoupon() {

    if (cart != null) {
      // The code passed back by the dialog is not used, since removeCoupon takes none.
      navigator.showCouponPopUp(
              CouponDialog.CouponAction.DELETE_COUPON,
              cart.mCouponCode() != null ? cart.mCouponCode() : "",
              couponCode ->
                  basketRepository.removeCoupon(new CouponRemovedCallback(BasketController.this)));
    }
  }

  @Override
  public void onBackClicked() {
    // Hides the view's own progress before handing navigation back to the host.
    basketView.hideProgress();
    viewListener.onBack();
  }

  /**
   * Fetches page 1 of recently viewed products for the given store and customer; success only logs
   * the response message and errors are ignored.
   */
  private void loadRecentView(String storeCode, String customerId) {
    if (basketRepository != null)
      basketRepository.fetchRecentlyViewed(
          storeCode,
          customerId,
          1,
          new ResponseCallback<ProductListSchema, HttpError>() {
            @Override
            public void showLoader() {}

            @Override
            public void onSuccess(ProductListSchema schema) {
              Timber.i(schema.getResponseMessage());
            }

            @Override
            public void onError(HttpError error, Throwable throwable) {}
          });
  }

  private void loadBasket() {

    // Without a connection nothing is fetched and the retry dialog is shown; its retry calls
    // loadBasket again.
    if (ConnectivityUtils.isConnected(basketView.getView().getContext())) {
      loadDidYouForget();
      ensureStoreLoaded();
      // Drops the previous observer first; otherwise each retry would add another observer calling
      // attachProductList on every summary change.
      if (basketLiveData != null && basketObserver != null)
        basketLiveData.removeObserver(basketObserver);
      basketLiveData = basketRepository.getCartLiveData();
      if (basketLiveData != null)
        basketLiveData.observeForever(
            basketObserver = cart -> {
              loggedIn = cart.isAvailable();
              // The non-member model is put in place before the fetch so loadNonMemberView's
              // success handler finds it and fills it.
              if (!loggedIn) {
                modelCache.put("nonMemberJoinMeView", new BasketModel());
                loadNonMemberView();
              }
              basketView.attachProductList(cart);
            });
      loadCartMinMax();
    } else {
      showRetryDialog();
    }
  }

  /**
   * Entry point for getting a cart: fetches at once when a store code is known, otherwise defers
   * to storeChangeListener; also reused after each item update to refetch the cart.
   */
  final void ensureStoreLoaded() {
    if (basketRepository != null) {
      if (TextUtils.isEmpty(storeCode)) {
        // No store yet: wait for the preferred store before fetching the cart.
        if (basketRepository.getStoreDetailsLiveData() != null) {
          basketRepository.getStoreDetailsLiveData().observeForever(storeChangeListener);
        }
      } else {
        fetchCart();
      }
    }
  }

  private void fetchCart() {
    // Progress is shown through showLoader and hidden on both success and error.
    basketRepository.fetchCartForOrder("", new ResponseCallback<Cart, HttpError>() {
      @Override
      public void showLoader() {
        showProgress();
      }

      @Override
      public void onSuccess(Cart data) {
        hideProgress();
        cart = data;
        analytics.trackViewCart(cart);
        // Tells the store manager which store the fetched cart belongs to, together with the fixed
        // customer id.
        storeManager.setStore(data.storeCode(), customerId);
        if (couponApplyPending && cart != null) {
          analytics.trackCouponFailure("coupon_applied", "success", "", cart);
          navigator.applyCoupon(cart.mCouponCode(), cart.discountAmount());
          couponApplyPending = false;
        }

        // cartChanged is the static flag set by updateQuantity or setCartChanged, so any
        // instance's last change decides this.
        if (cartChanged) basketView.showContent();

        if (showRenewal) {
          basketView.refreshBasket();
        }
      }

      @Override
      public void onError(HttpError error, Throwable t) {

        hideProgress();

        // A coupon applied just before this refetch is reported to its dialog, which would
        // otherwise keep waiting for the new cart.
        if (couponApplyPending) {
          couponApplyPending = false;
          navigator.clearCoupon(error != null ? error.getResponseMessage() : null);
        }

        if (cartChanged) basketView.showContent();

        // On failure a pending membership prompt or member link offers the membership SKU instead;
        // with neither, the basket is cleared and the retry view shown.
        if (showMemberPrompt) {
          basketView.addMembershipSku(false);
        } else if (memberLinkPending) {
          basketView.addMembershipSku(true);
        } else {
          basketView.showBasketItems((ConcurrentHashMap<String, BasketModel>) null);
          basketView.showRetryView();
        }
      }
    });
  }

  /**
   * Only runs when BasketArgs were given; the built item is kept for checkout routing and applied
   * to the sections.
   */
  private void loadCartMinMax() {
    if (cartMinMaxConfig != null) {
      cartMinMaxItem = buildCartMinMax(cartMinMaxConfig);
      updateCartMinMax(cartMinMaxItem);
    }
  }

  private void loadDidYouForget() {
    if (basketRepository != null)
      basketRepository.fetchDidYouForget(
          new ResponseCallback<DidYouForgetSchema, HttpError>() {
            @Override
            public void showLoader() {}

            @Override
            public void onSuccess(DidYouForgetSchema schema) {
              // loggedIn is read when the response arrives, so it reflects whatever the cart
              // summary observer set by then.
              basketView.showDidYouForget(
                  toDidYouForgetItems(schema),
                  BasketController.this,
                  loggedIn,
                  storeCode,
                  storeFormat);
            }

            @Override
            public void onError(HttpError error, Throwable throwable) {
              Timber.e(throwable);
            }
          });
  }

  /**
   * Fills the non-member section only if its model is still cached; an error removes the key so
   * the section is dropped.
   */
  private void loadNonMemberView() {
    if (basketRepository != null)
      basketRepository.fetchNonMemberView(
          new ResponseCallback<NonMemberViewSchema, HttpError>() {
            @Override
            public void showLoader() {}

            @Override
            public void onSuccess(NonMemberViewSchema data) {
              BasketModel model = modelCache.get("nonMemberJoinMeView");
              if (model != null) {
                model.setData(data.getResponseData().getNonMemberData());
                modelCache.put("nonMemberJoinMeView", model);
              }
            }

            @Override
            public void onError(HttpError error, Throwable throwable) {
              modelCache.remove("nonMemberJoinMeView");
            }
          });
  }

  private void hideProgress() {
    // The flag is reset even if the dialog was never visible, so the next showProgress will try to
    // show it.
    progressVisible = false;
    if (progressFragment != null && progressFragment.isVisible()) progressFragment.dismiss();
  }

  private void initModels() {
    // Seeds the min/max and normal-item sections before any data loads; later fetches fill or
    // remove them.
    modelCache.put("cartMinMaxView", new BasketModel());
    modelCache.put("normalItem", new BasketModel());
    trackMyBasket();
  }

  /**
   * Runs on each lifecycle start: registers as item listener and store listener, takes the current
   * wishlist value, then reloads everything.
   */
  private void onResume() {
    basketView.addItem(this);
    basketView.showBasketEvent(customerType);
    storeManager.addListener(this);
    wishlistItems = basketRepository.getCartItemsLiveData().getValue();
    loadBasket();
  }

  private void trackMyBasket() {
    analytics.trackPageSelection("my_basket", "");
  }

  private void showProductOfTheDay() {
    // A fresh empty model replaces any previous one, and loadProductOfTheDay fills it if its fetch
    // succeeds.
    modelCache.put("productOfTheDay", new BasketModel());
    loadProductOfTheDay(storeCode, customerId);
  }

  private void showProgress() {
    try {
      // Any IllegalStateException after this point is only logged by the outer catch, leaving
      // progressVisible true until hideProgress runs.
      if (!progressVisible) {
        progressVisible = true;
        // Drop a leftover progress dialog before showing a new one.
        Fragment fragment = fragmentManager.findFragmentByTag("BASKET_PROGRESS");
        if (fragment != null) {
          try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
          } catch (IllegalStateException ex) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
          }
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        // The tag matches the lookup above, so a dialog left from an earlier call is found and
        // removed next time.
        progressFragment.showNow(fragmentManager, "BASKET_PROGRESS");
      }
    } catch (IllegalStateException e1) {
      Timber.w("IllegalStateException");
    }
  }

  private void showRecentView() {
    // Recent view takes the place of the min/max section.
    modelCache.remove("cartMinMaxView");
    modelCache.put("recentView", new BasketModel());
    loadRecentView(storeCode, customerId);
  }

  private void showRetryDialog() {
    // Passes the current connectivity, the screen title and this controller as RetryListener, so
    // retry lands in onRetry.
    navigator.showRetryDialog(
        ConnectivityUtils.isConnected(basketView.getView().getContext()), "My Basket", this);
  }

  /**
   * With a member link pending and a cart lacking the member SKU, the linked offer is made once; a
   * cart that already holds the SKU clears the flag. With no cart the flag is kept.
   */
  private void checkMemberSku() {
    if (memberLinkPending) {
      if (cart != null && !cart.memberSkuInCart()) {
        memberLinkPending = false;
        basketView.addMembershipSku(true);
        return;
      }
    }
    if (cart != null && cart.memberSkuInCart()) {
      memberLinkPending = false;
    }
  }

  /**
   * Puts the current cart into the normal-item model, recreating it if it was removed, handles the
   * one-shot membership prompts and then pushes the whole section map to the view.
   */
  private void updateNormalItem() {
    BasketModel model = modelCache.get("normalItem");
    if (model != null) {
      model.setData(cart);
      modelCache.put("normalItem", model);
    } else {
      modelCache.put("normalItem", new BasketModel());
      model = modelCache.get("normalItem");
      model.setData(cart);
      modelCache.put("normalItem", model);
    }
    // The prompt is offered only when the cart lacks the member SKU; a cart that already has it
    // just clears the flag.
    if (showMemberPrompt && cart != null && !cart.memberSkuInCart()) {
      showMemberPrompt = false;
      basketView.addMembershipSku(false);
    } else {
      if (cart != null && cart.memberSkuInCart()) {
        showMemberPrompt = false;
      }
    }
    checkMemberSku();
    basketView.showBasketItems(modelCache);
  }

  @Override
  public void onCheckoutClicked() {
    navigator.openScreen(quickBuyId, viewId);
  }

  /**
   * Stores the renewal popup days, then picks the min/max widget or recent view by showMinMax;
   * product of the day is added for any non-null item.
   */
  private void updateCartMinMax(StoreWiseCartMinMaxItem item) {
    if (item != null) {
      if (renewalListener != null) renewalListener.setRenewalDays(item.renewalPopUpDays);
      if (item.showMinMax) {
        updateMinMaxWidget(item);
      } else {
        showRecentView();
      }
      showProductOfTheDay();
    }
  }

  @Override
  public void onFashionProductClicked(String productId) {
    navigator.openFashionProductDetails(productId, viewId);
  }

  @Override
  public void onWishlistItemUpdated(String status) {
    // The status is not used; the wishlist is refetched for store type "BB".
    refreshWishlist("BB");
  }

  /**
   * Every quantity change goes through decrementItemQuantity with the target quantity: 0 removes
   * an item and 1 adds a membership SKU.
   */
  private void updateCartItem(String sku, int qty, String storeCode) {
    if (basketRepository != null) {
      if (!progressVisible) showProgress();
      basketRepository.decrementItemQuantity(
          sku,
          qty,
          storeCode,
          new CartServiceImpl.ItemRequestListener() {
            @Override
            public void onItemAdded(String itemSku, int quantity) {
              // Refetches the cart, whose callbacks hide the progress shown above.
              ensureStoreLoaded();
              if (cart != null) {
                // cart here is still the one before the refetch, so the loyalty balance shown is
                // the earlier value.
                basketView.showError(cart.loyaltyBalance());
              }
            }

            @Override
            public void onItemAddFailed(String itemSku, int quantity, MessageHttpError error, Throwable t) {
              hideProgress();
              // A "No cart available for customer" message empties the basket and shows the retry
              // view; a response code "417" shows the quantity toast only when the member SKU is
              // not in the cart. Other errors only hide progress.
              if (error != null && error.getResponseMessage().contains("No cart available for customer")) {
                basketView.showBasketItems((ConcurrentHashMap<String, BasketModel>) null);
                if (cart != null) {
                  basketView.showError(cart.loyaltyBalance());
                }
                basketView.showRetryView();
              } else if (error != null && error.getResponseCode().equalsIgnoreCase("417")) {
                if (cart != null && !cart.memberSkuInCart()) {
                  Toast.makeText(
                                  basketView.getView().getContext(),
                                  basketView
                                      .getView()
                                      .getResources()
                                      .getString(R.string.quantity_not_available),
                                  Toast.LENGTH_SHORT)
                          .show();
                }
              }
            }

          });
    }
  }

  @Override
  public void onShowMessage(String message) {
    viewListener.onShowMessage(message);
  }

  /**
   * Strips thousands separators before parsing, so "2,000" gives 2000.0; text that is still not a
   * number throws NumberFormatException.
   */
  private double parseAmount(String discountAmount) {
    return Double.parseDouble(discountAmount.replace(",", ""));
  }

  public void setCartChanged(boolean cartChanged) {
    // Writes the static flag, so the value is seen by every controller instance.
    this.cartChanged = cartChanged;
  }

  /**
   * Converts the product list using the current storeCode, loggedIn and wishlistItems; the model
   * is filled only if showProductOfTheDay created it, and an error drops the section.
   */
  private void loadProductOfTheDay(String storeCode, String customerId) {
    if (basketRepository != null)
      basketRepository.fetchProductOfTheDay(
          storeCode,
          customerId,
          1,
          new ResponseCallback<ProductListSchema, HttpError>() {
            @Override
            public void showLoader() {}

            @Override
            public void onSuccess(ProductListSchema productListSchema) {
              Timber.i(productListSchema.getResponseMessage());
              BasketModel model = modelCache.get("productOfTheDay");
              List<ProductInfo> caffeineProducts =
                  toProductInfos(productListSchema.getProductList().getProducts());
              if (model != null) {
                model.setData(ProductOfTheDay.create(caffeineProducts));
                modelCache.put("productOfTheDay", model);
              }
            }

            @Override
            public void onError(HttpError error, Throwable throwable) {
              modelCache.remove("productOfTheDay");
            }
          });
  }

  @Override
  public void onInStoreClicked() {
    // Sets in-store delivery with no time and switches to the cart's store; without a cart only
    // progress is hidden.
    basketView.setDeliveryTime(null, StoreType.IN_STORE);
    if (cart != null) storeManager.switchStore(cart.storeCode());
    else hideProgress();
  }

  /**
   * Undoes onResume's registration: removes this controller as item and store listener and drops
   * both the owner-bound and the forever observers of the cart summary.
   */
  private void attachLifecycle(LifecycleOwner lifecycleOwner) {
    basketView.removeItem(this);
    storeManager.removeListener(this);
    if (basketLiveData != null) basketLiveData.removeObservers(lifecycleOwner);
    if (basketLiveData != null && basketObserver != null) basketLiveData.removeObserver(basketObserver);
  }

  public void refreshWishlist(String storeType) {
    // Skipped when the repository has an empty customer id; the request uses the repository's
    // current store code rather than the storeCode field.
    if (!basketRepository.getCustomerId().isEmpty()) {
      basketRepository.fetchWishlistProducts(basketRepository.getCustomerId(), storeType, basketRepository.getStoreCode(), new ResponseCallback<ProductListSchema, HttpError>() {
        @Override
        public void showLoader() {}

        @Override
        public void onSuccess(ProductListSchema productList) {
          basketRepository.setSearchResults(productList.getProductList().getResults());
          wishlistItems = productList.getProductList().getResults();
          // Rebuilds product of the day so its inWishlist flags reflect the new list.
          loadProductOfTheDay(storeCode, customerId);
        }

        @Override
        public void onError(HttpError error, Throwable throwable) {
          Toast.makeText(
                  basketView.getView().getContext(),
                  basketView
                          .getView()
                          .getResources()
                          .getString(R.string.unable_to_fetch_wishlist_items_text),
                  Toast.LENGTH_SHORT)
                  .show();
        }
      });
    }
  }

  /**
   * Builds view products: simples are filtered to the current store, converted with loggedIn and
   * given copied cash back, and inWishlist is 1 or 0. A null list gives an empty result.
   */
  private List<ProductInfo> toProductInfos(List<ProductsItem> products) {
    List<ProductInfo> productInfos = new ArrayList<>();
    if (products != null) {
      for (ProductsItem product : products) {
        List<SimpleItemModel> simplItems =
            ErrorChecks.simplesForStore(product.getSimples(), storeCode);
        productInfos.add(
            ProductInfo.builder()
                .groupedColorProducts(null)
                .images(null)
                .brand(product.getBrand())
                .categories(product.getCategories())
                .deliveryDescription(product.getDeliveryDescription())
                .deliveryType(product.getDeliveryType())
                .description(product.getDescription())
                .simples(withCashBack(toSimplesItems(simplItems, loggedIn)))
                .mobileImages(ErrorChecks.toMobileImages(product.getMobileImages()))
                .attributes(ErrorChecks.toAttributes(product.getAttributes()))
                .name(product.getName())
                .sku(product.getSku())
                .inWishlist(isInWishlist(product, wishlistItems))
                .isFashionProduct(product.isFashionProduct())
                .imageOrientation(product.getImageOrientation())
                .build());
      }
    }
    return productInfos;
  }

  @Override
  public void onSuperStoreSelected(String time) {
    // Selecting super store hides progress and redraws the normal items with the given delivery
    // time.
    hideProgress();
    basketView.setDeliveryTime(time, StoreType.SUPER_STORE);
    updateNormalItem();
  }

  /**
   * Must be called for loading to happen: the observer's onStart is what triggers onResume and
   * loadBasket.
   */
  void observeLifecycle(final Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  /**
   * Fills the min/max model only when the item asks for the widget; otherwise a logged-in user
   * gets recent view and anyone else gets an empty min/max section.
   */
  private void updateMinMaxWidget(StoreWiseCartMinMaxItem cartMinMaxItem) {

    BasketModel minMaxModel = modelCache.get("cartMinMaxView");
    if (minMaxModel != null && cartMinMaxItem != null && cartMinMaxItem.showMinMaxWidget) {
      minMaxModel.setData(cartMinMaxItem);
      modelCache.put("cartMinMaxView", minMaxModel);
    } else {
      if (loggedIn) showRecentView();
    }
  }

  private List<DidYouForgetItem> toDidYouForgetItems(DidYouForgetSchema schema) {
    List<DidYouForgetItem> items = new ArrayList<>();
    // Keeps only each item's title and id.
    for (DidYouForgetSchema.DidYouForgetItem item : schema.getResponseData().didYouForgetItem()) {
      items.add(DidYouForgetItem.builder().title(item.getTitle()).id(item.getId()).build());
    }
    return items;
  }

  /**
   * Home and store limits come from the args and the third limit is fixed at 0 to 20000; storeCode
   * is the value at build time.
   */
  public StoreWiseCartMinMaxItem buildCartMinMax(BasketArgs basketArgs) {
    return new StoreWiseCartMinMaxItem(
        storeCode,
        new CartMinMaxItem(basketArgs.getHomeMinValue(), basketArgs.getHomeMaxValue()),
        new CartMinMaxItem(basketArgs.getStoreMinValue(), basketArgs.getStoreMaxValue()),
        new CartMinMaxItem(0, 20000));
  }

  /**
   * Static copy of each store-filtered model: the nearest price depends on loggedIn, and
   * memberPrice fills the nonMemberNearestPrice field.
   */
  private static List<SimplesItem> toSimplesItems(
      List<SimpleItemModel> simpleItems, boolean loggedIn) {
    List<SimplesItem> customSimpleItems = new ArrayList<>();
    for (SimpleItemModel model : simpleItems) {
      customSimpleItems.add(
          SimplesItem.builder()
              .availableQuantity(model.availableQuantity())
              .nearestPrice(ErrorChecks.nearestPrice(model, loggedIn))
              .price(model.price())
              .packSize(model.packSize())
              .specialPrice(model.specialPrice())
              .images(model.images())
              .mobileImages(model.mobileImages())
              .promotions(model.promotions())
              .sku(model.sku())
              .storeCode(model.storeCode())
              .shipmentType(model.shipmentType())
              .nonMemberNearestPrice(model.memberPrice())
              .futurePayCashBack(model.fpCashBack())
              .build());
    }
    return customSimpleItems;
  }

  @Override
  public void onItemQuantityChanged(String sku, int quantity, String storeCode) {
    updateCartItem(sku, quantity, storeCode);
  }

  @Override
  public void onInStoreSelected(String time) {
    // Same as onInStoreClicked but with the chosen delivery time.
    basketView.setDeliveryTime(time, StoreType.IN_STORE);
    if (cart != null) storeManager.switchStore(cart.storeCode());
    else hideProgress();
  }

  @Override
  public void onSuperStoreClicked() {
    hideProgress();
    basketView.setDeliveryTime(null, StoreType.SUPER_STORE);
    updateNormalItem();
  }

  @Override
  public void setOrderEligible(boolean eligible) {
    orderEligible = eligible;
  }

  /**
   * Case-insensitive SKU match returning an int: wishlist SKU "ab1" and product "AB1" give 1; a
   * null list or no match gives 0.
   */
  private int isInWishlist(ProductsItem productsItem, List<ResultsItem> wishlistItems) {
    if (wishlistItems != null)
      for (ResultsItem item : wishlistItems) {
        if (item.getSku().equalsIgnoreCase(productsItem.getSku())) return 1;
      }
    return 0;
  }

  /**
   * Rebuilds every item field by field, replacing the cash back with a copy from copyCashBack.
   */
  private List<SimplesItem> withCashBack(List<SimplesItem> simples) {
    List<SimplesItem> updatedSimpleItems = new ArrayList<>();
    for (SimplesItem item : simples) {
      updatedSimpleItems.add(
          SimplesItem.builder()
              .availableQuantity(item.getAvailableQuantity())
              .nearestPrice(item.getNearestPrice())
              .price(item.getPrice())
              .storeCode(item.getStoreCode())
              .packSize(item.getPackSize())
              .shipmentType(item.getShipmentType())
              .specialPrice(item.getSpecialPrice())
              .images(item.getImages())
              .mobileImages(item.getMobileImages())
              .promotions(item.getPromotions())
              .sku(item.getSku())
              .nonMemberNearestPrice(item.getNonMemberNearestPrice())
              .futurePayCashBack(copyCashBack(item.getFuturePayCashBack()))
              .build());
    }
    return updatedSimpleItems;
  }

  private FPCashBack copyCashBack(FPCashBack fpCashBack) {
    // A null cash back stays null; only the amount and quantity limit are carried over.
    if (fpCashBack != null) {
      return FPCashBack.builder()
          .setCashBackAmount(fpCashBack.cashBackAmount())
          .setQtyLimit(fpCashBack.qtyLimit())
          .build();
    } else {
      return null;
    }
  }

  @Override
  public void onBasketEvent(BasketManager.BasketOwner currentCustomerType) {
    // Acts only for the CUSTOMER owner with a loaded cart, which isWithinOrderLimits depends on
    // since it reads cart directly.
    if (cart != null) {
      if (currentCustomerType.equals(BasketManager.BasketOwner.CUSTOMER)) {
        if (!cart.isOrderModifiable()) {

          // A non-modifiable cart within limits goes straight to order details; outside them it
          // gets the checkout type popup. A modifiable cart always gets the modification popup.
          if (isWithinOrderLimits(cartMinMaxItem))
            navigator.openOrderDetails(
                resourceId, viewId, false, -1, true, cartMinMaxItem, pendingAction);
          else
            navigator.showCheckoutTypePopUp(
                cart, resourceId, viewId, cartMinMaxItem, orderEligible, pendingAction);
        } else {
          navigator.showOrderModificationPopUp(
              cart, resourceId, viewId, cartMinMaxItem, orderEligible, pendingAction);
        }
      }
    }
  }

  // The payable amount (total minus membership and coupon discounts) must lie strictly
  // between the home min and max order values.
  private boolean isWithinOrderLimits(StoreWiseCartMinMaxItem cartMinMaxItem) {
    // Payable is the total minus the membership discount and the coupon discount, each deducted
    // when present. For example, total "2,000", membership
    // "100" and discount "50" give 2000 - 150 = 1850.
    double memberShipDiscount = 0;
    if (!TextUtils.isEmpty(cart.memberShipDiscount())) {
      memberShipDiscount = parseAmount(cart.memberShipDiscount());
    }
    if (!TextUtils.isEmpty(cart.discountAmount()))
      memberShipDiscount += parseAmount(cart.discountAmount());
    double amountPayable = parseAmount(cart.totalCartPrice()) - memberShipDiscount;
    // The bounds are strict, so a payable amount equal to the home min or max fails. A null item,
    // a null home limit or a false orderEligible also fails.
    return cartMinMaxItem != null
        && cartMinMaxItem.getHome() != null
        && orderEligible
        && isBelow(cartMinMaxItem.getHome().getMinOrderValue(), amountPayable)
        && isAbove(cartMinMaxItem.getHome().getMaxOrderValue(), amountPayable);
  }

  /**
   * Strict: with max 5000 a payable 1850 passes, while 5000 itself fails.
   */
  private boolean isAbove(int value, double amount) {
    return value > amount;
  }

  /**
   * Strict: with min 500 a payable 1850 passes, while 500 itself fails.
   */
  private boolean isBelow(int value, double amount) {
    return value < amount;
  }

  @Override
  public void onQuantityChanged(String sku, int quantity, String storeCode) {
    updateCartItem(sku, quantity, storeCode);
  }

  @Override
  public void onItemRemoved(String sku, String storeCode) {
    // Removal is a quantity update to 0.
    updateCartItem(sku, 0, storeCode);
  }

  @Override
  public void onOffersSelected(List<String> newList, String source) {
    navigator.showOffersDialog(newList, source);
  }

  @Override
  public void onAddMembershipSku(final boolean newMembership, boolean showRenewal) {
    // The flag is set before the price fetch. newMembership picks the new membership SKU, otherwise
    // the renewal SKU, always with quantity 1.
    memberLinkPending = newMembership;
    this.showRenewal = showRenewal;
    basketRepository.fetchLoyaltySkuPrice(
        new ResponseCallback<LoyaltySkuPriceSchema, HttpError>() {
          @Override
          public void showLoader() {
            showProgress();
          }

          @Override
          public void onSuccess(LoyaltySkuPriceSchema data) {
            // Progress is hidden first so updateCartItem's check shows it again for the item
            // request.
            hideProgress();
            updateCartItem(
                newMembership
                    ? data.getResponseData().getNewmembership()
                    : data.getResponseData().getRenewmembership(),
                1,
                basketRepository.getStoreCode());
          }

          @Override
          public void onError(HttpError httpError, Throwable throwable) {
            hideProgress();
          }
        });
  }

  /**
   * Any quantity of 1 or more sets the static flag; 0 or below clears it, so the next fetchCart
   * result calls showContent only after a nonzero update.
   */
  public void updateQuantity(final String sku, final int quantity) {
    if(quantity >= 1) cartChanged = true;
    else cartChanged = false;
    updateCartItem(sku, quantity, basketRepository.getStoreCode());
  }

  @Override
  public void onProductClicked(String sku) {
    navigator.openProductDetails(sku, viewId);
  }

  /**
   * Implemented by the host to receive back navigation and messages raised by this controller.
   */
  public interface ViewListener {
    void onLoaded();

    void onShowMessage(String message);

    void onBack();
  }

  @Override
  public void setPendingAction(boolean pendingAction) {
    this.pendingAction = pendingAction;
  }

  @Override
  public void onRetry() {
    loadBasket();
  }

  /**
   * Ignores updates with an empty store code, unsubscribes on the first non-empty one and fetches
   * the cart only when that code differs, case-insensitively, from the current one.
   */
  private final Observer<PreferredStoreDetails> storeChangeListener =new Observer<PreferredStoreDetails>() {
    @Override
    public void onChanged(PreferredStoreDetails storeDetails) {
      if (basketRepository != null &&
              basketRepository.getStoreDetailsLiveData() != null &&
              !TextUtils.isEmpty(storeDetails.getStoreCode())) {
        basketRepository.getStoreDetailsLiveData().removeObserver(this);
        if (!storeDetails.getStoreCode().equalsIgnoreCase(storeCode)) {
          storeCode = storeDetails.getStoreCode();
          fetchCart();
        }
      }
    }
  };

  /**
   * Bridges the host lifecycle: start triggers a full reload and stop detaches listeners.
   */
  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
      attachLifecycle(lifecycleOwner);
      // After this, later starts no longer reload unless observeLifecycle is called again.
      lifecycleOwner.getLifecycle().removeObserver(lifeCycleObserver);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
      BasketController.this.onResume();
    }
  }
}
