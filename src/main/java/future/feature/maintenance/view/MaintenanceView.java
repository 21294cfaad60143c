/*
 * Inflates the maintenance layout against the given container without attaching it, and keeps a
 * registry of MaintenanceScreen items.
 */
package future.feature.maintenance.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class MaintenanceView extends ObservableBase<MaintenanceScreen> {

  public MaintenanceView(LayoutInflater inflater,
      ViewGroup container) {
    bindView(inflater.inflate(R.layout.maintenance_layout, container, false));
  }
}
