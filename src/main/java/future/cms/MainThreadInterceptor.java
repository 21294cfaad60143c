/*
 * Wraps the next interceptor's callback so each event, whether response, fetch source, failure or
 * completion, is re-posted to a Handler on the main looper. Since all four go through the same
 * Handler queue, they reach the original callback in the order the chain produced them.
 */
package future.cms;

import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.concurrent.Executor;

/**
 * Hands the CMS client's answers to the main thread, in the order they come, as the screens that
 * receive them (HomeDataPresenter, CmsRepository) update views from their callbacks.
 */
public class MainThreadInterceptor implements ApolloInterceptor {

    /**
     * Bound to the main looper explicitly, so the interceptor can be built on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void interceptAsync(InterceptorRequest request, ApolloInterceptorChain chain,
            Executor dispatcher, CallBack callBack) {
        chain.proceedAsync(request, dispatcher, new CallBack() {
            @Override
            public void onResponse(InterceptorResponse response) {
                mainHandler.post(() -> callBack.onResponse(response));
            }

            @Override
            public void onFetch(FetchSourceType sourceType) {
                mainHandler.post(() -> callBack.onFetch(sourceType));
            }

            @Override
            public void onFailure(ApolloException e) {
                mainHandler.post(() -> callBack.onFailure(e));
            }

            @Override
            public void onCompleted() {
                mainHandler.post(callBack::onCompleted);
            }
        });
    }

    /**
     * The interceptor keeps no state of its own to release here.
     */
    @Override
    public void dispose() {
    }
}
