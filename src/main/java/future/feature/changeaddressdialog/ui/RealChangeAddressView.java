/*
 * Inflates the change-address dialog layout and fills the two button fields through a binding
 * step. It then forwards each button's click to the positive or negative callback of the listener
 * passed in.
 */
package future.feature.changeaddressdialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class RealChangeAddressView extends ObservableBase<Object> implements ChangeAddressView {

  Button positiveButton;
  Button negativeButton;

  private final ChangeAddressListener listener;

  public RealChangeAddressView(LayoutInflater inflater, ViewGroup viewGroup,
      ChangeAddressListener listener) {
    View root = inflater.inflate(R.layout.custom_alert_dialog_address, viewGroup, false);
    bindView(root);
    this.listener = listener;
    // Must run after bindView so both buttons are non-null; each lambda reads the listener field
    // when clicked.
    bindClickListeners();
  }

  private void bindClickListeners() {
    negativeButton.setOnClickListener((e) -> listener.onNegativeClick());

    positiveButton.setOnClickListener((e) -> listener.onPositiveClick());
  }

  public interface ChangeAddressListener {
    void onPositiveClick();

    void onNegativeClick();
  }
}
