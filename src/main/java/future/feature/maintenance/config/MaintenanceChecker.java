/*
 * Fetches and activates remote config, then tells each registered listener whether
 * serve_maintenance_prod is true.
 */
package future.feature.maintenance.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import future.commons.navigation.ItemRegistry;

public class MaintenanceChecker extends ItemRegistry<MaintenanceChecker.MaintenanceListener> {

  private final FirebaseRemoteConfig remoteConfig;

  public MaintenanceChecker(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  public void fetchConfig() {
    remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
      // Runs on completion whether or not the fetch succeeded; listeners hear nothing when the key
      // is missing from the active values.
      if (remoteConfig.getAll().containsKey("serve_maintenance_prod")) {
        boolean isServerDown =
            remoteConfig.getBoolean("serve_maintenance_prod");
        notifyListeners(isServerDown);
      }
    });
  }

  private void notifyListeners(boolean isActive) {
    Iterable<MaintenanceListener> itemRegistrations = getItems();
    for (MaintenanceListener item : itemRegistrations) {
      item.onMaintenanceStatus(isActive);
    }
  }

  public interface MaintenanceListener {

    void onMaintenanceStatus(boolean isActive);
  }
}
