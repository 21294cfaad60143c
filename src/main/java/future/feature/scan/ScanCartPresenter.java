/*
 * Runs the scan-and-go cart and checkout requests and passes each result to every registered
 * ScanCartListener. Adding an item or changing an MRP both end in a cart recalculation, whose
 * result arrives as onCartLoaded. Placing an order chains into a wallet order request that ends in
 * onWalletOrderPlaced. Each request is enqueued under a path-like tag. Every failure becomes
 * onError, except a failed recalculation in mode "0", which becomes onCartError with the item's
 * SKU.
 */
package future.feature.scan;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ScanApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.payments.network.RequestBodyPlaceOrder;
import future.feature.payments.network.schema.PlaceOrderSchema;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.scan.network.model.RequestBodyAddToCart;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.model.modifymrp.ModifyCartItemMrp;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.scan.network.schema.ModifiedMrpScheme;
import future.feature.userrespository.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class ScanCartPresenter extends ItemRegistry<ScanCartPresenter.ScanCartListener> {

    private final ScanApi api;
    private final UserRepository userRepository;

    public ScanCartPresenter(ScanApi api, UserRepository userRepository, CallQueue callQueue) {
        this.api = api;
        this.userRepository = userRepository;
    }

    private void notifyWalletOrderPlaced(String orderNumber) {
        for (ScanCartListener item : getItems()) {
            item.onWalletOrderPlaced(orderNumber);
        }
    }

    /**
     * Reports the orderNumber passed in, not one read from the response. It enqueues under the
     * same tag as placeOrder.
     */
    public void placeWalletOrder(String mobileNo, String orderNumber) {
        Map<String, String> map = buildWalletOrderParams(mobileNo, orderNumber);
        api.placeOrderWallet(map)
                .enqueue("api/v2/order/place", new CallbackX<PlaceOrderSchema, HttpError>() {
                    @Override
                    public void onResponse(PlaceOrderSchema response) {
                        notifyWalletOrderPlaced(orderNumber);

                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        notifyError();

                    }
                });

    }

    /**
     * storeType is always "bigbazaar". The other two values are passed through unchecked, so null
     * entries can reach the request.
     */
    private Map<String, String> buildWalletOrderParams(String mobileNo, String orderNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileNo", mobileNo);
        params.put("orderNumber", orderNumber);
        params.put("storeType", "bigbazaar");
        return params;
    }


    private void notifyError() {
        for (ScanCartListener item : getItems()) {
            item.onError();
        }
    }

    private void notifyCartError(String sku) {
        for (ScanCartListener item : getItems()) {
            item.onCartError(sku);
        }
    }

    /**
     * Fetches the recalculated cart for the stored customer id; sku and mode are used only on
     * failure. With mode "0" listeners get onCartError(sku), and any other mode, null included,
     * gives onError.
     */
    public void recalculateCart(String sku, String mode) {
        api.getCartData(userRepository.getCustomerId())
                .enqueue("api/v1/cart/customer/{customer_id}/recalculate/samplemart", new CallbackX<CartDetailScheme, HttpError>() {
                    @Override
                    public void onResponse(CartDetailScheme response) {
                        notifyCartLoaded(response);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        if ("0".equalsIgnoreCase(mode)) {
                            notifyCartError(sku);
                        } else {
                            notifyError();
                        }

                    }
                });
    }

    /**
     * On success, the SKU and quantity of the request body feed the recalculation. A body with
     * quantity "0" therefore makes a failed recalculation report onCartError for that SKU.
     */
    public void addToCart(RequestBodyAddToCart addToCart) {
        api.addToCart(addToCart)
                .enqueue("api/v1/cart/add/ean", new CallbackX<AddToCartScheme, HttpError>() {
                    @Override
                    public void onResponse(AddToCartScheme response) {
                        notifyItemAdded(response, addToCart);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        notifyError();
                    }
                });
    }

    public void loadFuturePayBalance(String mobileNo) {
        api.getFuturePayBalance(mobileNo)
                .enqueue("api/v1/futurepay/profile/details", new CallbackX<FuturePayScheme, HttpError>() {
                    @Override
                    public void onResponse(FuturePayScheme response) {
                        notifyFuturePayLoaded(response);
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        notifyError();
                    }
                });
    }

    /**
     * A successful MRP change does not notify listeners directly. It triggers recalculateCart for
     * the changed item's SKU with the same mode, and listeners hear onCartLoaded or an error from
     * that.
     */
    public void modifyMrp(final ModifyCartItemMrp mrp, String customerId, final String mode) {
        api.updateMrp(mrp, customerId).enqueue("api/v2/cart/modify/customer", new CallbackX<ModifiedMrpScheme, HttpError>() {
            @Override
            public void onResponse(ModifiedMrpScheme response) {
                recalculateAfterMrp(mrp, mode);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                notifyError();
            }
        });
    }

    /**
     * Builds the order body from the stored customer id and the payment details, with the caller's
     * mode as the self-checkout value and a fixed platform string. Success starts
     * placeWalletOrder, so listeners see onWalletOrderPlaced only after both requests succeed; a
     * failure in either gives onError.
     */
    public void placeOrder(PaymentDetails couponModel, String mode) {
        RequestBodyPlaceOrder placeOrder = new RequestBodyPlaceOrder();
        placeOrder.setCustomerId(userRepository.getCustomerId());
        placeOrder.setPaymentGateway(couponModel.getPaymentGateway());
        placeOrder.setPaymentMethod(couponModel.getTransRefNo());
        placeOrder.setSelfCheckout(mode);
        placeOrder.setPlatform("BigBazaar Android");
        api.placeOrder(placeOrder).enqueue("api/v2/order/place", new CallbackX<PlaceOrderSchema, HttpError>() {
            @Override
            public void onResponse(PlaceOrderSchema response) {
                handleOrderPlaced(response);
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
                notifyError();
            }
        });
    }

    private void handleOrderPlaced(PlaceOrderSchema response) {
        // Needs a user profile and a response carrying response data. The contact number and the
        // new order number become the wallet request's parameters.
        placeWalletOrder(userRepository.getUserProfile().getContactNumber(), response.getResponseData().getOrderNumber());
    }

    private void recalculateAfterMrp(ModifyCartItemMrp mrp, String mode) {
        // Reads the SKU through the item price and item of the MRP request.
        recalculateCart(mrp.getItemPrice().getItem().getSku(), mode);
    }

    private void notifyFuturePayLoaded(FuturePayScheme response) {
        ResponseData responseData = response.getResponseData();
        for (ScanCartListener item : getItems()) {
            item.onFuturePayLoaded(responseData);
        }
    }

    private void notifyItemAdded(AddToCartScheme response, RequestBodyAddToCart body) {
        for (ScanCartListener item : getItems()) {
            // The recalculation starts inside the loop, so one request goes out per registered
            // listener. With two listeners, two recalculations run and each success calls
            // onCartLoaded on both, four calls in all. With no listeners, no recalculation starts.
            recalculateCart(body.getSku(), body.getQuantity());
            item.onItemAdded(response);
        }
    }

    private void notifyCartLoaded(CartDetailScheme response) {
        CartDetailScheme.ResponseData responseData = response.getResponseData();
        for (ScanCartListener item : getItems()) {
            item.onCartLoaded(responseData);
        }
    }

    /**
     * Each result is delivered once to every listener registered at the moment the response
     * arrives.
     */
    public interface ScanCartListener {
        void onError();

        void onItemAdded(AddToCartScheme response);

        void onCartLoaded(CartDetailScheme.ResponseData response);

        void onFuturePayLoaded(ResponseData response);

        void onWalletOrderPlaced(String orderNumber);

        void onCartError(String sku);
    }

}
