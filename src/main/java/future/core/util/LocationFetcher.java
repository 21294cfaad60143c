/*
 * Gets one latitude/longitude fix for a fragment and reports it, or a settings outcome, through
 * LocationListener. startLocating is the entry point. If GPS or the network provider is off, it
 * checks location settings first. Those checks, or the provider check, lead to a permission check
 * and then fetchLocation. fetchLocation uses the last known location, or else live updates that
 * stop after the first result. When settings need changing, a system dialog opens with request
 * code 1000. The owner must pass activity results to onActivityResult so that approval restarts
 * startLocating and cancellation reports denial.
 */
package future.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import timber.log.Timber;

public class LocationFetcher {

  private final Context context;
  private final Fragment fragment;
  private final LocationManager locationManager;
  private final LocationRequest locationRequest;
  private final FusedLocationProviderClient locationClient;
  private final LocationListener listener;

  public interface LocationListener {

    void onLocationFound(double latitude, double longitude);

    void onLocationSettingsDenied();

    void onLocationSettingsFailed();
  }

  /**
   * The fragment must be attached, since requireActivity throws when it is not.
   */
  public LocationFetcher(Fragment fragment, LocationListener listener) {
    this.fragment = fragment;
    this.listener = listener;
    context = fragment.getContext();
    locationManager = (LocationManager) fragment.requireActivity().getSystemService(Context.LOCATION_SERVICE);
    locationClient = LocationServices.getFusedLocationProviderClient(fragment.requireActivity());
    // High accuracy with 1000 ms interval and fastest interval; the same request feeds the
    // settings check and the fallback updates.
    locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(1000).setFastestInterval(1000);
  }

  private void requestLocationPermission() {
    // The answer arrives through the fragment's own permission-result callback with request code
    // 1; nothing in this class reacts to it.
    fragment.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
  }

  private void checkPermissionsAndLocate() {
    // Either permission is enough: permission is requested only when fine and coarse are both
    // denied.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
      requestLocationPermission();
    else
      fetchLocation();
  }

  private void fetchLocation() {
    // Repeats the check because startLocating calls this method directly on devices below API 23.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      requestLocationPermission();
      return;
    }
    // Only success is handled; a null last location (no cached fix) falls back to live updates.
    locationClient.getLastLocation().addOnSuccessListener(location -> {
      if (location == null) {
        LocationCallback callback = createLocationCallback();
        // Task success listeners run on the main thread by default, so updates are delivered on
        // that looper.
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
      } else {
        notifyLocation(location);
      }
    });
  }

  /**
   * One-shot callback: it reports the first result and unregisters itself, so the 1000 ms updates
   * do not keep running.
   */
  private LocationCallback createLocationCallback() {
    return new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Location location = locationResult.getLastLocation();
        notifyLocation(location);
        locationClient.removeLocationUpdates(this);
      }
    };
  }

  private void checkLocationSettings2() {
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    // Marks location as required to continue, which changes how the settings dialog is worded.
    builder.setAlwaysShow(true);
    // Met settings go on to locating; only failure codes reach the listener.
    LocationServices.getSettingsClient(context).checkLocationSettings(builder.build()).addOnCompleteListener(task -> {
      try {
        task.getResult(ApiException.class);
        checkPermissionsAndLocate();
      } catch (ApiException exception) {
        // Status codes other than the two below end the flow with no listener call.
        switch (exception.getStatusCode()) {
          case CommonStatusCodes.RESOLUTION_REQUIRED:
            // The dialog is launched and onLocationSettingsFailed is sent straight away, before
            // the user answers. The answer comes later through onActivityResult with code 1000.
            startSettingsResolution((ResolvableApiException) exception);
            listener.onLocationSettingsFailed();
            break;
          case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
            listener.onLocationSettingsFailed();
            break;
        }
      }
    });
  }

  private void notifyLocation(Location location) {
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    listener.onLocationFound(latitude, longitude);
  }

  public void startLocating() {
    // Both providers must be on to skip the settings check; for example, GPS on with network off
    // still goes through checkLocationSettings2.
    boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (!(gpsEnabled && networkEnabled)) {
      checkLocationSettings2();
    } else {
      // Runtime permissions start at API 23, so older devices go straight to fetchLocation.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        checkPermissionsAndLocate();
      else
        fetchLocation();
    }
  }

  private void startSettingsResolution(ResolvableApiException exception) {
    // A detached fragment shows no dialog; the caller still gets onLocationSettingsFailed.
    if (fragment.getActivity() != null)
      try {
        // Code 1000 must match onActivityResult below. The result goes to the activity, which has
        // to forward it here.
        exception.startResolutionForResult(fragment.requireActivity(), 1000);
      } catch (IntentSender.SendIntentException e) {
        Timber.e(e);
      }
  }

  /**
   * Only request code 1000 is handled. RESULT_OK reruns the whole flow from the provider check,
   * and result codes other than OK and CANCELED are ignored.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1000) {
      switch (resultCode) {
        case Activity.RESULT_OK:
          startLocating();
          break;
        case Activity.RESULT_CANCELED:
          listener.onLocationSettingsDenied();
          break;
      }
    }
  }
}
