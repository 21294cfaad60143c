/*
 * Callback that RealInactiveStoreView fires when the change-location text is tapped.
 */
package future.feature.store.ui;

public interface InactiveStoreListener {

  void onChangeLocation();
}
