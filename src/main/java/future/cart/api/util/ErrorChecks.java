package future.cart.api.util;

import android.text.TextUtils;

import future.commons.network.model.MessageHttpError;
import future.feature.cart.network.schema.CartSchema;

/**
 * Small rules the cart layer shares: how add-to-cart errors are read and which price a line shows.
 */
public final class ErrorChecks {

  /** Response code of an add that asked for more units than the store has. */
  private static final String QUANTITY_NOT_AVAILABLE = "417";

  private ErrorChecks() {
  }

  /**
   * True when the server refused the quantity because the requested unit is not available.
   */
  public static boolean isNotFound(MessageHttpError error) {
    return error != null && QUANTITY_NOT_AVAILABLE.equals(error.getResponseCode());
  }

  /**
   * True when the server answered with a client error (4xx): sending the same request again
   * cannot succeed. Network failures carry no response code and are retried.
   */
  public static boolean isNonRetryable(MessageHttpError error) {
    return error != null
        && !TextUtils.isEmpty(error.getResponseCode())
        && error.getResponseCode().startsWith("4");
  }

  /**
   * The price a line shows: the member price for members, else the non-member price. Falls back
   * to the other one when the chosen one is empty, and never returns null.
   */
  public static String bestPrice(CartSchema.ShipmentType.CartItem item, boolean member) {
    String memberPrice = item.getBestPrice();
    String nonMemberPrice = item.getNonMemberNearestPrice();
    String price = member ? memberPrice : nonMemberPrice;
    if (TextUtils.isEmpty(price)) {
      price = member ? nonMemberPrice : memberPrice;
    }
    return price == null ? "" : price;
  }
}
