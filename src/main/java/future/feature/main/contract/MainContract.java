/*
 * Declares an empty interface with no members for the main feature.
 */
package future.feature.main.contract;

public interface MainContract {
}
