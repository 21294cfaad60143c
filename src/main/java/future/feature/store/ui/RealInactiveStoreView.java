/*
 * Inflates the inactive-store layout and passes change-location taps on to each registered
 * InactiveStoreListener.
 */
package future.feature.store.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class RealInactiveStoreView extends ObservableBase<InactiveStoreListener> {


  public RealInactiveStoreView(LayoutInflater layoutInflater, ViewGroup container) {
    // With attachToRoot false, the container only supplies layout parameters and the fragment adds
    // the root view itself.
    View root = layoutInflater.inflate(R.layout.fragment_inactive_store, container, false);
    bindView(root);
  }

  public void onChangeLocationClicked(){
    // Iterates whatever listeners are registered at tap time, which is none while the controller
    // is stopped.
    for (InactiveStoreListener listener : getItemsView()) {
      listener.onChangeLocation();
    }
  }
}
