// Stand-in for Google Play services auth (play-services-auth, not served): called members only.
// There is no credentials service here: the API connects to nothing and offers no phone hint.
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.lang.reflect.Proxy;

/**
 * Each client built here is a proxy that answers every call with false, 0 or null, so it never
 * connects, unlike the real credentials client from Google Play services.
 */
public final class Auth {

    public static final Api<Api.ApiOptions.NoOptions> CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                                              Api.ApiOptions.NoOptions options,
                                              GoogleApiClient.ConnectionCallbacks callbacks,
                                              GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(),
                            new Class<?>[]{Api.Client.class}, (proxy, method, args) -> {
                                Class<?> type = method.getReturnType();
                                if (type == boolean.class) {
                                    return false;
                                }
                                if (type == int.class) {
                                    return 0;
                                }
                                return null;
                            });
                }
            }, new Api.ClientKey<>());

    public static final CredentialsApi CredentialsApi = new CredentialsApi();

    private Auth() {
    }
}
