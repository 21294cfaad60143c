/*
 * Builds an analytics bundle from a cart detail response and logs it as the sng_scan_item event,
 * and passes error messages straight through as simple events. The bundle is filled only when the
 * response and its final price are non-null. Otherwise an empty bundle is still logged.
 */
package future.feature.scan.tracking;

import android.os.Bundle;
import android.text.TextUtils;

import future.commons.analytics.AnalyticsLogger;
import future.core.util.AppUtils;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.network.schema.CartDetailScheme;

import java.util.List;

public class ScanAnalytics {
  private final AnalyticsLogger tracker;

  public ScanAnalytics(final AnalyticsLogger tracker) {
    this.tracker = tracker;
  }

  private Bundle buildCartBundle(final CartDetailScheme.ResponseData cartDetailScheme) {
    Bundle bundle = new Bundle();
    if (cartDetailScheme != null && cartDetailScheme.getFinalCartPrice() != null) {
      bundle.putString(
          "Cart Item Count", String.valueOf(cartDetailScheme.getCartItemCount()));
      bundle.putString(
          "Cart Quantity Count",
          countCartQuantity(cartDetailScheme.getCartData()));
      bundle.putString(
          "Total Cart Price", cartDetailScheme.getTotalCartPrice());
      // An empty final price is skipped. All commas are removed, so "1,234.50" is logged
      // as 1234.5.
      if (!TextUtils.isEmpty(cartDetailScheme.getFinalCartPrice())) {
        // A final price that is still not numeric after comma removal throws NumberFormatException
        // from Double.parseDouble.
        bundle.putDouble(
            "Final Cart price",
            Double.parseDouble(cartDetailScheme.getFinalCartPrice().replace(",", "")));
      }

      // Savings add the discount to the loyalty discount, so if parseAmount yields 10 and 5.5,
      // "15.5" is logged.
      double savings =
          AppUtils.parseAmount(cartDetailScheme.getDiscountAmount()).doubleValue()
              + AppUtils.parseAmount(cartDetailScheme.getLoyaltyDiscount()).doubleValue();
      bundle.putString("Total Savings", String.valueOf(savings));
    }
    return bundle;
  }

  public void trackError(String errorMessage) {
    tracker.logSimpleEvent(errorMessage);
  }

  public void trackScanItem(final CartDetailScheme.ResponseData cartDetailScheme) {
    tracker.logEvent("sng_scan_item", buildCartBundle(cartDetailScheme));
  }

  private String countCartQuantity(final List<CartDatum> cartData) {
    int quantity = 0;
    for (CartDatum data : cartData) {
      quantity += data.getQuantity();
    }
    return String.valueOf(quantity);
  }
}
