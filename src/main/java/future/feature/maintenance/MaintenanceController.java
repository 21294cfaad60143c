/*
 * Ties the maintenance screen to the remote-config checker over its owner's lifecycle. On start it
 * registers itself with both the view and the checker. On stop it unregisters from both, sets
 * maintenanceActive and removes its own lifecycle observer, so observeLifecycle must be called
 * again before the next start. A resume fetches config only once maintenanceActive is set, and a
 * reported false status pops the back stack of the given fragment manager.
 */
package future.feature.maintenance;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.maintenance.config.MaintenanceChecker;
import future.feature.maintenance.view.MaintenanceScreen;
import future.feature.maintenance.view.MaintenanceView;

public class MaintenanceController implements MaintenanceScreen,
    MaintenanceChecker.MaintenanceListener {

  private final FragmentManager fragmentHost;
  private final MaintenanceView view;
  private final LifeCycleObserver lifecycleObserver;
  private final MaintenanceChecker checker;
  /**
   * Starts false and is set by the first stop; after that, every resume triggers a fetch.
   */
  private boolean maintenanceActive;

  public MaintenanceController(FragmentManager fragmentHost,
      MaintenanceView view,
      MaintenanceChecker checker) {
    this.fragmentHost = fragmentHost;
    this.view = view;
    this.checker = checker;
    this.lifecycleObserver = new LifeCycleObserver();
  }

  private void activate() {
    maintenanceActive = true;
    view.removeItem(this);
    checker.removeItem(this);
  }

  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }

  private void deactivate() {
    view.addItem(this);
    checker.addItem(this);
  }

  @Override
  public void onMaintenanceStatus(boolean serveMaintenance) {
    if (!serveMaintenance) {
      fragmentHost.popBackStack();
    }
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onResume(LifecycleOwner owner) {
      if (maintenanceActive) {
        checker.fetchConfig();
      }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      activate();
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
      deactivate();
    }
  }
}
