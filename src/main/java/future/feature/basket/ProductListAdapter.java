/*
 * A RecyclerView adapter for a list of products. Each row shows one selected variant with its
 * title, image, prices, offers and cashback, plus a cart quantity stepper and a wishlist toggle.
 * updateProducts fills the products list. onBindViewHolder picks the variant already in the cart,
 * or else the first one, then calls setupVariantSpinner and bindItemDetails to fill and wire the
 * row. The row's quantity lives in its holder: it is reloaded from cartStore on each detail bind
 * and changed by the add, plus and minus buttons, which all report the new count through
 * updateCartQuantity. A wishlist tap replaces the product in the list with a copy carrying the new
 * flag and redraws that row.
 */
package future.feature.basket;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import futuregroup.bigbazaar.R;
import future.cart.api.CartRepository;
import future.utils.ConnectivityUtils;
import future.feature.basket.network.model.ProductInfo;
import future.feature.basket.network.model.SimplesItem;
import future.feature.basket.ui.DidYouForgetListView;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final DidYouForgetListView.DidYouForgetListener actionListener;
    private final String imageBaseUrl;
    private final FragmentManager fragmentManager;
    /**
     * Rows in display order. The positions captured at bind time index into this list for tracking
     * and wishlist updates.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    private final CartRepository cartStore;
    /**
     * May be null; every use below checks for null first.
     */
    private final BasketController basketController;
    private final BasketAnalyticsTracker tracker;

    public ProductListAdapter(Context context,
                       FragmentManager fragmentManager,
                       DidYouForgetListView.DidYouForgetListener actionListener,
                       CartRepository cartStore,
                       String imageBaseUrl,
                       BasketController basketController,
                       BasketAnalyticsTracker tracker) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.actionListener = actionListener;
        this.cartStore = cartStore;
        this.imageBaseUrl = imageBaseUrl;
        this.basketController = basketController;
        this.tracker = tracker;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the list leaves the row untouched rather than throwing.
        if (position >= products.size()) {
            return;
        }

        // The position is copied into a final local so the click listeners created below can use
        // the position seen at bind time.
        final int pos = position;
        ViewHolderProductList viewHolderProductList = (ViewHolderProductList) holder;

        final ProductInfo productInfo = products.get(position);
        // A product with no variants returns here, before any view in the row is set.
        if (productInfo.getSimples() == null || productInfo.getSimples().isEmpty()) {
            return;
        }

        // The index is always valid here, because the list was just checked to be non-empty and
        // findSelectedSimpleIndex returns 0 when no variant is in the cart.
        SimplesItem selectedSimple =
                productInfo.getSimples().get(findSelectedSimpleIndex(productInfo.getSimples()));

        // Examples: brand "Acme" with name "Rice" gives "Acme Rice"; brand only gives "Acme"; name
        // only gives "Rice"; neither gives an empty title.
        String productTitle = "";
        if (productInfo.getBrand() != null && !productInfo.getBrand().isEmpty()) {
            if (productInfo.getName() != null && !productInfo.getName().isEmpty()) {
                productTitle = productInfo.getBrand().concat(" ").concat(productInfo.getName());
            } else {
                productTitle = productInfo.getBrand();
            }
        } else {
            if (productInfo.getName() != null && !productInfo.getName().isEmpty()) {
                productTitle = productInfo.getName();
            }
        }
        viewHolderProductList.tvProductName.setText(productTitle);
        // The URL is imageBaseUrl followed by the first mobile image, or imageBaseUrl alone when
        // the variant has no images. The placeholder shows while loading and on error.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_placeholder_basket).error(R.drawable.ic_placeholder_basket))
                .load(imageBaseUrl + getFirstImage(selectedSimple))
                .into(viewHolderProductList.productImage);
        // Order matters here. The spinner's listener can call bindItemDetails again for the
        // variant the user picks, and the direct call below binds the variant chosen above.
        setupVariantSpinner(pos, productInfo, viewHolderProductList, selectedSimple);

        bindItemDetails(pos, viewHolderProductList, productInfo, selectedSimple);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_did_you_forget_listing, parent, false);
        return new ViewHolderProductList(v);
    }

    private void setupVariantSpinner(final int pos, final ProductInfo productInfo, final ViewHolderProductList viewHolderProductList, SimplesItem selectedSimple) {

        if (productInfo.getSimples() != null) {

            // Pack sizes are kept in the same order as the variants, so index i of the spinner
            // corresponds to variant i.
            final List<String> packSizes = new ArrayList<>();

            for (SimplesItem simplesItem : productInfo.getSimples()) {
                packSizes.add(simplesItem.getPackSize());
            }

            // The spinner appears only when there are two or more variants. A single variant shows
            // its pack size as plain text instead.
            if (packSizes.size() > 1) {
                viewHolderProductList.tvPackSize.setVisibility(View.GONE);
                viewHolderProductList.variantSpinner.setVisibility(View.VISIBLE);

                viewHolderProductList.variantSpinner.setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            // On each selection, the spinner's first child, which shows the chosen
                            // label, is recoloured, and the variant with that pack size is bound
                            // into the row.
                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view, int position, long id) {

                                ((TextView) parent.getChildAt(0))
                                        .setTextColor(
                                                view.getResources()
                                                        .getColor(R.color.spinnerSelectedTextColor));

                                if (productInfo.getSimples() != null) {
                                    for (SimplesItem simplesItem : productInfo.getSimples()) {

                                        // The match ignores case, and the first variant with the
                                        // chosen pack size wins, so duplicate pack sizes always
                                        // resolve to the earliest variant.
                                        if (simplesItem
                                                .getPackSize()
                                                .equalsIgnoreCase(packSizes.get(position))) {
                                            bindItemDetails(
                                                    pos,
                                                    viewHolderProductList,
                                                    productInfo,
                                                    simplesItem);
                                            break;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                // empty
                            }
                        });

                // list_default_spinner styles the closed spinner and cart_list_item_spinner styles
                // the drop-down rows.
                ArrayAdapter<String> dataAdapter =
                        new ArrayAdapter<>(
                                viewHolderProductList.variantSpinner.getContext(),
                                R.layout.list_default_spinner,
                                packSizes);
                dataAdapter.setDropDownViewResource(R.layout.cart_list_item_spinner);
                viewHolderProductList.variantSpinner.setAdapter(dataAdapter);
                // Preselects the entry matching the bound variant. If no pack size matches, the
                // spinner keeps its default selection.
                for (int pack = 0; pack < packSizes.size(); pack++) {
                    if (packSizes.get(pack).equalsIgnoreCase(selectedSimple.getPackSize())) {
                        viewHolderProductList.variantSpinner.setSelection(pack);
                        break;
                    }
                }
            } else {
                viewHolderProductList.variantSpinner.setVisibility(View.GONE);
                viewHolderProductList.tvPackSize.setVisibility(View.VISIBLE);
                // A single-variant row binds cashback here too, and bindItemDetails binds it again
                // for the same variant.
                bindCashBack(selectedSimple, viewHolderProductList);
            }
        } else {
            viewHolderProductList.variantSpinner.setVisibility(View.GONE);
            viewHolderProductList.tvPackSize.setVisibility(View.VISIBLE);
            bindCashBack(selectedSimple, viewHolderProductList);
        }
    }

    private void showAddButton(LinearLayout llCartQuantity, AppCompatTextView buttonAdd) {
        llCartQuantity.setVisibility(View.GONE);
        buttonAdd.setVisibility(View.VISIBLE);
    }

    /**
     * When the variant has no images, no load starts and the image view keeps whatever it showed
     * before.
     */
    private void loadImage(SimplesItem simplesItem, final ViewHolderProductList viewHolderProductList) {
        if (simplesItem != null
                && simplesItem.getMobileImages() != null
                && !simplesItem.getMobileImages().isEmpty()) {
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_placeholder_basket).error(R.drawable.ic_placeholder_basket))
                    .load(imageBaseUrl + getFirstImage(simplesItem))
                    .into(viewHolderProductList.productImage);
        }
    }

    private void bindItemDetails(final int pos,
                                 final ViewHolderProductList viewHolderProductList,
                                 final ProductInfo productInfo,
                                 final SimplesItem simplesItem) {

        // The quantity is reloaded from the cart store rather than kept from a recycled row, so
        // the stepper reflects the cart for this SKU.
        viewHolderProductList.quantity = cartStore.getItemQuantity(simplesItem.getSku());
        viewHolderProductList.inWishlist = productInfo.getInWishlist();
        bindCashBack(simplesItem, viewHolderProductList);
        loadImage(simplesItem, viewHolderProductList);

        // Whenever a bound variant already has a quantity above zero, the controller is flagged as
        // having a changed cart.
        if (basketController != null) {
            if (viewHolderProductList.quantity > 0) {
                basketController.setCartChanged(true);
            }
        }

        // Prices are compared after trimming and ignoring case. Example: price "120" and nearest
        // price "99" show rupee_symbol plus "120" struck through, with "99" as the offer price.
        // Equal prices hide the original price.
        if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
            viewHolderProductList.tvOriginalPrice.setText(prefixRupee(simplesItem.getPrice()));
            viewHolderProductList.tvOriginalPrice.setPaintFlags(
                    viewHolderProductList.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
            viewHolderProductList.tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolderProductList.tvOriginalPrice.setVisibility(View.GONE);
        }
        viewHolderProductList.tvOfferPrice.setText(simplesItem.getNearestPrice());
        viewHolderProductList.tvPackSize.setText(simplesItem.getPackSize());
        // This must run after the quantity is reloaded above, because it decides between the
        // stepper and the add button from that value.
        bindQuantityControls(viewHolderProductList);

        // bindOffers expects a non-null promotions list.
        bindOffers(viewHolderProductList.tvOffer, simplesItem.getPromotions());

        // The add button does nothing while offline. Example: available 3 and quantity 0 gives
        // quantity 1, shows the stepper, sends 1 to the cart, and keeps plus enabled because 3 >
        // 1.
        viewHolderProductList.buttonAdd.setOnClickListener(
                view -> {
                    if (ConnectivityUtils.isConnected(context)) {
                        if (canAddMore(simplesItem.getAvailableQuantity(), viewHolderProductList.quantity)) {
                            viewHolderProductList.quantity += 1;
                            showCartQuantity(viewHolderProductList.llCartQuantity, viewHolderProductList.buttonAdd);
                            updateCartQuantity(
                                    viewHolderProductList.quantity,
                                    simplesItem.getSku(),
                                    viewHolderProductList.tvQuantity,
                                    simplesItem,
                                    pos);

                            bindPlusButton(productInfo, simplesItem, viewHolderProductList, pos);
                        } else {
                            // With no stock left beyond the current quantity, the listener gets
                            // the quantity_not_available message instead.
                            actionListener.onQuantityNotAvailable(
                                    context.getString(R.string.quantity_not_available));
                        }
                    }
                });

        // Minus is ignored while offline or at zero. Example: quantity 1 becomes 0, the 0 is sent
        // to the cart, and the add button replaces the stepper.
        viewHolderProductList.ivCartMinus.setOnClickListener(
                view -> {
                    if (ConnectivityUtils.isConnected(context)) {
                        if (hasQuantity(viewHolderProductList.quantity)) {
                            viewHolderProductList.quantity -= 1;
                            updateCartQuantity(
                                    viewHolderProductList.quantity,
                                    simplesItem.getSku(),
                                    viewHolderProductList.tvQuantity,
                                    simplesItem,
                                    pos);
                            // Plus is rebound after a decrease so it becomes enabled again once
                            // the count drops below the available stock.
                            bindPlusButton(productInfo, simplesItem, viewHolderProductList, pos);
                            if (!hasQuantity(viewHolderProductList.quantity)) {
                                showAddButton(viewHolderProductList.llCartQuantity, viewHolderProductList.buttonAdd);
                            }
                        }
                    }
                });

        viewHolderProductList.imageViewWishlist.setVisibility(View.VISIBLE);
        // A value of 1 means the product is in the wishlist; any other value shows the empty icon.
        if (viewHolderProductList.inWishlist == 1) {
            viewHolderProductList.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
        } else {
            viewHolderProductList.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
        }
        viewHolderProductList.imageViewWishlist.setOnClickListener(
                view -> {
                    // This reads the flag from the productInfo captured at bind. updateInWishlist
                    // swaps in a new object and rebinds the row, so the next tap reads the updated
                    // flag.
                    if (productInfo.getInWishlist() == 0) {
                        viewHolderProductList.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
                        updateInWishlist(productInfo, pos, 1);
                        tracker.trackProductSelected(simplesItem, productInfo, "addToWishList");
                        actionListener.onAddToWishlistClicked(productInfo.getSku());
                    } else {
                        viewHolderProductList.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
                        updateInWishlist(productInfo, pos, 0);
                        actionListener.onRemoveFromWishlistClicked(productInfo.getSku());
                    }
                });
        // Plus is bound last, after the quantity for this variant is known.
        bindPlusButton(productInfo, simplesItem, viewHolderProductList, pos);
    }

    private void updateInWishlist(final ProductInfo productInfo, final int pos, int inWishlist) {
        // Builds a copy with the new inWishlist value from the listed fields, setting
        // groupedColorProducts to null, and puts it at the index that ProductInfo.equals finds for
        // the old object.
        products.set(products.indexOf(productInfo),
                ProductInfo.builder().groupedColorProducts(null).images(productInfo.getImages()).brand(productInfo.getBrand())
                        .categories(productInfo.getCategories()).deliveryDescription(productInfo.getDeliveryDescription()).deliveryType(productInfo.getDeliveryType())
                        .description(productInfo.getDescription()).simples(productInfo.getSimples()).mobileImages(productInfo.getMobileImages())
                        .attributes(productInfo.getAttributes()).name(productInfo.getName()).sku(productInfo.getSku()).inWishlist(inWishlist)
                        .isFashionProduct(productInfo.getIsFashionProduct()).imageOrientation(productInfo.getImageOrientation())
                        .build());
        // This re-runs onBindViewHolder for the row, which redraws it from the replaced product.
        notifyItemChanged(pos);
    }

    private void bindPlusButton(final ProductInfo productInfo,
                                final SimplesItem simplesItem,
                                final ViewHolderProductList viewHolderProductList,
                                final int adapterPosition) {

        // Plus stays enabled while available stock exceeds the quantity. Each tap increments the
        // count, reports it, and rebinds this method. Example: available 2 and quantity 1; a tap
        // makes it 2, the check 2 > 2 fails, and the disabled icon is shown.
        if (canAddMore(simplesItem.getAvailableQuantity(), viewHolderProductList.quantity)) {
            viewHolderProductList.ivCartPlus.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.svg_add));
            viewHolderProductList.ivCartPlus.setOnClickListener(
                    view -> {
                        if (ConnectivityUtils.isConnected(context)) {
                            viewHolderProductList.quantity += 1;
                            updateCartQuantity(
                                    viewHolderProductList.quantity,
                                    simplesItem.getSku(),
                                    viewHolderProductList.tvQuantity,
                                    simplesItem,
                                    adapterPosition);
                            bindPlusButton(productInfo, simplesItem, viewHolderProductList, adapterPosition);
                        }
                    });
        } else {
            viewHolderProductList.ivCartPlus.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.ic_add_disabled));
            // An empty listener replaces any earlier one, so taps on the disabled icon do nothing.
            viewHolderProductList.ivCartPlus.setOnClickListener(view -> {
            });
        }
    }

    private void bindQuantityControls(final ViewHolderProductList viewHolderProductList) {

        if (hasQuantity(viewHolderProductList.quantity)) {
            showCartQuantity(viewHolderProductList.llCartQuantity, viewHolderProductList.buttonAdd);
            viewHolderProductList.tvQuantity.setText(String.valueOf(viewHolderProductList.quantity));
        } else {
            showAddButton(viewHolderProductList.llCartQuantity, viewHolderProductList.buttonAdd);
        }
    }

    private void bindOffers(final AppCompatTextView tvOffer, List<String> offers) {

        // Only the first offer is shown. With more than one, a tap opens a dialog listing all of
        // them. With exactly one, the listener is cleared so a recycled row cannot keep an old
        // dialog.
        if (!offers.isEmpty()) {
            tvOffer.setVisibility(View.VISIBLE);
            tvOffer.setText(offers.get(0));
            if (offers.size() > 1) {
                tvOffer.setOnClickListener(
                        v -> PromotionsDialogFragment.newInstance(offers, "normal").show(fragmentManager, "offersDialog"));
            } else {
                tvOffer.setOnClickListener(null);
            }
        } else {
            tvOffer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when the variant has no mobile images, so callers get just the base
     * URL.
     */
    private String getFirstImage(SimplesItem simplesItem) {
        String image = "";
        if (!simplesItem.getMobileImages().isEmpty()) {
            image = simplesItem.getMobileImages().get(0);
        }
        return image;
    }

    // Index of the first variant already in the cart, else the first variant.
    private int findSelectedSimpleIndex(List<SimplesItem> simplesItemList) {
        // Example: for variants [A, B, C] with only C in the cart, the result is 2. With none in
        // the cart, it is 0.
        int index = 0;
        for (int i = 0; i < simplesItemList.size(); i++) {
            if (cartStore.isItemInCart(simplesItemList.get(i).getSku())) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void showCartQuantity(LinearLayout llCartQuantity, AppCompatTextView buttonAdd) {
        llCartQuantity.setVisibility(View.VISIBLE);
        buttonAdd.setVisibility(View.GONE);
    }

    private String prefixRupee(String value) {
        return context.getString(R.string.rupee_symbol) + value;
    }

    private void updateCartQuantity(
            final int updatedQuantity,
            final String sku,
            final AppCompatTextView cartQuantity,
            SimplesItem simplesItem,
            final int pos) {

        // Both tracking calls run for every quantity change, whichever button caused it. They look
        // up the product by the bind-time position.
        tracker.trackDidYouForget("add_to_cart", String.valueOf(pos), simplesItem, products.get(pos));
        tracker.trackProductSelected(simplesItem, products.get(pos), "addToCart");

        if (basketController != null) {
            // The absolute new count is sent to the controller, not a difference.
            basketController.updateQuantity(sku, updatedQuantity);
        }
        // The count text is updated even when no controller is set.
        cartQuantity.setText(String.valueOf(updatedQuantity));
    }

    private void bindCashBack(SimplesItem simplesItem,
                              final ViewHolderProductList viewHolderProductList) {
        // Cashback appears only when an amount string is present and non-empty. Example: amount
        // "20" gives "Additional Cashback " followed by rupee_symbol and "20".
        if (simplesItem.getFuturePayCashBack() != null
                && simplesItem.getFuturePayCashBack().cashBackAmount() != null
                && !simplesItem.getFuturePayCashBack().cashBackAmount().isEmpty()) {
            viewHolderProductList.tvCashBack.setVisibility(View.VISIBLE);
            viewHolderProductList.tvCashBack.setText(
                    String.format(
                            "Additional Cashback %s%s",
                            viewHolderProductList
                                    .tvCashBack
                                    .getContext()
                                    .getString(R.string.rupee_symbol),
                            simplesItem.getFuturePayCashBack().cashBackAmount()));
        } else {
            viewHolderProductList.tvCashBack.setVisibility(View.GONE);
        }
    }

    /**
     * When clearItem is true the list is replaced; when false the new products are appended after
     * the existing ones. Either way, the whole list is redrawn.
     */
    public void updateProducts(List<ProductInfo> productInfoList, boolean clearItem) {
        if (clearItem) {
            products.clear();
            notifyDataSetChanged();
        }
        products.addAll(productInfoList);
        notifyDataSetChanged();
    }

    private boolean hasQuantity(int quantity) {
        return quantity > 0;
    }

    /**
     * The comparison is strict. Available 5 with 5 already added returns false, so the count can
     * never pass the stock.
     */
    private boolean canAddMore(int maxQuantity, int addedQuantity) {
        return maxQuantity > addedQuantity;
    }

    /**
     * Holds the row's views, filled by the binding class, plus two pieces of per-row state,
     * quantity and inWishlist, which bindItemDetails rewrites on every bind.
     */
    static class ViewHolderProductList extends RecyclerView.ViewHolder {

        AppCompatImageView productImage;
        AppCompatTextView tvPackSize;
        AppCompatSpinner variantSpinner;
        AppCompatTextView tvOriginalPrice;
        AppCompatTextView tvOfferPrice;
        AppCompatTextView tvProductName;
        AppCompatTextView tvOffer;
        AppCompatTextView buttonAdd;
        LinearLayout llCartQuantity;
        AppCompatImageView ivCartMinus;
        AppCompatImageView ivCartPlus;
        AppCompatTextView tvQuantity;
        AppCompatImageView imageViewWishlist;
        AppCompatTextView tvCashBack;
        int quantity;
        int inWishlist;

        ViewHolderProductList(View view) {
            super(view);
            // ButterKnife fills the view fields from the matching binding class, which throws if
            // any required id is missing from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
