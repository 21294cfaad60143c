/*
 * Epoxy model for a product card with prices, offer text, a delivery badge and an add-to-cart
 * stepper. The product, cart repository and listener are set from outside. The trackers and page
 * context are fixed at construction. bind copies that context into the holder and, when a product
 * is present, fills the views. The holder keeps the displayed quantity, seeded from the
 * repository's count for the product's simple SKU. Taps made while online that change the count
 * send a tracker event and report the new count, with the store code, to the listener.
 */
package future.feature.home.ui.epoxy;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.AppConfig;
import future.commons.util.Preconditions;
import future.cart.api.CartRepository;
import future.core.util.AppUtils;
import future.feature.cart.network.model.CartItem;
import future.feature.home.HomeTracker;
import future.feature.home.network.model.epoxy.Product;
import future.feature.productdetail.ProductDetailTracker;

import futuregroup.bigbazaar.R;

import java.util.Locale;

public abstract class ProductModel extends EpoxyModelWithHolder<ProductModel.Holder> {

  /**
   * True gives the carousel card background; false gives the dotted divider background.
   */
  public boolean carouselLayout;

  /**
   * May be null; bind then sets only the tracker and source context and leaves the views
   * unchanged.
   */
  public Product product;

  /**
   * Must be set before bind; supplies the in-cart count that seeds the stepper.
   */
  public CartRepository repository;

  /**
   * Must be set before bind; receives item taps and quantity changes.
   */
  public ProductModelListener listener;

  /**
   * Either tracker may be null. Add-to-cart events go to `homeTracker` when it is set, otherwise
   * to `productDetailHelper`.
   */
  private final HomeTracker homeTracker;

  private final ProductDetailTracker productDetailHelper;

  /**
   * Sent only with home-tracker add-to-cart events.
   */
  private final String pageTitle;

  /**
   * Sent as a string with every add-to-cart event, and as the index with item taps.
   */
  private final int position;

  /**
   * Sent only with product-detail add-to-cart events.
   */
  private final String sourceTitle;

  private final boolean showDelivery;

  public ProductModel(HomeTracker homeTracker,
                      ProductDetailTracker productDetailHelper,
                      String pageTitle,
                      int position,
                      String sourceTitle,
                      boolean showDelivery) {
    this.homeTracker = homeTracker;
    this.productDetailHelper = productDetailHelper;
    this.pageTitle = pageTitle;
    this.position = position;
    this.sourceTitle = sourceTitle;
    this.showDelivery = showDelivery;
  }

  @Override
  public void bind(Holder holder) {

    super.bind(holder);

    // Both are used later from click handlers, so a missing one fails here instead of on a tap.
    Preconditions.checkNotNull(listener);
    Preconditions.checkNotNull(repository);

    // Set on every bind, before the product check, because Epoxy reuses holders across rows.
    holder.setCartContext(homeTracker, productDetailHelper, pageTitle, position);
    holder.setSourceInfo(sourceTitle);

    if (product != null) {

      if (carouselLayout) {
        holder.rootView.setBackground(
            holder.rootView.getContext().getResources().getDrawable(R.drawable.home_product_carousel_bg));
      } else {
        holder.rootView.setBackground(
            holder.rootView.getContext().getResources().getDrawable(R.drawable.vertical_divider_dotted));
      }

      holder.setListener(listener);
      // The discount price view's context resolves the rupee symbol string.
      holder.bindProduct(product, holder.discountPriceView.getContext(), repository, showDelivery);
    }
  }

  /**
   * Holds the card's views and per-row cart state; click handlers read the product, quantity and
   * trackers stored here by the last bind.
   */
  static class Holder extends BaseEpoxyHolder {

    /**
     * Hides the base holder's rootView. This field is the view with id root, while the base field
     * holds the whole row view.
     */
    ConstraintLayout rootView;

    TextView buyTextView;

    TextView offerTextView;

    ImageView productImgView;

    ImageView delivaryType;

    TextView brandTextView;

    TextView productNameTextView;

    TextView discountPriceView;

    TextView originalPriceView;

    TextView netWeightTextView;

    TextView addBtnView;

    Group group;

    TextView countTv;

    ImageView arrowImgView;

    private ProductModelListener listener;

    private Product product;

    /**
     * Displayed cart count. It is loaded from the repository in bindProduct and changed by the
     * add, minus and plus handlers.
     */
    private int quantity;

    private HomeTracker homeTracker;

    private ProductDetailTracker productDetailHelper;

    private String pageTitle;

    private int position;
    /**
     * Starts empty until setSourceInfo runs.
     */
    private String sourceInfo = "";

    private void showToast(String text) {
      Toast.makeText(addBtnView.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * `homeTracker` takes priority. When both trackers are null, no event is sent.
     */
    private void sendAddToCart() {


      // Home events carry the page title; detail events carry the source title instead.
      if (homeTracker != null) {
        homeTracker.addToCart("add_to_cart", buildCartItem(product), pageTitle, String.valueOf(position));
      } else if (productDetailHelper != null) {
        productDetailHelper.addToCart("add_to_cart", buildCartItem(product), String.valueOf(position), sourceInfo);
      }
    }

    /**
     * requestLayout follows the Group visibility change so the constrained children are measured
     * again.
     */
    private void showQuantityControls() {
      countTv.setText(String.format(Locale.getDefault(), "%d", quantity));
      addBtnView.setVisibility(View.GONE);
      group.setVisibility(View.VISIBLE);
      group.requestLayout();
    }

    @Override
    protected void onBindExtras() {
      // Runs once per created view: the original price gets a strike-through and every new view
      // starts with the stepper hidden.
      originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      hideQuantityControls();
    }

    /**
     * Offline taps do nothing. Otherwise the count becomes 1, the stepper appears, the event is
     * sent and the listener gets 1.
     */
    public void onAddBtnClicked() {
      if (AppUtils.isOnline(rootView.getContext())) {
        quantity = 1;
        showQuantityControls();
        sendAddToCart();
        updateQuantity(quantity);
      }
    }

    public void onItemClicked() {
      // Reports the product's SKU and the position given at bind.
      listener.onProductClicked(product.sku(), position);
    }

    public void onNegBtnClicked() {
      if (AppUtils.isOnline(rootView.getContext())) {
        // A stepper showing 0 is just hidden, with no event and no listener call.
        if (quantity == 0) {
          hideQuantityControls();
          return;
        }

        // Example: from 1 the count drops to 0, the stepper hides and the listener receives 0;
        // from 3 the label shows 2.
        quantity--;
        if (quantity == 0) {
          hideQuantityControls();
        }
        sendAddToCart();
        updateQuantity(quantity);
      }
    }

    public void onPosBtnClicked() {
      if (AppUtils.isOnline(rootView.getContext())) {
        // Increments only while the count is below the available quantity. With 5 available, a
        // count of 4 becomes 5, and the next tap shows a toast instead.
        if (quantity < product.availableQuantity()) {
          sendAddToCart();
          quantity++;
          updateQuantity(quantity);
        } else {
          showToast(addBtnView.getContext().getString(R.string.quantity_not_available));
        }
      }
    }

    private void hideQuantityControls() {
      group.setVisibility(View.GONE);
      group.requestLayout();
      addBtnView.setVisibility(View.VISIBLE);
    }

    public void setListener(ProductModelListener listener) {
      this.listener = listener;
    }

    public void setSourceInfo(String sourceInfo) {
      this.sourceInfo = sourceInfo;
    }

    public void setCartContext(HomeTracker homeTracker, ProductDetailTracker productDetailHelper, String pageTitle, int position) {
      this.homeTracker = homeTracker;
      this.productDetailHelper = productDetailHelper;
      this.pageTitle = pageTitle;
      this.position = position;
    }

    void bindProduct(Product product, Context context, CartRepository repository, boolean showDelivery) {

      this.product = product;

      brandTextView.setText(product.brand());
      productNameTextView.setText(product.name());
      // When the nearest price equals the original price, only one price shows; otherwise the
      // original price appears struck through, both prefixed with the rupee symbol.
      if (product.nearestPrice().equals(product.originalPrice())) {
        originalPriceView.setVisibility(View.GONE);
      } else {
        originalPriceView.setVisibility(View.VISIBLE);
        originalPriceView.setText(
            String.format("%s%s", context.getString(R.string.rupee_symbol), product.originalPrice()));
      }
      discountPriceView.setText(
          String.format("%s%s", context.getString(R.string.rupee_symbol), product.nearestPrice()));

      netWeightTextView.setText(product.packSize());

      loadImage(productImgView, product.imageUrl());

      bindDeliveryType(showDelivery);

      arrowImgView.setVisibility(product.packArrowVisibility() ? View.VISIBLE : View.GONE);

      // The first offer line always fills buyTextView. With two or more lines it is capped at 10
      // ems to leave room for offerTextView. With one line it may use 15 ems, and offerTextView
      // stays invisible but keeps its space.
      if (product.offerText() != null && !product.offerText().isEmpty()) {
        buyTextView.setVisibility(View.VISIBLE);
        buyTextView.setText(product.offerText().get(0));
        if (product.offerText().size() > 1) {
          buyTextView.setMaxEms(10);
          offerTextView.setVisibility(View.VISIBLE);
        } else {
          buyTextView.setMaxEms(15);
          offerTextView.setVisibility(View.INVISIBLE);
        }
      } else {
        buyTextView.setVisibility(View.INVISIBLE);
        offerTextView.setVisibility(View.INVISIBLE);
      }

      // Seeds the stepper from the repository: e.g. 3 in the cart shows the stepper at 3, while 0
      // shows the add button.
      int qty = repository.getItemQuantity(product.simpleSku());

      if (qty > 0) {
        quantity = qty;
        showQuantityControls();
      } else {
        hideQuantityControls();
      }
    }

    private void bindDeliveryType(boolean showDelivery) {
      delivaryType.setVisibility(showDelivery ? View.VISIBLE : View.GONE);

      // Only a shipment type of exactly "express" (case-sensitive) picks the express icon; null or
      // any other value picks standard. The icon is set even when the badge is hidden.
      if (product.simplesItem().getShipmentType() != null && product.simplesItem().getShipmentType()
          .equals("express")) {
        delivaryType.setImageResource(R.drawable.svg_express);
      } else {
        delivaryType.setImageResource(R.drawable.svg_standard);
      }
    }

    /**
     * `imageUrl` is appended to the configured base URL. An empty or null URL requests nothing and shows the placeholder.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
      // dontAnimate makes a recycled row swap images without a transition.
      RequestOptions requestOptions = new RequestOptions()
          .placeholder(R.drawable.ic_placeholder_basket)
          .dontAnimate()
          .error(R.drawable.ic_placeholder_basket);

      if (!TextUtils.isEmpty(imageUrl)) {
        Glide.with(imageView).load(AppConfig.getInstance().getBaseUrl() + imageUrl).apply(requestOptions).into(imageView);
      } else {
        // Clearing first cancels any pending request from an earlier bind, so it cannot overwrite
        // the placeholder.
        Glide.with(imageView).clear(imageView);
        imageView.setImageResource(R.drawable.ic_placeholder_basket);
      }
    }

    /**
     * The event payload is built only from the product's fields, so its quantity is the product's
     * skyQuantityInCart value, not the holder's current count.
     */
    private CartItem buildCartItem(Product product) {

      return CartItem.builder()
          .name(product.name())
          .brandName(product.brand())
          .image(product.imageUrl())
          .packSize(product.packSize())
          .quantity(product.skyQuantityInCart())
          .totalPrice(product.originalPrice())
          .totalMemberPrice(product.nearestPrice())
          .bestPrice(product.nearestPrice())
          .sku(product.sku())
          .availableInventory(product.availableQuantity())
          .promotions(product.simplesItem().getPromotions())
          .deliveryTypeId(2)
          .bestPrice(product.nearestPrice())
          .modifiedQuantity(null)
          .storeCode(product.simplesItem().getStoreCode())
          .build();
    }

    /**
     * Updates the label and reports the count with the simple SKU and store code after each change
     * made by the buttons.
     */
    private void updateQuantity(int quantity) {
      countTv.setText(String.format(Locale.getDefault(), "%d", quantity));
      listener.onQuantityChanged(product.simpleSku(), quantity, product.simplesItem().getStoreCode());
    }
  }

  /**
   * Callbacks from the card for item taps and stepper count changes.
   */
  public interface ProductModelListener {

    void onProductClicked(String sku, int index);

    void onQuantityChanged(String simpleSku, int quantity, String storeCode);
  }
}
