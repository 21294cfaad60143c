/*
 * Click listener for the close icon that forwards debounced clicks to the RealCustomWebView it was
 * built with.
 */
package future.feature.webview.ui;

import android.view.View;

import future.commons.click.DebounceClicks;
import future.commons.click.DebouncedClickListener;

public final class CloseClickListener implements DebouncedClickListener {
  private final RealCustomWebView webView;

  public CloseClickListener(RealCustomWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onDebouncedClick(View view) {
    // Runs once per debounced click and ends the web flow for every registered listener.
    this.webView.onCloseClicked(view);
  }

  @Override
  public void onClick(View view) {
    // Raw clicks go to DebounceClicks.debounce; closing happens only through onDebouncedClick.
    DebounceClicks.debounce(this, view);
  }
}
