package future.commons.navigation;

/**
 * A {@link ViewSource} to which items can be added and from which they can be removed.
 */
public interface ItemListener<T> extends ViewSource {

  /**
   * Duplicate handling is up to the implementation; ObservableBase ignores repeated adds.
   */
  void addItem(T item);

  void removeItem(T item);
}
