/*
 * Turns a map of basket sections, keyed by name, into the list rows of the basket screen on each
 * build. Each present key adds its own rows, in a fixed order. The store times and loyalty flag
 * are kept in fields by their setters and are only read during the next build. The controller is
 * also the listener for the rows and headers it creates, and passes their taps on to the one
 * BasketListener it was given. That listener also goes to the slider and product-of-the-day
 * widgets directly.
 */
package future.feature.basket;

import com.airbnb.epoxy.TypedEpoxyController;

import future.cart.api.CartRepository;
import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.FuturePayCashBack;
import future.feature.cart.network.model.ProductHolder;
import future.feature.cart.network.model.ProductOfTheDay;
import future.feature.cart.network.model.StoreWiseCartMinMaxItem;
import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.List;
import java.util.Map;

/**
 * onOffersClick has the same signature in BasketItemListener and TimeSlotListener, so this one
 * method serves offer taps from item rows and from time-slot headers.
 */
public class BasketEpoxyController extends TypedEpoxyController<Map<String, BasketModel>> implements BasketItemModel.BasketItemListener, BasketBillModel.ShopMoreListener, CouponItemModel.CouponActions, BasketTimeSlotModel.TimeSlotListener {

    /**
     * Both times stay null until setDeliveryTime stores them. They are read only when the headers
     * are built, so a new time shows on the next build.
     */
    private String inStoreTime;
    private String superStoreTime;
    private final BasketListener listener;
    /**
     * Decides whether the coupon row is added at all in buildModels.
     */
    private final Boolean couponEnabled;
    /**
     * Boxed and null until setIsLoyalMember runs. It is handed to the bill model unchanged, null
     * included.
     */
    private Boolean isLoyalMember;
    private final String baseUrl;
    private final String imageBaseUrl;
    private final BasketAnalyticsTracker basketAnalyticsHelper;
    private final CartRepository cartRepository;

    public BasketEpoxyController(BasketListener listener, Boolean couponEnabled, String baseUrl, String imageBaseUrl, BasketAnalyticsTracker basketAnalyticsHelper, CartRepository cartRepository){
        this.listener = listener;
        this.couponEnabled = couponEnabled;
        this.baseUrl = baseUrl;
        this.imageBaseUrl = imageBaseUrl;
        this.basketAnalyticsHelper = basketAnalyticsHelper;
        this.cartRepository = cartRepository;

    }

    @Override
    public void onAddClicked(CartItem cartItem, int quantity, String position, String storeCode) {
        listener.onAddClicked(cartItem, quantity, position, storeCode);
    }

    @Override
    public void onDelete(CartItem cartItem, String position, String storeCode) {
        listener.onDelete(cartItem, position, storeCode);
    }

    @Override
    public void onMinusClicked(CartItem cartItem, int quantity, String position, String storeCode) {
        listener.onMinusClicked(cartItem, quantity, position, storeCode);
    }

    /**
     * Receives promotions from item rows with source "normal" and tso cashback lists from headers
     * with source "tso". Both go to the same listener method.
     */
    @Override
    public void onOffersClick(List<String> list, String source) {
        listener.onOffersClick(list,source);
    }

    @Override
    public void shopMore() {
        listener.onShopMore();
    }

    @Override
    public void removeCoupon() {
        listener.onRemoveCoupon();
    }

    @Override
    public void applyCoupon() {
        listener.onApplyCoupon();
    }

    /**
     * Casts the entry's data to NonMemberData, so the "nonMemberJoinMeView" key must hold that
     * type. No slider is added when the data or its container data is null. The fixed id allows
     * one slider per build.
     */
    private void addNonMemberSliderModel(BasketModel model) {

        NonMemberViewSchema.NonMemberData nonMemberData = (NonMemberViewSchema.NonMemberData) model.getModelData();
        if (nonMemberData != null && nonMemberData.getContainerData() != null) {
            BasketSliderModel basketSliderModel = new BasketSliderModel();
            basketSliderModel.id("non_member_join_me_id");
            basketSliderModel.itemData(nonMemberData.getContainerData());
            basketSliderModel.baseUrl(baseUrl);
            basketSliderModel.basketAnalyticsHelper(basketAnalyticsHelper);
            basketSliderModel.listener(listener);
            basketSliderModel.addTo(this);
        }
    }

    private void addProductOfTheDay(ProductOfTheDay productOfTheDay) {
        // Nothing is added when the product list is null or empty. The widget model comes from
        // ProductHolder, which gets the same listener, repository and URLs as the rest of the
        // basket.
        if (productOfTheDay != null && productOfTheDay.productOfTheDayList() != null && productOfTheDay.productOfTheDayList().size() > 0) {
            ProductHolder productHolder = new ProductHolder("Product of the Day",true,listener,cartRepository,false, productOfTheDay,baseUrl, imageBaseUrl, basketAnalyticsHelper);
            productHolder.getWidgetModel().addTo(this);
        }
    }

    /**
     * Express items go under the in-store header, then standard items under the super-store
     * header. Each section, header included, appears only when its list is non-empty. The header
     * count is the sum of quantities, not the number of rows: express quantities 2 and 3 give "5".
     * Positions restart at 1 in each section.
     */
    private void addCartItem(Cart cart) {
        //if express contains a value
        if (!cart.cartShipmentType().express().isEmpty()) {
            int expressCount = 0;
            for (int i = 0; i < cart.cartShipmentType().express().size(); i++) {
                expressCount += cart.cartShipmentType().express().get(i).quantity();
            }

            createTimeHeader(StoreType.IN_STORE, inStoreTime, String.valueOf(expressCount),cart.futurePayCashBack(),cart);
            //inStore items

            for (int i = 0; i < cart.cartShipmentType().express().size(); i++) {
                CartItem item = cart.cartShipmentType().express().get(i);
                createListItem(item, String.valueOf(i + 1));
            }
        }
        //if standard contains some value
        if (!cart.cartShipmentType().standard().isEmpty()) {
            int standardCount = 0;
            for (int i = 0; i < cart.cartShipmentType().standard().size(); i++) {
                standardCount += cart.cartShipmentType().standard().get(i).quantity();
            }

            createTimeHeader(StoreType.SUPER_STORE, superStoreTime, String.valueOf(standardCount),cart.futurePayCashBack(),cart);
            //normal store items

            for (int i = 0; i < cart.cartShipmentType().standard().size(); i++) {
                CartItem item = cart.cartShipmentType().standard().get(i);

                createListItem(item, String.valueOf(i + 1));
            }
        }

    }

    /**
     * The SKU is the row id, which lets Epoxy match the same item across rebuilds.
     */
    private void createListItem(CartItem item, String position) {
        CartItemModel itemModel = new CartItemModel(this, position);
        itemModel.cartItem(item);
        itemModel.id(item.sku());
        itemModel.addTo(this);
    }

    /**
     * The cart is only used here to read its tso cashback for the header.
     */
    private void createTimeHeader(StoreType storeFormat, String deliveryTime, String itemCount, FuturePayCashBack futurePayCashBack,Cart cart) {


        BasketTimeSlotEpoxyModel model = new BasketTimeSlotEpoxyModel(this);
        model.setDeliveryType(storeFormat);
        model.setDeliveryTime(deliveryTime);
        model.setItemCount(itemCount);
        // The header id comes from the store type and the delivery time string, so the two headers
        // differ and a new time gives the header a new id.
        model.id("time_header_" + storeFormat + "_" + deliveryTime);
        model.setFuturePayCashBack(futurePayCashBack);
        model.setTsoCashBack(cart.tsoCashback());
        model.addTo(this);


    }

    @Override
    protected void buildModels(Map<String, BasketModel> basketItemMap) {
        BasketModel nonMemberModel = basketItemMap.get("nonMemberJoinMeView");
        BasketModel basketModel = basketItemMap.get("normalItem");
        BasketModel cartMinMaxModel = basketItemMap.get("cartMinMaxView");
        if (cartMinMaxModel != null && cartMinMaxModel.getModelData() != null) {
            // The cast assumes "cartMinMaxView" always holds a StoreWiseCartMinMaxItem.
            StoreWiseCartMinMaxItem storeWiseCartMinMaxItem = (StoreWiseCartMinMaxItem) cartMinMaxModel.getModelData();
            CarMinMaxEpoxyModel carMinMaxEpoxyModel = new CarMinMaxEpoxyModel();
            carMinMaxEpoxyModel.setStoreItem(storeWiseCartMinMaxItem);
            carMinMaxEpoxyModel.id("car_min_max_");
            carMinMaxEpoxyModel.addTo(this);
        }
        Cart cart = basketModel != null ? (Cart) basketModel.getModelData() : null;

        if (nonMemberModel != null) {
            addNonMemberSliderModel(nonMemberModel);
        }
        BasketModel productModel = basketItemMap.get("productOfTheDay");


        if (cart != null) {
            addCartItem(cart);
            if (productModel != null) {
                addProductOfTheDay((ProductOfTheDay) productModel.getModelData());
            }

            CartCouponItemModel couponItemModel = new CartCouponItemModel(this);
            couponItemModel.cart(cart);
            couponItemModel.id("coupon_");
            // addIf keeps the id and adds the row only when couponEnabled is true.
            couponItemModel.addIf(couponEnabled, this);

            BasketBillEpoxyModel billEpoxyModel = new BasketBillEpoxyModel(this);
            billEpoxyModel.setCart(cart);
            billEpoxyModel.setLoyalMember(isLoyalMember);
            billEpoxyModel.id("bill_");
            billEpoxyModel.addTo(this);
        }
    }

    /**
     * Only IN_STORE and SUPER_STORE are stored; any other type is ignored. No rebuild starts here,
     * so callers must set data again to see the change.
     */
    public void setDeliveryTime(String time, StoreType storeType) {
        if(storeType.equals(StoreType.IN_STORE)){
            this.inStoreTime = time;
        }else if (storeType.equals(StoreType.SUPER_STORE)){
            this.superStoreTime = time;
        }

    }

    /**
     * Read by the bill on the next build.
     */
    public void setIsLoyalMember(boolean isLoyalMember) {
        this.isLoyalMember = isLoyalMember;
    }

    /**
     * Implemented by the host. Item, offer, coupon and shop-more events arrive through this
     * controller; the slider and product widgets get the listener directly for the remaining
     * callbacks.
     */
    public interface BasketListener {

        void onQuantityChanged(String sku, int quantity, String storeCode);

        void onAddClicked(CartItem cartItem, int quantity, String position, String storeCode);

        void onDelete(CartItem cartItem, String position, String storeCode);

        void onMinusClicked(CartItem cartItem, int quantity, String position, String storeCode);

        void onOffersClick(List<String> list, String source);

        void onProductClicked(String sku);

        void onShopMore();

        void onRemoveCoupon();

        void onApplyCoupon();

        void onFashionProductClicked(String sku);

        void onWishlistItemUpdated(String status);

        void onAddMembershipClicked();

        void onSectionHeaderClicked(boolean isAdded);
    }
}
