/*
 * Links a WebView's page loading to the wallet view: a page start shows the view's progress bar
 * and a page finish hides it. URL interception decides whether a link loads inside the WebView or
 * is handed to the view to open outside the app.
 */
package future.feature.accounts.futurepayandmembership.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FuturePayWebViewClient extends WebViewClient {
    final RealFuturePayWalletView walletView;

    FuturePayWebViewClient(RealFuturePayWalletView walletView) {
        this.walletView = walletView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        walletView.hideProgressBar();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        walletView.showProgressBar();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the knowledge page loads in place; other links open outside the app.
        if(url.equals("https://shop.example/fpknowledge")){
            // Returning false lets the WebView load the URL itself, while returning true tells it
            // this client has already handled the load.
            return false;
        }
        walletView.openExternalUrl(view, url);
        return true;
    }
}
