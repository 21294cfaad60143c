/*
 * Stores an EgvItem as three final strings fixed at construction. It exposes them both through the
 * EgvItem getters (name, code, value) and through package-private positional getters. The nested
 * builder collects name, code and value and hands them in that order to a ParcelableTriple.
 */
package future.feature.payments.ui.epoxy.model;

/**
 * An EgvItem held as three strings: name is the first, code the second and value the third.
 */
abstract class StringTriple extends EgvItem {

  private final String first;
  private final String second;
  private final String third;

  StringTriple(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  String getFirst() {
    return first;
  }

  String getSecond() {
    return second;
  }

  String getThird() {
    return third;
  }

  @Override
  public String getName() {
    return first;
  }

  @Override
  public String getCode() {
    return second;
  }

  @Override
  public String getValue() {
    return third;
  }

  /**
   * Fields start null, so calling build() without a setter passes null for that part. Each setter
   * returns the same builder so calls can be chained.
   */
  static final class AutoValue_EgvItem_Builder extends EgvItem.EgvItemBuilder {
    private String name;
    private String code;
    private String value;

    @Override
    public EgvItem.EgvItemBuilder setName(String name) {
      this.name = name;
      return this;
    }

    @Override
    public EgvItem.EgvItemBuilder setCode(String code) {
      this.code = code;
      return this;
    }

    @Override
    public EgvItem.EgvItemBuilder setValue(String value) {
      this.value = value;
      return this;
    }

    @Override
    public EgvItem build() {
      return new ParcelableTriple(name, code, value);
    }
  }
}
