/*
 * Holds four scan-and-go payment values immutably and gives them value equality, hashing and a
 * readable string. The constructor rejects a null barcode store code or difference amount, so
 * every accessor returns non-null. The nested builder gathers values in nullable fields, and
 * build() passes them to ScanAndGoPaymentDataImpl, which adds parceling on top of this state.
 */
package future.feature.scan.network.model;

// Holds the payment values; parceling is left to the concrete subclass.
abstract class AutoValueScanAndGoPaymentData extends ScanAndGoPaymentData {

  private final boolean selfCheckout;
  private final boolean isPartialPayment;
  private final String barcodeStoreCode;
  private final String differenceAmount;

  AutoValueScanAndGoPaymentData(
      boolean selfCheckout, boolean isPartialPayment, String barcodeStoreCode, String differenceAmount) {
    this.selfCheckout = selfCheckout;
    this.isPartialPayment = isPartialPayment;
    // Both strings are required, so a null throws NullPointerException here instead of failing
    // later in equals or hashCode. That holds whether the null comes from the builder or is read
    // back from a parcel.
    if (barcodeStoreCode == null) {
      throw new NullPointerException("Null barcodeStoreCode");
    }
    this.barcodeStoreCode = barcodeStoreCode;
    if (differenceAmount == null) {
      throw new NullPointerException("Null differenceAmount");
    }
    this.differenceAmount = differenceAmount;
  }

  @Override
  public String barcodeStoreCode() {
    return barcodeStoreCode;
  }

  @Override
  public String differenceAmount() {
    return differenceAmount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ScanAndGoPaymentData is accepted and read through its accessors, so equality depends
    // only on the four values and not on the concrete class.
    if (o instanceof ScanAndGoPaymentData) {
      ScanAndGoPaymentData that = (ScanAndGoPaymentData) o;
      return this.selfCheckout == that.selfCheckout()
          && this.isPartialPayment == that.isPartialPayment()
          && this.barcodeStoreCode.equals(that.barcodeStoreCode())
          && this.differenceAmount.equals(that.differenceAmount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. Booleans use
    // 1231 for true and 1237 for false, matching Boolean.hashCode. Equal objects share all four
    // values and so get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= selfCheckout ? 1231 : 1237;
    h *= 1000003;
    h ^= isPartialPayment ? 1231 : 1237;
    h *= 1000003;
    h ^= barcodeStoreCode.hashCode();
    h *= 1000003;
    h ^= differenceAmount.hashCode();
    return h;
  }

  @Override
  public boolean isPartialPayment() {
    return isPartialPayment;
  }

  @Override
  public boolean selfCheckout() {
    return selfCheckout;
  }

  @Override
  public String toString() {
    return "ScanAndGoPaymentData{"
        + "selfCheckout=" + selfCheckout + ", "
        + "isPartialPayment=" + isPartialPayment + ", "
        + "barcodeStoreCode=" + barcodeStoreCode + ", "
        + "differenceAmount=" + differenceAmount
        + "}";
  }

  static final class AutoValueBuilder
      extends ScanAndGoPaymentData.Builder {

    /**
     * Boxed so that null means the value was never set, which a primitive false could not show.
     */
    private Boolean partialPaymentFlag;
    private String barcodeStoreCodeField;
    private String differenceAmountField;
    private Boolean selfCheckoutFlag;

    @Override
    public ScanAndGoPaymentData build() {
      // Each unset field appends its name with a leading space, so with only the two strings unset
      // the message reads "Missing required properties: barcodeStoreCode differenceAmount".
      String missing = "";
      if (this.selfCheckoutFlag == null) {
        missing += " selfCheckout";
      }
      if (this.partialPaymentFlag == null) {
        missing += " isPartialPayment";
      }
      if (this.barcodeStoreCodeField == null) {
        missing += " barcodeStoreCode";
      }
      if (this.differenceAmountField == null) {
        missing += " differenceAmount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ScanAndGoPaymentDataImpl(
          this.selfCheckoutFlag, this.partialPaymentFlag, this.barcodeStoreCodeField, this.differenceAmountField);
    }

    @Override
    public Builder setBarcodeStoreCode(String barcodeStoreCode) {
      // Null is refused at once, so build() only sees a missing string when this setter was never
      // called.
      if (barcodeStoreCode == null) {
        throw new NullPointerException("Null barcodeStoreCode");
      }
      this.barcodeStoreCodeField = barcodeStoreCode;
      return this;
    }

    @Override
    public Builder setDifferenceAmount(String differenceAmount) {
      if (differenceAmount == null) {
        throw new NullPointerException("Null differenceAmount");
      }
      this.differenceAmountField = differenceAmount;
      return this;
    }

    @Override
    public Builder setIsPartialPayment(boolean partialPayment) {
      this.partialPaymentFlag = partialPayment;
      return this;
    }

    @Override
    public Builder setSelfCheckout(boolean selfCheckout) {
      this.selfCheckoutFlag = selfCheckout;
      return this;
    }
  }
}
