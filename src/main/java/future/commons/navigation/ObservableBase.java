/*
 * BaseView that also keeps a set of items, added and removed through ItemListener; subclasses read
 * them through getItemsView.
 */
package future.commons.navigation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ObservableBase<T> extends BaseView implements ItemListener<T> {

  /**
   * A plain HashSet, unlike ItemRegistry's concurrent set: it accepts null and has no
   * synchronization.
   */
  private final Set<T> items = new HashSet<>();

  protected final Set<T> getItemsView() {
    // A live read-only view; later addItem and removeItem calls show through it.
    return Collections.unmodifiableSet(items);
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public final void addItem(T item) {
    items.add(item);
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public final void removeItem(T item) {
    items.remove(item);
  }
}
