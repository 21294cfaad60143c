/*
 * Implements HelpWidgetWebView over a WebView with JavaScript, DOM storage, multiple windows, and
 * file and content access enabled. The WebChromeClient answers a page's file-upload request by
 * storing the WebView's callback in the static filePathCallback. It then asks listeners to launch
 * a GET_CONTENT chooser under fileChooserRequestCode, and whoever receives that result has to pass
 * the chosen URIs to the stored callback. The WebViewClient shows a progress bar while a page
 * loads, reveals the WebView when it finishes, and handles every link itself.
 */
package future.feature.webview.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

@SuppressLint("SetJavaScriptEnabled") public class RealHelpWidgetWebView extends ObservableBase<HelpWidgetWebView.Listener>
        implements HelpWidgetWebView {

    /**
     * Request code handed to listeners with the chooser intent. A result arriving under it belongs
     * to filePathCallback.
     */
    public static int fileChooserRequestCode = 999;
    // Callback of the currently open file chooser.
    public static ValueCallback<Uri[]> filePathCallback;
    ProgressBar progressBar;
    WebView helpWidgetWebView;

    public RealHelpWidgetWebView(LayoutInflater inflater, ViewGroup parent) {
        bindView(inflater.inflate(R.layout.fragment_help_widget_webview, parent, false));
        setupWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebSettings webSettings = helpWidgetWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);

        helpWidgetWebView.setWebChromeClient(new WebChromeClient() {
            @Override public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallbackLocal, FileChooserParams fileChooserParams
            ) {
                // A callback still pending from an earlier chooser is answered with null first,
                // which the WebView treats as a cancelled upload. Each callback has to be answered
                // once.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                // Kept in the static field so the callback outlives this call and can be answered
                // once a file is picked.
                filePathCallback = filePathCallbackLocal;
                Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // Any MIME type is accepted, and fileChooserParams is not consulted.
                fileIntent.setType("*/*");
                for (Listener listener : getItemsView()) {
                    listener.openFileChooser(fileIntent, fileChooserRequestCode);
                }
                // Returning true tells the WebView the request is handled and the callback will be
                // answered later.
                return true;
            }
        });

        helpWidgetWebView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, the spinner is hidden and the WebView is shown.
                progressBar.setVisibility(View.GONE);
                helpWidgetWebView.setVisibility(View.VISIBLE);
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Links are never loaded inside the widget; reaching the store home page ends the flow.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An exact match that ignores case, so the home page URL with a path or query
                // appended does not end the flow.
                if (url.equalsIgnoreCase("https://store.example/")) {
                    for (Listener listener : getItemsView()) {
                        listener.onWebFlowFinished();
                    }
                }
                return true;
            }
        });
    }

    @Override public void loadUrl(String url) {
        helpWidgetWebView.loadUrl(url);
    }
}
