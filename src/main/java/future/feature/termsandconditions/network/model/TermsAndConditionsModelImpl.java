/*
 * Concrete model behind TermsAndConditionsModel. Equality and hash code follow responseData, and
 * BuilderImpl refuses to build until responseData is set and non-null.
 */
package future.feature.termsandconditions.network.model;

final class TermsAndConditionsModelImpl extends TermsAndConditionsModel {

  private final String responseData;

  private TermsAndConditionsModelImpl(String responseData) {
    this.responseData = responseData;
  }

  @Override
  public String responseData() {
    return responseData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TermsAndConditionsModel, not just this class, and compares through the accessor.
    if (o instanceof TermsAndConditionsModel) {
      TermsAndConditionsModel that = (TermsAndConditionsModel) o;
      return responseData.equals(that.responseData());
    }
    return false;
  }

  /**
   * Models equal by responseData share its hash, which keeps hash code consistent with equals.
   */
  @Override
  public int hashCode() {
    // 0xf4243 is 1000003
    return responseData.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "TermsAndConditionsModel{responseData=" + responseData + "}";
  }

  static final class BuilderImpl extends Builder {

    private String responseData;

    @Override
    public TermsAndConditionsModel.Builder responseData(String answer) {
      // Null is rejected when set, so the check in build only catches a value that was never set.
      if (answer == null) {
        throw new NullPointerException("Null responseData");
      }
      responseData = answer;
      return this;
    }

    @Override
    public TermsAndConditionsModel build() {
      // Gathers the names of unset properties; with responseData unset the message reads "Missing
      // required properties: responseData".
      String missing = "";
      if (responseData == null) {
        missing = missing + " responseData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TermsAndConditionsModelImpl(responseData);
    }

  }
}
