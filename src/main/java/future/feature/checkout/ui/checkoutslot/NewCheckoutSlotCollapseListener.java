/*
 * Continue-button handler that RealNewCheckoutSlotView installs when home slots are shown. onClick
 * passes itself and the view to DebounceClicks.debounce, and onDebouncedClick forwards the click
 * to the view's onProceedClicked.
 */
package future.feature.checkout.ui.checkoutslot;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class NewCheckoutSlotCollapseListener implements DebouncedClickListener {
    private final RealNewCheckoutSlotView slotView;

    public NewCheckoutSlotCollapseListener(RealNewCheckoutSlotView slotView) {
        this.slotView = slotView;
    }

    @Override
    public final void onDebouncedClick(View clicked) {
        this.slotView.onProceedClicked(clicked);
    }

    @Override
    public void onClick(View view) {
        DebounceClicks.debounce(this, view);
    }

}
