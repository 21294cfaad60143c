/*
 * Sends each tap on the checkout continue button through DebounceClicks.debounce with this
 * listener, and forwards the debounced click to the fragment's onContinueClicked with the same
 * view.
 */
package future.feature.checkout.ui.checkoutmain;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class ContinueClickListener implements DebouncedClickListener {

    private final RealCheckoutFragment fragment;

    public ContinueClickListener(RealCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.fragment.onContinueClicked(view);
    }

    @Override
    public void onClick(final View view) {
        DebounceClicks.debounce(this, view);
    }
}
