// Stand-in for the MoEngage push SDK's PushMessageListener (not served by the registry): called members only.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.os.Bundle;

public class PushMessageListener {

    /** Default handling of a tapped notification: nothing to redirect to here. */
    public void onHandleRedirection(Activity activity, Bundle payload) {
    }
}
