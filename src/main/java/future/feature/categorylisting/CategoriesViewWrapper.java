/*
 * Presenter for AllCategoriesView that only holds the view it is paired with.
 */
package future.feature.categorylisting;

import future.feature.categorylisting.ui.AllCategoriesView;

public class CategoriesViewWrapper implements AllCategoriesView.Presenter {

    AllCategoriesView categoriesView;
}
