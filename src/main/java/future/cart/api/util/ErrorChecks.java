package future.cart.api.util;

import android.text.TextUtils;

import future.commons.network.model.MessageHttpError;
import future.feature.basket.network.model.AttributesModel;
import future.feature.basket.network.model.MobileImagesItemModel;
import future.feature.cart.network.model.FPCashBack;
import future.feature.cart.network.model.MobileImagesItem;
import future.feature.cart.network.model.SimpleItemModel;
import future.feature.cart.network.schema.CartSchema;
import future.feature.cart.network.schema.FuturePayCashBackSchema;
import future.feature.cart.network.schema.SimpleItemSchema;
import future.feature.product.network.model.Attributes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small rules the cart and basket share: how add-to-cart errors are read, which price a line
 * shows, how product simples are mapped for a store, and the membership dates.
 */
public final class ErrorChecks {

  /** Response code of an add that asked for more units than the store has. */
  private static final String QUANTITY_NOT_AVAILABLE = "417";

  /** Format of membership end dates and of the stored renewal-reminder date. */
  private static final String DATE_FORMAT = "dd-MM-yyyy";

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

  /**
   * Member pricing shows the nearest price; otherwise the non-member price when there is one,
   * else the special price.
   */
  public static String nearestPrice(SimpleItemModel model, boolean memberPricing) {
    if (memberPricing) {
      return model.nearestPrice();
    }
    return TextUtils.isEmpty(model.nonMemberNearestPrice())
        ? model.specialPrice() : model.nonMemberNearestPrice();
  }

  /**
   * The simples sold at the given store, in input order; a null list gives an empty one.
   */
  public static List<SimpleItemModel> simplesForStore(List<SimpleItemSchema> simples, String storeCode) {
    List<SimpleItemModel> models = new ArrayList<>();
    if (simples != null) {
      for (SimpleItemSchema item : simples) {
        if (storeCode != null && !storeCode.equals(item.getStoreCode())) {
          continue;
        }
        models.add(SimpleItemModel.builder()
            .sku(item.getSku())
            .storeCode(nonNull(item.getStoreCode()))
            .packSize(nonNull(item.getPackSize()))
            .price(nonNull(item.getPrice()))
            .specialPrice(nonNull(item.getSpecialPrice()))
            .memberPrice(nonNull(item.getMemberPrice()))
            .nearestPrice(nonNull(item.getNearestPrice()))
            .nonMemberNearestPrice(item.getNonMemberNearestPrice())
            .availableQuantity(item.getAvailableQuantity())
            .ean(nonNull(item.getEan()))
            .shipmentType(nonNull(item.getShipmentType()))
            .promotions(nonNull(item.getPromotions()))
            .images(nonNull(item.getImages()))
            .mobileImages(nonNull(item.getMobileImages()))
            .fpCashBack(toFpCashBack(item.getFuturepayCashback()))
            .build());
      }
    }
    return models;
  }

  public static List<MobileImagesItemModel> toMobileImages(List<MobileImagesItem> images) {
    List<MobileImagesItemModel> models = new ArrayList<>();
    if (images != null) {
      for (MobileImagesItem image : images) {
        models.add(MobileImagesItemModel.create(image.getMobileUrl()));
      }
    }
    return models;
  }

  public static List<AttributesModel> toAttributes(List<Attributes> attributes) {
    List<AttributesModel> models = new ArrayList<>();
    if (attributes != null) {
      for (Attributes attribute : attributes) {
        models.add(AttributesModel.create(attribute.name, attribute.value));
      }
    }
    return models;
  }

  /**
   * True when the membership end date (dd-MM-yyyy) lies before now; an unreadable date is not
   * expired.
   */
  public static boolean isExpired(String membershipEndDate) {
    Date endDate = parse(membershipEndDate);
    return endDate != null && endDate.before(new Date());
  }

  /**
   * True when at least renewalDays have passed since the stored reminder date, or that date
   * cannot be read.
   */
  public static boolean isRenewalReminderDue(int renewalDays, String date) {
    Date reminded = parse(date);
    if (reminded == null) {
      return true;
    }
    Calendar due = Calendar.getInstance();
    due.setTime(reminded);
    due.add(Calendar.DAY_OF_YEAR, renewalDays);
    return !new Date().before(due.getTime());
  }

  public static String currentDate() {
    return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(new Date());
  }

  private static Date parse(String date) {
    if (TextUtils.isEmpty(date)) {
      return null;
    }
    try {
      return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date);
    } catch (ParseException e) {
      return null;
    }
  }

  private static FPCashBack toFpCashBack(FuturePayCashBackSchema cashBack) {
    if (cashBack == null || TextUtils.isEmpty(cashBack.cashBackAmount)) {
      return null;
    }
    return FPCashBack.builder()
        .setCashBackAmount(cashBack.cashBackAmount)
        .setQtyLimit(cashBack.qtyLimit)
        .build();
  }

  private static String nonNull(String value) {
    return value == null ? "" : value;
  }

  private static List<String> nonNull(List<String> value) {
    return value == null ? new ArrayList<>() : value;
  }
}
