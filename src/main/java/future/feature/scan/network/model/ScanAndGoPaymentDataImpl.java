/*
 * Adds Android parceling to the payment value. writeToParcel writes the two flags as ints and then
 * the two strings, and CREATOR reads them back in that same order to rebuild an instance.
 */
package future.feature.scan.network.model;

import android.os.Parcel;

final class ScanAndGoPaymentDataImpl extends AutoValueScanAndGoPaymentData {

  public static final Creator<ScanAndGoPaymentDataImpl> CREATOR =
      new Creator<ScanAndGoPaymentDataImpl>() {
        @Override
        public ScanAndGoPaymentDataImpl createFromParcel(Parcel in) {
          // Reads must follow the write order exactly, and any int other than 1 becomes false.
          return new ScanAndGoPaymentDataImpl(
              (in.readInt() == 1),
              (in.readInt() == 1),
              in.readString(),
              in.readString());
        }

        @Override
        public ScanAndGoPaymentDataImpl[] newArray(int size) {
          return new ScanAndGoPaymentDataImpl[size];
        }
      };

  ScanAndGoPaymentDataImpl(boolean selfCheckout, boolean isPartialPayment, String barcodeStoreCode, String differenceAmount) {
    super(selfCheckout, isPartialPayment, barcodeStoreCode, differenceAmount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(selfCheckout() ? 1 : 0);
    dest.writeInt(isPartialPayment() ? 1 : 0);
    dest.writeString(barcodeStoreCode());
    dest.writeString(differenceAmount());
  }

  @Override
  public int describeContents() {
    // Zero, as no file descriptors are written.
    return 0;
  }
}
