package future.commons.network.retrofit;

import androidx.lifecycle.o_2;

/**
 * Both enqueue forms take a tag and callback; one also takes an o_2 argument.
 */
public interface CallX<R, E> {
    void enqueue(String tag, CallbackX<R, E> callback, o_2 lifecycle);
    void enqueue(String tag, CallbackX<R, E> callback);
    void cancel();
}
