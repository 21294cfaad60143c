package future.feature.basket;

import future.cart.CartDataSourceFactory;
import future.cart.di.CartDependencies;
import future.commons.analytics.EventLogger;
import future.feature.cart.network.DeliverySlotApi;

public final class BasketManager {
    private static BasketManager instance;

    private CartDataSourceFactory storeSelection;
    private EventLogger session;
    private DeliverySlotApi slotApi;
    private String slotTitle;
    private String slotSubtitle;
    private BasketOwner owner = BasketOwner.NONE;

    private BasketManager() {
    }

    /**
     * Creates the single instance on first call. The null check runs under the class lock, so
     * concurrent first calls share one instance.
     */
    public static BasketManager getInstance() {
        synchronized (BasketManager.class) {
            if (instance == null) {
                instance = new BasketManager();
            }
        }
        return instance;
    }

    public void configure(CartDataSourceFactory storeSelection,
                          BasketOwner owner,
                          EventLogger session,
                          DeliverySlotApi slotApi,
                          String slotTitle,
                          String slotSubTitle) {
        this.storeSelection = storeSelection;
        this.owner = owner;
        this.session = session;
        this.slotApi = slotApi;
        this.slotSubtitle = slotSubTitle;
        this.slotTitle = slotTitle;
    }

    /**
     * Returns null until configure has supplied a non-null factory. Each call asks the factory for
     * a new data source for the current owner.
     */
    public CartDependencies buildBasket() {
        if (storeSelection != null) {
            // CartDependencies takes the subtitle before the title, the reverse of configure's
            // parameter order.
            return new CartDependencies(storeSelection.createDataSource(owner),
                    owner, session, slotApi, slotSubtitle, slotTitle);
        } else {
            return null;
        }
    }

    public enum BasketOwner {
        CUSTOMER,
        STORE,
        NONE
    }
}
