/*
 * Fragment that shows the items of one shipment group. It reads a CartShipmentType and an express
 * flag from its arguments, picks the express or standard item list, then builds the view and its
 * controller through the component. The controller's lifecycle observation starts in onStart, and
 * back taps on the view are forwarded to the activity's back press.
 */
package future.feature.deliveryitemsvertical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import future.commons.base.BaseFragment2;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.deliveryitemsvertical.ui.RealDeliveryItemView;

import futuregroup.bigbazaar.R;

import java.util.List;

public class DeliveryItemsFragment extends BaseFragment2 implements RealDeliveryItemView.BackListener {

    private DeliveryItemController controller;

    /** Opens the list of a shipment group's items (express when inStore) from a view on screen. */
    public static void open(View view, CartShipmentType shipmentType, boolean inStore) {
        Bundle args = new Bundle();
        // These keys must match the ones onCreateView reads back.
        args.putParcelable("cart_shipment_type", shipmentType);
        args.putBoolean("in_store_bool", inStore);
        Navigation.findNavController(view).navigate(R.id.deliveryItemsFragment, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() == null) {
            onBack();
        }
        final CartShipmentType cartShipmentType = getArguments().getParcelable("cart_shipment_type");
        final boolean isExpressDelivery = getArguments().getBoolean("in_store_bool");
        // With no shipment type the fragment goes back and returns no view, which leaves
        // controller null.
        if (cartShipmentType == null) {
            onBack();
            return null;
        }

        // For example, inStore true selects cartShipmentType.express() and false selects
        // standard().
        final List<CartItem> deliveryItemList = isExpressDelivery ? cartShipmentType.express() : cartShipmentType.standard();

        final RealDeliveryItemView deliveryItemView = getComponent().createViewFactory().createDeliveryItemView(container, getFragmentManager(), isExpressDelivery, deliveryItemList, this);
        controller = getComponent().createDeliveryItemController(deliveryItemView);

        return deliveryItemView.getView();
    }

    /**
     * Runs after onCreateView, which leaves controller null only when it went back.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (controller != null) {
            controller.observeLifecycle(getLifecycle());
        }
    }

    @Override
    public void onBack() {
        // Called both by the view's back listener and by onCreateView when the arguments can't be
        // used.
        requireActivity().onBackPressed();
    }
}
