/*
 * Shows the pack-size variants of one product in a RecyclerView. Each row shows its price, any
 * cashback, promotions and image, plus either an add button or minus/plus quantity controls. On
 * each bind the row's cart quantity is read from CartRepository into the holder. Add, plus and
 * minus clicks change that count, write it back through updateQuantity and report analytics
 * through trackCartEvent. Row taps and bound in-cart rows ask the ProductDetailView listener to
 * show that variant's images, and only the first add from the add button also calls
 * listener.addToCart. Analytics events stay silent until setDetailsParams has supplied the search
 * details.
 */
package future.feature.productdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.internal.FlowLayout;

import future.commons.AppConfig;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.ui.ProductDetailView;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class ProductVariantAdapter extends RecyclerView.Adapter<ProductVariantAdapter.MyViewHolder> {


    /**
     * quantity caches the cart count for the variant shown in this row. It is reloaded on every
     * bind and changed in place by the click handlers.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView productVariantImage;

        AppCompatTextView productVariant;

        AppCompatTextView productPrice;

        AppCompatTextView productMrp;

        FlowLayout tlPromotions;

        LinearLayout llCartQuantity;

        AppCompatImageView ivCartMinus;

        AppCompatImageView ivCartPlus;

        AppCompatTextView tvQuantity;

        AppCompatTextView btnAddToCart;

        AppCompatTextView tvCashBack;

        int quantity;

        MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the view fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter keeps its own list, filled once in the constructor, so later changes to the
     * caller's list are not seen.
     */
    private final List<SimplesItem> items = new ArrayList<>();
    private final Context context;
    private final ProductDetailView listener;
    private final CartRepository cartRepository;
    private final String pageName;
    /**
     * selectedPosition starts at 0, so the first row is highlighted until another row is tapped.
     */
    private int selectedPosition;
    private final BasketAnalyticsTracker tracker;
    private final ProductInfo productInfo;
    /**
     * inflater is only set in onCreateViewHolder. showPromotions reuses it and adds no promotion
     * views while it is still null.
     */
    private LayoutInflater inflater;
    private ProductDetailsParams detailsParams;

    public ProductVariantAdapter(Context context, List<SimplesItem> items, ProductDetailView listener,
                                 CartRepository cartRepository, String pageName, BasketAnalyticsTracker tracker, ProductInfo productInfo) {
        this.productInfo = productInfo;
        this.items.addAll(items);
        this.context = context;
        this.listener = listener;
        this.cartRepository = cartRepository;
        this.pageName = pageName;
        this.tracker = tracker;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.<View>inflate(R.layout.product_variant_list_item, parent, false);

        return new MyViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final SimplesItem item = items.get(position);

        holder.productVariant.setText(item.getPackSize());

        holder.productPrice.setText(item.getNearestPrice());

        // The quantity is reloaded from the repository on every bind, so a recycled holder does
        // not keep a count from the variant it showed before.
        holder.quantity = cartRepository.getItemQuantity(item.getSku());

        // Cashback shows only for a non-null, non-empty amount. For example, the amount "20"
        // renders as "Additional Cashback " followed by the rupee symbol and "20".
        if (item.getFuturePayCashBack() != null && item.getFuturePayCashBack().cashBackAmount() != null
                && !item.getFuturePayCashBack().cashBackAmount().isEmpty()) {
            holder.tvCashBack.setVisibility(View.VISIBLE);
            holder.tvCashBack.setText(String.format("Additional Cashback %s%s", holder.tvCashBack.getContext().getString(R.string.rupee_symbol), item.getFuturePayCashBack().cashBackAmount()));
        } else {
            holder.tvCashBack.setVisibility(View.GONE);
        }

        // The MRP view is hidden on every bind, whatever the data.
        holder.productMrp.setVisibility(View.GONE);

        showPromotions(holder.tlPromotions, item.getPromotions());

        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.missing_grocery_placeholder);
        requestOptions.error(R.drawable.missing_grocery_placeholder);

        // Only the first image is used. An empty list gives "", and then no Glide request is made.
        String image = item.getImages().isEmpty() ? "" : item.getImages().get(0);
        if (!TextUtils.isEmpty(image)) {
            Glide.with(context).applyDefaultRequestOptions(requestOptions).load(AppConfig.getInstance().getImageBaseUrl() + image).into(holder.productVariantImage);
        }

        // A variant already in the cart shows the quantity controls and also pushes its images to
        // the listener during binding.
        if (hasQuantity(holder.quantity)) {
            showQuantityControls(holder.llCartQuantity, holder.btnAddToCart);
            holder.tvQuantity.setText(String.valueOf(holder.quantity));
            listener.updateImages(items.get(position));
        } else {
            showAddButton(holder.llCartQuantity, holder.btnAddToCart);
        }

        // Click listeners are set again on every bind, so they capture this bind's item and
        // position instead of those of a recycled row.
        holder.btnAddToCart.setOnClickListener(view -> addToCart(holder, item, position));

        holder.ivCartMinus.setOnClickListener(view -> removeFromCart(holder, item, position));

        bindPlusButton(holder, item, position);

        holder.itemView.setOnClickListener(view -> {
            listener.updateImages(items.get(position));
            selectVariant(holder, position);
        });

        // The highlight background is set or cleared on every bind, because a recycled holder may
        // still carry the previous row's highlight.
        if (selectedPosition == position) {
            holder.productVariantImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_image_delivery_slot_selected));
        } else {
            holder.productVariantImage.setBackgroundDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, and onBindViewHolder then clears the old highlight
     * through the selectedPosition check. The tapped holder also gets its background set directly
     * at once.
     */
    private void selectVariant(MyViewHolder holder, int position) {
        selectedPosition = position;

        this.notifyDataSetChanged();

        holder.productVariantImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_image_delivery_slot_selected));
    }

    private void showAddButton(LinearLayout llCartQuantity, AppCompatTextView btnAddToCart) {
        llCartQuantity.setVisibility(View.GONE);
        btnAddToCart.setVisibility(View.VISIBLE);
    }

    private boolean hasQuantity(int quantity) {
        return quantity > 0;
    }

    /**
     * Does nothing when offline. Otherwise it decrements, writes the new count, tracks, and
     * rebinds plus, which turns it back on now that the count is below stock. Going from 1 to 0
     * writes 0 to the repository and switches the row back to the add button.
     */
    private void removeFromCart(MyViewHolder holder, SimplesItem item, int position) {
        if (isNetworkAvailable()) {
            holder.quantity--;
            updateQuantity(holder.quantity, item.getSku(), holder.tvQuantity, item.getStoreCode());
            trackRemoveFromCart(item, position);
            bindPlusButton(holder, item, position);
            if (!hasQuantity(holder.quantity))
                showAddButton(holder.llCartQuantity, holder.btnAddToCart);
        }
    }

    /**
     * Recomputes the plus button from stock after each change. For example, with 2 available and a
     * count of 1, plus is enabled. One click makes it 2, the recursive call then finds 2 > 2 false
     * and disables it.
     */
    private void bindPlusButton(final MyViewHolder holder, final SimplesItem item, final int position) {
        if (isQuantityAbove(item.getAvailableQuantity(), holder.quantity)) {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add));

            holder.ivCartPlus.setOnClickListener(view -> {
                if (isNetworkAvailable()) {
                    holder.quantity++;
                    updateQuantity(holder.quantity, item.getSku(), holder.tvQuantity, item.getStoreCode());
                    trackAddToCart(item, position);
                    bindPlusButton(holder, item, position);
                }
            });

        } else {
            holder.ivCartPlus.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add_disabled));

            // The empty listener replaces any earlier enabled handler, so a disabled plus cannot
            // increment past stock.
            holder.ivCartPlus.setOnClickListener(view -> {
            });
        }
    }

    private void showQuantityControls(LinearLayout llCartQuantity, AppCompatTextView btnAddToCart) {
        llCartQuantity.setVisibility(View.VISIBLE);
        btnAddToCart.setVisibility(View.GONE);
    }

    /**
     * The comparison is strict: available 3 and current 3 returns false, so a full count cannot
     * grow.
     */
    private boolean isQuantityAbove(int productQty, int currentQty) {
        return productQty > currentQty;
    }

    /**
     * Offline taps are ignored without feedback. When the count has reached available stock, a
     * toast is shown and nothing changes. This is the only path that calls notifyVariantChanged.
     */
    private void addToCart(final MyViewHolder holder, SimplesItem item, int position) {
        if (isNetworkAvailable()) {
            if (isQuantityAbove(item.getAvailableQuantity(), holder.quantity)) {
                holder.quantity++;
                showQuantityControls(holder.llCartQuantity, holder.btnAddToCart);
                updateQuantity(holder.quantity, item.getSku(), holder.tvQuantity, item.getStoreCode());
                listener.updateImages(items.get(position));
                trackAddToCart(item, position);
                notifyVariantChanged(productInfo, item);
                bindPlusButton(holder, item, position);
            } else {
                AppUtils.showToast(context, context.getString(R.string.quantity_not_available));
            }
        }
    }

    private boolean isNetworkAvailable() {
        return AppUtils.isOnline(context);
    }

    /**
     * The label is updated before the repository write, and the last argument to
     * updateItemQuantity is passed as null.
     */
    private void updateQuantity(int quantity, String sku, AppCompatTextView tvQuantity, String storeCode) {
        tvQuantity.setText(String.valueOf(quantity));
        cartRepository.updateItemQuantity(sku, quantity, storeCode, null);
    }

    private void notifyVariantChanged(ProductInfo productInfo, SimplesItem variant) {
        listener.addToCart(productInfo, variant);
    }

    /**
     * removeAllViews runs before refilling, so rebinding a recycled row does not stack promotions
     * from earlier binds.
     */
    private void showPromotions(FlowLayout tlPromotions, List<String> promotions) {

        if (!promotions.isEmpty()) {
            tlPromotions.removeAllViews();
            tlPromotions.setVisibility(View.VISIBLE);

            if (inflater != null)
                for (String promotion : promotions) {
                    // Each promotion view is inflated with a null parent and then added to the
                    // FlowLayout.
                    View view = inflater.inflate(R.layout.item_promotions, null, false);
                    ((AppCompatTextView) view.findViewById(R.id.tv_promotions)).setText(promotion);
                    tlPromotions.addView(view);
                }

        } else {
            tlPromotions.setVisibility(View.GONE);
        }
    }

    public void setDetailsParams(ProductDetailsParams detailsParams) {
        this.detailsParams = detailsParams;
    }

    // Events are only sent once the search parameters of the detail page are known.
    private void trackCartEvent(String eventName, String page, String title,
                                String price, String actualPrice,
                                int position, String variant, String out_of) {
        if (tracker != null && detailsParams != null) {
            // The fixed "product_detail_page" argument, the stringified position and the search
            // parameters go with every event, and the three middle slots are null.
            tracker.trackProductDetailEvent(eventName, page, title, price, actualPrice, "product_detail_page",
                    String.valueOf(position), detailsParams.searchTerm, String.valueOf(detailsParams.searchType),
                    String.valueOf(detailsParams.filtered), null, null, null, variant, out_of);
        }
    }

    private void trackAddToCart(SimplesItem item, int position) {
        // position + 1 reports a one-based row number, so row 0 is sent as "1". The variant slot
        // carries the SKU, and out_of is empty.
        trackCartEvent("add_to_cart", pageName, item.getPackSize(), item.getPrice(), item.getNearestPrice(),
                position + 1, item.getSku(), "");
    }

    private void trackRemoveFromCart(SimplesItem item, int position) {
        trackCartEvent("remove_from_cart", pageName, item.getPackSize(), item.getPrice(), item.getNearestPrice(),
                position + 1, item.getSku(), "");
    }
}
