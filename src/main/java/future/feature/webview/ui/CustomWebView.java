/*
 * Contract between the web view screen and its host: the host sets the title and URL, and observes
 * loading state and the end of the flow through Listener.
 */
package future.feature.webview.ui;

import future.commons.navigation.ItemListener;

public interface CustomWebView extends ItemListener<CustomWebView.Listener> {

    void setTitle(String title);

    void loadUrl(String url);

    interface Listener {

        void setLoading(boolean shouldLoad);

        void onWebFlowFinished();

    }
}
