/*
 * Wires a ProductModel.Holder to the views of one inflated product row. The constructor looks up
 * eighteen views by resource id inside the given source view and stores each in the matching
 * holder field. unbind drops the target and clears the same fields. Each binding may be unbound at
 * most once. tvBrand is not among the bound fields, so this class leaves it null.
 */
package future.feature.cart.network.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import futuregroup.bigbazaar.R;

public class ProductModel$Holder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ProductModel.Holder target;

    public ProductModel$Holder_ViewBinding(ProductModel.Holder target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. A missing
        // view or a wrong type makes Butterknife throw, with the quoted field description naming
        // the field, so the layout must contain every id listed here.
        target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product_plp, "field 'productImage'", AppCompatImageView.class);
        target.tvPackSize = Utils.findRequiredViewAsType(source, R.id.item_product_variant, "field 'tvPackSize'", AppCompatTextView.class);
        target.variantSpinner = Utils.findRequiredViewAsType(source, R.id.item_product_variant_spinner, "field 'variantSpinner'", AppCompatSpinner.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_product_mrp, "field 'tvOriginalPrice'", AppCompatTextView.class);
        target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.item_cashback, "field 'tvCashBack'", AppCompatTextView.class);
        target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'tvOfferPrice'", AppCompatTextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'tvProductName'", AppCompatTextView.class);
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.item_offers_common, "field 'tvOffer'", AppCompatTextView.class);
        target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'buttonAdd'", AppCompatTextView.class);
        target.llCartQuantity = Utils.findRequiredViewAsType(source, R.id.ll_cart_quantity, "field 'llCartQuantity'", LinearLayout.class);
        target.ivCartMinus = Utils.findRequiredViewAsType(source, R.id.iv_cart_minus, "field 'ivCartMinus'", AppCompatImageView.class);
        target.ivCartPlus = Utils.findRequiredViewAsType(source, R.id.iv_cart_plus, "field 'ivCartPlus'", AppCompatImageView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", AppCompatTextView.class);

        target.ivDeliveryType = Utils.findRequiredViewAsType(source, R.id.item_delivery_type, "field 'ivDeliveryType'", AppCompatImageView.class);

        target.imageViewWishlist = Utils.findRequiredViewAsType(source, R.id.item_wishlist, "field 'imageViewWishlist'", AppCompatImageView.class);
        target.buttonView = Utils.findRequiredViewAsType(source, R.id.button_view, "field 'buttonView'", AppCompatTextView.class);
        // buttonAddView and buttonLayout are the containers that ProductModel toggles between the
        // add-to-cart controls and the fashion view button.
        target.buttonAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'buttonAddView'", RelativeLayout.class);
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_lay, "field 'buttonLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProductModel.Holder target = this.target;
        // Clearing twice is an error rather than a no-op, so each binding must be paired with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the holder from keeping references to the row's views once they
        // are released.
        target.productImage = null;
        target.tvPackSize = null;
        target.variantSpinner = null;
        target.tvOriginalPrice = null;
        target.tvCashBack = null;
        target.tvOfferPrice = null;
        target.tvProductName = null;
        target.tvOffer = null;
        target.buttonAdd = null;
        target.llCartQuantity = null;
        target.ivCartMinus = null;
        target.ivCartPlus = null;
        target.tvQuantity = null;
        target.ivDeliveryType = null;
        target.imageViewWishlist = null;
        target.buttonView = null;
        target.buttonAddView = null;
        target.buttonLayout = null;
    }
}
