/*
 * Two hooks for caching: onEnqueue receives the callback, call, annotations and an extra Type, and
 * onResponse receives the call, annotations and parsed body.
 */
package future.commons.network.retrofit.cache;

import future.commons.network.retrofit.CallbackX;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;

public interface CacheAdapter<R,E> {
    void onEnqueue(CallbackX<R,E> callback,Call<R> call,Annotation[] annotations, Type extraCacheData);
    void onResponse(Call<R> call,Annotation[] annotations,R body);
}
