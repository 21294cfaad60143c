/*
 * Immutable value that holds the terms text; instances come only from builder().
 */
package future.feature.termsandconditions.network.model;

public abstract class TermsAndConditionsModel {

  abstract public String responseData();

  public static Builder builder() {
    return new TermsAndConditionsModelImpl.BuilderImpl();
  }

  public abstract static class Builder {

    public abstract Builder responseData(String answer);

    public abstract TermsAndConditionsModel build();
  }
}
