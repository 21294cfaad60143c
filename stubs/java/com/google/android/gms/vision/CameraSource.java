// Stand-in for Mobile Vision's CameraSource (play-services-vision is not served): no camera here; codes come from BarcodeDetector.detect. Only the members the app calls.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {

  private boolean running;

  private CameraSource() {
  }

  public CameraSource start(SurfaceHolder holder) throws IOException {
    running = true;
    return this;
  }

  public void stop() {
    running = false;
  }

  public void release() {
    running = false;
  }

  public static class Builder {

    public Builder(Context context, Detector<?> detector) {
    }

    public Builder setRequestedPreviewSize(int width, int height) {
      return this;
    }

    public Builder setAutoFocusEnabled(boolean enabled) {
      return this;
    }

    public CameraSource build() {
      return new CameraSource();
    }
  }
}
