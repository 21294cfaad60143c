/*
 * Click listener for the add-more-items button. onClick hands each click to
 * DebounceClicks.debounce along with itself, and onDebouncedClick passes the view on to
 * RealOrderDetailView.onAddItemsClicked.
 */
package future.feature.accounts.orderdetails.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class AddItemsClickListener implements DebouncedClickListener {
    private final RealOrderDetailView orderDetailView;

    public AddItemsClickListener(RealOrderDetailView realOrderDetailView) {
        this.orderDetailView = realOrderDetailView;
    }

    public final void onDebouncedClick(View view) {
        this.orderDetailView.onAddItemsClicked(view);
    }

    @Override
    public void onClick(View view) {
        DebounceClicks.debounce(this, view);
    }
}
