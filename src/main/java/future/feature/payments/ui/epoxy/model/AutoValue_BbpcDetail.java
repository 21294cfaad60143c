/*
 * Holds a BbpcDetail's id and active flag, set once in the package-private constructor. equals
 * accepts any BbpcDetail subtype and reads it through its getters.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.Objects;

/**
 * Immutable BbpcDetail; compares by both values.
 */
final class AutoValue_BbpcDetail extends BbpcDetail {

  private final String bbpcId;
  private final boolean active;

  AutoValue_BbpcDetail(String bbpcId, boolean active) {
    this.bbpcId = bbpcId;
    this.active = active;
  }

  @Override
  public String getBbpcId() {
    return bbpcId;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BbpcDetail)) {
      return false;
    }
    BbpcDetail that = (BbpcDetail) o;
    return Objects.equals(bbpcId, that.getBbpcId())
        && active == that.isActive();
  }

  @Override
  public int hashCode() {
    // Hashes the same two values that equals compares, so two details of ("B1", true) get equal
    // hashes; a null id is allowed.
    return Objects.hash(bbpcId, active);
  }
}
