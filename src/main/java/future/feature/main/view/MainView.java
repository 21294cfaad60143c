package future.feature.main.view;

import future.commons.navigation.ItemListener;

/**
 * Main screen view; Listener declares no callbacks, so registered listeners receive nothing.
 */
public interface MainView extends ItemListener<MainView.Listener> {

  void showMessage(String errorMessage);

  interface Listener {
  }
}
