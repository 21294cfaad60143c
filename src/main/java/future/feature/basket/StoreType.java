/*
 * Two store kinds, IN_STORE and SUPER_STORE, with no behaviour attached.
 */
package future.feature.basket;

public enum StoreType {
    IN_STORE, SUPER_STORE
}
