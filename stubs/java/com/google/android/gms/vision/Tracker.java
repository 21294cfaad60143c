// Stand-in for Mobile Vision's Tracker (play-services-vision is not served); only the members the app calls.
package com.google.android.gms.vision;

public class Tracker<T> {

  public void onNewItem(int id, T item) {
  }
}
