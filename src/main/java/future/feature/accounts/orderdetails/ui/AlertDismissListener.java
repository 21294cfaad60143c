/*
 * Closes a given AlertDialog when its button is clicked. onClick routes the click through
 * DebounceClicks.debounce, and onDebouncedClick calls RealOrderDetailView.dismissDialog with the
 * dialog captured at construction.
 */
package future.feature.accounts.orderdetails.ui;

import android.app.AlertDialog;
import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class AlertDismissListener implements DebouncedClickListener {
    private final AlertDialog dialog;

    public AlertDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final void onDebouncedClick(View view) {
        RealOrderDetailView.dismissDialog(this.dialog, view);
    }

    @Override
    public void onClick(View view) {
        DebounceClicks.debounce(this, view);
    }
}
