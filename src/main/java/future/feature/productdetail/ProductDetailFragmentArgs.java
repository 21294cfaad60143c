/*
 * Holds the navigation arguments of the product detail screen in one map keyed by the strings the
 * fragment reads: product_item, sku, source and eventParams. Builder fills the map, the getters
 * cast values back out, and toBundle writes each present key into a Bundle as a Parcelable or
 * Serializable. equals, hashCode and toString cover all four values, and equals also requires both
 * sides to hold the same set of keys.
 */
package future.feature.productdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;

import java.io.Serializable;
import java.util.HashMap;

public class ProductDetailFragmentArgs implements NavArgs {
  /**
   * Raw map so values of different types share one store; through the getters an absent key and a
   * key mapped to null both read as null.
   */
  private final HashMap arguments = new HashMap();

  private ProductDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public ProductDetailsParams getEventParams() {
    return (ProductDetailsParams) arguments.get("eventParams");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ProductInfo getProductItem() {
    // Returns the value the Builder constructor put under this key, which it always sets, possibly
    // to null.
    return (ProductInfo) arguments.get("product_item");
  }

  @SuppressWarnings("unchecked")
  public String getSku() {
    return (String) arguments.get("sku");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SourceType getSource() {
    return (SourceType) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("product_item")) {
      ProductInfo productItem = (ProductInfo) arguments.get("product_item");
      // A null product goes through putParcelable; otherwise the interface the class implements,
      // checked at run time, picks the Bundle method.
      if (Parcelable.class.isAssignableFrom(ProductInfo.class) || productItem == null) {
        __result.putParcelable("product_item", (Parcelable) Parcelable.class.cast(productItem));
      } else if (Serializable.class.isAssignableFrom(ProductInfo.class)) {
        __result.putSerializable("product_item", (Serializable) Serializable.class.cast(productItem));
      } else {
        // Reached only when the value is non-null and its class is neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(ProductInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sku")) {
      String sku = (String) arguments.get("sku");
      // Strings need no type check; a null sku is stored as a null string under the key.
      __result.putString("sku", sku);
    }
    if (arguments.containsKey("source")) {
      SourceType source = (SourceType) arguments.get("source");
      if (Parcelable.class.isAssignableFrom(SourceType.class) || source == null) {
        __result.putParcelable("source", (Parcelable) Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(SourceType.class)) {
        __result.putSerializable("source", (Serializable) Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("eventParams")) {
      ProductDetailsParams eventParams = (ProductDetailsParams) arguments.get("eventParams");
      if (Parcelable.class.isAssignableFrom(ProductDetailsParams.class) || eventParams == null) {
        __result.putParcelable("eventParams", (Parcelable) Parcelable.class.cast(eventParams));
      } else if (Serializable.class.isAssignableFrom(ProductDetailsParams.class)) {
        __result.putSerializable("eventParams", (Serializable) Serializable.class.cast(eventParams));
      } else {
        throw new UnsupportedOperationException(ProductDetailsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductDetailFragmentArgs that = (ProductDetailFragmentArgs) object;
    if (arguments.containsKey("product_item") != that.arguments.containsKey("product_item")) {
      return false;
    }
    // Null-aware comparison: two nulls match, while one null and one value do not.
    if (getProductItem() != null ? !getProductItem().equals(that.getProductItem()) : that.getProductItem() != null) {
      return false;
    }
    if (arguments.containsKey("sku") != that.arguments.containsKey("sku")) {
      return false;
    }
    if (getSku() != null ? !getSku().equals(that.getSku()) : that.getSku() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("eventParams") != that.arguments.containsKey("eventParams")) {
      return false;
    }
    if (getEventParams() != null ? !getEventParams().equals(that.getEventParams()) : that.getEventParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values with multiplier 31, counting null as 0; equal args always hash alike
    // because both methods read the same getters.
    result = 31 * result + (getProductItem() != null ? getProductItem().hashCode() : 0);
    result = 31 * result + (getSku() != null ? getSku().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getEventParams() != null ? getEventParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductDetailFragmentArgs{"
        + "productItem=" + getProductItem()
        + ", sku=" + getSku()
        + ", source=" + getSource()
        + ", eventParams=" + getEventParams()
        + "}";
  }

  /**
   * Collects arguments before build: the product is required at construction, while source and
   * eventParams are optional.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ProductInfo productItem) {
      this.arguments.put("product_item", productItem);
    }

    @NonNull
    public ProductDetailFragmentArgs build() {
      // The constructor copies the entries with putAll, so later Builder calls do not change an
      // args object already built.
      ProductDetailFragmentArgs result = new ProductDetailFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSource(@NonNull SourceType source) {
      // Run-time check behind the NonNull annotation, which by itself does not stop a null.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setEventParams(ProductDetailsParams eventParams) {
      // Unlike source, null is accepted and stored, so toBundle still writes the eventParams key.
      this.arguments.put("eventParams", eventParams);
      return this;
    }
  }
}
