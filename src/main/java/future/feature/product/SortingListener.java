/*
 * Callback that receives the position of the sorting row a user tapped.
 */
package future.feature.product;

public interface SortingListener {
  void onSortingSelected(final int position);
}
