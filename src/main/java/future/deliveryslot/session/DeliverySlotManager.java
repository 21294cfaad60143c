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
 * Process-wide singleton. initialize must run before getImageBaseUrl or getBaseUrl, because both
 * fail through Preconditions while their URL is unset.
 */
public final class DeliverySlotManager {

    private static DeliverySlotManager instance;

    private DeliverySlotCallback callback;

    private CartDataSourceFactory dataSourceFactory;

    private DeliverySlotApi api;

    private EventLogger eventLogger;

    private String imageBaseUrl;

    private String baseUrl;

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
            callback.onSlotsChanged(dataSourceFactory.createDataSource(BasketManager.BasketOwner.CUSTOMER));
        }
    }

    public void initialize(
            Application application,
            String imageBaseUrl,
            String baseUrl,
            List<Interceptor> interceptors,
            Authenticator authenticator,
            EventLogger eventLogger,
            CartDataSourceFactory dataSourceFactory,
            DeliverySlotApi api
    ) {
        // URLs and collaborators are stored before requestSlots. It reads eventLogger and api from
        // fields and gets the URLs through the checked getters.
        this.imageBaseUrl = imageBaseUrl;
        this.baseUrl = baseUrl;
        this.eventLogger = eventLogger;
        this.dataSourceFactory = dataSourceFactory;
        this.api = api;
        requestSlots(dataSourceFactory, BasketManager.BasketOwner.CUSTOMER, getImageBaseUrl(), getBaseUrl());
    }

    public String getImageBaseUrl() {
        Preconditions.checkNotNull(imageBaseUrl);
        return imageBaseUrl;
    }

    /**
     * Replaces the collaborators but keeps the URLs set by initialize, then notifies
     * the callback if one is set.
     */
    public void refreshSlots(List<Interceptor> interceptors, Authenticator authenticator, EventLogger eventLogger, CartDataSourceFactory dataSourceFactory, DeliverySlotApi api) {
        this.eventLogger = eventLogger;
        this.dataSourceFactory = dataSourceFactory;
        this.api = api;
        notifyCallback();
    }

    public String getBaseUrl() {
        Preconditions.checkNotNull(baseUrl);
        return baseUrl;
    }

    /**
     * Hands the customer basket's setup to the shared BasketManager.
     */
    private void requestSlots(CartDataSourceFactory dataSourceFactory, BasketManager.BasketOwner basketOwner, String imageBaseUrl, String baseUrl) {
        BasketManager.getInstance().configure(dataSourceFactory, basketOwner, eventLogger, api, imageBaseUrl, baseUrl);
    }

}
