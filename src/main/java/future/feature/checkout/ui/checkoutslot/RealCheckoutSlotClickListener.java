/*
 * Debounced click handler for RealCheckoutSlotView. onClick passes itself and the view to
 * DebounceClicks.debounce, and onDebouncedClick forwards the click to that view's
 * onContinueClicked.
 */
package future.feature.checkout.ui.checkoutslot;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class RealCheckoutSlotClickListener implements DebouncedClickListener {
    private final RealCheckoutSlotView slotView;

    public RealCheckoutSlotClickListener(RealCheckoutSlotView slotView) {
        this.slotView = slotView;
    }

    @Override
    public final void onDebouncedClick(View clicked) {
        this.slotView.onContinueClicked(clicked);
    }

    @Override
    public void onClick(View view) {
        DebounceClicks.debounce(this, view);
    }
}
