package future.deliveryslot.session;

import android.app.Application;

import future.cart.CartDataSourceFactory;
import future.deliveryslot.callback.DeliverySlotCallback;
import future.commons.analytics.EventLogger;
import future.commons.util.Preconditions;
import future.feature.basket.BasketManager;
import future.feature.cart.network.DeliverySlotApi;

import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

/**
 * Process-wide singleton. initialize must run before getAddressId or getCityId, because both fail
 * through Preconditions while their id is unset.
 */
public final class DeliverySlotManager {

    private static DeliverySlotManager instance;

    private DeliverySlotCallback callback;

    private CartDataSourceFactory session;

    private DeliverySlotApi api;

    private EventLogger repository;

    private String addressId;

    private String cityId;

    private DeliverySlotManager() {
    }

    /**
     * Creation happens under the class lock, so concurrent first callers share one instance.
     */
    public static DeliverySlotManager getInstance() {
        synchronized (DeliverySlotManager.class) {
            if (instance == null) {
                instance = new DeliverySlotManager();
            }
        }

        return instance;
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onSlotsChanged(session.createDataSource(BasketManager.BasketOwner.CUSTOMER));
        }
    }

    public void initialize(
            Application application,
            String addressId,
            String cityId,
            List<Interceptor> selectedSlot,
            Authenticator slotSelectionListener,
            EventLogger repository,
            CartDataSourceFactory session,
            DeliverySlotApi api
    ) {
        // Ids and collaborators are stored before requestSlots. It reads repository and api from
        // fields and gets the ids through the checked getters.
        this.addressId = addressId;
        this.cityId = cityId;
        this.repository = repository;
        this.session = session;
        this.api = api;
        requestSlots(session, BasketManager.BasketOwner.CUSTOMER, getAddressId(), getCityId());
    }

    public String getAddressId() {
        Preconditions.checkNotNull((Object) addressId);
        return addressId;
    }

    /**
     * Replaces the collaborators but keeps the address and city set by initialize, then notifies
     * the callback if one is set.
     */
    public void refreshSlots(List<Interceptor> selectedSlot, Authenticator slotSelectionListener, EventLogger repository, CartDataSourceFactory session, DeliverySlotApi api) {
        this.repository = repository;
        this.session = session;
        this.api = api;
        notifyCallback();
    }

    public String getCityId() {
        Preconditions.checkNotNull((Object) cityId);
        return cityId;
    }

    /**
     * Hands the customer basket's setup to the shared BasketManager.
     */
    private void requestSlots(CartDataSourceFactory session, BasketManager.BasketOwner basketOwner, String addressId, String cityId) {
        BasketManager.getInstance().configure(session, basketOwner, repository, api, addressId, cityId);
    }

}
