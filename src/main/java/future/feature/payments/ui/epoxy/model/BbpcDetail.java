/*
 * Abstract value of a BBPC id and an active flag, built through create.
 */
package future.feature.payments.ui.epoxy.model;

public abstract class BbpcDetail {
  public abstract String getBbpcId();
  public abstract boolean isActive();
  public static BbpcDetail create(String bbpcId,boolean isActive) {
    return new AutoValue_BbpcDetail(bbpcId, isActive);
  }
}
