/*
 * Shows a header row and then one row per product, letting the user add a product to the cart and
 * step its quantity up or down. Binding finds the product's variant whose SKU matches the
 * product's selected SKU, reads that SKU's cart quantity from CartRepository, and fills the price,
 * MRP, offer, image and stock views. Click handlers change the holder's quantity and write it to
 * the repository through updateCount. They also copy it into the quantities list, recheck whether
 * plus is enabled, and send analytics events and fragment callbacks. The quantities list is
 * indexed by adapter position, so slot 0 belongs to the header and stays 0; setProducts clears it
 * and later binds fill it again.
 */
package future.feature.quickbuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.AppConfig;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.quickbuy.ui.RealQuickBuyFragment;
import future.feature.search.SearchType;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class QuickBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ProductInfo> productList = new ArrayList<>();
    /**
     * Cart quantity per adapter position, header included; it is grown on demand during binding,
     * so it can be shorter than getItemCount until every row has been bound.
     */
    private final List<Integer> quantities = new ArrayList<>();
    private final RealQuickBuyFragment.QuickBuyCallbacks listener;
    private final SearchType searchType;
    private final CartRepository inventory;
    private final BasketAnalyticsTracker tracker;
    private final RequestOptions imageOptions;

    public QuickBuyAdapter(final Context context, final RealQuickBuyFragment.QuickBuyCallbacks callback, CartRepository inventory, BasketAnalyticsTracker tracker, final List<ProductInfo> productInfos) {
        this.context = context;
        this.listener = callback;
        this.tracker = tracker;
        this.inventory = inventory;
        // Fixed at NA; every analytics event from this adapter reports this value.
        this.searchType = SearchType.NA;
        this.productList.addAll(productInfos);
        // The same placeholder covers both loading and failure, so a row never shows an empty
        // image while Glide works.
        imageOptions = new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder);
    }

    /**
     * Quantities are dropped with the old list because their slots refer to old positions; the
     * rebind triggered here refills them.
     */
    public void setProducts(final List<ProductInfo> products) {
        productList.clear();
        productList.addAll(products);
        quantities.clear();
        notifyDataSetChanged();
    }

    // One extra item for the header at position 0.
    @Override
    public int getItemCount() { return productList.size() + 1; }

    @Override
    public int getItemViewType(final int position) {
        // Type 0 is the header and 1 is a product; onCreateViewHolder relies on these same two
        // values.
        return isHeaderPosition(position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (isHeaderPosition(position)) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (productList.isEmpty()) {
                headerViewHolder.headerMessage.setText(R.string.quick_buy_noi_product_description);
            } else {
                headerViewHolder.headerMessage.setText(R.string.quick_buy_description2);
            }
            return;
        }
        final ViewHolder productViewHolder = (ViewHolder) holder;
        // Positions are shifted by one for the header: with three products the count is 4, and
        // position 2 shows productList.get(1).
        final ProductInfo productInfo = productList.get(position - 1);

        productViewHolder.position = position;
        // This sets the out-of-stock state first; for in-stock rows refreshCountViews below
        // replaces the Add button state based on the cart quantity.
        if (productInfo.getStockAvailable()) {
            productViewHolder.addBtn.setVisibility(View.VISIBLE);
            productViewHolder.outOfStockView.setVisibility(View.GONE);
        } else {
            productViewHolder.addBtn.setVisibility(View.GONE);
            productViewHolder.outOfStockView.setVisibility(View.VISIBLE);
            productViewHolder.addItemCountLayout.setVisibility(View.GONE);
        }

        final SimplesItem simplesItem = findSimpleItem(productInfo);

        if (simplesItem != null) {
            // The holder's quantity starts from the repository on every bind, so a recycled holder
            // does not carry over the previous row's count.
            productViewHolder.quantity = inventory.getItemQuantity(simplesItem.getSku());
            // Every bind stores this row's cart quantity at its position; refreshCountViews hands
            // the whole list to onStockCheck.
            while (quantities.size() <= position) {
                quantities.add(0);
            }
            quantities.set(position, productViewHolder.quantity);

            String productName = productInfo.getBrand() + " " + productInfo.getName();
            productViewHolder.productName.setText(productName);
            productViewHolder.productPrice.setText(withRupeeSymbol(simplesItem.getNearestPrice()));

            final String pImage = getImageUrl(simplesItem, productInfo);
            // A relative path is appended to the configured image base URL; with no path, clear
            // cancels any pending Glide request for this recycled view so an older image cannot
            // arrive after the placeholder is set.
            if (!TextUtils.isEmpty(pImage)) {
                Glide.with(context).applyDefaultRequestOptions(imageOptions).load(AppConfig.getInstance().getImageBaseUrl() + pImage).into(productViewHolder.productImage);
            } else {
                Glide.with(context).clear(productViewHolder.productImage);
                productViewHolder.productImage.setImageResource(R.drawable.ic_place_holder);
            }
            // Prices are compared as trimmed strings, ignoring case, so "99" and " 99 " count as
            // equal and no MRP is shown; any difference shows the MRP struck through.
            if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
                productViewHolder.productMrp.setText(withRupeeSymbol(simplesItem.getPrice()));
                productViewHolder.productMrp.setPaintFlags(productViewHolder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (!simplesItem.getPrice().trim().equalsIgnoreCase(simplesItem.getNearestPrice().trim())) {
                productViewHolder.productMrp.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.productMrp.setVisibility(View.GONE);
            }

            bindOffer(productViewHolder, simplesItem.getPromotions());

            if (productInfo.getStockAvailable()) {
                // Out-of-stock rows skip this, so their Add button and count layout stay hidden
                // and the stock callback is not fired for them.
                refreshCountViews(productViewHolder);
            }

            // Listeners are set again on each bind so that they capture this row's variant,
            // product and position rather than those of the holder's earlier row.
            bindClickListeners(productViewHolder, simplesItem, productInfo, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == 0) {
            final View headerView = inflater.inflate(R.layout.view_header_quick_buy, parent, false);
            return new HeaderViewHolder(headerView);
        }
        final View view = inflater.inflate(R.layout.list_quick_buy, parent, false);
        return new ViewHolder(view);
    }

    private void bindClickListeners(final ViewHolder viewHolder, final SimplesItem simpleItem, final ProductInfo productinfo, final int pos) {
        viewHolder.addBtn.setOnClickListener(v -> onAddToCartClicked(viewHolder, simpleItem, pos, productinfo, v));
        viewHolder.addProduct.setOnClickListener(v -> onPlusClicked(viewHolder, simpleItem, productinfo, pos, v));
        viewHolder.removeProduct.setOnClickListener(v -> onRemoveClicked(viewHolder, simpleItem, pos, productinfo, v));

        // Runs last, so the plus listener set here replaces the one above. After
        // binding, plus runs onPlusClicked while stock allows, and does nothing otherwise.
        bindAddButton(simpleItem, viewHolder, pos);
    }

    /**
     * An add always starts the count at 1 and makes the repository call through updateCount before
     * the basket callback fires.
     */
    public void onAddToCartClicked(final ViewHolder viewHolder, final SimplesItem simpleItem, final int pos, final ProductInfo productinfo, final View v) {

        if (AppUtils.isOnline(viewHolder.addBtn.getContext())) {
            viewHolder.quantity = 1;
            viewHolder.addBtn.setVisibility(View.GONE);
            viewHolder.addItemCountLayout.setVisibility(View.VISIBLE);
            viewHolder.outOfStockView.setVisibility(View.GONE);
            updateCount(viewHolder, simpleItem, viewHolder.quantity);

            // The guard prevents an IndexOutOfBoundsException when the position was never bound
            // after setProducts cleared the list.
            if (quantities.size() > viewHolder.position) {
                quantities.set(viewHolder.position, viewHolder.quantity);
            }

            refreshCountViews(viewHolder);
            bindAddButton(simpleItem, viewHolder, pos);
            trackAddToCart(productinfo, simpleItem, pos, searchType);
            listener.onAddToBasket(productinfo, simpleItem);
        }
    }

    /**
     * Performs no stock check of its own.
     * Unlike onPlusClicked, it neither updates quantities nor sends an analytics event.
     */
    public void onIncrementClicked(final ViewHolder viewHolder, final SimplesItem simpleItem, final int pos, final View v) {

        if (AppUtils.isOnline(context)) {
            viewHolder.quantity++;
            updateCount(viewHolder, simpleItem, viewHolder.quantity);
            bindAddButton(simpleItem, viewHolder, pos);
        }
    }


    public void onPlusClicked(final ViewHolder viewHolder, final SimplesItem simpleItem, final ProductInfo productinfo, final int pos, final View v) {

        // Plus is allowed only while the current quantity is below the variant's available
        // quantity; with 5 available, a count of 4 becomes 5, and any later press shows the
        // quantity_not_available error.
        if (AppUtils.isOnline(viewHolder.addProduct.getContext())) {

            if (exceedsAvailable(simpleItem.getAvailableQuantity(), viewHolder.quantity)) {
                viewHolder.quantity++;
                updateCount(viewHolder, simpleItem, viewHolder.quantity);

                if (quantities.size() > viewHolder.position) {
                    quantities.set(viewHolder.position, viewHolder.quantity);
                }

                trackAddToCart(productinfo, simpleItem, pos, searchType);
                bindAddButton(simpleItem, viewHolder, pos);
            } else {
                listener.onError(context.getString(R.string.quantity_not_available));
            }
        }
    }

    public void onRemoveClicked(final ViewHolder viewHolder, final SimplesItem simpleItem, final int pos, final ProductInfo productinfo, final View v) {

        if (AppUtils.isOnline(viewHolder.removeProduct.getContext())) {

            // A count of 0 is ignored; going from 1 to 0 swaps the count layout back to the Add
            // button.
            if (hasQuantity(viewHolder.quantity)) {
                viewHolder.quantity--;
                if (viewHolder.quantity <= 0) {
                    viewHolder.addBtn.setVisibility(View.VISIBLE);
                    viewHolder.addItemCountLayout.setVisibility(View.GONE);
                }
                viewHolder.outOfStockView.setVisibility(View.GONE);
                updateCount(viewHolder, simpleItem, viewHolder.quantity);

                if (quantities.size() > viewHolder.position) {
                    quantities.set(viewHolder.position, viewHolder.quantity);
                }

                refreshCountViews(viewHolder);
                bindAddButton(simpleItem, viewHolder, pos);
                // The removal event is sent after the decrement and the repository update.
                trackRemoveFromCart(productinfo, simpleItem, pos, searchType, simpleItem.getSku());
            }
        }
    }


    /**
     * Matches the product's selected SKU against its variants, ignoring case, and returns the
     * first match; with a null list or no match it returns whatever AppUtils.getNullPlaceholder
     * gives, which onBindViewHolder checks against null.
     */
    private SimplesItem findSimpleItem(final ProductInfo parentProduct) {
        SimplesItem simplesItem = (SimplesItem) AppUtils.getNullPlaceholder();
        final List<SimplesItem> simplesItemList = parentProduct.getSimples();
        if (simplesItemList != null) {
            for (final SimplesItem simple : simplesItemList) {
                if ((parentProduct.getSimpleSku()).equalsIgnoreCase(simple.getSku())) {
                    simplesItem = simple;
                    break;
                }
            }
        }
        return simplesItem;
    }

    /**
     * Shows the count controls when the quantity is positive and the Add button otherwise, always
     * hides the out-of-stock label, and then gives the shared quantities list to the fragment.
     */
    private void refreshCountViews(final ViewHolder viewHolder) {
        if (viewHolder.quantity > 0) {
            viewHolder.addBtn.setVisibility(View.GONE);
            viewHolder.addItemCountLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addBtn.setVisibility(View.VISIBLE);
            viewHolder.addItemCountLayout.setVisibility(View.GONE);
        }
        viewHolder.outOfStockView.setVisibility(View.GONE);
        listener.onStockCheck(quantities);
        viewHolder.productCount.setText(String.valueOf(viewHolder.quantity));
    }

    /**
     * Used as the plus listener when stock is exhausted, so taps on the disabled icon do nothing.
     */
    static void noOpClick(final View v) {

    }

    private void trackAddToCart(final ProductInfo productInfo, final SimplesItem simpleItem, final int position, final SearchType searchType) {
        sendCartEvent("add_to_cart", productInfo.getName(), simpleItem.getPrice(), simpleItem.getNearestPrice(),
                simpleItem.getPackSize(), position, searchType, simpleItem.getSku(), productInfo.getBrand());
    }

    /**
     * True only when strictly more units are available than the current quantity, meaning one more
     * can still be added.
     */
    private boolean exceedsAvailable(final int availableQuantity, final int quantity) {
        return availableQuantity > quantity;
    }

    private boolean hasQuantity(final int quantity) {
        return quantity > 0;
    }


    private void trackRemoveFromCart(final ProductInfo productInfo, final SimplesItem simpleItem, final int position, final SearchType searchType, String sku) {
        sendCartEvent("remove_from_cart", productInfo.getName(), simpleItem.getPrice(), simpleItem.getNearestPrice(),
                simpleItem.getPackSize(), position, searchType, sku, productInfo.getBrand());
    }

    /**
     * Nothing is sent when the tracker is null. Position is the adapter position, so the first
     * product reports "1".
     */
    private void sendCartEvent(final String event, final String name, final String price, final String nearestPrice,
                               final String packSize, final int position, final SearchType searchType, String sku, String brand) {
        if (tracker != null) {
            tracker.trackProductDetailEvent(event, name,
                    packSize, price, nearestPrice,
                    "express_cart", String.valueOf(position), "Express Cart",
                    String.valueOf(searchType), String.valueOf(false), null, null, null, sku, brand);
        }
    }

    /**
     * Every count change goes through here, so the repository always receives the new absolute
     * quantity for the SKU and the variant's store code.
     */
    private void updateCount(final ViewHolder productViewHolder, final SimplesItem simpleItem, final int count) {
        inventory.updateItemQuantity(simpleItem.getSku(), count, simpleItem.getStoreCode(), null);
        productViewHolder.productCount.setText(String.valueOf(count));
    }

    public boolean isHeaderPosition(final int position) {
        return position == 0;
    }

    /**
     * Only the first promotion is shown; promotions must not be null.
     */
    private void bindOffer(final ViewHolder viewHolder, final List<String> promotions) {
        if (!promotions.isEmpty()) {
            viewHolder.productOffer.setVisibility(View.VISIBLE);
            viewHolder.productOffer.setText(promotions.get(0));
        } else {
            viewHolder.productOffer.setVisibility(View.GONE);
        }
    }

    /**
     * The variant's first mobile image is preferred, then the product's first image URL. Otherwise
     * an empty string is returned, which the bind treats as having no image.
     */
    private String getImageUrl(final SimplesItem item, final ProductInfo product) {
        String url;
        if (item != null && !item.getMobileImages().isEmpty()) {
            url = item.getMobileImages().get(0);
        } else if (product.getImages() != null && !product.getImages().isEmpty()) {
            url = product.getImages().get(0).getUrl();
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Position must be a product position of at least 1, because the product is read from position
     * - 1. The icon and the listener are set together, so the disabled icon always comes with the
     * no-op click.
     */
    private void bindAddButton(final SimplesItem item, final ViewHolder viewHolder, int position) {
        if (exceedsAvailable(item.getAvailableQuantity(), viewHolder.quantity)) {
            viewHolder.addProduct.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add));
            final ProductInfo info = productList.get(position - 1);
            viewHolder.addProduct.setOnClickListener(v -> onPlusClicked(viewHolder, item, info, position, v));
        } else {
            viewHolder.addProduct.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add_disabled));
            viewHolder.addProduct.setOnClickListener(QuickBuyAdapter::noOpClick);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView productImage;
        AppCompatTextView productPrice;
        AppCompatTextView productMrp;
        AppCompatImageView removeProduct;
        AppCompatImageView addProduct;
        AppCompatTextView productCount;
        AppCompatTextView addBtn;
        AppCompatTextView productName;
        AppCompatTextView productOffer;
        AppCompatTextView outOfStockView;
        RelativeLayout addCartLayout;
        LinearLayout addItemCountLayout;

        /**
         * Adapter position at the last bind; click handlers use it as the index into quantities.
         */
        int position;
        /**
         * The row's current cart quantity, loaded from the repository on bind and changed only by
         * the click handlers.
         */
        int quantity;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView headerMessage;

        HeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Prefixes the rupee_symbol string resource to the price string as given, so "49" is shown
     * with the symbol directly before it.
     */
    private String withRupeeSymbol(final String price) { return context.getString(R.string.rupee_symbol) + price; }
}
