/*
 * Holds the cart repository, basket owner flow, event logger, delivery slot API and the base and
 * image URLs given at construction, and hands them out through getters. BasketModule reads them to
 * build views, controllers and analytics trackers. Every field is final, so each getter returns
 * the same object for the life of the instance.
 */
package future.cart.di;

import future.cart.api.CartRepository;
import future.commons.analytics.EventLogger;
import future.feature.basket.BasketManager.BasketOwner;
import future.feature.cart.network.DeliverySlotApi;

public class CartDependencies {
    private final CartRepository cartRepository;
    private final String baseUrl;

    private final BasketOwner flow;

    private final EventLogger eventLogger;
    private final DeliverySlotApi deliverySlotApi;
    private final String imageBaseUrl;

    public CartDependencies(CartRepository cartRepository, BasketOwner flow, EventLogger eventLogger,
                            DeliverySlotApi deliverySlotApi, String baseUrl, String imageBaseUrl) {
        this.cartRepository = cartRepository;
        this.deliverySlotApi = deliverySlotApi;
        this.flow = flow;
        this.eventLogger = eventLogger;
        this.baseUrl = baseUrl;
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * BasketModule hands this to the analytics trackers.
     */
    public EventLogger getEventLogger() {
        return eventLogger;
    }

    /**
     * BasketModule passes this owner to BasketController as the cart flow.
     */
    public BasketOwner getFlow() {
        return this.flow;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public CartRepository getCartRepository() {
        return cartRepository;
    }

    public DeliverySlotApi getDeliverySlotApi() {
        return deliverySlotApi;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }
}
