/*
 * Acts only on calls whose method annotations include Cacheable. After a successful response,
 * onResponse writes the body as JSON into CacheStorage. When the same request is enqueued again,
 * onEnqueue reads that JSON back, parses it with the Type passed as extraCacheData and hands it to
 * callback.onResponse. Both sides build the same key, so a stored body is found only for an
 * identical method and URL.
 */
package future.commons.network.retrofit.cache;

import com.squareup.moshi.Moshi;

import future.commons.network.retrofit.CallbackX;
import future.commons.util.CacheStorage;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import timber.log.Timber;

/**
 * For {@link Cacheable} calls: stores each successful body as JSON under the request URL, and on
 * the next enqueue of the same request gives the stored body to the callback first.
 */
public class RealCacheAdapter<R, E> implements CacheAdapter<R, E> {

    private final CacheStorage storage;
    private final Moshi moshi = new Moshi.Builder().build();

    public RealCacheAdapter(CacheStorage storage) {
        this.storage = storage;
    }

    @Override
    public void onEnqueue(CallbackX<R, E> callback, Call<R> call, Annotation[] annotations, Type extraCacheData) {
        if (!isCacheable(annotations)) return;
        String json = storage.get(key(call));
        if (json == null) return;
        R body;
        // JSON that cannot be parsed, or does not fit the type, is logged and skipped rather than
        // thrown, so it never reaches the callback.
        try {
            body = moshi.<R>adapter(extraCacheData).fromJson(json);
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "Cached body unreadable");
            return;
        }
        if (body != null) callback.onResponse(body);
    }

    @Override
    public void onResponse(Call<R> call, Annotation[] annotations, R body) {
        if (body == null || !isCacheable(annotations)) return;
        try {
            storage.put(key(call), moshi.adapter(Object.class).toJson(body));
        } catch (RuntimeException e) {
            Timber.w(e, "Body not cached");
        }
    }

    /**
     * The key is the HTTP method, a space and the full URL with its query, so a GET and a POST to
     * one URL get separate entries.
     */
    private static String key(Call<?> call) {
        return call.request().method() + " " + call.request().url();
    }

    private static boolean isCacheable(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Cacheable) return true;
        }
        return false;
    }
}
