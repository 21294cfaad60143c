/*
 * Supplies fallback item lists that are always empty, whatever source is passed.
 */
package future.commons;

import java.util.Collections;
import java.util.List;

public final class DefaultLists {

    /**
     * Ignores source, so null is accepted, and returns the shared immutable empty list; adding to
     * it throws UnsupportedOperationException.
     */
    public static List getDefaultPrimaryItems(ListSource source) {
        return Collections.emptyList();
    }

    public static List getDefaultSecondaryItems(ListSource source) {
        return Collections.emptyList();
    }

}
