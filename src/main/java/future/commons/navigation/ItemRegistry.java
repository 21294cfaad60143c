/*
 * Keeps a set of registered items backed by a ConcurrentHashMap, so threads can add and remove
 * items at the same time; adding an item twice keeps one copy.
 */
package future.commons.navigation;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ItemRegistry<T> {

    /**
     * ConcurrentHashMap rejects null keys, so adding or removing null throws NullPointerException.
     */
    private final Set<T> items = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>(1));

    public final void addItem(T item) {
        items.add(item);
    }

    @SuppressWarnings("WeakerAccess")
    public final void removeItem(T item) {
        items.remove(item);
    }

    protected final Set<T> getItems() {
        // The view is live: later add and remove calls show through it, but it cannot be changed
        // itself.
        return Collections.unmodifiableSet(items);
    }
}
