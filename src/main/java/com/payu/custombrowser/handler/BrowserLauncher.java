/*
 * Abstract base for browser launchers. Subclasses start a browser from an activity with a config
 * and load a URL with post and title strings.
 */
package com.payu.custombrowser.handler;

import android.app.Activity;
import android.content.Context;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;

public abstract class BrowserLauncher {

    protected PayUCustomBrowserCallback callback;

    public abstract void startBrowser(Activity activity, CustomBrowserConfig config);
    public abstract void loadUrl(Context activity, String url, String post, String title);
}
