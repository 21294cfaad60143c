/*
 * Turns checkout and order activity into analytics events: each public track method fills an
 * Android Bundle with parameters and passes it, under a fixed event name, to the injected
 * AnalyticsLogger. Cart events share buildCartBundle, which derives item counts, quantities and
 * prices from the cart's express and standard shipment lists. Page and order events start from
 * createPageBundle, which sets page_selection. The order events then add an order_channel chosen
 * from the request code and the payment initiator. The logger is the only state, so the methods
 * can be called in any order.
 */
package future.feature.payments.util;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.AnalyticsLogger;
import future.commons.network.model.HttpError;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.payments.PaymentsIntentFactory;

import java.util.List;

public class PaymentAnalytics {

  private final AnalyticsLogger analyticsTracker;

  public PaymentAnalytics(AnalyticsLogger analyticsTracker) {
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * A null cart gives an empty bundle, so even payment_mode is dropped. Item count counts lines
   * and quantity count sums their quantities. Example: express holds two items of quantity 1 and 3
   * and standard holds one of quantity 2, giving Cart Item Count 3 and Cart Quantity Count 6.
   */
  private Bundle buildCartBundle(Cart cart, String paymentMode) {
    Bundle bundle = new Bundle();
    if (cart != null) {
      bundle.putString("payment_mode", paymentMode);
      bundle.putInt(
          "Cart Item Count",
          cart.cartShipmentType().express().size() + cart.cartShipmentType().standard().size());
      bundle.putInt(
          "Cart Quantity Count",
          sumQuantities(cart.cartShipmentType().express())
              + sumQuantities(cart.cartShipmentType().standard()));
      // Total Cart Price is parsed without an empty check, so an empty or non-numeric price throws
      // NumberFormatException from Double.parseDouble, and a null one throws NullPointerException.
      bundle.putDouble("Total Cart Price", parseAmount(cart.totalCartPrice()));
      if(!TextUtils.isEmpty(cart.finalCartPrice())) {
        bundle.putDouble("Final Cart price", parseAmount(cart.finalCartPrice()));
      }
      // Only discountAmount is checked for emptiness; memberShipDiscount is parsed unguarded, so
      // it must be numeric whenever a discount is present. For example, "50" plus "20" gives Total
      // Savings 70.0.
      if(!TextUtils.isEmpty(cart.discountAmount())) {
        bundle.putDouble(
            "Total Savings", parseAmount(cart.discountAmount())
            + parseAmount(cart.memberShipDiscount()));
      }
    }
    return bundle;
  }

  public void trackCodPlaceOrder(Cart cart, String paymentMode) {
    Bundle bundle = buildCartBundle(cart, paymentMode);
    analyticsTracker.logEvent("cod_confimation_place_order_click", bundle);
  }

  public void trackCheckoutPaymentMode(Cart cart, String paymentMode) {
    Bundle bundle = buildCartBundle(cart, paymentMode);
    analyticsTracker.logEvent("checkout_payment_mode", bundle);
  }
  public void trackCodConfirmPlaceOrder(Cart cart, String paymentMode) {
    Bundle bundle = buildCartBundle(cart, paymentMode);
    analyticsTracker.logEvent("cod_confirmation_place_order_click", bundle);
  }
  public void trackPaymentModeChange(String paymentMode) {
    Bundle bundle = new Bundle();
    bundle.putString("payment_mode", paymentMode);
    analyticsTracker.logEvent("checkout_payment_mode_change", bundle);
  }

  /**
   * Commas are removed before parsing, so "1,299.50" becomes 1299.5.
   */
  private Double parseAmount(String totalCartPrice) {
    return Double.parseDouble(totalCartPrice.replace(",", ""));
  }

  public void trackSavedCardSelection(boolean isSaved) {
    Bundle bundle = new Bundle();
    if(isSaved) {
      bundle.putString("is_saved_card","yes");
    } else {
      bundle.putString("is_saved_card","no");
    }
    analyticsTracker.logEvent("payment_page",bundle);
  }

  private int sumQuantities(List<CartItem> cartItemList) {
    int total = 0;
    for (CartItem cartItem : cartItemList) {
      total = total + cartItem.quantity();
    }
    return total;
  }

  /**
   * error_code carries the response message text, not a numeric code; a null error logs only
   * page_selection.
   */
  public void trackHttpError(String screen, HttpError error) {
    Bundle bundle = createPageBundle(screen);
    if (error != null) {
      bundle.putString("error_code", error.responseMessage);
    }
    analyticsTracker.logEvent("error", bundle);
  }

  /**
   * Reason and order_channel are added only when an error is present. requestCode 1010 takes
   * precedence over the initiator when choosing the channel.
   */
  public void trackOrderFailure(
      String screenName, HttpError error, int requestCode,
      PaymentsIntentFactory.PaymentInitiator paymentInitiator, String errorType, String orderId) {
    // source and Order Number are put even when null, because Bundle accepts null string values.
    Bundle bundle = createPageBundle(screenName);
    bundle.putString("source",errorType);
    bundle.putString("Order Number", orderId);
    if (error != null) {
      bundle.putString("Reason", error.responseMessage);
      if (requestCode == 1010) {
        bundle.putString("order_channel", "Android app");
      } else if (paymentInitiator == PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN) {
        bundle.putString("order_channel", "Scan & Go");
      } else {
        bundle.putString("order_channel", "chat");
      }
    }
    analyticsTracker.logEvent("order_failure", bundle);
  }

  /**
   * A placed order: its number and amount, with the channel it came through.
   */
  public void trackPayment(String screenName, String orderId, int amount,
      PaymentsIntentFactory.PaymentInitiator paymentInitiator) {
    Bundle bundle = createPageBundle(screenName);
    bundle.putString("Order Number", orderId);
    bundle.putInt("amount", amount);
    // This method has only two channels, with no chat case: any initiator other than SCAN_SCREEN,
    // including null, is reported as Android app.
    bundle.putString("order_channel",
        paymentInitiator == PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN ? "Scan & Go" : "Android app");
    analyticsTracker.logEvent("order_success", bundle);
  }

  /**
   * A new bundle is returned on each call, so keys a caller adds never leak into another event.
   */
  public  Bundle createPageBundle(String pageName) {
    Bundle bundle = new Bundle();
    bundle.putString("page_selection", pageName);
    return bundle;
  }

  public void trackErrorCode(String screen, String errorCode) {
    Bundle bundle = createPageBundle(screen);
    bundle.putString("error_code", errorCode);
    analyticsTracker.logEvent("error", bundle);
  }

  public void trackPayuResponse(Bundle bundle) {
    analyticsTracker.logEvent("payu_response_log",bundle);
  }

  // Fills an order bundle but does not log any event
  public void buildOrderBundle(String pageName, String orderNumber,int requestCode,
      PaymentsIntentFactory.PaymentInitiator paymentInitiator) {
    Bundle bundle = createPageBundle(pageName);
    if (orderNumber != null) {
      bundle.putString("Order Number", orderNumber);
      bundle.putString("page_selection", pageName);
      if (requestCode == 1010) {
        bundle.putString("order_channel", "Android app");
      } else if (paymentInitiator == PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN) {
        bundle.putString("order_channel", "Scan & Go");
      } else {
        bundle.putString("order_channel", "chat");
      }
    }
  }

  public void trackOrderCreated(String screen, String orderId, String cartAmount, int requestCode,
      PaymentsIntentFactory.PaymentInitiator orderInitiator) {
    Bundle bundle = createPageBundle(screen);
    // With a null orderId only page_selection is logged. Otherwise the id is written under both
    // Order Number and fb_order_number, and cartAmount is kept as the unparsed string. The channel
    // rule matches trackOrderFailure.
    if (orderId != null) {
      bundle.putString("Order Number", orderId);
      bundle.putString("fb_order_number", orderId);
      bundle.putString("total_amount",cartAmount);
      bundle.putString("page_selection", screen);

      if (requestCode == 1010) {
        bundle.putString("order_channel", "Android app");
      } else if (orderInitiator == PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN) {
        bundle.putString("order_channel", "Scan & Go");
      } else {
        bundle.putString("order_channel", "chat");
      }
    }
    analyticsTracker.logEvent("order_created", bundle);
  }

  /**
   * The caller chooses both the name and the payload; nothing is added here.
   */
  public void trackEvent(String eventName, Bundle bundle) {
    analyticsTracker.logEvent(eventName,bundle);
  }
}
