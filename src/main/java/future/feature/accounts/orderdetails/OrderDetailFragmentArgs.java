/*
 * Typed navigation arguments for the order-detail screen: a required order number and an optional
 * SourceType. fromBundle parses and checks a Bundle, toBundle writes the present values back, and
 * the builder creates instances in code. Every accessor reads one shared map keyed by argument
 * name, so a key's presence, not just its value, tells whether the argument was supplied.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderDetailFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to value; only the keys "orderNumber" and "source" are ever put.
   */
  private final HashMap values = new HashMap();

  private OrderDetailFragmentArgs() {
  }

  private OrderDetailFragmentArgs(HashMap map) {
    values.putAll(map);
  }

  /**
   * The order number is required and must be non-null, or IllegalArgumentException is thrown. The
   * source is optional, but if the key is present it must be non-null.
   */
  @NonNull
  public static OrderDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
    // Sets the class loader so the source value can be read back from the bundle as a SourceType.
    bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderNumber")) {
      String orderNumber;
      orderNumber = bundle.getString("orderNumber");
      if (orderNumber == null) {
        throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("orderNumber", orderNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      SourceType source;
      // The source is read only when SourceType is Parcelable or Serializable; otherwise
      // UnsupportedOperationException is thrown.
      if (Parcelable.class.isAssignableFrom(SourceType.class) || Serializable.class.isAssignableFrom(SourceType.class)) {
        source = (SourceType) bundle.get("source");
      } else {
        throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("source", source);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SourceType getSource() {
    return (SourceType) values.get("source");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOrderNumber() {
    return (String) values.get("orderNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("orderNumber")) {
      String orderNumber = (String) values.get("orderNumber");
      __result.putString("orderNumber", orderNumber);
    }
    if (values.containsKey("source")) {
      SourceType source = (SourceType) values.get("source");
      if (Parcelable.class.isAssignableFrom(SourceType.class) || source == null) {
        __result.putParcelable("source", (Parcelable) Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(SourceType.class)) {
        __result.putSerializable("source", (Serializable) Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
    if (values.containsKey("orderNumber") != that.values.containsKey("orderNumber")) {
      return false;
    }
    if (getOrderNumber() != null ? !getOrderNumber().equals(that.getOrderNumber()) : that.getOrderNumber() != null) {
      return false;
    }
    if (values.containsKey("source") != that.values.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderDetailFragmentArgs{"
        + "orderNumber=" + getOrderNumber()
        + ", source=" + getSource()
        + "}";
  }

  /**
   * The order number is required when the builder is created and the source is optional. build
   * copies the map, so a setSource call after build does not change instances already built.
   */
  public static class OrderDetailFragmentArgsBuilder {
    private final HashMap values = new HashMap();

    public OrderDetailFragmentArgsBuilder(@NonNull String orderNumber) {
      if (orderNumber == null) {
        throw new IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.");
      }
      this.values.put("orderNumber", orderNumber);
    }

    @NonNull
    public OrderDetailFragmentArgs build() {
      OrderDetailFragmentArgs result = new OrderDetailFragmentArgs(values);
      return result;
    }

    @NonNull
    public OrderDetailFragmentArgsBuilder setSource(@NonNull SourceType source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.values.put("source", source);
      return this;
    }
  }
}
