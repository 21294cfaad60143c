package future.feature.cart.network;

/**
 * Result of a cart-layer request for the UI: showLoader when it starts, then onSuccess with the
 * parsed body or onError with the error body and its cause.
 */
public interface ResponseCallback<T, E> {
  void onSuccess(T response);

  void onError(E error, Throwable throwable);

  void showLoader();
}
