package future.cart.di;

import future.cart.api.CartRepository;
import future.commons.analytics.EventLogger;
import future.feature.basket.BasketManager.BasketOwner;
import future.feature.cart.network.DeliverySlotApi;

/**
 * This holds the values BasketModule needs. Every field is final and is set only in the
 * constructor.
 */
public class CartDependencies {
    private final CartRepository cartRepository;
    private final String cityName;

    private final BasketOwner flow;

    private final EventLogger appConfig;
    private final DeliverySlotApi deliverySlotApi;
    private final String source;

    public CartDependencies(CartRepository cartRepository, BasketOwner flow, EventLogger applicationConfig,
                            DeliverySlotApi deliverySlotApi, String cityName, String source) {
        this.cartRepository = cartRepository;
        this.deliverySlotApi = deliverySlotApi;
        this.flow = flow;
        this.appConfig = applicationConfig;
        this.cityName = cityName;
        this.source = source;
    }

    /**
     * Despite the name, this returns the EventLogger passed as applicationConfig. BasketModule
     * hands it to the analytics trackers.
     */
    public EventLogger getAppConfig() {
        return appConfig;
    }

    public BasketOwner getFlow() {
        return this.flow;
    }

    /**
     * BasketListView receives this value alongside its own cityName argument.
     */
    public String getCityName() {
        return cityName;
    }

    public CartRepository getCartRepository() {
        return cartRepository;
    }

    public DeliverySlotApi getDeliverySlotApi() {
        return deliverySlotApi;
    }

    public String getSource() {
        return source;
    }
}
