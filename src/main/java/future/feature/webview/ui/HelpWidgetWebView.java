/*
 * Contract for the help widget view: the host loads a URL, and listeners hear when the flow ends
 * or when the page asks for a file chooser.
 */
package future.feature.webview.ui;

import android.content.Intent;

import future.commons.navigation.ItemListener;

public interface HelpWidgetWebView extends ItemListener<HelpWidgetWebView.Listener> {

    void loadUrl(String url);

    interface Listener {
        void onWebFlowFinished();

        void openFileChooser(Intent fileIntent, int requestCode);
    }
}
