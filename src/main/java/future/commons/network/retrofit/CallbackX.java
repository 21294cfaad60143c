package future.commons.network.retrofit;

/**
 * Result of a {@link CallX}: the body of a successful response, or the parsed error body (null
 * when there is none, e.g. on a network failure) with the cause.
 */
public interface CallbackX<R, E> {
    void onResponse(R response);

    void onFailure(E error, Throwable throwable);
}
