package future.feature.userrespository;

import com.google.android.gms.maps.model.LatLng;

/**
 * A delivery location the user picked: its display text and coordinates.
 */
public class UserLocation {

    private final String address;
    private final LatLng latLng;

    public UserLocation(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
