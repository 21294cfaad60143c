/*
 * Holds one process-wide set of cart dependencies and turns it into a CartDependencies on request.
 * Callers get the shared object from getInstance, call configure with the data source factory,
 * owner, logger, slot API and URLs, and then call buildBasket. Until configure supplies a non-null
 * factory, buildBasket returns null. Each buildBasket call asks the factory for a new data source
 * keyed by the stored owner.
 */
package future.feature.basket;

import future.cart.CartDataSourceFactory;
import future.cart.di.CartDependencies;
import future.commons.analytics.EventLogger;
import future.feature.cart.network.DeliverySlotApi;

public final class BasketManager {
    private static BasketManager instance;

    private CartDataSourceFactory dataSourceFactory;
    private EventLogger eventLogger;
    private DeliverySlotApi slotApi;
    private String imageBaseUrl;
    private String baseUrl;
    /**
     * Stays NONE until configure replaces it; the same value is passed both to the factory and
     * into the built dependencies.
     */
    private BasketOwner owner = BasketOwner.NONE;

    private BasketManager() {
    }

    /**
     * The first call creates the instance under the class lock, so callers racing on that first
     * call still share one object.
     */
    public static BasketManager getInstance() {
        synchronized (BasketManager.class) {
            if (instance == null) {
                instance = new BasketManager();
            }
        }
        return instance;
    }

    public void configure(CartDataSourceFactory dataSourceFactory,
                          BasketOwner owner,
                          EventLogger eventLogger,
                          DeliverySlotApi slotApi,
                          String imageBaseUrl,
                          String baseUrl) {
        // Every call overwrites all six fields, so a later configure replaces an earlier one
        // rather than merging with it.
        this.dataSourceFactory = dataSourceFactory;
        this.owner = owner;
        this.eventLogger = eventLogger;
        this.slotApi = slotApi;
        this.baseUrl = baseUrl;
        this.imageBaseUrl = imageBaseUrl;
    }

    public CartDependencies buildBasket() {
        if (dataSourceFactory != null) {
            // CartDependencies takes the base URL before the image base URL, the reverse of
            // configure's parameter order.
            return new CartDependencies(dataSourceFactory.createDataSource(owner),
                    owner, eventLogger, slotApi, baseUrl, imageBaseUrl);
        } else {
            // Null means configure has not yet supplied a factory; callers must handle it.
            return null;
        }
    }

    public enum BasketOwner {
        CUSTOMER,
        STORE,
        NONE
    }
}
