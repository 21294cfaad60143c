/*
 * Click listener for the size chart close button. Raw clicks are handed to DebounceClicks, and the
 * debounced callback forwards the clicked view to RealSizeChartView.onCloseClicked.
 */
package future.feature.fashiondetail.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class SizeChartCloseListener implements DebouncedClickListener {
  private final RealSizeChartView view;

  public SizeChartCloseListener(final RealSizeChartView view) {
    this.view = view;
  }

  @Override
  public final void onDebouncedClick(final View v) {
    this.view.onCloseClicked(v);
  }

  @Override
  public void onClick(View v) {
    DebounceClicks.debounce(this, v);
  }
}
