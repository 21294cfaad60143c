/*
 * Value implementation of AccountsItem. Its fields are fixed at construction, and equals and
 * hashCode use all four.
 */
package future.feature.accounts.main.network.model;

public final class AccountsItemImpl extends AccountsItem {
  private final String title;
  private final String subTitle;
  private final int imgDrawable;
  private final boolean isVisible;

  AccountsItemImpl(String title,
      String subTitle,
      int imgDrawable,
      boolean isVisible) {
    // The title is required because equals and hashCode call methods on it. subTitle may be null.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.subTitle = subTitle;
    this.imgDrawable = imgDrawable;
    this.isVisible = isVisible;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subTitle() {
    return subTitle;
  }

  @Override
  public int imgDrawable() {
    return imgDrawable;
  }

  @Override
  public boolean isVisible() {
    return isVisible;
  }

  @Override
  public String toString() {
    return "AccountsItem{title=" + title + ", subTitle=" + subTitle + ", imgDrawable=" + imgDrawable
        + ", isVisible=" + isVisible + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AccountsItem, not only this class, by comparing through the accessors. subTitle
    // is compared null-safely.
    if (o instanceof AccountsItem) {
      AccountsItem that = (AccountsItem) o;
      return title.equals(that.title())
          && (subTitle == null ? that.subTitle() == null : subTitle.equals(that.subTitle()))
          && imgDrawable == that.imgDrawable()
          && isVisible == that.isVisible();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field. A null subTitle adds 0, and the
    // boolean adds 1231 or 1237, the same values as Boolean.hashCode.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= (subTitle == null) ? 0 : subTitle.hashCode();
    h *= 1000003;
    h ^= imgDrawable;
    h *= 1000003;
    h ^= isVisible ? 1231 : 1237;
    return h;
  }
}
