/*
 * Inflates the main activity layout as a detached root, binds it, and shows messages as short
 * toasts using the bound view's context.
 */
package future.feature.main.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class MainViewImpl extends ObservableBase<MainActivityView.Listener> implements MainActivityView {

  @SuppressLint("InflateParams")
  public MainViewImpl(LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params; the lint warning about this
    // is suppressed.
    View layout = inflater.inflate(R.layout.main_activity, null, false);
    this.bindView(layout);
  }

  @Override
  public void showMessage(String errorMessage) {
    Toast.makeText(this.getViewContext(), errorMessage, Toast.LENGTH_SHORT).show();
  }
}
