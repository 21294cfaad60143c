// Stand-in for Mobile Vision's Detector (play-services-vision is not served): hands detected items to the app's processor; only the members the app calls.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

  private Processor<T> processor;
  private boolean released;

  public void setProcessor(Processor<T> processor) {
    this.processor = processor;
  }

  public void release() {
    released = true;
    if (processor != null) {
      processor.release();
    }
  }

  /** Stand-in: what a camera frame with these items in view produces. */
  protected void deliver(SparseArray<T> items) {
    if (!released && processor != null) {
      processor.receiveDetections(new Detections<>(items));
    }
  }

  public interface Processor<T> {
    void release();

    void receiveDetections(Detections<T> detections);
  }

  public static class Detections<T> {
    private final SparseArray<T> items;

    Detections(SparseArray<T> items) {
      this.items = items;
    }

    public SparseArray<T> getDetectedItems() {
      return items;
    }
  }
}
