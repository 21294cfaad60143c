/*
 * Told true when a store change succeeds and false when its call fails.
 */
package future.cart.api;

public interface CartUpdateListener {
  void onUpdateResult(boolean updated);
}
