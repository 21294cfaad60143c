/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package future.feature.accounts.myorder.ui.epoxy;

public interface OrderMarker {

}
