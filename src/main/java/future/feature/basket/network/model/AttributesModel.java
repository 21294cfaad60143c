/*
 * Creates name/value attributes of a product; create() is the only factory shown and returns a
 * NameValuePairParcel holding both values.
 */
package future.feature.basket.network.model;

import android.os.Parcelable;

/**
 * One name/value attribute of a product.
 */
public abstract class AttributesModel implements Parcelable {
  public abstract String name();

  public abstract String value();

  public static AttributesModel create(String name, String value) {
    return new NameValuePairParcel(name, value);
  }
}
