// Stand-in for Mobile Vision's MultiProcessor (play-services-vision is not served): one tracker per detected item; only the members the app calls.
package com.google.android.gms.vision;

import android.util.SparseArray;

public class MultiProcessor<T> implements Detector.Processor<T> {

  private final Factory<T> factory;
  private final SparseArray<Tracker<T>> trackers = new SparseArray<>();

  private MultiProcessor(Factory<T> factory) {
    this.factory = factory;
  }

  @Override
  public void release() {
    trackers.clear();
  }

  @Override
  public void receiveDetections(Detector.Detections<T> detections) {
    SparseArray<T> items = detections.getDetectedItems();
    for (int i = 0; i < items.size(); i++) {
      int id = items.keyAt(i);
      T item = items.valueAt(i);
      // A fresh tracker and onNewItem come with every delivery, even for a known id, where the
      // real one sends onUpdate.
      Tracker<T> tracker = factory.create(item);
      trackers.put(id, tracker);
      tracker.onNewItem(id, item);
    }
  }

  public interface Factory<T> {
    Tracker<T> create(T item);
  }

  public static class Builder<T> {
    private final Factory<T> factory;

    public Builder(Factory<T> factory) {
      this.factory = factory;
    }

    public MultiProcessor<T> build() {
      return new MultiProcessor<>(factory);
    }
  }
}
