// Stand-in for Play services location (its fused provider is a Google Play services app, absent under Robolectric): answers from the device's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
