/*
 * Renders one product row in an Epoxy list and turns taps on it into cart, wishlist and navigation
 * events. bind picks the variant already in the cart, or else the first, and loads its image. It
 * fills the name, prices, cashback, offers and delivery icon, and shows either a pack-size spinner
 * or a fixed pack-size label; choosing another spinner entry rebinds the row with that variant.
 * The cart buttons keep a running count in the holder and report each new total through
 * ProductClickListener, while wishlist taps call CartRepository directly. listener and
 * cartRepository must be set before bind, and the context comes from bind, so helpers that use it
 * depend on bind having run.
 */
package future.feature.cart.network.model;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.network.model.HttpError;
import future.commons.util.Preconditions;
import future.cart.api.CartRepository;
import future.utils.ConnectivityUtils;
import future.design.BaseEpoxyModel;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.basket.network.model.ProductInfo;
import future.feature.basket.network.model.SimplesItem;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.schema.WishlistSchema;
import futuregroup.bigbazaar.R;
import future.resources.StringResources;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductModel extends EpoxyModelWithHolder<ProductModel.Holder> {

    /**
     * Receives every cart, navigation and wishlist event; bind fails fast if it is null.
     */
    public ProductClickListener listener;
    public String baseUrl;
    public String imageBaseUrl;
    /**
     * When null, bind only sets the context and calls the analytics hook, and leaves all views as
     * they were.
     */
    public ProductInfo product;
    /**
     * Source of cart quantities and the target of wishlist requests; bind rejects a null value.
     */
    public CartRepository cartRepository;
    public boolean isEnabled;
    public boolean isFirstItem;
    /**
     * Taken from a bound view in bind and reused by price formatting, image loading and the
     * plus-button state, so none of these may run before bind.
     */
    private Context context;
    private final BasketAnalyticsTracker basketAnalyticsHelper;
    /**
     * Row index handed to the holder's analytics hook and to the variant binding.
     */
    private final int position;
    /**
     * Controls only whether the delivery-type icon is visible, not which image it shows.
     */
    private final boolean isExtendedEnable;


    public ProductModel(boolean isExtendedEnable, BasketAnalyticsTracker basketAnalyticsHelper, int position) {
        this.isExtendedEnable = isExtendedEnable;
        this.basketAnalyticsHelper = basketAnalyticsHelper;
        this.position = position;
    }

    @Override
    public void bind(final Holder holder) {
        super.bind(holder);
        Preconditions.checkNotNull(listener);
        Preconditions.checkNotNull(cartRepository);
        // Stored in a field because the click handlers and Glide loads installed below need it
        // long after bind returns.
        context = holder.buttonView.getContext();
        holder.bindAnalytics(basketAnalyticsHelper, position);
        if (product != null) {
            holder.bindListener(listener);
            // Variants without mobile images fall back to the product image at the same index
            for (int i = 0; product.getSimples() != null && i < product.getSimples().size(); i++) {
                if (product.getSimples().get(i).getMobileImages() != null
                        && product.getSimples().get(i).getMobileImages().isEmpty()) {
                    // The gap is filled only when the product has an image at the same index. For
                    // example, with three product images, an empty list on variant 1 gets
                    // images[1], while an empty list on variant 5 stays empty. This changes the
                    // product's own lists, so later binds see the added URL.
                    if (product.getImages() != null && product.getImages().size() > i) {
                        product.getSimples().get(i).getMobileImages().add(product.getImages().get(i).getUrl());
                    }
                }
            }
            if (product.getSimples() != null) {
                List<SimplesItem> simples = product.getSimples();
                if (simples != null && !simples.isEmpty()) {
                    // For example, with variants [A, B, C] and only B in the cart this is 1; with
                    // none in the cart it is 0.
                    int simplePosition = getSimplePosition(simples);
                    if (simples.size() > simplePosition) {
                        SimplesItem simple = simples.get(simplePosition);
                        updateProductNameBrand(product, holder);
                        String url = getUrl(simple);
                        // An empty URL skips Glide entirely, so a recycled row keeps the image it
                        // last showed.
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(context)
                                    .applyDefaultRequestOptions(new RequestOptions()
                                            .placeholder(R.drawable.ic_placeholder)
                                            .error(R.drawable.ic_placeholder))
                                    .load(imageBaseUrl + url)
                                    .into(holder.productImage);
                        }
                        // The spinner is set up before the variant binding; its selection callback
                        // may later rebind this row with the variant that matches the chosen pack
                        // size.
                        updateSpinner(position, product, holder, simple);
                        bindViewWithSelectedVariant(position, holder, product, simple);
                    }
                }
                // Fashion products replace the add-to-cart controls and the pack-size views with a
                // single view button that opens the product.
                if (product.getIsFashionProduct()) {
                    holder.buttonAddView.setVisibility(View.GONE);
                    holder.buttonView.setVisibility(View.VISIBLE);
                    holder.tvPackSize.setVisibility(View.GONE);
                    holder.variantSpinner.setVisibility(View.GONE);

                } else {
                    holder.buttonView.setVisibility(View.GONE);
                    holder.buttonAddView.setVisibility(View.VISIBLE);
                }
            }
            holder.buttonLayout.setVisibility(View.VISIBLE);
            // Assigned for every product, though only fashion products make this button visible.
            holder.buttonView.setOnClickListener(view -> listener.onFashionViewClick(product.getSku()));
        }
    }

    /**
     * Builds the pack-size list in variant order, so list index i matches variant i. Two or more
     * variants get a spinner; a single variant gets the fixed label plus the cashback line.
     */
    private void updateSpinner(int position, ProductInfo product, Holder holder, SimplesItem selItem) {
        if (product.getSimples() != null) {
            List<String> packSizes = new ArrayList<>();
            for (SimplesItem nearestSimplesItem : product.getSimples()) {
                packSizes.add(nearestSimplesItem.getPackSize());
            }

            if (packSizes.size() > 1) {
                holder.tvPackSize.setVisibility(View.GONE);
                holder.variantSpinner.setVisibility(View.VISIBLE);
                // Attached before the adapter and the initial setSelection, so any selection event
                // the spinner fires reaches this listener.
                holder.variantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long id) {
                        // The first child is the text shown in the closed spinner; it is
                        // recoloured on every selection.
                        TextView textView = (TextView) parent.getChildAt(0);
                        textView.setTextColor(view.getResources().getColor(R.color.spinnerSelectedTextColor));
                        for (SimplesItem simplesItem : product.getSimples()) {
                            // Matches by pack size, ignoring case, and stops at the first hit, so
                            // variants that share a pack size always resolve to the earliest one.
                            if (simplesItem.getPackSize().equalsIgnoreCase(packSizes.get(selectedIndex))) {
                                bindViewWithSelectedVariant(position, holder, product, simplesItem);
                                getImageOnVariantSelection(simplesItem, holder);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> view) {
                        //Do nothing
                    }
                });

                // The adapter shows the same packSizes list the callback reads, so selectedIndex
                // indexes that list directly.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(holder.variantSpinner.getContext(),
                        R.layout.list_default_spinner, packSizes);

                adapter.setDropDownViewResource(R.layout.cart_list_item_spinner);

                holder.variantSpinner.setAdapter(adapter);

                // Selects the entry for the variant chosen in bind, for example the one in the
                // cart; if no pack size matches, the spinner keeps its default position.
                for (int i = 0; i < packSizes.size(); i++) {
                    String size = packSizes.get(i);
                    if (size.equalsIgnoreCase(selItem.getPackSize())) {
                        holder.variantSpinner.setSelection(i);
                        break;
                    }
                }

            } else {
                holder.variantSpinner.setVisibility(View.GONE);
                holder.tvPackSize.setVisibility(View.VISIBLE);
                // Cashback is set here and again by the variant binding that bind calls next.
                getFpCashBack(selItem, holder);
            }
        } else {
            holder.variantSpinner.setVisibility(View.GONE);
            holder.tvPackSize.setVisibility(View.VISIBLE);
            getFpCashBack(selItem, holder);
        }
    }

    /**
     * Returns "" for a null or empty image list so callers can skip loading.
     */
    private String getUrl(SimplesItem nearestSimplesItem) {
        return nearestSimplesItem.getMobileImages() != null && !nearestSimplesItem.getMobileImages().isEmpty() ? nearestSimplesItem.getMobileImages().get(0) : "";
    }

    private void updateProductNameBrand(ProductInfo p, Holder holder) {
        // The holder binding never assigns tvBrand, so this branch runs only if the field is set
        // some other way.
        if (holder.tvBrand != null) {
            if (p.getBrand() != null && !p.getBrand().isEmpty()) {
                holder.tvBrand.setText(p.getBrand());
                holder.tvBrand.setVisibility(View.VISIBLE);
            } else {
                holder.tvBrand.setVisibility(View.GONE);
            }
        }
        if (p.getName() != null && !p.getName().isEmpty()) {
            holder.tvProductName.setText(p.getName());
            holder.tvProductName.setVisibility(View.VISIBLE);
        } else {
            holder.tvProductName.setVisibility(View.GONE);
        }
    }

    private int getSimplePosition(List<SimplesItem> simples) {
        for (int i = 0; i < simples.size(); i++) {
            if (cartRepository.isItemInCart(simples.get(i).getSku())) {
                return i;
            }
        }
        // When no variant is in the cart, it falls back to the first; the caller has already
        // checked that the list is not empty.
        return 0;
    }

    /**
     * Fills every view that depends on the variant and installs the wishlist, image, add, plus and
     * minus handlers. It runs from bind and again on each spinner selection, replacing the earlier
     * handlers each time.
     */
    private void bindViewWithSelectedVariant(final int position, final Holder holder, final ProductInfo product, final SimplesItem nearestSimplesItem) {
        // The count starts from the repository; after that, only the buttons change it locally.
        holder.cartQuantity = cartRepository.getItemQuantity(nearestSimplesItem.getSku());
        holder.inWishlist = product.getInWishlist();
        getFpCashBack(nearestSimplesItem, holder);
        // Compares trimmed strings, not numbers. A price of 120 with a nearest price of 99 shows
        // the rupee symbol and 120 struck through, with 99 as the offer; "99" against " 99 "
        // counts as equal, so the original price is hidden.
        if (!nearestSimplesItem.getPrice().trim().equalsIgnoreCase(nearestSimplesItem.getNearestPrice().trim())) {
            holder.tvOriginalPrice.setText(getPrice(nearestSimplesItem.getPrice()));
            // The strike flag is only ever added here; when the prices match, the view is hidden
            // instead.
            holder.tvOriginalPrice.setPaintFlags(holder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (!nearestSimplesItem.getPrice().trim().equalsIgnoreCase(nearestSimplesItem.getNearestPrice().trim())) {
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvOriginalPrice.setVisibility(View.GONE);
        }

        // The offer price puts a space between the symbol and the amount, unlike getPrice.
        holder.tvOfferPrice.setText(holder.tvOfferPrice
                .getContext().getString(StringResources.rupee_symbol)
                .concat(" ")
                .concat(nearestSimplesItem.getNearestPrice()));
        holder.tvPackSize.setText(nearestSimplesItem.getPackSize());
        showOrHideAddButton(holder);
        handleOffers(holder.tvOffer, nearestSimplesItem.getPromotions());
        handleExtendedDeliveryType(holder.ivDeliveryType, nearestSimplesItem.getShipmentType());


        holder.imageViewWishlist.setVisibility(View.VISIBLE);
        // A flag of 1 shows the filled icon; any other value shows the empty one.
        if (holder.inWishlist == 1) {
            holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
        } else {
            holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
        }
        // The icon flips before the request completes, and the private overload restores it on
        // failure. Each tap reads the product's flag, not the current icon, to choose between add
        // and remove.
        holder.imageViewWishlist.setOnClickListener(view -> {
            if (product.getInWishlist() == 0) {
                holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
                callAddOrRemovedWishlist(product.getSku(), "add", holder);

            } else {
                holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
                callAddOrRemovedWishlist(product.getSku(), "remove", holder);
            }
        });


        holder.productImage.setOnClickListener(view -> {
            if (product.getIsFashionProduct()) {
                listener.onFashionViewClick(product.getSku());
            } else {
                listener.onNormalViewClick(product.getSku());
            }
        });

        holder.buttonAdd.setOnClickListener(view1 -> {
            // Adding needs a connection and stock above the current count; for example, 3
            // available with a count of 2 allows one more add.
            if (ConnectivityUtils.isConnected(holder.buttonAdd.getContext()) && isAddToCartPossible(nearestSimplesItem.getAvailableQuantity(), holder.cartQuantity)) {
                // The count is incremented first, so the listener receives the new total rather
                // than a change.
                holder.cartQuantity++;
                hideAddButton(holder.llCartQuantity, holder.buttonAdd);
                updateQuantity(holder.cartQuantity, nearestSimplesItem.getSku(), holder.tvQuantity, nearestSimplesItem.getStoreCode());
                isAddButtonClickable(product, nearestSimplesItem, holder, position);
            }
        });

        holder.ivCartMinus.setOnClickListener(view1 -> {
            // Minus stops at zero and refreshes the plus button, since a lower count may allow
            // adding again; reaching zero swaps the quantity controls back to the add button.
            if (ConnectivityUtils.isConnected(holder.ivCartMinus.getContext()) && isRemoveFromCartPossible(holder.cartQuantity)) {
                holder.cartQuantity--;
                updateQuantity(holder.cartQuantity, nearestSimplesItem.getSku(), holder.tvQuantity, nearestSimplesItem.getStoreCode());
                isAddButtonClickable(product, nearestSimplesItem, holder, position);
                if (!isRemoveFromCartPossible(holder.cartQuantity)) {
                    showAddButton(holder.llCartQuantity, holder.buttonAdd);
                }
            }
        });

        // Sets the plus button's starting state for the count just read.
        isAddButtonClickable(product, nearestSimplesItem, holder, position);
    }

    private void getFpCashBack(SimplesItem nearestSimplesItem, Holder holder) {
        if (nearestSimplesItem.getFuturePayCashBack() != null &&
                nearestSimplesItem.getFuturePayCashBack().cashBackAmount() != null
                && !nearestSimplesItem.getFuturePayCashBack().cashBackAmount().isEmpty()) {
            holder.tvCashBack.setVisibility(View.VISIBLE);
            // The text is the fixed English label, then the rupee symbol, then the amount, with no
            // space between the symbol and the amount.
            holder.tvCashBack.setText(String.format("Additional Cashback %s%s", holder.tvCashBack.getContext().getString(StringResources.rupee_symbol), nearestSimplesItem.getFuturePayCashBack().cashBackAmount()));
        } else {
            holder.tvCashBack.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is loaded when the variant has no images, so the image shown before stays.
     */
    private void getImageOnVariantSelection(SimplesItem simplesItem, Holder holder) {
        if (simplesItem != null && simplesItem.getMobileImages()
                != null && !simplesItem.getMobileImages().isEmpty()) {

            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder))
                    .load(imageBaseUrl + getUrl(simplesItem))
                    .into(holder.productImage);
        }
    }

    private void handleExtendedDeliveryType(AppCompatImageView ivDeliveryType,
                                            String shipmentType) {
        ivDeliveryType.setVisibility(isExtendedEnable ? View.VISIBLE : View.GONE);
        // Only the shipment type "express" sets an image; other types keep whatever image the view
        // already has.
        if (shipmentType != null && shipmentType.equals("express")) {
            ivDeliveryType.setImageResource(R.drawable.svg_express);
        }
    }

    private String getPrice(String price) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(StringResources.rupee_symbol)).append(price);
        return sb.toString();
    }

    private void handleOffers(AppCompatTextView tvOffer, List<String> promotions) {
        // Only the first promotion is shown; promotions must not be null.
        if (!promotions.isEmpty()) {
            tvOffer.setVisibility(View.VISIBLE);
            tvOffer.setText(promotions.get(0));
        } else {
            tvOffer.setVisibility(View.GONE);
        }
    }

    private boolean isAddToCartPossible(int availableQuantity, int cartQuantity) {
        // Strictly greater: once the count equals the available quantity, no more can be added.
        return availableQuantity > cartQuantity;
    }

    private boolean isRemoveFromCartPossible(int cartQuantity) {
        return cartQuantity > 0;
    }


    private void showOrHideAddButton(Holder holder) {
        // A positive count shows the quantity controls with the count; zero or less shows the add
        // button.
        if (holder.cartQuantity > 0) {
            hideAddButton(holder.llCartQuantity, holder.buttonAdd);
            holder.tvQuantity.setText(String.valueOf(holder.cartQuantity));
        } else {
            showAddButton(holder.llCartQuantity, holder.buttonAdd);
        }
    }

    private void hideAddButton(LinearLayout llCartQuantity, AppCompatTextView buttonAdd) {
        llCartQuantity.setVisibility(View.VISIBLE);
        buttonAdd.setVisibility(View.GONE);
    }

    private void showAddButton(LinearLayout llCartQuantity, AppCompatTextView buttonAdd) {
        llCartQuantity.setVisibility(View.GONE);
        buttonAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Reports the new total for the variant's SKU and store before updating the label; this method
     * does no bound check of its own.
     */
    private void updateQuantity(int quantity, String simpleSku, AppCompatTextView tvQuantity, String storeCode) {
        listener.onAddOrRemoveClick(simpleSku, quantity, storeCode);
        tvQuantity.setText(String.valueOf(quantity));
    }

    /**
     * Re-run after every add so the plus button disables itself at the stock limit. With 2
     * available, going from 1 to 2 swaps in the disabled icon and an empty click handler.
     */
    private void isAddButtonClickable(ProductInfo product, SimplesItem nearestSimplesItem, Holder holder, int position) {
        if (isAddToCartPossible(nearestSimplesItem.getAvailableQuantity(), holder.cartQuantity)) {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add));
            holder.ivCartPlus.setOnClickListener(view1 -> {
                if (ConnectivityUtils.isConnected(context)) {
                    holder.cartQuantity++;
                    updateQuantity(holder.cartQuantity, nearestSimplesItem.getSku(), holder.tvQuantity,
                            nearestSimplesItem.getStoreCode());
                    isAddButtonClickable(product, nearestSimplesItem, holder, position);
                }
            });
        } else {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add_disabled));
            // An empty listener replaces the active one, so a disabled plus does nothing when
            // tapped.
            holder.ivCartPlus.setOnClickListener(view1 -> {
            });
        }
    }

    /**
     * status is "add" or "remove". The listener hears only of successful requests; on error the
     * wishlist icon is restored when a holder is given, and loader calls do nothing.
     */
    public void callAddOrRemovedWishlist(String sku, String status) {
        callAddOrRemovedWishlist(sku, status, null);
    }

    private void callAddOrRemovedWishlist(String sku, String status, Holder holder) {
        // On success the status is passed to the listener unchanged.
        cartRepository.addToWishlist(cartRepository.getCustomerId(), sku, status, new ResponseCallback<WishlistSchema, HttpError>() {

            @Override
            public void onSuccess(WishlistSchema response) {
                listener.updateWishlistItem(status);
            }

            @Override
            public void onError(HttpError error, Throwable throwable) {
                if (holder != null) {
                    // Reverses the icon change made before the request: a failed add shows the
                    // empty icon, and a failed remove shows the filled one.
                    holder.imageViewWishlist.setBackgroundResource("add".equals(status)
                            ? R.drawable.ic_wishlist : R.drawable.ic_wishlist_filled);
                }
            }

            @Override
            public void showLoader() {
            }
        });
    }


    /**
     * Holds the row's views plus the cart count and wishlist flag for this row;
     * ProductModel$Holder_ViewBinding assigns the views.
     */
    static class Holder extends BaseEpoxyModel {

        AppCompatImageView productImage;

        AppCompatTextView tvPackSize;

        AppCompatSpinner variantSpinner;

        AppCompatTextView tvOriginalPrice;

        AppCompatTextView tvCashBack;

        AppCompatTextView tvOfferPrice;

        AppCompatTextView tvProductName;

        AppCompatTextView tvBrand;

        AppCompatTextView tvOffer;

        AppCompatTextView buttonAdd;

        LinearLayout llCartQuantity;

        AppCompatImageView ivCartMinus;

        AppCompatImageView ivCartPlus;

        AppCompatTextView tvQuantity;

        AppCompatImageView ivDeliveryType;

        AppCompatImageView imageViewWishlist;

        AppCompatTextView buttonView;

        RelativeLayout buttonAddView;

        RelativeLayout buttonLayout;

        /**
         * Running count for the bound variant; the add, plus and minus handlers change it.
         */
        int cartQuantity;
        /**
         * Copied from the product on each variant binding and read only to choose the starting
         * wishlist icon.
         */
        int inWishlist;

        private void bindAnalytics(final BasketAnalyticsTracker basketAnalyticsHelper, final int position) {

        }

        private void bindListener(final ProductClickListener productClickListener) {

        }
    }

    public interface ProductClickListener {
        /**
         * quantity is the new total for the SKU after the tap, 0 when the last unit is removed.
         */
        void onAddOrRemoveClick(final String sku, final int quantity, final String storeCode);

        void onNormalViewClick(final String sku);

        void onFashionViewClick(final String sku);

        /**
         * Called only after a successful wishlist request, with the same "add" or "remove" status.
         */
        void updateWishlistItem(final String status);
    }
}
