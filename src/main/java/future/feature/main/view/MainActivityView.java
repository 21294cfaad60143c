/*
 * View contract for the main activity: holds listeners and shows messages.
 */
package future.feature.main.view;

import future.commons.navigation.ItemListener;

public interface MainActivityView extends ItemListener<MainActivityView.Listener> {

  void showMessage(String errorMessage);

  interface Listener {
  }
}
