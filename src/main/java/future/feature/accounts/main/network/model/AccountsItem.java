/*
 * Declares an immutable accounts-screen row with a title, a subtitle, a drawable id and a
 * visibility flag. create returns the one concrete implementation.
 */
package future.feature.accounts.main.network.model;

public abstract class AccountsItem
{

  public abstract String title();

  public abstract String subTitle();

  public abstract int imgDrawable();

  public abstract boolean isVisible();

  public static AccountsItemImpl create(String title, String subTitle, int imgDrawable, boolean isVisible) {
    return new AccountsItemImpl(title, subTitle, imgDrawable, isVisible);
  }

}
