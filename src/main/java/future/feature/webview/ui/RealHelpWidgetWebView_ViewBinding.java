/*
 * Binds RealHelpWidgetWebView's progress bar and WebView fields by id through Butter Knife's
 * findRequiredViewAsType, which throws if a view is missing or of another type. unbind leaves both
 * fields set.
 */
package future.feature.webview.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealHelpWidgetWebView_ViewBinding implements Unbinder {
  public RealHelpWidgetWebView_ViewBinding(final RealHelpWidgetWebView target, final View source) {
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarHelpWidget, "field 'progressBar'", ProgressBar.class);
    target.helpWidgetWebView = Utils.findRequiredViewAsType(source, R.id.help_widget_web_view, "field 'helpWidgetWebView'", WebView.class);
  }

  @Override
  public void unbind() {
  }

}
