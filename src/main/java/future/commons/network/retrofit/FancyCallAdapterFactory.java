/*
 * Adapts Retrofit methods declared to return CallX. get() takes the success and error body types
 * from the two type arguments and looks up the error converter once per method, and adapt() wraps
 * each Retrofit call in a RealCallX. Enqueuing registers the call in the CallQueue and with the
 * cache adapter, then relays Retrofit's network-thread callbacks to the main thread through one
 * Handler. Cancellation is checked on the network thread and again inside each posted task.
 */
package future.commons.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import future.commons.network.retrofit.cache.CacheAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Lets API interfaces return {@code CallX<R, E>}: the Retrofit call is tagged in the CallQueue
 * while it runs (so {@link CallQueue#cancel(String)} reaches it), a successful body goes to
 * {@link CallbackX#onResponse}, an error response's body is parsed as E for
 * {@link CallbackX#onFailure}, both on the main thread. Cancelled calls report nothing.
 */
public final class FancyCallAdapterFactory extends CallAdapter.Factory {

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private final CallQueue callQueue;
    private final CacheAdapter cacheAdapter;

    private FancyCallAdapterFactory(CallQueue callQueue, CacheAdapter cacheAdapter) {
        this.callQueue = callQueue;
        this.cacheAdapter = cacheAdapter;
    }

    public static FancyCallAdapterFactory create(CallQueue callQueue, CacheAdapter cacheAdapter) {
        return new FancyCallAdapterFactory(callQueue, cacheAdapter);
    }

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it tries the
        // next adapter factory.
        if (getRawType(returnType) != CallX.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("CallX must have generic types, e.g. CallX<Body, HttpError>");
        }
        // Upper bounds turn wildcards into concrete types, e.g. CallX<? extends Foo, HttpError>
        // gives Foo and HttpError.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final Type errorType = getParameterUpperBound(1, (ParameterizedType) returnType);
        // Resolved here, once per interface method, so a missing converter for E fails when the
        // method's adapter is built, not on each error.
        final Converter<ResponseBody, ?> errorConverter = retrofit.responseBodyConverter(errorType, new Annotation[0]);
        return new CallAdapter<Object, CallX<?, ?>>() {
            @Override
            public Type responseType() {
                // Retrofit uses this type to choose the converter for successful bodies.
                return responseType;
            }

            @Override
            public CallX<?, ?> adapt(@NonNull Call<Object> call) {
                return new RealCallX<>(call, annotations, responseType, errorConverter);
            }
        };
    }

    private final class RealCallX<R, E> implements CallX<R, E> {
        private final Call<R> call;
        private final Annotation[] annotations;
        private final Type responseType;
        private final Converter<ResponseBody, ?> errorConverter;

        RealCallX(Call<R> call, Annotation[] annotations, Type responseType, Converter<ResponseBody, ?> errorConverter) {
            this.call = call;
            this.annotations = annotations;
            this.responseType = responseType;
            this.errorConverter = errorConverter;
        }

        /**
         * The call is cancelled when the owner is destroyed before it completes.
         */
        @Override
        public void enqueue(String tag, CallbackX<R, E> callback, LifecycleOwner lifecycle) {
            // Registered before the request starts. On ON_DESTROY it removes itself and cancels,
            // and the isCanceled checks then keep the callback from running for a destroyed owner.
            lifecycle.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        cancel();
                    }
                }
            });
            enqueue(tag, callback);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void enqueue(String tag, final CallbackX<R, E> callback) {
            // Tagged before the request starts, so a cancel by tag works even before a response
            // arrives; both completion paths remove it again.
            callQueue.add(tag, call);
            cacheAdapter.onEnqueue(callback, call, annotations, responseType);
            // Results reach the callback on the main thread, where callers touch their views; an
            // error body is read on the network thread first.
            call.enqueue(new Callback<R>() {
                @Override
                public void onResponse(@NonNull Call<R> c, @NonNull Response<R> response) {
                    callQueue.remove(c);
                    if (c.isCanceled()) return;
                    if (response.isSuccessful()) {
                        mainThread.post(() -> {
                            // Checked again on the main thread because cancel() may run between
                            // the post and the task.
                            if (c.isCanceled()) return;
                            // Only successful bodies go to the cache adapter, and they reach it
                            // before the callback sees them.
                            cacheAdapter.onResponse(c, annotations, response.body());
                            callback.onResponse(response.body());
                        });
                    } else {
                        // Unchecked cast: the converter was built for the declared E, so the
                        // object matches it, or is null when parsing failed.
                        final E error = (E) parseError(response);
                        mainThread.post(() -> {
                            if (c.isCanceled()) return;
                            callback.onFailure(error, new HttpException(response));
                        });
                    }
                }

                @Override
                public void onFailure(@NonNull Call<R> c, @NonNull Throwable t) {
                    callQueue.remove(c);
                    if (c.isCanceled()) return;
                    mainThread.post(() -> {
                        if (c.isCanceled()) return;
                        // Network failures carry no error body, so the error is null and only the
                        // throwable gives the cause.
                        callback.onFailure(null, t);
                    });
                }
            });
        }

        private Object parseError(Response<R> response) {
            ResponseBody errorBody = response.errorBody();
            // A body that does not parse, e.g. HTML where E expects JSON, is logged and becomes
            // null, so the callback still gets the HttpException with a null error.
            if (errorBody == null) return null;
            try {
                return errorConverter.convert(errorBody);
            } catch (Exception e) {
                Timber.w(e, "Error body not parsed");
                return null;
            }
        }

        @Override
        public void cancel() {
            // After this, Retrofit's callback sees isCanceled() as true, and each path returns
            // without calling the CallbackX.
            call.cancel();
        }
    }
}
