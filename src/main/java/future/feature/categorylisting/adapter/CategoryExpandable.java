/*
 * Empty interface; BbDetailCategoriesAdapter implements it without gaining any methods.
 */
package future.feature.categorylisting.adapter;

public interface CategoryExpandable {
}
