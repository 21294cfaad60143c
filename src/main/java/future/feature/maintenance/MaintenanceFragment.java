/*
 * Shows the maintenance view and is registered as a listener with the hosting MainActivity from
 * attach to detach, reporting itself as navigable. The view and its controller are built in
 * onCreateView with the parent fragment manager, so a false status pops this screen off that
 * manager. Each onStart hands the fragment lifecycle to the controller, which drops its observer
 * again on stop.
 */
package future.feature.maintenance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.commons.base.BaseFragment;
import future.feature.main.MainActivity;
import future.feature.main.contract.MainScreen;
import future.feature.maintenance.view.MaintenanceView;

public class MaintenanceFragment extends BaseFragment implements MainScreen {

  private MaintenanceController controller;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host must be MainActivity, or this cast throws.
    MainActivity activity = (MainActivity) requireActivity();
    activity.addListener(this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    MaintenanceView view = getComponent().createViewFactory().createMaintenanceView(container);
    controller = getComponent().createMaintenanceController(getParentFragmentManager(), view);
    return view.getView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    MainActivity activity = (MainActivity) requireActivity();
    activity.removeListener(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    controller.observeLifecycle(getLifecycle());
  }

  @Override
  public boolean isNavigable() {
    return true;
  }
}
