/*
 * Declares the immutable profile-header data and its Builder. build requires firstName,
 * contactNumber, lastName and the three boolean flags to be set. profileUrl, gender and email may
 * stay null.
 */
package future.feature.accounts.main.network.model;

public abstract class HeaderItem
{

  public abstract String firstName();
  public abstract String contactNumber();

  public abstract String profileUrl();

  public abstract String gender();

  public abstract boolean isMember();

  public abstract String lastName();

  public abstract String email();

  public abstract boolean isEmailVerified();

  public abstract boolean isEmailVerifyEnabledFromFirebase();

  /**
   * Returns a new builder on every call, so builders are never shared.
   */
  public static Builder builder() {
    return new HeaderItemImpl.Builder();
  }

  public static abstract class Builder {
    public abstract Builder firstName(String firstName);
    public abstract Builder contactNumber(String contactNumber);

    public abstract Builder profileUrl(String profileUrl);

    public abstract Builder gender(String gender);

    public abstract Builder isMember(boolean isMember);

    public abstract Builder lastName(String lastName);

    public abstract Builder email(String email);

    public abstract Builder isEmailVerified(boolean isVerified);

    public abstract Builder isEmailVerifyEnabledFromFirebase(boolean isEmailVerifyEnabledFromFirebase);

    public abstract HeaderItem build();
  }

}
