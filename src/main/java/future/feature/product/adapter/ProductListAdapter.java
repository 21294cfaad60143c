/*
 * Renders products as grid or list rows in a RecyclerView, each showing one chosen variant with
 * its price, cash back, offers, delivery icon, wishlist toggle and cart quantity controls.
 * setProducts replaces the list and stores the search context used later by the tracking calls.
 * onBindViewHolder picks a default variant, the first one already in the cart, and then bindItem
 * fills the row and attaches the click handlers. Those handlers write quantities through
 * CartRepository and report events to the tracker and the listener. Each holder caches its cart
 * quantity in cartQuantity: it is reloaded from the repository on every bind and changed locally
 * by the plus and minus handlers. Choosing a pack size in the spinner reruns bindItem for that
 * variant.
 */
package future.feature.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.AppConfig;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.ui.RealProductListView;
import future.feature.search.SearchType;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the adapter. setProducts copies the caller's entries into it, and
     * updateWishlist and updateProduct swap single entries in place; getItemCount reads its size.
     */
    private final List<ProductInfo> products = new ArrayList<>();
    private final Context context;
    private final RealProductListView.ProductListListener listener;
    private final BasketAnalyticsTracker tracker;
    private final CartRepository cartManager;
    private final FragmentManager fragmentManager;
    /**
     * Chooses the inflated layout and also changes how the title, offer price, offer text and
     * variant spinner are bound.
     */
    private final boolean isGrid;
    /**
     * Holds the plpType argument. When it is empty in grid mode, the button layout is hidden; when
     * it equals "Search", ignoring case, the variant spinner is set up even in grid mode.
     */
    private final String listType;
    /**
     * searchTerm and searchId are set only by setProducts. They reach the tracker only under the
     * sourceScreen condition checked in sendTrackingEvent.
     */
    private String searchTerm;
    private String searchId;
    private final String sourceScreen;
    /**
     * Sent as the page field of every tracking event. It is replaced by setPageName, or by
     * setProducts when that call passes a non-null name.
     */
    private String pageName = "Product Listing Page";
    private String searchQuery;
    /**
     * Starts as NA and is replaced by setProducts. It is sent to the tracker through
     * String.valueOf, so a null value arrives as the text "null".
     */
    private SearchType searchType;
    private boolean filterApplied;
    /**
     * Controls only whether the delivery icon is visible; bindDeliveryType picks the icon image
     * regardless of this flag.
     */
    private final boolean showDeliveryType;

    public ProductListAdapter(
            Context context, FragmentManager fragmentManager, RealProductListView.ProductListListener listener,
            CartRepository cartManager, BasketAnalyticsTracker tracker, boolean showDeliveryType, boolean isGrid, String sourceScreen, String plpType) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.tracker = tracker;
        this.cartManager = cartManager;
        this.sourceScreen = sourceScreen;
        this.searchType = SearchType.NA;
        this.showDeliveryType = showDeliveryType;
        this.isGrid = isGrid;
        this.listType = plpType;
    }

    /**
     * Holds the bound row views along with the per-row cart and wishlist values that bindItem
     * reloads on each bind.
     */
    static class ViewHolderProductList extends RecyclerView.ViewHolder {

        AppCompatImageView productImage;

        AppCompatTextView tvPackSize;

        AppCompatSpinner variantSpinner;

        AppCompatTextView tvOriginalPrice;

        AppCompatTextView tvCashBack;

        AppCompatTextView tvOfferPrice;

        AppCompatTextView tvProductName;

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

        AppCompatTextView brandText;

        /**
         * Local copy of the repository quantity for the bound variant. The click handlers change
         * it first and then write it through to the repository.
         */
        int cartQuantity;
        /**
         * A value of 1 shows the filled wishlist icon; any other value shows the outline icon.
         */
        int inWishlist;


        ViewHolderProductList(View itemView, boolean isGrid) {
            super(itemView);
            // The brand view is looked up by hand and only for grid rows, since the generated
            // binding does not cover it. In list rows it stays null.
            if (isGrid) {
                brandText = itemView.findViewById(R.id.item_product_brand);
            }
            // Resolves the generated ProductListAdapter$ViewHolderProductList_ViewBinding class
            // and fills the remaining fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ignores a bind request for a position past the end of the list.
        if (position >= products.size()) {
            return;
        }

        // onCreateViewHolder creates only this holder type, so every holder passed here is one.
        ViewHolderProductList viewHolderProductList = (ViewHolderProductList) holder;

        ProductInfo product = products.get(position);

        // Backfills an empty variant image list from the product-level image at the same index.
        // Example: with three variants and two product images, variants 0 and 1 can be filled but
        // variant 2 stays empty. The change is made on the model itself, so on later binds the
        // list is no longer empty and is skipped. Null image lists are never filled.
        for (int i = 0; product.getSimples() != null && i < product.getSimples().size(); i++) {
            if (product.getSimples().get(i).getMobileImages() != null && product.getSimples().get(i).getMobileImages().isEmpty() && product.getImages() != null
                    && product.getImages().size() > i) {
                product.getSimples().get(i).getMobileImages().add(product.getImages().get(i).getUrl());
            }
        }


        if (product.getSimples() != null) {
            List<SimplesItem> variants = product.getSimples();
            if (variants != null && !variants.isEmpty()) {
                // Example: with variants A and B where only B is in the cart, index 1 is chosen
                // and B's price and image are shown.
                int selectedIndex = getDefaultSimpleIndex(variants);
                if (variants.size() > selectedIndex) {
                    SimplesItem defaultSimple = variants.get(selectedIndex);

                    bindTitle(product, viewHolderProductList);
                    String defaultImage = getFirstImage(defaultSimple);
                    // When the default variant has no image, no load is issued for this bind.
                    if (!TextUtils.isEmpty(defaultImage))
                        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder))
                                .load(AppConfig.getInstance().getImageBaseUrl() + defaultImage).into(viewHolderProductList.productImage);

                    // The spinner is set up for list rows, and for grid rows only when listType is
                    // "Search". Other grid rows leave the spinner and pack-size visibility
                    // untouched.
                    if (!isGrid || (!TextUtils.isEmpty(listType) && listType.equalsIgnoreCase("Search"))) {
                        setupVariantSpinner(position, product, viewHolderProductList, defaultSimple);
                    }
                    // Runs after the spinner is set up. The spinner's selection callback can later
                    // call bindItem again with the variant whose pack size was picked.
                    bindItem(position, viewHolderProductList,
                            product, defaultSimple);
                }
            }
            // Runs after bindItem and setupVariantSpinner, so for fashion products it overrides
            // the add controls, pack size and spinner visibility they set.
            if (product.getIsFashionProduct()) {
                viewHolderProductList.buttonAddView.setVisibility(View.GONE);
                viewHolderProductList.buttonView.setVisibility(View.VISIBLE);
                viewHolderProductList.tvPackSize.setVisibility(View.GONE);
                viewHolderProductList.variantSpinner.setVisibility(View.GONE);
            } else {
                viewHolderProductList.buttonView.setVisibility(View.GONE);
                viewHolderProductList.buttonAddView.setVisibility(View.VISIBLE);
            }
        }
        // The button row is hidden only for grid rows without a listType. This check also runs
        // when the product has no variants.
        if (TextUtils.isEmpty(listType) && isGrid) {
            viewHolderProductList.buttonLayout.setVisibility(View.GONE);
        } else {
            viewHolderProductList.buttonLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Joins brand and name with one space, for example "Tata" and "Salt" give "Tata Salt". Either
     * part is returned alone when the other is null or empty, and an empty string is returned when
     * both are missing.
     */
    private String buildDisplayName(final ProductInfo productInfo) {
        if (productInfo.getBrand() != null && !productInfo.getBrand().isEmpty()) {
            if (productInfo.getName() != null && !productInfo.getName().isEmpty()) {
                return productInfo.getBrand().concat(" ").concat(productInfo.getName());
            } else {
                return productInfo.getBrand();
            }
        } else if (productInfo.getName() != null && !productInfo.getName().isEmpty()) {
            return productInfo.getName();
        } else {
            return "";
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts share one holder class and one binding, so each layout must contain every
        // id that the binding requires.
        View view;
        if (isGrid) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_product_grid, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_product_listing, parent, false);
        }

        return new ViewHolderProductList(view, isGrid);
    }

    /**
     * Only events sent after this call carry the new page name.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Grid rows split the brand and the name into two views and hide whichever one is empty. List
     * rows put the combined text from buildDisplayName into the name view.
     */
    private void bindTitle(ProductInfo productInfo, ViewHolderProductList holder) {
        if (isGrid) {
            if (holder.brandText != null) {
                if (productInfo.getBrand() != null && !productInfo.getBrand().isEmpty()) {
                    holder.brandText.setText(productInfo.getBrand());
                    holder.brandText.setVisibility(View.VISIBLE);
                } else {
                    holder.brandText.setVisibility(View.GONE);
                }
            }
            if (productInfo.getName() != null && !productInfo.getName().isEmpty()) {
                holder.tvProductName.setText(productInfo.getName());
                holder.tvProductName.setVisibility(View.VISIBLE);
            } else {
                holder.tvProductName.setVisibility(View.GONE);
            }
        } else {
            holder.tvProductName.setText(buildDisplayName(productInfo));
        }
    }


    /**
     * Called on spinner selection. When the variant has no images, the image already shown is left
     * in place.
     */
    private void bindImage(SimplesItem selectedVariant, ViewHolderProductList holder) {
        if (selectedVariant != null && selectedVariant.getMobileImages() != null && !selectedVariant.getMobileImages().isEmpty()) {
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder))
                    .load(AppConfig.getInstance().getImageBaseUrl() + getFirstImage(selectedVariant)).into(holder.productImage);
        }
    }

    /**
     * Builds the pack-size labels in the same order as the variants. The spinner is shown only
     * when there are at least two labels; otherwise the plain pack-size text is shown and cash
     * back is bound here.
     */
    private void setupVariantSpinner(int position, final ProductInfo productInfo, final ViewHolderProductList holder,
                                     final SimplesItem selectedVariant) {
        List<String> packSizes;
        if (productInfo.getSimples() != null) {
            packSizes = new ArrayList<>();
            for (SimplesItem variant : productInfo.getSimples()) {
                packSizes.add(variant.getPackSize());
            }
        } else {
            holder.variantSpinner.setVisibility(View.GONE);
            holder.tvPackSize.setVisibility(View.VISIBLE);
            bindCashBack(selectedVariant, holder);
            return;
        }

        // Example: variants with sizes "500 g" and "1 kg" give two labels, so the spinner is
        // shown; a single variant shows the text view instead.
        if (packSizes.size() > 1) {
            holder.tvPackSize.setVisibility(View.GONE);
            holder.variantSpinner.setVisibility(View.VISIBLE);

            holder.variantSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selected, long id) {
                    // The callback can pass a null view, so the text is recolored only when a view
                    // is present.
                    if (view != null) ((TextView) view).setTextColor(view.getResources().getColor(R.color.spinnerSelectedTextColor));
                    for (SimplesItem variant : productInfo.getSimples()) {
                        if (variant.getPackSize().equalsIgnoreCase(packSizes.get(selected))) {
                            bindItem(position, holder, productInfo, variant);
                            bindImage(variant, holder);
                            break;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The listener is attached before the adapter and the selection are set. The selection
            // made below is therefore delivered to onItemSelected, which rebinds the row for that
            // variant.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(holder.variantSpinner.getContext(),
                    R.layout.list_default_spinner, packSizes);
            adapter.setDropDownViewResource(R.layout.list_item_spinner);
            holder.variantSpinner.setAdapter(adapter);
            // Preselects the label matching the default variant. If no label matches, the spinner
            // stays at its initial position.
            for (int i = 0; i < packSizes.size(); i++) {
                if (packSizes.get(i).equalsIgnoreCase(selectedVariant.getPackSize())) {
                    holder.variantSpinner.setSelection(i);
                    break;
                }
            }
        } else {
            // With one variant or none, the pack-size text, whose value is set in bindItem, is
            // shown instead of the spinner.
            holder.variantSpinner.setVisibility(View.GONE);
            holder.tvPackSize.setVisibility(View.VISIBLE);
            bindCashBack(selectedVariant, holder);
        }
    }

    /**
     * The reverse of showCartQuantity: the add button replaces the quantity row.
     */
    private void hideCartQuantity(final LinearLayout linearLayout, final AppCompatTextView buttonAdd) {
        linearLayout.setVisibility(View.GONE);
        buttonAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the rupee symbol directly before the price with no space, unlike the grid offer price,
     * which has a space.
     */
    private String formatPrice(String price) {
        return context.getString(R.string.rupee_symbol) + price;
    }

    /**
     * Hidden when the cash-back object is null or its amount is null or empty. Otherwise the text
     * reads "Additional Cashback " followed by the rupee symbol and the amount.
     */
    private void bindCashBack(final SimplesItem simplesItem, final ViewHolderProductList holder) {
        if (simplesItem.getFuturePayCashBack() == null
                || simplesItem.getFuturePayCashBack().cashBackAmount() == null
                || simplesItem.getFuturePayCashBack().cashBackAmount().isEmpty()) {
            holder.tvCashBack.setVisibility(View.GONE);
        } else {
            holder.tvCashBack.setVisibility(View.VISIBLE);
            String fullString = String.format("Additional Cashback %s%s",
                    holder.tvCashBack.getContext().getString(R.string.rupee_symbol),
                    simplesItem.getFuturePayCashBack().cashBackAmount());
            holder.tvCashBack.setText(fullString);
        }
    }

    /**
     * Fills the row for one variant and attaches all click handlers. The handlers capture this
     * position, product and variant, so they act on them until the next bind or spinner selection
     * replaces them.
     */
    private void bindItem(final int position, final ViewHolderProductList holder,
                          final ProductInfo productInfo, final SimplesItem simplesItem) {
        // Reloads the quantity from the repository and discards any earlier local count on the
        // holder.
        holder.cartQuantity = cartManager.getItemQuantity(simplesItem.getSku());
        holder.inWishlist = productInfo.getInWishlist();
        bindCashBack(simplesItem, holder);
        // The original price is struck through and shown only when it differs from the nearest
        // price after trimming, compared without case. For example, "120" against "99" is shown,
        // while "99 " against "99" is hidden.
        if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
            holder.tvOriginalPrice.setText(formatPrice(simplesItem.getPrice()));
            holder.tvOriginalPrice.setPaintFlags(holder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvOriginalPrice.setVisibility(View.GONE);
        }

        // Grid rows show the symbol, a space and the nearest price; list rows show the nearest
        // price text as it is.
        if (isGrid) {
            holder.tvOfferPrice.setText(context.getString(R.string.rupee_symbol).concat(" ").concat(simplesItem.getNearestPrice()));
        } else {
            holder.tvOfferPrice.setText(simplesItem.getNearestPrice());
        }
        holder.tvPackSize.setText(simplesItem.getPackSize());

        bindCartQuantity(holder);
        bindOffers(holder.tvOffer, simplesItem.getPromotions());
        bindDeliveryType(holder.ivDeliveryType, simplesItem.getShipmentType());
        holder.imageViewWishlist.setVisibility(View.VISIBLE);
        // The icon comes from the holder copy of the flag. The click handler reads the flag from
        // the captured product instead.
        if (holder.inWishlist == 1) {
            holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
        } else {
            holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
        }
        // Swaps the icon at once, then updateWishlist replaces the product entry and rebinds this
        // position. The listener is told either way, but only an add sends a product event.
        holder.imageViewWishlist.setOnClickListener(v -> {
            if (productInfo.getInWishlist() == 0) {
                holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
                updateWishlist(productInfo, position, 1);
                listener.onWishlistAdd(productInfo.getSku());
                sendProductEvent(productInfo, simplesItem, "addToWishList");
            } else {
                holder.imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
                updateWishlist(productInfo, position, 0);
                listener.onWishlistRemove(productInfo.getSku());
            }
        });

        // Passes the fashion flag as the third argument, so the listener can open a different
        // screen for fashion products.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                if (productInfo.getIsFashionProduct()) {
                    listener.onProductClicked(productInfo, position, true);
                } else {
                    listener.onProductClicked(productInfo, position, false);
                }
            }
        });
        // Does nothing while offline. It adds one unit only when the available quantity is
        // strictly greater than the cart quantity; for example, 3 available with 3 in the cart
        // shows the not-available message instead. On success the quantity row replaces the
        // button, the new count is written, the add is tracked, and the plus icon state is
        // refreshed.
        holder.buttonAdd.setOnClickListener(v -> {
            if (AppUtils.isOnline(context)) {
                if (exceedsAvailable(simplesItem.getAvailableQuantity(), holder.cartQuantity)) {
                    holder.cartQuantity++;
                    showCartQuantity(holder.llCartQuantity, holder.buttonAdd);
                    updateCartQuantity(holder.cartQuantity, simplesItem.getSku(), holder.tvQuantity, simplesItem.getStoreCode());
                    trackAddToCart(productInfo, simplesItem, position, searchQuery, searchType, filterApplied, sourceScreen);
                    sendProductEvent(productInfo, simplesItem, "addToCart");
                    bindCartPlus(productInfo, simplesItem, holder, position);
                } else {
                    listener.onShowMessage(context.getString(R.string.quantity_not_available));
                }
            }
        });

        // Requires a connection and a quantity above zero. The removal is tracked before the
        // decrement, the new count, which may be 0, is written, and the quantity row is swapped
        // back to the add button at 0.
        holder.ivCartMinus.setOnClickListener(v -> {
            if (AppUtils.isOnline(context) && hasQuantity(holder.cartQuantity)) {
                trackRemoveFromCart(productInfo, simplesItem, position);
                holder.cartQuantity--;
                updateCartQuantity(holder.cartQuantity, simplesItem.getSku(), holder.tvQuantity, simplesItem.getStoreCode());
                bindCartPlus(productInfo, simplesItem, holder, position);
                if (!hasQuantity(holder.cartQuantity)) {
                    hideCartQuantity(holder.llCartQuantity, holder.buttonAdd);
                }
            }
        });

        // Sets the plus icon and its handler to match the quantity loaded at bind time.
        bindCartPlus(productInfo, simplesItem, holder, position);
    }

    /**
     * Rebuilds the entry with the new wishlist flag, copying the listed fields while setting
     * groupedColorProducts to null and stockAvailable to true. The entry is found with indexOf,
     * which depends on ProductInfo equality. notifyItemChanged then rebinds the position captured
     * when the row was bound.
     */
    private void updateWishlist(ProductInfo productInfo, int position, int inWishlist) {
        products.set(products.indexOf(productInfo), ProductInfo.builder()
                .groupedColorProducts(null)
                .images(productInfo.getImages())
                .brand(productInfo.getBrand())
                .categories(productInfo.getCategories())
                .deliveryDescription(productInfo.getDeliveryDescription())
                .deliveryType(productInfo.getDeliveryType())
                .description(productInfo.getDescription())
                .simples(productInfo.getSimples())
                .mobileImages(productInfo.getMobileImages())
                .stockAvailable(true)
                .attributes(productInfo.getAttributes())
                .name(productInfo.getName())
                .sku(productInfo.getSku())
                .inWishlist(inWishlist)
                .isFashionProduct(productInfo.getIsFashionProduct())
                .imageOrientation(productInfo.getImageOrientation())
                .build());
        notifyItemChanged(position);
    }

    /**
     * While the available quantity is above the cart quantity, shows the active icon with an add
     * handler; otherwise shows the disabled icon with a no-op handler that replaces the earlier
     * one. Each click calls this method again, so the button disables itself at the limit.
     * Example: with 2 available and 1 in the cart, one click raises the count to 2, and 2 > 2 is
     * false, so the button is disabled.
     */
    private void bindCartPlus(final ProductInfo productInfo, final SimplesItem simplesItem, final ViewHolderProductList holder,
                              final int position) {
        if (exceedsAvailable(simplesItem.getAvailableQuantity(), holder.cartQuantity)) {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add));
            holder.ivCartPlus.setOnClickListener(v -> {
                if (AppUtils.isOnline(context)) {
                    // Here the add is tracked before the increment, so the tracked event does not
                    // include the new count.
                    trackAddToCart(productInfo, simplesItem, position, searchQuery, searchType, filterApplied, sourceScreen);
                    holder.cartQuantity++;
                    updateCartQuantity(holder.cartQuantity, simplesItem.getSku(), holder.tvQuantity, simplesItem.getStoreCode());
                    bindCartPlus(productInfo, simplesItem, holder, position);
                }
            });
        } else {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add_disabled));
            holder.ivCartPlus.setOnClickListener(v -> { /* do nothing */ });
        }
    }

    /**
     * Shows the count when it is above zero; zero or a negative value shows the add button.
     */
    private void bindCartQuantity(ViewHolderProductList holder) {
        if (holder.cartQuantity > 0) {
            showCartQuantity(holder.llCartQuantity, holder.buttonAdd);
            holder.tvQuantity.setText(String.valueOf(holder.cartQuantity));
        } else {
            hideCartQuantity(holder.llCartQuantity, holder.buttonAdd);
        }
    }

    /**
     * Visibility follows showDeliveryType, while the image is chosen separately.
     */
    private void bindDeliveryType(final AppCompatImageView ivDeliveryType, final String deliveryType) {
        if (showDeliveryType) {
            ivDeliveryType.setVisibility(View.VISIBLE);
        } else {
            ivDeliveryType.setVisibility(View.GONE);
        }
        // Only the exact, case-sensitive text "express" selects the express icon; null or any
        // other value gets the standard icon.
        if (deliveryType != null && deliveryType.equals("express")) {
            ivDeliveryType.setImageResource(R.drawable.svg_express);
        } else {
            ivDeliveryType.setImageResource(R.drawable.svg_standard);
        }
    }

    /**
     * Adds 1 to the adapter position, so trackers receive a 1-based rank; the first row is
     * reported as 1.
     */
    private void trackAddToCart(final ProductInfo productInfo, final SimplesItem simplesItem, final int position
            , String searchQuery, SearchType searchType, boolean isFilterApplied, String sourceScreen) {
        sendTrackingEvent("add_to_cart", productInfo.getName(), simplesItem.getPrice(),
                simplesItem.getNearestPrice(), simplesItem.getPackSize(),
                position + 1, searchQuery, searchType, isFilterApplied, sourceScreen, searchTerm, searchId, simplesItem.getSku(), productInfo.getBrand());
    }

    private void trackRemoveFromCart(final ProductInfo productInfo, final SimplesItem simplesItem, final int position) {
        sendTrackingEvent("remove_from_cart", productInfo.getName(), simplesItem.getPrice(),
                simplesItem.getNearestPrice(), simplesItem.getPackSize(),
                position + 1, searchQuery, searchType, filterApplied, sourceScreen, searchTerm, searchId, simplesItem.getSku(), productInfo.getBrand());
    }

    /**
     * Does nothing when no tracker was supplied. The query parameter receives searchTerm.
     */
    private void sendTrackingEvent(String event, String name, String price, String nearestPrice,
                                   String variant, int position, String searchQuery, SearchType searchType, boolean isFilterApplied, String sourceScreen, String query, String searchId, String skuId, String brand) {
        if (tracker != null) {
            String inSearch = "";
            String inSearchId = "";
            // The search term and id are sent only when sourceScreen is non-empty and differs from
            // the term. For example, screen "Search" with term "rice" sends both, while screen
            // "rice" with term "rice" sends empty strings.
            if (!TextUtils.isEmpty(sourceScreen) && !sourceScreen.equals(query)) {
                inSearch = query;
                inSearchId = searchId;
            }
            tracker.trackProductDetailEvent(event,
                    name,
                    variant,
                    price,
                    nearestPrice,
                    pageName,
                    String.valueOf(position),
                    searchQuery,
                    String.valueOf(searchType),
                    String.valueOf(isFilterApplied),
                    inSearch,
                    inSearchId,
                    sourceScreen,
                    skuId,
                    brand);
        }
    }

    /**
     * Hides the offer view when the promotion list is empty. List rows show the first promotion as
     * text, while grid rows leave the text unchanged.
     */
    private void bindOffers(final AppCompatTextView tvOffer, final List<String> promotions) {
        if (!promotions.isEmpty()) {
            tvOffer.setVisibility(View.VISIBLE);
            if (!isGrid) {
                tvOffer.setText(promotions.get(0));
            }
            // With more than one promotion, a tap opens a dialog listing all of them. With exactly
            // one, any handler left from a recycled row is removed.
            if (promotions.size() > 1) {
                tvOffer.setOnClickListener(v -> {
                    PromotionsDialogFragment.newInstance(promotions, "normal").show(fragmentManager, "offersDialog");
                });
            } else {
                tvOffer.setOnClickListener(null);
            }
        } else {
            tvOffer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first mobile image path, or an empty string when the list is null or empty;
     * callers treat the empty string as "no image".
     */
    private String getFirstImage(SimplesItem simplesItem) {
        return simplesItem.getMobileImages() != null && !simplesItem.getMobileImages().isEmpty() ? simplesItem.getMobileImages().get(0) : "";
    }

    /**
     * Selects the default variant for display. The default is the first variant that is in cart,
     * or the first variant if none is in cart.
     */
    private int getDefaultSimpleIndex(List<SimplesItem> variants) {
        for (int i = 0; i < variants.size(); i++) {
            SimplesItem variant = variants.get(i);
            // Each SKU is checked against the cart in order, so the earliest variant in the cart
            // wins.
            if (cartManager.isItemInCart(variant.getSku())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The quantity row replaces the add button; hideCartQuantity does the reverse.
     */
    private void showCartQuantity(final LinearLayout linearLayout, final AppCompatTextView buttonAdd) {
        linearLayout.setVisibility(View.VISIBLE);
        buttonAdd.setVisibility(View.GONE);
    }


    /**
     * Writes to the repository first and then updates the visible count. The value is the absolute
     * new quantity, not a change.
     */
    private void updateCartQuantity(final int cartQuantity, final String sku, final AppCompatTextView tvQuantity, final String storeCode) {
        cartManager.updateItemQuantity(sku, cartQuantity, storeCode, null);
        tvQuantity.setText(String.valueOf(cartQuantity));
    }

    /**
     * Stores the search context before the list changes, so rows bound afterwards are tracked with
     * the new values. The caller's list is copied by addAll and not kept.
     */
    public void setProducts(List<ProductInfo> products, String pageName, String searchQuery, SearchType searchType, boolean filterApplied, String searchTerm, String searchId) {
        this.searchTerm = searchTerm;
        this.searchId = searchId;
        if (pageName != null) {
            this.pageName = pageName;
        }
        this.searchQuery = searchQuery;
        this.searchType = searchType;
        this.filterApplied = filterApplied;
        // Clears the list and notifies, then fills it and notifies again, so the view fully
        // rebinds.
        this.products.clear();
        notifyDataSetChanged();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Replaces every entry whose SKU matches, ignoring case, without stopping at the first match.
     * A full refresh is sent even when nothing matched or the argument was null.
     */
    public void updateProduct(ProductInfo productInfo) {
        if (productInfo != null && productInfo.getSku() != null) {
            for (int i = 0; i < this.products.size(); i++) {
                if (this.products.get(i).getSku() != null && productInfo.getSku() != null && this.products.get(i).getSku().equalsIgnoreCase(productInfo.getSku())) {
                    this.products.set(i, productInfo);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Forwards to the listener with the action names "addToCart" or "addToWishList"; removals send
     * no product event.
     */
    private void sendProductEvent(ProductInfo productInfo, SimplesItem simplesItem, String action) {
        this.listener.onProductEvent(productInfo, simplesItem, action);
    }

    private boolean hasQuantity(final int cartQuantity) {
        return cartQuantity > 0;
    }

    /**
     * Uses a strict comparison: 5 available with 4 in the cart returns true, while 5 with 5
     * returns false, so adding stops at the available quantity.
     */
    private boolean exceedsAvailable(final int availableVolume, final int quantity) {
        return availableVolume > quantity;
    }
}
