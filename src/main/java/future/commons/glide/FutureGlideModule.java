package future.commons.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import future.FutureApp;

import java.io.InputStream;

public final class FutureGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Connects Glide's okhttp3 integration for GlideUrl to InputStream, using the OkHttp client
        // from the app component.
        registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(FutureApp.getInstance().getAppComponent().okHttpClient()));
    }

}
