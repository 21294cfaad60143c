// Stand-in for Mobile Vision's BarcodeDetector (play-services-vision is not served): a run or test "shows the camera a code" with detect(format, value), which reaches every live detector reading that format; only the members the app calls.
package com.google.android.gms.vision.barcode;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.util.ArrayList;
import java.util.List;

public class BarcodeDetector extends Detector<Barcode> {

  private static final List<BarcodeDetector> LIVE = new ArrayList<>();
  private static int nextId;

  private final int formats;

  private BarcodeDetector(int formats) {
    this.formats = formats;
  }

  @Override
  public void release() {
    super.release();
    synchronized (LIVE) {
      LIVE.remove(this);
    }
  }

  /** Stand-in hook: a code of this format comes into view of the camera. */
  public static void detect(int format, String displayValue) {
    List<BarcodeDetector> detectors;
    synchronized (LIVE) {
      detectors = new ArrayList<>(LIVE);
    }
    for (BarcodeDetector detector : detectors) {
      if (detector.formats == 0 || (detector.formats & format) != 0) {
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(nextId++, new Barcode(format, displayValue));
        detector.deliver(items);
      }
    }
  }

  public static class Builder {
    private int formats;

    public Builder(android.content.Context context) {
    }

    public Builder setBarcodeFormats(int formats) {
      this.formats = formats;
      return this;
    }

    public BarcodeDetector build() {
      BarcodeDetector detector = new BarcodeDetector(formats);
      synchronized (LIVE) {
        LIVE.add(detector);
      }
      return detector;
    }
  }
}
