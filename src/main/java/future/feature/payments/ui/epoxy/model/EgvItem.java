/*
 * Abstract parcelable EGV entry with name, code and value strings, assembled with the builder from
 * newBuilder, whose setters each return the builder so calls chain into build.
 */
package future.feature.payments.ui.epoxy.model;

import android.os.Parcelable;

public abstract class EgvItem implements Parcelable {

  public abstract String getName();

  public abstract String getCode();

  public abstract String getValue();

  /**
   * Each call returns a new builder instance, so values set on one builder do not carry over to
   * another.
   */
  public static EgvItem.EgvItemBuilder newBuilder() {
    return new StringTriple.AutoValue_EgvItem_Builder();
  }

  public static abstract class EgvItemBuilder {
    public abstract EgvItem.EgvItemBuilder setName(String name);

    public abstract EgvItem.EgvItemBuilder setCode(String code);

    public abstract EgvItem.EgvItemBuilder setValue(String value);

    public abstract EgvItem build();
  }

}
