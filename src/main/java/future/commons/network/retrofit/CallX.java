package future.commons.network.retrofit;

import androidx.lifecycle.LifecycleOwner;

/**
 * Both enqueue forms take a tag and callback; one also takes the LifecycleOwner the call is tied to.
 */
public interface CallX<R, E> {
    void enqueue(String tag, CallbackX<R, E> callback, LifecycleOwner lifecycle);
    void enqueue(String tag, CallbackX<R, E> callback);
    void cancel();
}
