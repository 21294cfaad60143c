/*
 * Product list event listener that keeps the list view it is attached to.
 */
package future.feature.productdetail.controller;

import future.feature.product.ui.ProductListView;

public class SimilarProductListener implements ProductListView.ProductListViewEvents {

    ProductListView productView;

}
