/*
 * Holds one profile-header snapshot, built through a Builder that tracks which required values
 * were set. The setters for firstName, contactNumber and lastName reject null, and build checks
 * them again. The builder stores the three booleans boxed, so one left unset is null and gets
 * reported. equals and hashCode cover all nine fields, comparing profileUrl, gender and email
 * null-safely.
 */
package future.feature.accounts.main.network.model;

final class HeaderItemImpl extends HeaderItem {
  private final String firstName;
  private final String contactNumber;
  private final String profileUrl;
  private final String gender;
  private final boolean isMember;
  private final String lastName;
  private final String email;
  private final boolean isEmailVerified;
  private final boolean isEmailVerifyEnabledFromFirebase;

  /**
   * Private, so the only way to get an instance is build, after its checks.
   */
  private HeaderItemImpl(String firstName,
      String contactNumber,
      String profileUrl,
      String gender,
      boolean isMember,
      String lastName,
      String email,
      boolean isEmailVerified,
      boolean isEmailVerifyEnabledFromFirebase) {
    this.firstName = firstName;
    this.contactNumber = contactNumber;
    this.profileUrl = profileUrl;
    this.gender = gender;
    this.isMember = isMember;
    this.lastName = lastName;
    this.email = email;
    this.isEmailVerified = isEmailVerified;
    this.isEmailVerifyEnabledFromFirebase = isEmailVerifyEnabledFromFirebase;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String contactNumber() {
    return contactNumber;
  }

  @Override
  public String profileUrl() {
    return profileUrl;
  }

  @Override
  public String gender() {
    return gender;
  }

  @Override
  public boolean isMember() {
    return isMember;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public boolean isEmailVerified() {
    return isEmailVerified;
  }

  @Override
  public boolean isEmailVerifyEnabledFromFirebase() {
    return isEmailVerifyEnabledFromFirebase;
  }

  @Override
  public String toString() {
    return "HeaderItem{firstName=" + firstName + ", contactNumber=" + contactNumber
        + ", profileUrl=" + profileUrl + ", gender=" + gender
        + ", isMember=" + isMember + ", lastName=" + lastName + ", email=" + email
        + ", isEmailVerified=" + isEmailVerified
        + ", isEmailVerifyEnabledFromFirebase=" + isEmailVerifyEnabledFromFirebase + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeaderItem) {
      HeaderItem that = (HeaderItem) o;
      // Calls equals directly on firstName, contactNumber and lastName, which build guarantees are
      // non-null. Any HeaderItem is accepted and compared through its accessors.
      return firstName.equals(that.firstName())
          && contactNumber.equals(that.contactNumber())
          && (profileUrl == null ? that.profileUrl() == null : profileUrl.equals(that.profileUrl()))
          && (gender == null ? that.gender() == null : gender.equals(that.gender()))
          && isMember == that.isMember()
          && lastName.equals(that.lastName())
          && (email == null ? that.email() == null : email.equals(that.email()))
          && isEmailVerified == that.isEmailVerified()
          && isEmailVerifyEnabledFromFirebase == that.isEmailVerifyEnabledFromFirebase();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme for each field: multiply by 1000003, then XOR. Null strings add 0, and
    // booleans add 1231 for true or 1237 for false.
    int h = 1;
    h *= 1000003;
    h ^= firstName.hashCode();
    h *= 1000003;
    h ^= contactNumber.hashCode();
    h *= 1000003;
    h ^= (profileUrl == null) ? 0 : profileUrl.hashCode();
    h *= 1000003;
    h ^= (gender == null) ? 0 : gender.hashCode();
    h *= 1000003;
    h ^= isMember ? 1231 : 1237;
    h *= 1000003;
    h ^= lastName.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= isEmailVerified ? 1231 : 1237;
    h *= 1000003;
    h ^= isEmailVerifyEnabledFromFirebase ? 1231 : 1237;
    return h;
  }

  /**
   * Each setter returns this for chaining and may be called again. The last value wins.
   */
  static final class Builder extends HeaderItem.Builder {
    private String firstName;
    private String contactNumber;
    private String profileUrl;
    private String gender;
    /**
     * Boxed so that null means never set. build throws if it is still null.
     */
    private Boolean isMember;
    private String lastName;
    private String email;
    private Boolean isEmailVerified;
    private Boolean isEmailVerifyEnabledFromFirebase;

    Builder() {
    }

    @Override
    public HeaderItem.Builder firstName(String firstName) {
      // Rejects null right away, so build's firstName check only fires when this setter was never
      // called.
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }

    @Override
    public HeaderItem.Builder contactNumber(String contactNumber) {
      if (contactNumber == null) {
        throw new NullPointerException("Null contactNumber");
      }
      this.contactNumber = contactNumber;
      return this;
    }

    @Override
    public HeaderItem.Builder profileUrl(String profileUrl) {
      this.profileUrl = profileUrl;
      return this;
    }

    @Override
    public HeaderItem.Builder gender(String gender) {
      this.gender = gender;
      return this;
    }

    @Override
    public HeaderItem.Builder isMember(boolean isMember) {
      this.isMember = isMember;
      return this;
    }

    @Override
    public HeaderItem.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }

    @Override
    public HeaderItem.Builder email(String email) {
      this.email = email;
      return this;
    }

    @Override
    public HeaderItem.Builder isEmailVerified(boolean isEmailVerified) {
      this.isEmailVerified = isEmailVerified;
      return this;
    }

    @Override
    public HeaderItem.Builder isEmailVerifyEnabledFromFirebase(boolean isEmailVerifyEnabledFromFirebase) {
      this.isEmailVerifyEnabledFromFirebase = isEmailVerifyEnabledFromFirebase;
      return this;
    }

    @Override
    public HeaderItem build() {
      // Collects every missing name before throwing. For example, a builder with only firstName
      // and contactNumber set fails with "Missing required properties: isMember lastName
      // isEmailVerified isEmailVerifyEnabledFromFirebase".
      String missing = "";
      if (firstName == null) {
        missing += " firstName";
      }
      if (contactNumber == null) {
        missing += " contactNumber";
      }
      if (isMember == null) {
        missing += " isMember";
      }
      if (lastName == null) {
        missing += " lastName";
      }
      if (isEmailVerified == null) {
        missing += " isEmailVerified";
      }
      if (isEmailVerifyEnabledFromFirebase == null) {
        missing += " isEmailVerifyEnabledFromFirebase";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the Boolean fields here. None can be null, because the checks above threw for any
      // unset one.
      return new HeaderItemImpl(
          firstName,
          contactNumber,
          profileUrl,
          gender,
          isMember,
          lastName,
          email,
          isEmailVerified,
          isEmailVerifyEnabledFromFirebase);
    }
  }
}
