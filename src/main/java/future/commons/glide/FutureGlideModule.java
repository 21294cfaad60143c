package future.commons.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.n.g_2;
import com.bumptech.glide.module.AppGlideModule;

import future.FutureApp;

import java.io.InputStream;

public final class FutureGlideModule extends AppGlideModule {

    @Override
    public void a(Context context, Glide glide, Registry registry) {
        // Connects Glide's okhttp3 integration for g_2 to InputStream, using the OkHttp client
        // from the app component.
        registry.b(g_2.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.b.a(FutureApp.getInstance().getAppComponent().okHttpClient()));
    }

}
