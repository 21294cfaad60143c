/*
 * Shows wishlist products in a RecyclerView, one row per ResultsItem, and lets the user change
 * each product's cart quantity from the row. Binding converts the item's schemas into SimplesItems
 * and uses the first one as the row's variant. It reads that variant's cart quantity from
 * CartRepository and stores it in the holder and in the shared quantities list. The Wishlist*
 * click listeners call the public methods here, which change holder.quantity, push it to
 * CartRepository, update the quantities entry at holder.position and report to WishlistCallbacks.
 */
package future.feature.quickbuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.AppConfig;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.quickbuy.presenter.ProductMapper;
import future.feature.quickbuy.ui.RealWishlistFragment;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class WishlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  private final FragmentManager fragmentManager;
  private final RealWishlistFragment.WishlistCallbacks listener;
  private final CartRepository cartManager;
  /**
   * The adapter's own list; the constructor and setItems copy the caller's elements into it rather
   * than keeping the caller's list.
   */
  private final List<ResultsItem> items = new ArrayList<>();
  private final RequestOptions imageOptions;
  private final UserRepository userRepository;
  /**
   * Cart quantities passed to the listener on every stock check. Binding stores the entry at the
   * row's position, and a later change overwrites the entry at the row's stored position.
   */
  private final List<Integer> quantities = new ArrayList<>();

  public WishlistAdapter(Context context, FragmentManager fragmentManager,
                         RealWishlistFragment.WishlistCallbacks wishlistCallbacks,
                         CartRepository cartManager, List<ResultsItem> resultsItems,
                         UserRepository userRepository) {
    this.context = context;
    this.fragmentManager = fragmentManager;
    this.listener = wishlistCallbacks;
    this.cartManager = cartManager;
    this.items.addAll(resultsItems);
    this.userRepository = userRepository;
    this.imageOptions = new RequestOptions()
        .placeholder(R.drawable.ic_place_holder)
        .error(R.drawable.ic_place_holder);
  }

  public void setItems(List<ResultsItem> resultsItems) {
    items.clear();
    items.addAll(resultsItems);
    // Quantities are cleared together with the rows; the rebind that notifyDataSetChanged triggers
    // refills them through storeQuantity.
    quantities.clear();
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_wishlist, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public int getItemViewType(int position) {
    return 1;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
    ViewHolder holder = (ViewHolder) h;
    ResultsItem resultsItem = items.get(position);
    // Click handlers read holder.position later, so a recycled holder must get the new position on
    // every bind.
    holder.position = position;
    List<SimplesItem> simples = getSimpleItems(resultsItem);
    SimplesItem simple = null;
    
    // Only the first converted variant drives the row. An item with no schemas gives an empty list
    // and takes the out-of-stock branch below.
    if (simples != null && simples.size() > 0) {
      simple = simples.get(0);
    }

    if (null != simple) {
      // The cart quantity is looked up by the variant's SKU. storeQuantity pads the list so the
      // index exists: binding position 2 into an empty list gives [0, 0, q].
      holder.quantity = cartManager.getItemQuantity(simple.getSku());
      storeQuantity(position, holder.quantity);

      holder.productQuantity.setText(simple.getPackSize());
      holder.productPrice.setText(formatPrice(simple.getNearestPrice()));
      // The struck-through MRP shows only when price and nearestPrice differ after trimming,
      // compared ignoring case. For example, "100" against "90" shows both prices, while "90 "
      // against "90" hides the MRP.
      if (!simple.getPrice().trim().equalsIgnoreCase(simple.getNearestPrice().trim())) {
        holder.productMrp.setText(formatPrice(simple.getPrice()));
        holder.productMrp.setPaintFlags(holder.productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      }
      if (!simple.getPrice().trim().equalsIgnoreCase(simple.getNearestPrice().trim())) {
        holder.productMrp.setVisibility(View.VISIBLE);
      } else {
        holder.productMrp.setVisibility(View.GONE);
      }
      bindOffers(holder, simple.getPromotions());
      updateQuantityViews(holder);
      holder.buttonOutOfStock.setVisibility(View.GONE);
      bindClickListeners(holder, simple, resultsItem, position);
    } else {
      // Without a variant the row offers no cart actions. Offers and the stepper are hidden, and
      // the add-to-cart, add, remove and row click handlers are cleared, leaving the out-of-stock
      // label and the delete control.
      bindOffers(holder, null);
      holder.quantity = 0;
      storeQuantity(position, 0);
      holder.productQuantity.setText("");
      holder.productPrice.setText("");
      holder.productMrp.setVisibility(View.GONE);
      holder.removeProduct.setVisibility(View.GONE);
      holder.productCount.setVisibility(View.GONE);
      holder.addProduct.setVisibility(View.GONE);
      holder.buttonAdd.setOnClickListener(null);
      holder.addProduct.setOnClickListener(null);
      holder.removeProduct.setOnClickListener(null);
      holder.buttonOutOfStock.setVisibility(View.VISIBLE);
      holder.buttonAdd.setVisibility(View.GONE);
      holder.itemView.setOnClickListener(null);
    }
    String name = resultsItem.getBrand() + " " + resultsItem.getName();
    holder.productName.setText(name);
    String imageUrl = getImageUrl(simple, resultsItem);
    // Clearing when there is no image keeps a recycled holder from showing the previous row's
    // picture. Image paths are relative and get the configured image base URL as a prefix.
    if (!TextUtils.isEmpty(imageUrl)) {
    Glide.with(context)
        .applyDefaultRequestOptions(imageOptions)
        .load(AppConfig.getInstance().getImageBaseUrl() + imageUrl)
        .into(holder.productImage);
    } else {
      Glide.with(context).clear(holder.productImage);
    }

    // Delete is wired in both branches, so out-of-stock rows can still be removed.
    holder.wishItemDelete.setOnClickListener(new WishlistDeleteClickListener(this, holder));
  }

  /**
   * Does nothing offline. When stock and the per-item cap allow, it adds one unit, refreshes the
   * add icon and pushes the quantity to the cart; otherwise it reports quantity_not_available
   * through the listener.
   */
  public void onAddClick(ViewHolder holder, SimplesItem simple, View view) {
    if (AppUtils.isOnline(holder.addProduct.getContext())) {
      if (canIncrement(simple.getAvailableQuantity(), holder.quantity)) {
        holder.quantity++;
        bindAddButton(simple, holder, holder.position);
        updateQuantity(holder, simple, holder.quantity);
      } else {
        listener.onError(context.getString(R.string.quantity_not_available));
      }
    }
  }

  /**
   * Sets the quantity to 1 rather than incrementing it, since the button is visible only when the
   * quantity is not positive. The quantities entry is written before updateQuantityViews so that
   * onStockCheck sees the new value.
   */
  public void addToCart(SimplesItem simple, ViewHolder holder, ResultsItem resultsItem, View view) {
    if (canIncrement(simple.getAvailableQuantity(), holder.quantity)) {
      holder.quantity = 1;
      updateQuantity(holder, simple, holder.quantity);
      if (holder.position < quantities.size()) {
        quantities.set(holder.position, holder.quantity);
      }
      updateQuantityViews(holder);
      listener.onItemSelected(resultsItem, simple);
      bindAddButton(simple, holder, holder.position);
    }
  }

  /**
   * Each listener captures this holder and the bound variant. bindAddButton then picks
   * addProduct's icon and handler from stock and the current quantity.
   */
  private void bindClickListeners(ViewHolder holder, SimplesItem simple, ResultsItem resultsItem, int position) {
    holder.itemView.setOnClickListener(
        new WishlistItemClickListener(this, holder, resultsItem, position, simple));
    holder.buttonAdd.setOnClickListener(
        new WishlistAddToCartClickListener(this, simple, holder, resultsItem));
    holder.addProduct.setOnClickListener(new WishlistAddClickListener(this, holder, simple));
    holder.removeProduct.setOnClickListener(new WishlistDecrementClickListener(this, holder, simple));

    bindAddButton(simple, holder, holder.position);
  }

  private List<SimplesItem> getSimpleItems(ResultsItem resultsItem) {
    return convertSimples(resultsItem.getSimples());
  }

  /**
   * Builds a fresh SimplesItem per schema on each call, so every bind and every details open
   * converts again. nearestPrice comes from AppUtils.getDisplaySchemaPrice, and a schema without a
   * store code takes the user's preferred store code.
   */
  private List<SimplesItem> convertSimples(List<SimpleItemSchema> simpleItemSchemas) {
    List<SimplesItem> simplesItems = new ArrayList<>();
    for (SimpleItemSchema schema : simpleItemSchemas) {
      SimplesItem.Builder simplesItemBuilder = SimplesItem.builder();
      simplesItems.add(simplesItemBuilder.availableQuantity(schema.getAvailableQuantity())
          .nearestPrice(AppUtils.getDisplaySchemaPrice(schema, userRepository))
          .price(schema.getPrice())
          .packSize(schema.getPackSize())
          .specialPrice(schema.getSpecialPrice())
          .images(schema.getImages())
          .mobileImages(schema.getMobileImages())
          .promotions(schema.getPromotions())
          .sku(schema.getSku())
          .shipmentType(schema.getShipmentType())
          .storeCode(schema.getStoreCode()!=null?schema.getStoreCode():userRepository.getPreferredStore().getStoreCode())
          .nonMemberNearestPrice(schema.getNonMemberNearestPrice()).build());
    }
    return simplesItems;
  }

  /**
   * Acts only when online. The listener gets the product rebuilt from the row, the bind-time
   * position, and whether the variant has no mobile images.
   */
  public void openProductDetails(ViewHolder holder, ResultsItem resultsItem, int position, SimplesItem simple, View view) {
    if (AppUtils.isOnline(holder.itemView.getContext())) {
      listener.onAddToBasket(toProductInfo(resultsItem), position, simple.getMobileImages().isEmpty());
    }
  }

  /**
   * stockAvailable is forced to true, inWishlist to 1 and groupedColorProducts to null, whatever
   * the row holds. Images and attributes pass through ProductMapper.
   */
  private ProductInfo toProductInfo(ResultsItem resultsItem) {
    List<MobileImagesItemModel> mobileImagesModels = ProductMapper.toMobileImagesModels(resultsItem.getMobileImages());
    List<AttributesModel> attributesModels = ProductMapper.toAttributesModels(resultsItem.getAttributes());

    ProductInfo productInfo = ProductInfo.builder().groupedColorProducts(null)
        .images(resultsItem.getImages())
        .brand(resultsItem.getBrand())
        .stockAvailable(true)
        .categories(resultsItem.getCategories())
        .deliveryDescription(resultsItem.getDeliveryDescription())
        .deliveryType(resultsItem.getDeliveryType())
        .description(resultsItem.getDescription())
        .simples(getSimpleItems(resultsItem))
        .mobileImages(mobileImagesModels)
        .attributes(attributesModels)
        .name(resultsItem.getName())
        .sku(resultsItem.getSku())
        .inWishlist(1)
        .isFashionProduct(resultsItem.isFashionProduct())
        .imageOrientation(resultsItem.getImageOrientation())
        .build();
    return productInfo;
  }

  /**
   * A quantity above 0 shows the remove/count/add stepper and hides the add-to-cart button; 0 or
   * below does the reverse. The whole quantities list goes to onStockCheck on each call.
   */
  private void updateQuantityViews(ViewHolder holder) {
    if (holder.quantity > 0) {
      holder.buttonAdd.setVisibility(View.GONE);
      holder.removeProduct.setVisibility(View.VISIBLE);
      holder.productCount.setVisibility(View.VISIBLE);
      holder.addProduct.setVisibility(View.VISIBLE);
    } else {
      holder.buttonAdd.setVisibility(View.VISIBLE);
      holder.removeProduct.setVisibility(View.GONE);
      holder.productCount.setVisibility(View.GONE);
      holder.addProduct.setVisibility(View.GONE);
    }
    listener.onStockCheck(quantities);
    holder.productCount.setText(String.valueOf(holder.quantity));
  }

  /**
   * Shows the first promotion. With two or more, the "more" view opens PromotionsDialogFragment
   * listing all of them; null and empty lists both hide both views.
   */
  private void bindOffers(ViewHolder holder, List<String> offers) {
    if (offers == null || offers.isEmpty()) {
      holder.productOffer.setVisibility(View.GONE);
      holder.productOfferMore.setVisibility(View.GONE);
    } else {
      holder.productOffer.setVisibility(View.VISIBLE);
      holder.productOffer.setText(offers.get(0));
      if (offers.size() > 1) {
        holder.productOfferMore.setOnClickListener(view ->
            PromotionsDialogFragment.newInstance(offers, "normal")
                .show(fragmentManager, "offersDialog")
        );
        holder.productOfferMore.setVisibility(View.VISIBLE);
      } else {
        holder.productOfferMore.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Picks the variant's first mobile image, then the product's first image URL, then an empty
   * string, which the caller treats as no image.
   */
  private String getImageUrl(SimplesItem simple, ResultsItem resultsItem) {
    if (simple != null && !simple.getMobileImages().isEmpty()) {
      return simple.getMobileImages().get(0);
    } else if (!resultsItem.getImages().isEmpty()) {
      return resultsItem.getImages().get(0).getUrl();
    } else {
      return "";
    }
  }

  /**
   * Does nothing offline or at quantity 0, so the count never goes negative. bindAddButton runs
   * after the decrement because freeing a unit can re-enable add: with stock 3, quantity 3 is
   * disabled and 2 is enabled. Reaching 0 switches the row back to the add-to-cart button.
   */
  public void decrementQuantity(ViewHolder holder, SimplesItem simple, View view) {
    if (AppUtils.isOnline(holder.removeProduct.getContext())) {
      if (isPositive(holder.quantity)) {
        holder.quantity--;
        bindAddButton(simple, holder, holder.position);
        updateQuantity(holder, simple, holder.quantity);
        if (holder.position < quantities.size()) {
          quantities.set(holder.position, holder.quantity);
        }
        updateQuantityViews(holder);
      }
    }
  }

  /**
   * Only while canIncrement holds does addProduct get the enabled icon and a
   * WishlistIncrementClickListener; otherwise it gets the disabled icon and the shared no-op
   * handler.
   */
  private void bindAddButton(SimplesItem simple, ViewHolder holder, int position) {
    if (canIncrement(simple.getAvailableQuantity(), holder.quantity)) {
      holder.addProduct.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add));
      holder.addProduct.setOnClickListener(new WishlistIncrementClickListener(this, holder, simple, position));
    } else {
      holder.addProduct.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_add_disabled));
      holder.addProduct.setOnClickListener(WishlistNoOpClickListener.INSTANCE);
    }
  }

  /**
   * Does not check stock itself; it relies on bindAddButton having installed this handler only
   * while canIncrement held. bindAddButton runs again afterwards, so reaching the limit swaps in
   * the no-op handler: with stock 2, going from quantity 1 to 2 disables add.
   */
  public void onIncrementClick(ViewHolder holder, SimplesItem simple, int position, View view) {
    if (AppUtils.isOnline(context)) {
      holder.quantity++;
      updateQuantity(holder, simple, holder.quantity);
      if (holder.position < quantities.size()) {
        quantities.set(holder.position, holder.quantity);
      }
      updateQuantityViews(holder);
      bindAddButton(simple, holder, position);
    }
  }

  /**
   * All four quantity handlers push the new value to CartRepository through here, and the count
   * text changes at the same time.
   */
  private void updateQuantity(ViewHolder holder, SimplesItem simple, int quantity) {
    cartManager.updateItemQuantity(simple.getSku(), quantity, simple.getStoreCode(), null);
    holder.productCount.setText(String.valueOf(quantity));
  }

  /**
   * Only prepends the rupee symbol string; the price text is used exactly as given.
   */
  private String formatPrice(String price) {
    return context.getString(R.string.rupee_symbol) + price;
  }

  /**
   * quantity and position are per-holder state: they are set on bind and changed by the click
   * handlers.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView productImage;
    AppCompatImageView wishItemDelete;
    AppCompatTextView productPrice;
    AppCompatTextView productMrp;
    AppCompatTextView productQuantity;
    AppCompatImageButton removeProduct;
    AppCompatImageButton addProduct;
    AppCompatTextView productCount;
    AppCompatTextView productName;
    AppCompatTextView productOffer;
    AppCompatTextView productOfferMore;
    AppCompatTextView buttonAdd;
    AppCompatTextView buttonOutOfStock;
    int quantity;
    int position;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Reports the SKU and the item count from before removal, then drops the row and its quantities
   * entry. An int argument selects List.remove(int index), so [2, 0, 5] minus row 1 becomes [2,
   * 5]. Rebinding every remaining row refreshes each holder.position that later clicks rely on.
   */
  public void removeItem(ViewHolder holder, View view) {
    listener.onVariantSelected(items.get(holder.position).getSku(), items.size());
    items.remove(holder.position);
    if (holder.position < quantities.size()) {
      quantities.remove(holder.position);
    }
    notifyItemRemoved(holder.position);
    notifyItemRangeChanged(0, items.size());
  }

  private boolean isPositive(int value) {
    return value > 0;
  }

  /**
   * Grows the list with zeros up to position, then sets that index, so positions bound out of
   * order still land at their own index.
   */
  private void storeQuantity(int position, int quantity) {
    while (quantities.size() <= position) {
      quantities.add(0);
    }
    quantities.set(position, quantity);
  }

  // Stock must cover one more unit, and a single item is capped at 10.
  private boolean canIncrement(int availableQuantity, int currentQuantity) {
    // Example: stock 5 at quantity 5 fails the first test, and stock 20 at quantity 10 fails the
    // second.
    return availableQuantity > currentQuantity && currentQuantity < 10;
  }

  /**
   * WishlistNoOpClickListener's debounced click lands here and has no effect.
   */
  static void noOp(View view) {
    // NoOp
  }

}
