package future.feature.basket.network.model;

/**
 * Value fields of AttributesModel; NameValuePairParcel adds the parcel form.
 */
abstract class NameValuePair extends AttributesModel {
  private final String name;
  private final String value;

  NameValuePair(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override public String name() {
    return name;
  }

  @Override public String value() {
    return value;
  }
}
