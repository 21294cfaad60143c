// Stand-in for Google Play services auth (play-services-auth, not served): called members only.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;

public class CredentialsApi {

    /** No credentials service here, so there is no hint picker to launch. */
    public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
        return null;
    }
}
