/*
 * Click listener for the continue-shopping button. Clicks go through DebounceClicks.debounce with
 * this listener, and onDebouncedClick passes the view to
 * RealOrderDetailView.onContinueShoppingClicked, which acts only when the device is online.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class ContinueShoppingClickListener implements DebouncedClickListener {
    private final RealOrderDetailView orderDetailView;

    public ContinueShoppingClickListener(RealOrderDetailView realOrderDetailView) {
        this.orderDetailView = realOrderDetailView;
    }

    public final void onDebouncedClick(View view) {
        this.orderDetailView.onContinueShoppingClicked(view);
    }

    @Override
    public void onClick(View view) {
        DebounceClicks.debounce(this, view);
    }
}
