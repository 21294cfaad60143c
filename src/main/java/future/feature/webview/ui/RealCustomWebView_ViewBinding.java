/*
 * Binds RealCustomWebView's close icon, title and WebView fields from an inflated view by looking
 * up each id with Butter Knife's findRequiredViewAsType, which throws if a view is missing or of
 * another type. unbind does nothing, so the fields keep their references.
 */
package future.feature.webview.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealCustomWebView_ViewBinding implements Unbinder {
  public RealCustomWebView_ViewBinding(final RealCustomWebView target, final View source) {
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.customWebView = Utils.findRequiredViewAsType(source, R.id.custom_web_view, "field 'customWebView'", WebView.class);
  }

  @Override
  public void unbind() {
  }

}
