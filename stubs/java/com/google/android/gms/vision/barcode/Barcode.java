// Stand-in for Mobile Vision's Barcode (play-services-vision is not served); only the members the app calls, with the real format values.
package com.google.android.gms.vision.barcode;

public class Barcode {

  public static final int EAN_13 = 32;
  public static final int QR_CODE = 256;

  public final int format;
  public final String displayValue;

  public Barcode(int format, String displayValue) {
    this.format = format;
    this.displayValue = displayValue;
  }
}
