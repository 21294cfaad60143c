/*
 * Coordinates a shopping cart between a local item cache and a remote cart service. Each item
 * change is written to the cache with an in-progress status and sent to the service. When the
 * callback returns, the item is marked updated, removed or failed, and failures also go to the
 * registered error listeners. applyCartChange resends the items the cache reports as failed and
 * counts their completions in shared counters. Only after the last one does it recalculate the
 * cart; that response replaces the cache and is mapped into a Cart model. Store changes, clearing
 * and default refreshes also reset or fill the cache, and many public methods only forward to the
 * service.
 */
package future.cart.api;

import android.text.TextUtils;

import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallbackX;
import future.cart.cache.ItemCache;
import future.cart.network.CartService;
import future.cart.network.CartServiceImpl;
import future.cart.api.util.ErrorChecks;
import future.feature.basket.network.model.ItemData;
import future.feature.cart.network.CallbackWithRequest;
import future.feature.cart.network.CartArguments;
import future.feature.cart.network.CartReponseWithCallback;
import future.feature.cart.network.ItemRequest;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.cart.network.model.FPCashBack;
import future.feature.cart.network.model.FbbWallet;
import future.feature.cart.network.model.FuturePayCashBack;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.cart.network.model.TsoCashback;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.EmptyCartScheme;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.ModifyCartResponseScheme;
import future.feature.cart.network.schema.MultipleShipmentData;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.network.schema.WishlistSchema;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import timber.log.Timber;

public class CartManager {
  /**
   * Local item state; each item operation writes the sku's status here before and after the remote
   * call.
   */
  private final ItemCache localStore;
  /**
   * Performs every network call; results arrive asynchronously through the callbacks passed in.
   */
  private final CartService remoteService;
  /**
   * Number of resend requests started by the latest applyCartChange; it is reset on every call,
   * together with completedCount.
   */
  private int pendingCount;
  /**
   * Resend requests that have answered so far, whether they succeeded or failed; when it reaches
   * pendingCount the cart is recalculated.
   */
  private int completedCount;
  /**
   * Holds the set given to setErrorListeners, by reference, so later changes to that set are seen
   * here. When it is null or empty, failures are only logged.
   */
  private Set<CartRepository.ErrorListener> errorListeners;
  /**
   * Passed to ErrorChecks.bestPrice for every item converted in toCartItems, so a change affects
   * the next cart mapping.
   */
  private boolean updating;
  /**
   * Optional; it is told the outcome of modifyCart and skipped when null.
   */
  private CartUpdateListener cartUpdateListener;

  /**
   * Package-private, so instances are created inside this package with the cache and service
   * injected.
   */
  CartManager(ItemCache cache, CartService remoteService) {
    this.localStore = cache;
    this.remoteService = remoteService;
  }

  /**
   * Called once per finished resend, success or failure. Example: with 2 failed updates and 1
   * failed delete, pendingCount is 3, so only the third call recalculates the cart. The equality
   * test means any further call past pendingCount does not trigger another recalculation.
   */
  private void onRequestComplete(CartRequest request) {
    completedCount++;
    if (completedCount == pendingCount) {
      requestCart(request);
    }
  }

  /**
   * Asks the service to recalculate the cart for the request's user type, customer and order, then
   * hands the mapped Cart to the request's callback.
   */
  private void requestCart(CartRequest request) {
    CallbackWithRequest<CartSchema, HttpError, ResponseCallback<Cart, HttpError>> callback =
        new CallbackWithRequest<CartSchema, HttpError, ResponseCallback<Cart, HttpError>>(
            request.getCallback()) {

          @Override
          public void onResponse(CartSchema cartSchema) {
            CartSchema.ResponseData data = cartSchema.getResponseData();
            // replaceAll runs before onSuccess, so the cache is refilled from the server's
            // shipments before the caller hears of the new cart.
            localStore.replaceAll(data.getShipmentType());
            // The request's callback may be null; the cache is still replaced in that case.
            if (getListener() != null) {
              getListener().onSuccess(toCart(cartSchema));
            }
          }

          @Override
          public void onFailure(HttpError error, Throwable cause) {
            // Failures are logged and passed on without touching the cache.
            Timber.e(cause);
            if (getListener() != null) {
              getListener().onError(error, cause);
            }
          }
        };
    remoteService.recalculateCart(
        request.getUserType(), request.getCustomerId(), request.getOrderId(), callback);
  }

  public void fetchNonMemberView(ResponseCallback<NonMemberViewSchema, HttpError> listener) {
    remoteService.getNonMemberView(listener);
  }

  public void addToWishlist(
      String customerId,
      String sku,
      String action,
      ResponseCallback<WishlistSchema, HttpError> listener) {
    remoteService.addToWishlist(customerId, sku, action, listener);
  }

  /**
   * Decides the local state of an item whose update failed. A not-found error lowers the quantity
   * by one: quantity 1 removes the sku, and quantity 3 is stored as 2 with status UPDATED. Any
   * other error keeps the requested quantity with status UPDATE_FAILED. The statusId argument
   * receives the store code from updateItemRemote.
   */
  private void onUpdateFailed(
      String sku, int quantity, String statusId, MessageHttpError error, Throwable cause) {
    if (ErrorChecks.isNotFound(error)) {
      if (quantity == 1) {
        localStore.remove(sku);
      } else {
        localStore.upsert(sku, quantity - 1, statusId, ItemRequest.Status.UPDATED);
      }
    } else {
      localStore.upsert(sku, quantity, statusId, ItemRequest.Status.UPDATE_FAILED);
    }

    // Every registered listener gets the same error; the cause is only logged.
    if (errorListeners != null && !errorListeners.isEmpty()) {
      for (CartRepository.ErrorListener listener : errorListeners) {
        listener.onError(error);
      }
    }
    Timber.e(cause);
  }

  /**
   * Sets the flag read by toCartItems; it applies from the next conversion on.
   */
  void setUpdating(boolean updating) {
    this.updating = updating;
  }

  /**
   * Keeps the caller's set itself, not a copy.
   */
  void setErrorListeners(Set<CartRepository.ErrorListener> errorListeners) {
    this.errorListeners = errorListeners;
  }

  /**
   * Resends the items the cache reports as failed, then recalculates the cart once. The count is
   * fixed from both maps before any request starts, so early completions are compared against the
   * full total. With nothing to resend, the cart is fetched at once.
   */
  void applyCartChange(CartRequest request) {
    Map<String, Integer> deleted = localStore.getDeleteFailedQuantities();
    Map<String, Integer> updated = localStore.getUpdateFailedQuantities();

    pendingCount = deleted.size() + updated.size();
    completedCount = 0;
    CartReponseWithCallback<ResponseCallback<Cart, HttpError>> listener =
        new CartReponseWithCallback<ResponseCallback<Cart, HttpError>>(request.getCallback()) {
          @Override
          public void onItemAdded(String sku, int quantity) {
            onRequestComplete(request);
          }

          @Override
          public void onItemAddFailed(
              String sku, int quantity, MessageHttpError error, Throwable cause) {
            onRequestComplete(request);
          }
        };

    if (pendingCount > 0) {
      if (!updated.isEmpty()) {
        // Failed updates are resent with their stored quantities and request source 3.
        updateItems(request, updated, 3, listener);
      }
      if (!deleted.isEmpty()) {
        // Failed deletions use only the sku keys; their stored quantities are not sent. Both kinds
        // take the store code from the request.
        removeItems(request.getCustomerId(), request.getStoreCode(), deleted, 3, listener);
      }
    } else {
      // Nothing is pending, so the cart is recalculated right away and the callback still receives
      // a Cart.
      requestCart(request);
    }
  }

  /**
   * Recalculates the default cart. When the server's cart type equals "Default", ignoring case,
   * its shipments are added to the cache; any other type empties the cart on the server and
   * locally through clearCart. Failures are only logged, leaving the cache as it was.
   */
  void refreshCart(String userType, String customerId) {
    CallbackX<CartSchema, HttpError> callback =
        new CallbackX<CartSchema, HttpError>() {
          @Override
          public void onResponse(CartSchema cartSchema) {
            CartSchema.ResponseData data = cartSchema.getResponseData();
            if (data.getCartType().equalsIgnoreCase("Default")) {
              localStore.addShipment(data.getShipmentType());
            } else {
              clearCart(userType, customerId);
            }
          }

          @Override
          public void onFailure(HttpError error, Throwable cause) {
            Timber.e(cause);
          }
        };
    remoteService.recalculateCartDefault(userType, customerId, callback);
  }

  /**
   * Takes customerId before storeCode, the reverse of CartRepository.fetchRecentlyViewed, so
   * callers must match arguments by name.
   */
  public void fetchRecentlyViewed(
      String customerId,
      String storeCode,
      int pageNo,
      ResponseCallback<ProductListSchema, HttpError> listener) {
    remoteService.getRecentlyViewed(customerId, storeCode, pageNo, listener);
  }

  public void fetchDidYouForget(ResponseCallback<DidYouForgetSchema, HttpError> listener) {
    remoteService.getDidYouForget(listener);
  }

  public void fetchWishlistProducts(
      String customerId,
      String storeType,
      String storeCode,
      ResponseCallback<ProductListSchema, HttpError> listener) {
    remoteService.getWishlistProducts(customerId, storeType, storeCode, listener);
  }

  /**
   * Sends one update per entry, key as sku and value as quantity, all with the request's customer
   * and store. Every call shares one listener, which is how applyCartChange counts completions.
   */
  private void updateItems(
      CartRequest request,
      Map<String, Integer> items,
      int requestSource,
      CartServiceImpl.ItemRequestListener listener) {
    for (Map.Entry<String, Integer> entry : items.entrySet()) {
      updateItemRemote(
          request.getCustomerId(),
          request.getStoreCode(),
          entry.getKey(),
          entry.getValue(),
          requestSource,
          listener);
    }
  }

  /**
   * Resends queued item requests: each entry uses its own store code, quantity and callback, and
   * its result goes to that callback.
   */
  public void updateItemRequests(
      String customerId,
      String storeCode,
      Map<String, ItemRequest> items,
      int requestSource) {
    for (Map.Entry<String, ItemRequest> entry : items.entrySet()) {
      ItemRequest request = entry.getValue();
      updateItemRemote(
          customerId,
          request.getStoreCode(),
          entry.getKey(),
          request.getQuantity(),
          requestSource,
          request.getCallback());
    }
  }

  /**
   * Quantity 0 is sent as a removal and any other value as an update, both with request source 1;
   * a negative quantity takes the update path unchanged.
   */
  void updateItem(CartArguments args, CartServiceImpl.ItemRequestListener listener) {
    if (args.quantity == 0) {
      removeItemRemote(args.customerId, args.storeCode, args.sku, 1, listener);
    } else {
      updateItemRemote(args.customerId, args.storeCode, args.sku, args.quantity, 1, listener);
    }
  }

  /**
   * Maps each server item to the UI model in list order; an empty list yields an empty list.
   * statusId is always null here. totalMemberPrice takes the server's best price, while bestPrice
   * comes from ErrorChecks using the updating flag.
   */
  private List<CartItem> toCartItems(List<CartSchema.ShipmentType.CartItem> cartItems) {
    List<CartItem> results = new ArrayList<>();
    for (CartSchema.ShipmentType.CartItem item : cartItems) {
      results.add(
          CartItem.builder()
              .name(item.getName())
              .brandName(item.getBrand())
              .image(item.getImage())
              .packSize(item.getPackSize())
              .quantity(item.getQuantity())
              .totalPrice(item.getTotalPrice())
              .bestPrice(ErrorChecks.bestPrice(item, updating))
              .sku(item.getSku())
              .promotions(item.getPromotions())
              .availableInventory(item.getAvailableInventory())
              .deliveryTypeId(item.getDeliveryTypeId())
              .storeCode(item.getStoreCode())
              .statusId(null)
              .totalMemberPrice(item.getBestPrice())
              .fpCashBack(toFpCashBack(item.getFuturepayCashback()))
              .build());
    }
    return results;
  }

  /**
   * Builds the UI Cart from the server response. The modified order, cash-back and wallet parts
   * stay null when the server omits them. Nullable text fields, namely the coupon code, the
   * undiscounted total and the modified-order message, become "".
   */
  private Cart toCart(CartSchema cartSchema) {
    ModifiedOrder modifiedOrder = null;
    if (cartSchema.getResponseData().getModifiedOrder() != null) {
      modifiedOrder =
          ModifiedOrder.builder()
              .setOrderId(cartSchema.getResponseData().getModifiedOrder().getOrderId())
              .setDeliveryCharges(
                  cartSchema.getResponseData().getModifiedOrder().getDeliveryCharges())
              .setPaymentMode(cartSchema.getResponseData().getModifiedOrder().getPaymentMode())
              .setOtherSavings(cartSchema.getResponseData().getModifiedOrder().getOtherSavings())
              .setNewGrandTotal(cartSchema.getResponseData().getModifiedOrder().getNewGrandTotal())
              .setTitle(cartSchema.getResponseData().getModifiedOrder().getTitle())
              .setMsg(
                  cartSchema.getResponseData().getModifiedOrder().getMsg() != null
                      ? cartSchema.getResponseData().getModifiedOrder().getMsg()
                      : "")
              .build();
    }

    CartShipmentType cartShipmentType =
        CartShipmentType.builder()
            .express(toCartItems(cartSchema.getResponseData().getShipmentType().getExpress()))
            .standard(toCartItems(cartSchema.getResponseData().getShipmentType().getStandard()))
            .build();

    FuturePayCashBack futurePayCashBack = null;
    if (cartSchema.getResponseData().getFpCashback() != null) {
      futurePayCashBack =
          FuturePayCashBack.builder()
              .setCashbackAmount(cartSchema.getResponseData().getFpCashback().getCashbackAmount())
              .setTsoBillValue(cartSchema.getResponseData().getFpCashback().getTsoBillValue())
              .build();
    }

    TsoCashback tsoCashback = null;
    if (cartSchema.getResponseData().getFuturePayCashbackList() != null) {
      tsoCashback =
          TsoCashback.builder()
              .setCashBackList(cartSchema.getResponseData().getFuturePayCashbackList())
              .build();
    }
    FbbWallet fbbWallet = null;
    // The wallet is built only when both totals are non-empty, and commas are removed, so
    // "1,250.50" becomes "1250.50".
    if (!TextUtils.isEmpty(cartSchema.getResponseData().getFashionTotal())
        && !TextUtils.isEmpty(cartSchema.getResponseData().getNonFashionTotal())) {
      fbbWallet =
          FbbWallet.builder()
              .setFashionTotal(
                  cartSchema.getResponseData().getFashionTotal().replaceAll(",", ""))
              .setNonFashionTotal(
                  cartSchema.getResponseData().getNonFashionTotal().replaceAll(",", ""))
              .build();
    }
    return Cart.builder()
        .setDiscountAmount(cartSchema.getResponseData().getDiscountAmount())
        .setTotalCartPrice(cartSchema.getResponseData().getTotalCartPrice())
        .setMemberShipDiscount(cartSchema.getResponseData().getLoyaltyDiscount())
        .setCartUpdated(cartSchema.getResponseData().getIsCartUpdated())
        .setMemberSkuInCart(cartSchema.getResponseData().getIsMemberSkuInCart())
        .setIsOrderModifiable(cartSchema.getResponseData().getIsOrderModifiable())
        .setCartQuantityCount(cartSchema.getResponseData().getCartQuantityCount())
        .setModifiedOrder(modifiedOrder)
        .setFuturePayCashBack(futurePayCashBack)
        .settsoCashback(tsoCashback)
        .setFbbWallet(fbbWallet)
        .setCartShipmentType(cartShipmentType)
        .setStoreCode(cartSchema.getResponseData().getStoreCode())
        .setShipmentCharges(resolveShippingCharge(cartSchema.getResponseData()))
        .setTotalShipmentCharges(cartSchema.getResponseData().getTotalShippingCharge())
        .setRemainingAmount(cartSchema.getResponseData().getShippingTier().getRemainingAmount())
        .setIsPickupOrder(hasPickupShipment(cartSchema.getResponseData().getMultipleShipmentData()))
        .setNext(cartSchema.getResponseData().getShippingTier().isNext())
        .setSlotCharges(cartSchema.getResponseData().getShippingTier().getCharges())
        .setFinalCartPrice(cartSchema.getResponseData().getFinalCartPrice())
        .setLoyaltyBalance(cartSchema.getResponseData().getLoyaltyBalance())
        .setmCouponCode(
            cartSchema.getResponseData().getMcouponCode() != null
                ? cartSchema.getResponseData().getMcouponCode()
                : "")
        .setundiscountedtotal(
            cartSchema.getResponseData().getUndiscountedtotal() != null
                ? cartSchema.getResponseData().getUndiscountedtotal()
                : "")
        .build();
  }

  /**
   * A null or empty home-delivery charge becomes "0", so the Cart always receives a string.
   */
  private String resolveShippingCharge(CartSchema.ResponseData data) {
    String shippingCharge = data.getHomeDeliveryShippingCharge();
    return TextUtils.isEmpty(shippingCharge) ? "0" : shippingCharge;
  }

  /**
   * True only when the map is non-null and contains the key "1" or "6"; a null or empty map gives
   * false.
   */
  public boolean hasPickupShipment(
      Map<String, MultipleShipmentData> multipleShipmentData) {
    boolean hasPickup = false;
    if (multipleShipmentData != null) {
      hasPickup = multipleShipmentData.containsKey("1") || multipleShipmentData.containsKey("6");
    }
    return hasPickup;
  }

  /**
   * Marks the sku in progress with its new quantity before calling the service. On success it is
   * marked UPDATED with the sku and quantity the callback reports; on failure onUpdateFailed
   * decides its state. The cache is always written before the caller's listener runs, and that
   * listener may be null.
   */
  private void updateItemRemote(
      String customerId,
      String storeCode,
      String sku,
      int quantity,
      int requestSource,
      CartServiceImpl.ItemRequestListener listener) {
    localStore.upsert(sku, quantity, storeCode, ItemRequest.Status.UPDATE_INPROGRESS);
    remoteService.addToCart(
        customerId,
        storeCode,
        sku,
        quantity,
        requestSource,
        new CartReponseWithCallback<CartServiceImpl.ItemRequestListener>(listener) {
          @Override
          public void onItemAdded(String sku, int quantity) {
            markLocalUpdated(sku, quantity, storeCode);
            if (getCallback() != null) {
              getCallback().onItemAdded(sku, quantity);
            }
          }

          @Override
          public void onItemAddFailed(
              String sku, int quantity, MessageHttpError error, Throwable cause) {
            onUpdateFailed(sku, quantity, storeCode, error, cause);
            if (getCallback() != null) {
              getCallback().onItemAddFailed(sku, quantity, error, cause);
            }
          }
        });
  }

  private void removeLocalItem(String sku) {
    localStore.remove(sku);
  }

  /**
   * Keeps the item in the cache with status DELETE_FAILED and the quantity the failure reports,
   * then notifies every error listener.
   */
  private void onRemoveFailed(
      String sku, int quantity, String storeCode, MessageHttpError error, Throwable cause) {
    localStore.upsert(sku, quantity, storeCode, ItemRequest.Status.DELETE_FAILED);
    Timber.e(cause);
    if (errorListeners != null && !errorListeners.isEmpty()) {
      for (CartRepository.ErrorListener listener : errorListeners) {
        listener.onError(error);
      }
    }
  }

  private void markLocalUpdated(String sku, int quantity, String storeCode) {
    localStore.upsert(sku, quantity, storeCode, ItemRequest.Status.UPDATED);
  }

  /**
   * Marks the sku with quantity 0 and DELETE_INPROGRESS, then calls the addToCart overload that
   * takes no quantity. Success removes the sku from the cache; failure records DELETE_FAILED. The
   * caller's listener runs after either outcome, when non-null.
   */
  void removeItemRemote(
      String customerId,
      String storeCode,
      String sku,
      int requestSource,
      CartServiceImpl.ItemRequestListener listener) {
    localStore.upsert(sku, 0, storeCode, ItemRequest.Status.DELETE_INPROGRESS);
    remoteService.addToCart(
        customerId,
        storeCode,
        sku,
        requestSource,
        new CartReponseWithCallback<CartServiceImpl.ItemRequestListener>(listener) {
          @Override
          public void onItemAdded(String sku, int quantity) {
            removeLocalItem(sku);
            if (getCallback() != null) {
              getCallback().onItemAdded(sku, quantity);
            }
          }

          @Override
          public void onItemAddFailed(
              String sku, int quantity, MessageHttpError error, Throwable cause) {
            onRemoveFailed(sku, quantity, storeCode, error, cause);
            if (getCallback() != null) {
              getCallback().onItemAddFailed(sku, quantity, error, cause);
            }
          }
        });
  }

  /**
   * Issues one removal per key; the map values are not used.
   */
  private void removeItems(
      String customerId,
      String storeCode,
      Map<String, Integer> removed,
      int requestSource,
      CartServiceImpl.ItemRequestListener listener) {
    for (Map.Entry<String, Integer> entry : removed.entrySet()) {
      removeItemRemote(customerId, storeCode, entry.getKey(), requestSource, listener);
    }
  }

  /**
   * Empties the cart on the server, and the cache is cleared whether the call succeeds or fails.
   */
  void clearCart(String userType, String customerId) {
    CallbackX<EmptyCartScheme, HttpError> callback =
        new CallbackX<EmptyCartScheme, HttpError>() {
          @Override
          public void onResponse(EmptyCartScheme emptyCartScheme) {
            localStore.clear();
          }

          @Override
          public void onFailure(HttpError error, Throwable cause) {
            localStore.clear();
          }
        };
    remoteService.emptyCart(userType, customerId, callback);
  }

  /**
   * Clears only the cache; no server call is made.
   */
  void clearLocalCart() {
    localStore.clear();
  }

  /**
   * Moves the cart to another store. Only a response flagged as updated notifies the listener with
   * true, clears the cache and reloads it through refreshCart. A response not flagged as updated
   * does nothing, and a failure reports false.
   */
  void modifyCart(String userType, String customerId, String storeCode) {
    CallbackX<ModifyCartResponseScheme, HttpError> callback =
        new CallbackX<ModifyCartResponseScheme, HttpError>() {
          @Override
          public void onResponse(ModifyCartResponseScheme modifyCartSchema) {
            if (modifyCartSchema.getResponseData().isIsUpdated()) {
              if (cartUpdateListener != null) {
                cartUpdateListener.onUpdateResult(modifyCartSchema.getResponseData().isIsUpdated());
              }
              localStore.clear();
              refreshCart(userType, customerId);
            }
          }

          @Override
          public void onFailure(HttpError error, Throwable cause) {
            if (cartUpdateListener != null) {
              cartUpdateListener.onUpdateResult(false);
            }
          }
        };
    remoteService.changeStore(customerId, storeCode, callback);
  }

  void setUpdateListener(CartUpdateListener listener) {
    this.cartUpdateListener = listener;
  }

  void applyCoupon(
      String couponCode,
      String storeCode,
      String customerId,
      ResponseCallback<CouponAppliedSchema, HttpError> listener) {
    remoteService.applyCoupon(couponCode, storeCode, customerId, listener);
  }

  void removeCoupon(
      String storeCode, String customerId, ResponseCallback<CouponRemovedSchema, HttpError> listener) {
    // The service takes customerId first, so the arguments are swapped relative to this method.
    remoteService.removeCoupon(customerId, storeCode, listener);
  }

  public void fetchProductOfTheDay(
      String customerId,
      String storeCode,
      int pageNo,
      ResponseCallback<ProductListSchema, HttpError> listener) {
    remoteService.getProductOfTheDay(customerId, storeCode, pageNo, listener);
  }

  public void fetchLoyaltySkuPrice(ResponseCallback<LoyaltySkuPriceSchema, HttpError> listener) {
    remoteService.getLoyaltyPrices(listener);
  }

  public void searchProducts(
      ResponseCallback<ProductListSchema, HttpError> listener,
      int page,
      String storeCode,
      List<String> storeFormats,
      ItemData itemData,
      boolean newProducts) {
    // The service takes the listener first, unlike callers of CartRepository.searchProducts, which
    // pass it last.
    remoteService.searchProducts(listener, page, storeCode, storeFormats,  itemData, newProducts);
  }

  /**
   * Returns null when the schema is null or its amount is null or empty, so such items carry no
   * FPCashBack.
   */
  private FPCashBack toFpCashBack(CartSchema.FpCashBackSchema cashBack) {
    FPCashBack result = null;
    if (cashBack != null && cashBack.cashBackAmount != null && !cashBack.cashBackAmount.isEmpty()) {
      result =
          FPCashBack.builder()
              .setCashBackAmount(cashBack.cashBackAmount)
              .setQtyLimit(cashBack.qtyLimit)
              .build();
    }
    return result;
  }
}
