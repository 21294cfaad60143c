/*
 * Callback contract that reports which index was selected, passing only that position.
 */
package future.feature.home.ui.callbacks;

public interface ScheduledOrderListener {
  void onIndexSelected(int index);
}
