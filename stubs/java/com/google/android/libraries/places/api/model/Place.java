// Stand-in for the Google Places SDK (not served): a fetched place; only the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place with its name and coordinates.
 */
public final class Place {

  /** The details a fetch may ask for. */
  public enum Field {
    ID,
    NAME,
    LAT_LNG,
    ADDRESS_COMPONENTS
  }

  private final String id;
  private final String name;
  private final LatLng latLng;

  public Place(String id, String name, LatLng latLng) {
    this.id = id;
    this.name = name;
    this.latLng = latLng;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public LatLng getLatLng() {
    return latLng;
  }
}
