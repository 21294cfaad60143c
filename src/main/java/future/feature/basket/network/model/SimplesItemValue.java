/*
 * Holds thirteen item values, such as quantity, pack size, prices, image lists, SKU and store
 * code, as an immutable value whose constructor rejects null for nine of them. Only
 * nonMemberNearestPrice, futurePayCashBack and shipmentType may be null. equals, hashCode and
 * toString test those three for null and call the others' methods directly. The nested builder
 * checks for null at each setter and again in build, which also requires availableQuantity to have
 * been set, and then hands the values to ProductPriceInfo. Lists are stored by reference and never
 * copied.
 */
package future.feature.basket.network.model;

import future.feature.cart.network.model.FPCashBack;

import java.util.List;

/**
 * Abstract, so it is only instantiated through a subclass.
 */
abstract class SimplesItemValue extends SimplesItem {

  /**
   * A primitive int, so it is never null here. The builder tracks whether it was set with a boxed
   * Integer instead.
   */
  private final int availableQuantity;
  private final String packSize;
  private final List<String> promotions;
  private final List<String> images;
  private final List<String> mobileImages;
  private final String nearestPrice;
  private final String price;
  private final String specialPrice;
  private final String sku;
  private final String nonMemberNearestPrice;
  private final FPCashBack futurePayCashBack;
  private final String shipmentType;
  private final String storeCode;

  /**
   * Checks run in parameter order, and the first null throws a NullPointerException naming that
   * field. With both packSize and sku null, for example, the message is "Null packSize". Fields
   * assigned before the failing check are discarded along with the half-built object.
   */
  SimplesItemValue(int availableQuantity, String packSize, List<String> promotions,
      List<String> images, List<String> mobileImages, String nearestPrice, String price,
      String specialPrice, String sku, String nonMemberNearestPrice,
      FPCashBack futurePayCashBack, String shipmentType, String storeCode) {
    this.availableQuantity = availableQuantity;
    if (packSize == null) {
      throw new NullPointerException("Null packSize");
    }
    this.packSize = packSize;
    if (promotions == null) {
      throw new NullPointerException("Null promotions");
    }
    this.promotions = promotions;
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
    if (mobileImages == null) {
      throw new NullPointerException("Null mobileImages");
    }
    this.mobileImages = mobileImages;
    if (nearestPrice == null) {
      throw new NullPointerException("Null nearestPrice");
    }
    this.nearestPrice = nearestPrice;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (specialPrice == null) {
      throw new NullPointerException("Null specialPrice");
    }
    this.specialPrice = specialPrice;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    // These three are stored without a check and are the only fields allowed to be null.
    this.nonMemberNearestPrice = nonMemberNearestPrice;
    this.futurePayCashBack = futurePayCashBack;
    this.shipmentType = shipmentType;
    if (storeCode == null) {
      throw new NullPointerException("Null storeCode");
    }
    this.storeCode = storeCode;
  }

  /**
   * Getters return stored references, so each list is the same instance passed to the constructor.
   */
  @Override
  public int getAvailableQuantity() {
    return availableQuantity;
  }

  @Override
  public FPCashBack getFuturePayCashBack() {
    return futurePayCashBack;
  }

  @Override
  public List<String> getImages() {
    return images;
  }

  @Override
  public List<String> getMobileImages() {
    return mobileImages;
  }

  @Override
  public String getNearestPrice() {
    return nearestPrice;
  }

  @Override
  public String getNonMemberNearestPrice() {
    return nonMemberNearestPrice;
  }

  @Override
  public String getPackSize() {
    return packSize;
  }

  @Override
  public String getPrice() {
    return price;
  }

  @Override
  public List<String> getPromotions() {
    return promotions;
  }

  @Override
  public String getShipmentType() {
    return shipmentType;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public String getSpecialPrice() {
    return specialPrice;
  }

  @Override
  public String getStoreCode() {
    return storeCode;
  }

  /**
   * Labels the output SimplesItem. Absent nullable fields print as null.
   */
  @Override
  public String toString() {
    return "SimplesItem{"
        + "availableQuantity=" + availableQuantity + ", "
        + "packSize=" + packSize + ", "
        + "promotions=" + promotions + ", "
        + "images=" + images + ", "
        + "mobileImages=" + mobileImages + ", "
        + "nearestPrice=" + nearestPrice + ", "
        + "price=" + price + ", "
        + "specialPrice=" + specialPrice + ", "
        + "sku=" + sku + ", "
        + "nonMemberNearestPrice=" + nonMemberNearestPrice + ", "
        + "futurePayCashBack=" + futurePayCashBack + ", "
        + "shipmentType=" + shipmentType + ", "
        + "storeCode=" + storeCode
        + "}";
  }

  /**
   * Accepts any SimplesItem and reads the other side through its getters. The nine null-checked
   * fields call equals directly on this object's value, which the constructor's checks make
   * possible. The three nullable ones are compared null-to-null. If the other object returns null
   * for a required field, the direct equals yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SimplesItem) {
      SimplesItem that = (SimplesItem) o;
      return (this.availableQuantity == that.getAvailableQuantity())
           && (this.packSize.equals(that.getPackSize()))
           && (this.promotions.equals(that.getPromotions()))
           && (this.images.equals(that.getImages()))
           && (this.mobileImages.equals(that.getMobileImages()))
           && (this.nearestPrice.equals(that.getNearestPrice()))
           && (this.price.equals(that.getPrice()))
           && (this.specialPrice.equals(that.getSpecialPrice()))
           && (this.sku.equals(that.getSku()))
           && ((this.nonMemberNearestPrice == null) ? (that.getNonMemberNearestPrice() == null) : this.nonMemberNearestPrice.equals(that.getNonMemberNearestPrice()))
           && ((this.futurePayCashBack == null) ? (that.getFuturePayCashBack() == null) : this.futurePayCashBack.equals(that.getFuturePayCashBack()))
           && ((this.shipmentType == null) ? (that.getShipmentType() == null) : this.shipmentType.equals(that.getShipmentType()))
           && (this.storeCode.equals(that.getStoreCode()));
    }
    return false;
  }

  /**
   * Uses the same field order as equals: multiply by 1000003, then XOR the next field's hash, with
   * int overflow wrapping. Required fields are hashed without a null test, and the three nullable
   * ones contribute 0 when null. For example, with availableQuantity 5, the first step gives
   * 1000003 XOR 5 = 1000006.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= availableQuantity;
    h *= 1000003;
    h ^= packSize.hashCode();
    h *= 1000003;
    h ^= promotions.hashCode();
    h *= 1000003;
    h ^= images.hashCode();
    h *= 1000003;
    h ^= mobileImages.hashCode();
    h *= 1000003;
    h ^= nearestPrice.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= specialPrice.hashCode();
    h *= 1000003;
    h ^= sku.hashCode();
    h *= 1000003;
    h ^= (nonMemberNearestPrice == null) ? 0 : nonMemberNearestPrice.hashCode();
    h *= 1000003;
    h ^= (futurePayCashBack == null) ? 0 : futurePayCashBack.hashCode();
    h *= 1000003;
    h ^= (shipmentType == null) ? 0 : shipmentType.hashCode();
    h *= 1000003;
    h ^= storeCode.hashCode();
    return h;
  }

  /**
   * A boxed availableQuantity lets build detect that it was never set, since a primitive would
   * default to 0. Required reference setters reject null at once, so a bad value fails at the call
   * site rather than at build.
   */
  static final class SimplesItemValueBuilder extends Builder {
    private Integer availableQuantity;
    private String packSize;
    private List<String> promotions;
    private List<String> images;
    private List<String> mobileImages;
    private String nearestPrice;
    private String price;
    private String specialPrice;
    private String sku;
    private String nonMemberNearestPrice;
    private FPCashBack futurePayCashBack;
    private String shipmentType;
    private String storeCode;
    @Override
    public Builder availableQuantity(int availableQuantity) {
      this.availableQuantity = availableQuantity;
      return this;
    }
    @Override
    public Builder packSize(String packSize) {
      if (packSize == null) {
        throw new NullPointerException("Null packSize");
      }
      this.packSize = packSize;
      return this;
    }
    @Override
    public Builder promotions(List<String> promotions) {
      if (promotions == null) {
        throw new NullPointerException("Null promotions");
      }
      this.promotions = promotions;
      return this;
    }
    @Override
    public Builder images(List<String> images) {
      if (images == null) {
        throw new NullPointerException("Null images");
      }
      this.images = images;
      return this;
    }
    @Override
    public Builder mobileImages(List<String> mobileImages) {
      if (mobileImages == null) {
        throw new NullPointerException("Null mobileImages");
      }
      this.mobileImages = mobileImages;
      return this;
    }
    @Override
    public Builder nearestPrice(String nearestPrice) {
      if (nearestPrice == null) {
        throw new NullPointerException("Null nearestPrice");
      }
      this.nearestPrice = nearestPrice;
      return this;
    }
    @Override
    public Builder price(String price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public Builder specialPrice(String specialPrice) {
      if (specialPrice == null) {
        throw new NullPointerException("Null specialPrice");
      }
      this.specialPrice = specialPrice;
      return this;
    }
    @Override
    public Builder sku(String sku) {
      if (sku == null) {
        throw new NullPointerException("Null sku");
      }
      this.sku = sku;
      return this;
    }
    /**
     * The three nullable properties have setters without checks. Leaving them unset passes null
     * on.
     */
    @Override
    public Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
      this.nonMemberNearestPrice = nonMemberNearestPrice;
      return this;
    }
    @Override
    public Builder futurePayCashBack(FPCashBack futurePayCashBack) {
      this.futurePayCashBack = futurePayCashBack;
      return this;
    }
    @Override
    public Builder shipmentType(String shipmentType) {
      this.shipmentType = shipmentType;
      return this;
    }
    @Override
    public Builder storeCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }
    /**
     * Because the setters already refuse null, a required field is null here only when its setter
     * was never called. Every missing name is appended before throwing. A builder with only sku
     * set therefore reports "Missing required properties: availableQuantity packSize promotions
     * images mobileImages nearestPrice price specialPrice storeCode".
     */
    @Override
    public SimplesItem build() {
      String missing = "";
      if (this.availableQuantity == null) {
        missing += " availableQuantity";
      }
      if (this.packSize == null) {
        missing += " packSize";
      }
      if (this.promotions == null) {
        missing += " promotions";
      }
      if (this.images == null) {
        missing += " images";
      }
      if (this.mobileImages == null) {
        missing += " mobileImages";
      }
      if (this.nearestPrice == null) {
        missing += " nearestPrice";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.specialPrice == null) {
        missing += " specialPrice";
      }
      if (this.sku == null) {
        missing += " sku";
      }
      if (this.storeCode == null) {
        missing += " storeCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // ProductPriceInfo receives the collected values in the same order as this class's
      // constructor declares them. The required ones are already known to be non-null.
      return new ProductPriceInfo(
          this.availableQuantity,
          this.packSize,
          this.promotions,
          this.images,
          this.mobileImages,
          this.nearestPrice,
          this.price,
          this.specialPrice,
          this.sku,
          this.nonMemberNearestPrice,
          this.futurePayCashBack,
          this.shipmentType,
          this.storeCode);
    }
  }

}
