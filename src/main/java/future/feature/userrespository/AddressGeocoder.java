/*
 * Wraps one coordinate pair and reverse-geocodes it through Android's Geocoder only when a getter
 * first needs address parts, caching that single outcome for all later getters. A failed or empty
 * lookup is cached as a null result too, and the getters then fall back to the caller-supplied
 * address text or an empty string. The latitude and longitude getters never geocode.
 */
package future.feature.userrespository;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Reverse-geocodes one point on first use and answers the address parts of it. An address text
 * set by the caller (e.g. a place's full name) wins over the geocoded address line.
 */
public class AddressGeocoder {

    private final Geocoder geocoder;
    private final LatLng latLng;
    private String address;
    private Address result;
    /**
     * Set once a lookup has been attempted, so a failure is not retried and result stays null.
     */
    private boolean resolved;

    public AddressGeocoder(Geocoder geocoder, LatLng latLng) {
        this.geocoder = geocoder;
        this.latLng = latLng;
    }

    public AddressGeocoder(Geocoder geocoder, UserLocation userLocation) {
        this(geocoder, userLocation.getLatLng());
        this.address = userLocation.getAddress();
    }

    private Address resolve() {
        if (!resolved) {
            // Marked before the call so an exception or an empty list still counts as done;
            // getFromLocation is a blocking lookup, so repeating it on every getter would be
            // costly.
            resolved = true;
            try {
                // Asks for at most one match; only the first address is kept.
                List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result = addresses.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException is what Geocoder throws for out-of-range coordinates;
                // both failures are logged and leave result null.
                Timber.e(e);
            }
        }
        return result;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The caller's address text, else the geocoded address line. */
    public String getAddress() {
        // Any non-null address, even an empty one, wins; only null falls through to geocoding.
        return address != null ? address : getAddressLine();
    }

    public String getAddressLine() {
        Address a = resolve();
        // With no geocoded result this returns the caller's text, e.g. a null address and a failed
        // lookup give "".
        return a == null ? orEmpty(address) : orEmpty(a.getAddressLine(0));
    }

    public String getLocationName() {
        Address a = resolve();
        if (a == null) {
            return orEmpty(address);
        }
        // Prefers the area over the city: a null sub-locality with locality set returns the
        // locality, and both null give "".
        return a.getSubLocality() != null ? a.getSubLocality() : orEmpty(a.getLocality());
    }

    public String getLatitude() {
        return String.valueOf(latLng.latitude);
    }

    public String getLongitude() {
        return String.valueOf(latLng.longitude);
    }

    public String getCity() {
        Address a = resolve();
        return a == null ? "" : orEmpty(a.getLocality());
    }

    public String getArea() {
        Address a = resolve();
        return a == null ? "" : orEmpty(a.getSubLocality());
    }

    public String getPincode() {
        Address a = resolve();
        return a == null ? "" : orEmpty(a.getPostalCode());
    }

    public String getRegion() {
        Address a = resolve();
        return a == null ? "" : orEmpty(a.getAdminArea());
    }

    public String getCountry() {
        Address a = resolve();
        return a == null ? "" : orEmpty(a.getCountryName());
    }
}
