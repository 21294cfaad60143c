/*
 * Defines the contract between the basket screen's presenter side and its view. The view shows
 * basket contents, delivery time, suggestions, errors, and the loading, retry, content and empty
 * states. It reports user actions through BasketViewListener. It also receives a CartSummary for
 * its product list.
 */
package future.feature.basket.ui;

import future.cart.api.CartSummary;
import future.commons.navigation.ItemListener;
import future.feature.basket.BasketController;
import future.feature.basket.BasketManager;
import future.feature.basket.StoreType;
import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.DidYouForgetItem;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public interface BasketView extends ItemListener<BasketView.BasketViewListener> {
    void showBasketEvent(BasketManager.BasketOwner eventType);
    void setDeliveryTime(String time, StoreType storeType);
    /**
     * Besides the suggestions, the view is handed the controller plus membership and store
     * details, presumably so suggested items can be acted on from the view.
     */
    void showDidYouForget(List<DidYouForgetItem> didYouForgetItems, BasketController basketController, boolean isMember, String storeCode, String storeFormat);
    /**
     * Basket items arrive as a concurrent map keyed by a string and valued by BasketModel. The
     * view receives the map itself rather than a copy.
     */
    void showBasketItems(ConcurrentHashMap<String,BasketModel> basketItems);
    void showError(String message);
    void addMembershipSku(boolean newMembership);
    void hideProgress();
    void showRetryView();
    void showContent();
    void refreshBasket();

    void attachProductList(CartSummary cartSummary);

    void showEmptyState();

    /**
     * Actions raised by the basket view. Quantity and removal events carry both the sku and the
     * store code, and both must be passed through.
     */
    interface BasketViewListener{
        void onApplyCoupon();
        void onRemoveCoupon();
        void onBasketEvent(BasketManager.BasketOwner eventType);
        void onProductClicked(String sku);
        void onQuantityChanged(String sku, int quantity, String storeCode);
        void onItemRemoved(String sku,String storeCode);
        void onOffersSelected(List<String> offers, String source);
        /**
         * Takes two flags: whether the membership is new, and whether a renewal should be shown.
         */
        void onAddMembershipSku(boolean newMembership,boolean showRenewal);
        /**
         * Shares its parameter list with onQuantityChanged. Callers must pick the method by the
         * event they report, since the signatures alone do not tell the two apart.
         */
        void onItemQuantityChanged(String sku, int quantity, String storeCode);
        void onCheckoutClicked();
        void onFashionProductClicked(String sku);
        void onWishlistItemUpdated(String status);
        void onShowMessage(String message);
        void onBackClicked();
    }
}
