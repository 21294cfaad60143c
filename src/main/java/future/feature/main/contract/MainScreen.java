/*
 * Screens implement this to answer a single yes-or-no isNavigable query.
 */
package future.feature.main.contract;

public interface MainScreen {

  boolean isNavigable();
}
