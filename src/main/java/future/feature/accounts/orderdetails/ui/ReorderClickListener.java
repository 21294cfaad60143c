/*
 * Click listener for the reorder button. onClick hands each click to DebounceClicks.debounce along
 * with itself, and onDebouncedClick passes the view to RealOrderDetailView.onReorderClicked, which
 * opens the repeat-order dialog when online.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class ReorderClickListener implements DebouncedClickListener {
    private final RealOrderDetailView orderDetailView;

    public ReorderClickListener(RealOrderDetailView realOrderDetailView) {
        this.orderDetailView = realOrderDetailView;
    }

    public final void onDebouncedClick(View view) {
        this.orderDetailView.onReorderClicked(view);
    }

    @Override
    public void onClick(View view) {
        DebounceClicks.debounce(this, view);
    }
}
