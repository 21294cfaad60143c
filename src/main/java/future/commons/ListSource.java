package future.commons;

import java.util.List;

import l.u;

/**
 * Exposes two item lists, a primary one and a secondary one.
 */
public interface ListSource {

    List<u> getPrimaryItems();

    List<u> getSecondaryItems();

}
