/*
 * Binds the target's toolbar and pay button by ID and wires the button to buttonPayClick through a
 * debouncing listener that ignores rapid repeat taps. findRequiredView throws if the button is
 * absent, and castView throws if it is not an AppCompatButton. unbind leaves the fields and
 * listener in place.
 */
package future.feature.payments.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealPaymentsView_ViewBinding implements Unbinder {
  public RealPaymentsView_ViewBinding(final RealPaymentsView target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar,
        "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonPay,
        "field 'buttonPay' and method 'buttonPayClick'");
    target.buttonPay = Utils.castView(view, R.id.buttonPay,
        "field 'buttonPay'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonPayClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
