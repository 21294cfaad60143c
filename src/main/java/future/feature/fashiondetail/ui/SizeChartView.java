/*
 * View contract for the size chart, whose listener interface declares no callbacks.
 */
package future.feature.fashiondetail.ui;

import future.commons.navigation.ItemListener;

public interface SizeChartView extends ItemListener<SizeChartView.Listener> {

  interface Listener {
  }
}
