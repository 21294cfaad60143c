/*
 * Holds checkout payment state in static fields shared by every caller in the process: amounts,
 * feature flags, EGV vouchers, and wallet, COD and EMI statuses. Setters store values and getters
 * return them unchanged. The update*Status methods map amounts onto three-state enums that start
 * as DISABLE and keep their last value until the next update, so an update must run before the
 * matching getter is meaningful. Stateless helpers sit alongside: card checks backed by a
 * PayuUtils instance, logo and length lookups by card type string, voucher sums, and the payable
 * amount after a discount.
 */
package future.feature.payments.util;

import android.os.Build;
import android.text.TextUtils;

import com.payu.india.Payu.PayuUtils;

import future.feature.payments.network.EgvVouchers;
import future.feature.payments.ui.epoxy.model.EgvItem;

import futuregroup.bigbazaar.R;

import java.math.BigDecimal;
import java.util.List;

public final class PaymentHelper {

  /**
   * Null until setEgvVouchers is called; the list reference is stored as given.
   */
  private static List<EgvVouchers> egvVouchers;
  /**
   * Created once when the class loads and shared by isValidCardNumber and getCardType.
   */
  private static PayuUtils cardValidator = new PayuUtils();
  private static double walletBalance;
  private static double couponAmount;
  private static double discountAmount;
  private static double shippingCharge;
  private static double codCharges;
  private static boolean codEnabled;
  private static boolean cardSaveEnabled;
  private static boolean couponApplied;
  private static boolean offerEnabled;
  private static boolean giftCardApplied;
  /**
   * All three statuses are static, so a value set for one checkout remains until an update method
   * overwrites it.
   */
  private static WalletStatus walletStatus = WalletStatus.DISABLE;
  private static CodStatus codStatus = CodStatus.DISABLE;
  private static EmiStatus emiStatus = EmiStatus.DISABLE;

  /**
   * Spaces are stripped so formatted input validates the same as bare digits. A null cardNumber
   * throws before the validator is reached.
   */
  public static boolean isValidCardNumber(String cardNumber) {
    cardNumber = cardNumber.replace(" ", "");
    return cardValidator != null  && cardValidator.validateCardNumber(cardNumber);
  }

  /**
   * Rule example with limit 500: an amount of 0 gives DISABLE, 500 or 600 gives ENABLE, and 200
   * gives PART_PAYMENT. A negative amount matches no branch and leaves the previous status. A
   * limit of 0 with any positive amount gives ENABLE.
   */
  public static void updateCodStatus(double payBalAmount, double codLimit) {
    if (payBalAmount == 0) {
      codStatus = CodStatus.DISABLE;
    } else if (payBalAmount >= codLimit) {
      codStatus = CodStatus.ENABLE;
    } else if (payBalAmount > 0 && payBalAmount < codLimit) {
      codStatus = CodStatus.PART_PAYMENT;
    }
  }

  public static void setWalletBalance(double walletBalance) {
    PaymentHelper.walletBalance = walletBalance;
  }

  public static void setCouponAmount(double couponAmount) {
    PaymentHelper.couponAmount = couponAmount;
  }

  public static void setDiscountAmount(double discountAmount) {
    PaymentHelper.discountAmount = discountAmount;
  }
  public static void setShippingCharge(double shippingCharge) {
    PaymentHelper.shippingCharge = shippingCharge;
  }

  public static double getWalletBalance() {
    return walletBalance;
  }

  public static double getCouponAmount() {
    return couponAmount;
  }

  public static double getDiscountAmount() {
    return discountAmount;
  }
  public static double getShippingCharge() {
    return shippingCharge;
  }

  public static boolean isCodEnabled() {
    return codEnabled;
  }
  public static boolean isCardSaveEnabled() {
    return cardSaveEnabled;
  }

  public static boolean isCouponApplied() {
    return couponApplied;
  }

  public static boolean isOfferEnabled() {
    return offerEnabled;
  }
  /**
   * Spaces are removed first; the result is whatever issuer string PayuUtils reports for the bare
   * number.
   */
  public static String getCardType(String cardNum) {
    cardNum = cardNum.replace(" ", "");
    return cardValidator.getIssuer(cardNum);
  }

  /**
   * The logo of an offer's issuing bank, matched by name ignoring case; other banks get the
   * default bank icon.
   */
  public static int getBankLogo(String issuingBank) {
    // Uppercasing with the English locale keeps matching independent of the device locale. The
    // checks run in order and the first one found wins, so a name containing both HDFC and YES
    // gets the HDFC logo.
    String bank = issuingBank == null ? "" : issuingBank.toUpperCase(java.util.Locale.ENGLISH);
    if (bank.contains("HDFC")) {
      return R.drawable.ic_hdfc;
    } else if (bank.contains("ICICI")) {
      return R.drawable.ic_icici;
    } else if (bank.contains("AXIS")) {
      return R.drawable.ic_axis;
    } else if (bank.contains("SBI") || bank.contains("STATE BANK")) {
      return R.drawable.ic_sbi;
    } else if (bank.contains("CITI")) {
      return R.drawable.ic_citi;
    } else if (bank.contains("KOTAK")) {
      return R.drawable.kotak_new;
    } else if (bank.contains("CANARA")) {
      return R.drawable.ic_canara;
    } else if (bank.contains("YES")) {
      return R.drawable.yesbank;
    }
    return R.drawable.icon_default_bank;
  }

  /**
   * Switching on a null cardType throws NullPointerException. An unmatched type returns 0, which
   * is not a valid Android resource id, so callers need to check for it.
   */
  public static int getCardLogo(String cardType) {
    // Both API levels currently resolve to the same drawables
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      switch (cardType) {
        case "AMEX":
          return R.drawable.amex;
        case "DINR":
          return R.drawable.diner;
        case "DISCOVER":
          return R.drawable.discover;
        case "JCB":
          return R.drawable.jcb;
        case "MAES":
          return R.drawable.mas_icon;
        case "MAST":
          return R.drawable.mc_icon;
        case "SMAE":
          return R.drawable.maestro;
        case "VISA":
          return R.drawable.logo_visa;
        case "RUPAY":
          return R.drawable.rupay;
        case "LASER":
          return R.drawable.laser;
      }
      return 0;
    }
    switch (cardType) {
      case "AMEX":
        return R.drawable.amex;
      case "DINR":
        return R.drawable.diner;
      case "DISCOVER":
        return R.drawable.discover;
      case "JCB":
        return R.drawable.jcb;
      case "MAES":
        return R.drawable.mas_icon;
      case "MAST":
        return R.drawable.mc_icon;
      case "SMAE":
        return R.drawable.maestro;
      case "VISA":
        return R.drawable.logo_visa;
      case "RUPAY":
        return R.drawable.rupay;
      case "LASER":
        return R.drawable.laser;
    }
    return 0;
  }

  /**
   * A null type throws from the switch. Any unlisted type, such as VISA or RUPAY, falls to the
   * default of 19.
   */
  public static int getMaxCardLength(String cardType) {
    int maxCardLength;
    switch (cardType) {
      case "AMEX":
        maxCardLength = 18;
        break;
      case "DINR":
        maxCardLength = 17;
        break;
      case "MAES":
        maxCardLength = 23;
        break;
      case "SMAE":
        maxCardLength = 23;
        break;
      default:
        maxCardLength = 19;
    }

    return maxCardLength;
  }

  public static int getCvvLength(String cardType) {
    int cvvLength;
    // Calling equals on the literal makes this null-safe: a null type yields 3.
    if ("AMEX".equals(cardType)) {
      cvvLength = 4;
    } else {
      cvvLength = 3;
    }
    return cvvLength;
  }


  public static boolean isNotEmpty(String text) {
    return !TextUtils.isEmpty(text);
  }

  /**
   * cvv must be non-empty and cardType non-null and non-empty. SMAE accepts cvv of any length,
   * AMEX needs exactly 4 characters, and every other type needs exactly 3.
   */
  public static boolean isValidCardLength(String cvv, String cardType) {
    return  !TextUtils.isEmpty(cvv) &&
            cardType != null &&
            (
              cardType.contentEquals("SMAE") ||
                    (!"".contentEquals(cardType) &&
                      ((cardType.contentEquals("AMEX") && cvv.length() == 4) ||
                        (!cardType.contentEquals("AMEX") && cvv.length() == 3)))
            );
  }

  public static void setEgvVouchers(List<EgvVouchers> aEgvVouchers) {
    egvVouchers = aEgvVouchers;
  }

  /**
   * Each item name must be an integer string. "500" and "1000" sum to 1500.0, while "500.00" or
   * "1,000" throws NumberFormatException.
   */
  public static double sumAmounts(List<EgvItem> egvItems) {
    double amount = 0.0;
    for (EgvItem egvItem : egvItems) {
      amount += Integer.parseInt(egvItem.getName());
    }
    return amount;
  }

  public static void setCodEnabled(boolean codEnabled) {
    PaymentHelper.codEnabled = codEnabled;
  }

  public static double getCodCharges() {
    return codCharges;
  }

  public static CodStatus getCodStatus() {
    return codStatus;
  }

  public static EmiStatus getEmiStatus() {
    return emiStatus;
  }

  public static boolean isGiftCardApplied() {
    return giftCardApplied;
  }

  public static void setGiftCardApplied(boolean aGiftCardApplied) {
    giftCardApplied = aGiftCardApplied;
  }

  public static List<EgvVouchers> getEgvVouchers() {
    return egvVouchers;
  }

  /**
   * Voucher amounts follow the same rule: each must parse with Integer.parseInt, and the total
   * accumulates as a double.
   */
  public static double sumVoucherAmounts(List<EgvVouchers> vouchers) {
    double amount = 0;
    for (EgvVouchers voucher : vouchers) {
     amount +=   Integer.parseInt(voucher.getAmount());
    }
    return amount;
  }

  public static void setOfferEnabled(boolean offerEnabled) {
    PaymentHelper.offerEnabled = offerEnabled;
  }

  public static boolean isAlwaysAvailable() {
    return true;
  }

  /**
   * Zero disables the wallet, an amount at or above the balance enables it, and a positive amount
   * below it gives PART_PAYMENT. With balance 300: 500 or exactly 300 gives ENABLE, 200 gives
   * PART_PAYMENT, and a negative amount leaves the previous status.
   */
  public static void updateWalletStatus(double payBalAmount, double walletBalance) {
    // walletBalance here is the parameter, which shadows the static field, so setWalletBalance has
    // no effect on this decision.
    if (payBalAmount == 0) {
      walletStatus = WalletStatus.DISABLE;
    } else if (payBalAmount >= walletBalance) {
      walletStatus = WalletStatus.ENABLE;
    } else if (payBalAmount > 0 && payBalAmount < walletBalance) {
      walletStatus = WalletStatus.PART_PAYMENT;
    }
  }

  public static void setCouponApplied(boolean couponApplied) {
    PaymentHelper.couponApplied = couponApplied;
  }

  public static void setCodCharges(double codCharges) {
    PaymentHelper.codCharges = codCharges;
  }

  public static WalletStatus getWalletStatus() {
    return walletStatus;
  }

  public static void ignoreAmount(double aDouble) {

  }
  /**
   * Traced cases: with min 3000, limit 3000 and order 0.5, the result is ENABLE. With min 2000,
   * limit 3000 and order 5000, it is PART_PAYMENT. With min 3000, limit 3000 and order 5000, no
   * branch matches and the previous status stays. A zero min or limit always gives DISABLE.
   */
  public static void updateEmiStatus(double minEmiAmount, double emiLimit, double orderAmount) {
    if (minEmiAmount == 0 ||  emiLimit == 0) {
      emiStatus = EmiStatus.DISABLE;
    } else if (minEmiAmount >= emiLimit && orderAmount < 1) {
      emiStatus = EmiStatus.ENABLE;
    } else if (minEmiAmount > 0) {
      if (minEmiAmount < emiLimit || minEmiAmount > emiLimit) {
        if (orderAmount >= 0) {
          emiStatus = EmiStatus.PART_PAYMENT;
        }
      }
    }
  }

  public static void setCardSaveEnabled(boolean cardSaveEnabled) {
    PaymentHelper.cardSaveEnabled = cardSaveEnabled;
  }

  /**
   * BigDecimal.valueOf works from the double's decimal string, so the subtraction is exact before
   * rounding half-up to two places. For example, "1,299.99" minus 100.5 gives 1199.49. Results of
   * zero or below return 0.0, so "50" minus 80 gives 0.0. A null or non-numeric cartAmount throws.
   */
  public static double calculatePayableAmount(String cartAmount, double discountAmount) {
    double amt =
        BigDecimal.valueOf(Double.parseDouble(cartAmount.replace(",", "")))
            .subtract(BigDecimal.valueOf(discountAmount)).setScale(2, BigDecimal.ROUND_HALF_UP)
            .doubleValue();
    return amt > 0 ? amt : 0.0;
  }

  /**
   * Set only by updateWalletStatus; PART_PAYMENT means a positive amount below the balance passed
   * in.
   */
  public enum WalletStatus {
    DISABLE,
    ENABLE,
    PART_PAYMENT
  }

  /**
   * Set only by updateCodStatus, using the same thresholds against the COD limit.
   */
  public enum CodStatus {
    DISABLE,
    ENABLE,
    PART_PAYMENT
  }

  /**
   * Set only by updateEmiStatus, whose ENABLE case also depends on the order amount.
   */
  public enum EmiStatus {
    DISABLE,
    ENABLE,
    PART_PAYMENT,
  }
}
