/*
 * Declares one pack-size variant of a product at a store: its sku, store code, shipment type,
 * available quantity, four price strings, image lists, promotions and a cash-back value. It is
 * built through the builder from SimplesItemValue, whose setters use the getter names without get.
 * Being Parcelable, it can be written to a Parcel like the ProductInfo that lists it.
 */
package future.feature.basket.network.model;

import future.feature.cart.network.model.FPCashBack;

import android.os.Parcelable;

import java.util.List;

/**
 * One pack size of a product at a store: prices, stock and offers. Built only through builder().
 */
public abstract class SimplesItem implements Parcelable {

  public static Builder builder() {
    return new SimplesItemValue.SimplesItemValueBuilder();
  }

  /**
   * A primitive int, so it is never null and an unset quantity cannot be told apart from 0.
   */
  public abstract int getAvailableQuantity();

  public abstract FPCashBack getFuturePayCashBack();

  public abstract List<String> getImages();

  public abstract List<String> getMobileImages();

  /**
   * The four prices (nearest, non-member nearest, price and special price) are Strings, so they
   * must be parsed before comparing or adding them.
   */
  public abstract String getNearestPrice();

  public abstract String getNonMemberNearestPrice();

  public abstract String getPackSize();

  public abstract String getPrice();

  public abstract List<String> getPromotions();

  public abstract String getShipmentType();

  public abstract String getSku();

  public abstract String getSpecialPrice();

  public abstract String getStoreCode();

  /**
   * Setters take the getter names without get, e.g. futurePayCashBack(...) fills
   * getFuturePayCashBack().
   */
  public abstract static class Builder {
    public abstract Builder availableQuantity(int availableQuantity);

    public abstract Builder packSize(String packSize);

    public abstract Builder promotions(List<String> promotions);

    public abstract Builder images(List<String> images);

    public abstract Builder mobileImages(List<String> mobileImages);

    public abstract Builder nearestPrice(String nearestPrice);

    public abstract Builder price(String price);

    public abstract Builder specialPrice(String specialPrice);

    public abstract Builder sku(String sku);

    public abstract Builder nonMemberNearestPrice(String nonMemberNearestPrice);

    public abstract Builder futurePayCashBack(FPCashBack futurePayCashBack);

    public abstract Builder shipmentType(String shipmentType);

    public abstract Builder storeCode(String storeCode);

    public abstract SimplesItem build();
  }
}
