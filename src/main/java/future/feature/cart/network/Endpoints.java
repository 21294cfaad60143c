/*
 * Relative URL paths for the cart, wishlist, coupon, content, product and delivery calls. Retrofit
 * resolves them against the client's base URL and fills the brace placeholders from @Path
 * arguments.
 */
package future.feature.cart.network;

public final class Endpoints {

  public static final String PRODUCT_OR_SEARCH_LISTING = "api/v4/product/search/lite";

  public static final String ADD_TO_CART = "api/v1/cart/add";
  public static final String DID_YOU_FORGET_CMS_API = "api/v2/content/did_you_forget_data";
  public static final String NON_MEMBER_VIEW_API = "api/v2/content/non_member_slider";
  /**
   * Ends in a slash because CartApi appends the add-or-remove action directly after it.
   */
  public static final String ADD_OR_REMOVE_TO_WISHLIST = "api/v1/wishlist/";
  public static final String GET_WISHLIST = "api/v1/wishlist/{wishlist_name}/{store_type}/{store_code}/{customer_id}";
  public static final String ADD_COUPON = "api/v1/promotions/mcoupon/add";
  public static final String DELETE_COUPON = "api/v1/promotions/mcoupon/remove";
  public static final String LOYALTY_SKU = "api/v1/loyalty/skus";
  public static final String MIN_MAX_CART = "api/v2/content/store_min_max_cart_config_bb";

  public static final String DELIVERY_SLOTS_IN_STORE =
      "api/v1/order/delivery/advanceSlots/{store_code}/{customer_id}";
  /**
   * The trailing 1 is a fixed path segment, not a placeholder.
   */
  public static final String DELIVERY_SLOTS_SUPER_STORE =
      "api/v1/order/delivery/slots/{storeCode}/1";

  /**
   * CART_ITEMS_COUNT and MODIFY_CART_ON_STORE_CHANGE are package-private, so only code in this
   * package, such as CartApi, can use them.
   */
  static final String CART_ITEMS_COUNT =
      "api/v1/cart/count/{userType}/{customerId}/bigbazaar";
  public static final String CART_ITEMS_RECALCULATE = "api/v2/cart/{userType}/{customerId}/recalculate/bigbazaar";
  public static final String EMPTY_CART = "api/v1/cart/empty/{userType}/{customerId}/bigbazaar";
  static final String MODIFY_CART_ON_STORE_CHANGE = "api/v1/cart/modify/customer/{customerId}";
  public static final String RECENTLY_VIEWED = "api/v1/customer/get-viewed";
  /**
   * This is the only path with a leading slash, which makes Retrofit drop any path part of the
   * base URL for this call.
   */
  public static final String PRODUCT_OF_THE_DAY = "/api/v1/product/upsell/{store_code}";
}
