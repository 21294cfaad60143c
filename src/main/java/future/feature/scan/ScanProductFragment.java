/*
 * Runs the scanning screen for one store. A scan or quantity toggle that passes the store's item
 * and quantity limits is sent to the presenter as an add-to-cart request, and the presenter's
 * callbacks update the view. The view's scannedItems map, from EAN to quantity, is the local copy
 * of the cart: onCartLoaded rebuilds it from the server cart and onCartError drops an item from
 * it. A loaded cart triggers a wallet balance request. A wallet payment shows a loading dialog
 * until the order is placed and the host activity is told.
 */
package future.feature.scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import future.commons.base.BaseFragment;
import future.core.dialog.LoadingDialog;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.scan.network.model.RequestBodyAddToCart;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.network.model.cartresponse.CartDatum;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.model.modifymrp.ModifyCartItemMrp;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.scan.tracking.ScanEventListener;
import future.feature.scan.ui.BarcodeScanContract;
import future.feature.scan.ui.RealScanProductView;

import futuregroup.bigbazaar.R;

import java.util.HashMap;

/**
 * This Fragment handles: ADD TO CART (add item which is scanned in CART)
 * REMOVE ITEM FROM CART.
 */
public class ScanProductFragment extends BaseFragment implements
        BarcodeScanContract.BarcodeScanListener, ScanCartPresenter.ScanCartListener {

    /**
     * Read from the arguments in onCreate; while it is null, onScanToggled ignores every scan.
     */
    private StoreInfo storeInfo;
    private RealScanProductView view;
    private ScanCartPresenter presenter;
    private LoadingDialog productDialog;
    /**
     * The host activity, cast in onAttach; a host that does not implement ScanEventListener throws
     * ClassCastException there.
     */
    private ScanEventListener listener;


    public static ScanProductFragment newInstance(StoreInfo storeInfo) {
        ScanProductFragment fragment = new ScanProductFragment();
        Bundle args = new Bundle();
        args.putParcelable("storeInfo", storeInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the stored count for the EAN, or 0 when the map is null, empty or lacks the key;
     * e.g. {A: 2} gives 2 for A and 0 for B.
     */
    private int getQuantityInCart(String ean) {
        if (view.scannedItems != null && view.scannedItems.size() > 0) {
            if (view.scannedItems.containsKey(ean)) {
                return view.scannedItems.get(ean);
            }
        }
        return 0;
    }

    private void dismissProductDialog() {
        if (productDialog.isVisible()) {
            productDialog.dismiss();
        }
    }

    /**
     * Any fragment already under the tag is removed first, so only one loading dialog is shown,
     * and the show is added to the back stack. Nothing happens when the fragment manager is null,
     * such as when the fragment is detached.
     */
    private void showProductDialog() {
        if (getFragmentManager() != null) {
            Fragment dialogFrag = getFragmentManager().findFragmentByTag("ScanProductFragment");
            if (dialogFrag != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(dialogFrag);
                ft.commit();
            }
            FragmentTransaction dialogTransaction = getFragmentManager().beginTransaction().addToBackStack((String) null);
            productDialog.show(dialogTransaction, "ScanProductFragment");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ScanEventListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeInfo = getArguments().getParcelable("storeInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh empty scannedItems map is set each time the view is created, so the counts stay
        // empty until the next onCartLoaded.
        presenter = getComponent().createScanPresenter();
        view = getComponent().createViewFactory().createScanProductView(container, inflater, storeInfo, this, getComponent().createScanAnalytics());
        view.scannedItems = new HashMap<>();
        productDialog = LoadingDialog.newInstance();
        return view.getView();
    }

    @Override
    public void onStart() {
        // The scanner is initialised before the listeners are added. onStop removes the same
        // listeners, so callbacks arrive only while the fragment is started.
        super.onStart();
        view.initScanner();
        presenter.addItem(this);
        view.addItem(this);
        view.startScannerAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.removeItem(this);
        view.removeItem(this);
    }


    /**
     * The dialog shown by onWalletPaymentRequested is closed first. The host is told and the
     * payment is tracked only if the listener is set.
     */
    @Override
    public void onWalletOrderPlaced(String orderNumber) {
        dismissProductDialog();
        if (listener != null) {
            listener.onWalletOrderPlaced(orderNumber);
            getComponent().createPaymentAnalytics().trackPayment("Payments", orderNumber, 0, PaymentsIntentFactory.PaymentInitiator.SCAN_SCREEN);
        }
    }

    /**
     * Setting quantity 0 removes the EAN from the map. When that leaves the map empty, the list is
     * hidden and the scan info layout is shown again.
     */
    @Override
    public void onCartError(String ean) {
        view.hideProgress();
        updateQuantity(ean, 0);

        if (view.scannedItems != null
                && view.scannedItems.isEmpty()) {
            view.layoutScanInfoRecylcerView.setVisibility(View.GONE);
            view.layoutScanInfo.setVisibility(View.VISIBLE);
            view.updateScanButtons();
        }
    }

    @Override
    public void onChangeClicked(String storeId) {

        // A null storeId is ignored. The store id is passed in the storeCode position, with
        // "place_order" as the payment type and sngTopUp false.
        if (listener != null && storeId != null) {
            listener.onScanResult("place_order", "", storeId, false);
        }
    }

    /**
     * Quantity 0 removes the key; any other value replaces it, e.g. (A, 3) stores A as 3.
     */
    private void updateQuantity(String ean, int quantity) {
        if (view.scannedItems == null) return;
        if (quantity == 0) {
            view.scannedItems.remove(ean);
        } else {
            view.scannedItems.put(ean, quantity);
        }
    }


    @Override
    public void onTopUpRequested(String paymentType, String differenceAmount, String storeCode) {
        // A top-up request always starts a top-up payment, since sngTopUp is true.
        if (listener != null) {
            listener.onScanResult(paymentType, differenceAmount, storeCode, true/*sngTopUp*/);
        }
    }


    @Override
    public void onFuturePayLoaded(ResponseData responseData) {
        view.hideProgress();
        view.applyWalletBalance(responseData);

        // No linked wallet: clear the user session
        if (responseData != null
                && responseData.getLinkedwallet() == 0) {
            getComponent().getUserRepository().logout();
        }
    }

    /**
     * The map is rebuilt before updateScanButtons, so the buttons reflect the server cart.
     * Analytics are then tracked and the wallet balance is requested for the user's contact
     * number.
     */
    @Override
    public void onCartLoaded(CartDetailScheme.ResponseData cartDetailList) {


        view.hideProgress();
        updateScannedItems(cartDetailList);
        view.layoutScanInfo.setVisibility(View.GONE);
        view.setupScanInfoSheet();
        view.updateScanButtons();
        view.applyCartDetails(cartDetailList);

        //Track view cart flow
        getComponent().createScanAnalytics().trackScanItem(cartDetailList);

        //Load future pay balance
        presenter.loadFuturePayBalance(getComponent().getUserRepository().getUserProfile().getContactNumber());

    }

    /**
     * Clears the map, then refills it from the server cart with one entry per datum. A null
     * response or item list leaves it empty, and a repeated EAN keeps its last quantity.
     */
    private void updateScannedItems(CartDetailScheme.ResponseData cartDetailList) {

        if (view.scannedItems != null) {
            view.scannedItems.clear();
        }

        if (cartDetailList != null) {
            if (cartDetailList.getCartData() != null) {
                if (view.scannedItems != null) {
                    for (CartDatum datum : cartDetailList.getCartData()) {
                        view.scannedItems.put(datum.getEan(), datum.getQuantity());
                    }
                }
            }
        }
    }

    /**
     * Only logs and hides progress; the map changes only in onCartLoaded and onCartError.
     */
    @Override
    public void onItemAdded(AddToCartScheme addToCartScheme) {
        getComponent().createScanAnalytics().trackError("sng_add_to_cart_success");
        view.hideProgress();
    }

    /**
     * A known EAN moves up or down by one and is sent if the new count is at most the quantity
     * limit. E.g. with limit "5" and 5 in the cart, an increase gives 6, so a toast is shown
     * instead. A decrease to 0 is sent as quantity "0". Non-numeric limits make Integer.parseInt
     * throw NumberFormatException.
     */
    @Override
    public void onScanToggled(String ean, boolean increase) {

        if (this.storeInfo ==null){
            return;
        }
        String maxSkuInScanCart = storeInfo.getMaxSkuInScanCart();
        String maxQuantityInScanCart = storeInfo.getMaxQuantityInScanCart();
        String storeId = storeInfo.getStoreId();


        if (view.scannedItems != null && view.scannedItems.containsKey(ean)) {
            int quantity = getQuantityInCart(ean);
            if (increase) {
                ++quantity;
            } else {
                --quantity;
            }

            if (quantity <= Integer.parseInt(maxQuantityInScanCart)) {
                addToCart(ean, storeId, String.valueOf(quantity));
            } else {
                String errorMessage = getString(R.string.item_already_in_your_basket_error_msg, maxQuantityInScanCart);
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                view.updateScanButtons();
            }
        } else {
            // A new EAN is sent with quantity 1 only while the count of distinct EANs is below the
            // SKU limit. With limit "3" and three EANs, 3 < 3 fails and the limit toast is shown;
            // a null map also ends here.
            if (view.scannedItems != null && view.scannedItems.size() < Integer.parseInt(maxSkuInScanCart)) {
                addToCart(ean, storeId, String.valueOf(1));
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.scan_limit_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError() {
        getComponent().createScanAnalytics().trackError("sng_add_to_cart_failure");
        view.hideProgress();
        view.updateScanButtons();
        Toast.makeText(getContext(), getContext().getString(R.string.scan_n_go_ean_not_found_error_text), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onMrpUpdated(String ean, String mrp, String quantity) {
        // Double.parseDouble throws NumberFormatException for a non-numeric mrp, before progress
        // is shown or the presenter is called.
        ModifyCartItemMrp modifyItemMrp = new ModifyCartItemMrp();
        ModifyCartItemMrp.ItemPriceBean.ItemBean item = new ModifyCartItemMrp.ItemPriceBean.ItemBean();
        item.setMrp(Double.parseDouble(mrp));
        item.setSku(ean);
        modifyItemMrp.getItemPrice().setItem(item);
        view.showProgress();
        // quantity is passed to modifyMrp together with the customer id.
        presenter.modifyMrp(modifyItemMrp, getComponent().getUserRepository().getCustomerId(), quantity);
    }

    /**
     * The loading dialog is shown before ordering, and onWalletOrderPlaced dismisses it.
     */
    @Override
    public void onWalletPaymentRequested(PaymentDetails paymentDetails) {
        showProductDialog();
        presenter.placeOrder(paymentDetails, "true");
    }

    /**
     * futureId is sent as the store code and quantity as text. The showProgress here is matched by
     * the hideProgress calls in onItemAdded, onError, onCartError and onCartLoaded.
     */
    public void addToCart(String ean, String futureId, String quantity) {

        RequestBodyAddToCart body = new RequestBodyAddToCart();
        body.setSku(ean);
        body.setCartType("scanAndGo");
        body.setCustomerId(getComponent().getUserRepository().getCustomerId());
        body.setStoreCode(futureId);
        body.setQuantity(quantity);

        view.showProgress();
        presenter.addToCart(body);
    }

    /**
     * Only releases the scanner camera; the cart and the map are unchanged.
     */
    public void reloadCart() {
        view.releaseCamera();
    }

    public interface ProductFragmentListener {

    }

}
