/*
 * Implements CustomWebView by inflating its layout, binding the title, close icon and WebView
 * fields, then enabling JavaScript, DOM storage and multiple windows. A custom WebViewClient turns
 * page events into listener calls: page start and finish toggle setLoading, and a main-frame HTTP
 * error clears the loader. Reaching the store home page, finishing a URL that contains the
 * order-detail deep-link prefix, or tapping close each call onWebFlowFinished on every registered
 * listener. Listeners are iterated through getItemsView, so whatever addItem registered receives
 * each event.
 */
package future.feature.webview.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

@SuppressLint("SetJavaScriptEnabled") public class RealCustomWebView extends ObservableBase<CustomWebView.Listener>
        implements CustomWebView {

    AppCompatTextView tvTitle;
    AppCompatImageView ivClose;
    WebView customWebView;

    public RealCustomWebView(LayoutInflater inflater, ViewGroup parent) {
        // setupWebView dereferences the view fields, so it has to run after bindView.
        bindView(inflater.inflate(R.layout.fragment_custom_web_view, parent, false));
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Close taps go through CloseClickListener, which debounces them before onCloseClicked
        // runs.
        ivClose.setOnClickListener(new CloseClickListener(this));

        WebSettings webSettings = customWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        customWebView.setWebChromeClient(new WebChromeClient());

        customWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Reaching the store home page ends the web flow.
                if ("https://store.example/".equalsIgnoreCase(view.getUrl())) {
                    // The match uses the view's current URL, not the url argument, and ignores
                    // case. Loading is halted before listeners are told, and super still runs
                    // afterwards.
                    customWebView.stopLoading();
                    for (Listener listener : getItemsView()) {
                        listener.onWebFlowFinished();
                    }
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for (Listener listener : getItemsView()) {
                    // The loader is cleared before the order-detail check, so it is already off
                    // when that check ends the flow.
                    listener.setLoading(false);
                }
                // This is a substring match, so a URL that carries the order-detail deep-link
                // prefix followed by an order id or query still ends the flow.
                if (url.contains("storeapp://view/order_detail/")) {
                    for (Listener listener : getItemsView()) {
                        listener.onWebFlowFinished();
                    }
                }
            }

            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                for (Listener listener : getItemsView()) {
                    listener.setLoading(true);
                }
            }

            @Override
            public void onReceivedHttpError(
                    WebView view, WebResourceRequest request, WebResourceResponse errorResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse);
                // isForMainFrame needs API 21, hence the version check. HTTP errors on
                // subresources such as images leave the loader showing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request != null && request.isForMainFrame()) {
                        for (Listener listener : getItemsView()) {
                            listener.setLoading(false);
                        }
                    }
                }
            }
        });
    }

    @Override public void setTitle(String title) {
        // A null or empty title leaves the current text unchanged.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override public void loadUrl(String url) {
        customWebView.loadUrl(url);
    }

    /**
     * Called by CloseClickListener, and it ends the flow the same way reaching the home page does.
     */
    public void onCloseClicked(View view) {
        for (Listener listener : getItemsView()) {
            listener.onWebFlowFinished();
        }
    }
}
