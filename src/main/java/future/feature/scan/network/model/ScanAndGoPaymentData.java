/*
 * Declares the public parcelable payment type and its builder, so callers build values without
 * seeing the concrete class.
 */
package future.feature.scan.network.model;

import android.os.Parcelable;

public abstract class ScanAndGoPaymentData implements Parcelable {

  public abstract boolean selfCheckout();

  public abstract boolean isPartialPayment();

  public abstract String barcodeStoreCode();

  public abstract String differenceAmount();

  /**
   * The builder starts with both flags false and both strings empty, so build() succeeds even when
   * the caller sets nothing.
   */
  public static ScanAndGoPaymentData.Builder builder() {
    return new AutoValueScanAndGoPaymentData.AutoValueBuilder()
        .setBarcodeStoreCode("")
        .setSelfCheckout(false)
        .setIsPartialPayment(false)
        .setDifferenceAmount("");
  }

  public abstract static class Builder {
    public abstract ScanAndGoPaymentData.Builder setSelfCheckout(boolean selfCheckout);

    public abstract ScanAndGoPaymentData.Builder setIsPartialPayment(boolean partialPayment);

    public abstract ScanAndGoPaymentData.Builder setBarcodeStoreCode(String barcodeStoreCode);

    public abstract ScanAndGoPaymentData.Builder setDifferenceAmount(String differenceAmount);

    public abstract ScanAndGoPaymentData build();
  }
}
