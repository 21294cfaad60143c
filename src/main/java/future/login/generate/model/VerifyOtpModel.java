package future.login.generate.model;

/**
 * A verified login: the shop's customer id and whether the customer has a FuturePay wallet ("1").
 */
public final class VerifyOtpModel {

  private final String customerId;
  private final String fpCustomer;

  public VerifyOtpModel(String customerId, String fpCustomer) {
    this.customerId = customerId;
    this.fpCustomer = fpCustomer;
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getFpCustomer() {
    return fpCustomer;
  }
}
