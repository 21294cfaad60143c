/*
 * Android view for a fashion product detail screen: it binds a ProductInfo to the inflated layout,
 * draws one selectable chip per variant, and turns taps into calls on registered Callbacks or the
 * navigator. bindProduct picks the first variant and hands it to selectVariant, which stores it as
 * selectedSimple, rebuilds the chips and sets price, stock, offers and the add-to-cart button. The
 * button's label, set by updateCartButton and setCartCount, decides at tap time whether a tap adds
 * to the basket or opens it. bindSizeChart, setCartCount and showDeliveryTime let outside code
 * push later data into the same views.
 */
package future.feature.fashiondetail.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.TargetApi;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.internal.FlowLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import future.commons.AppConfig;
import future.commons.navigation.ObservableBase;
import future.cart.api.CartRepository;
import future.core.cart.CommerceTracker;
import future.core.cart.ProductItemData;
import future.core.cart.TextFormatter;
import future.core.util.AppUtils;
import future.feature.plp.SourceType;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItem;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.adapter.SlidingImageAdapter;
import future.feature.productdetail.ui.ProductImageListener;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealFashionDetailPage extends ObservableBase<FashionDetailView.Callbacks>
    implements FashionDetailView, ProductImageListener {

  /**
   * View fields are package-private so RealFashionDetailPage_ViewBinding, in the same package, can
   * assign them; everything below reads them, so they must be bound before use.
   */
  AppCompatButton addToCart;
  TabLayout dots;
  ViewPager viewPager;
  AppCompatTextView homeDeliverySlot;
  Toolbar toolbar;
  AppCompatImageView imageViewWishlist;
  LinearLayoutCompat productOffersView;
  AppCompatTextView productPrice;
  AppCompatTextView productMrp;
  AppCompatTextView easyReturn;
  AppCompatTextView productName;
  AppCompatTextView productDetailsTitle;
  AppCompatTextView productOffers;
  LinearLayoutCompat productAttributes;
  AppCompatTextView productFewLeft;
  AppCompatTextView productSizeChart;
  AppCompatTextView productBrand;
  FlowLayout productFlowLayout;
  AppCompatTextView tvCashBack;
  private final FashionDetailNavigator navigator;
  private final CartRepository basketManager;
  private final UserRepository userRepository;
  private final View rootView;
  /**
   * The variant whose price, stock and offers are shown; set only in selectVariant and read by the
   * add-to-cart handler at tap time.
   */
  private SimplesItem selectedSimple;
  /**
   * -1 means no count has been seen yet, so the first setCartCount call shows no snackbar; later
   * calls compare against the last count.
   */
  private int cartCount = -1;

  /**
   * Variants of the current product; bindProduct replaces this only with a non-empty list,
   * otherwise the old list stays.
   */
  private List<SimplesItem> simples;
  private ProductInfo product;

  /**
   * Order matters: setupToolbar and bindProduct read the view fields, so they run only after
   * bindView(rootView), and setupToolbar reads product for the title, so product is assigned
   * first.
   */
  protected RealFashionDetailPage(
      LayoutInflater inflater,
      ProductInfo product,
      ViewGroup container,
      FashionDetailNavigator navigator,
      CartRepository basketManager, UserRepository userRepository) {
    this.userRepository = userRepository;
    rootView = inflater.inflate(R.layout.fragment_pdp_fashion, container, false);
    bindView(rootView);
    this.product = product;
    this.navigator = navigator;
    this.basketManager = basketManager;
    setupToolbar();
    bindProduct(product, false);
  }

  private void onCartClicked() {
    for (Callbacks callbacks : getItemsView()) {
      callbacks.onCartClicked();
    }
  }

  private void onSearchClicked() {
    for (Callbacks callbacks : getItemsView()) {
      callbacks.onSearchClicked();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void setupToolbar() {
    // The cart item uses a custom action view, so its tap is wired on that view directly; the menu
    // listener below acts only on search.
    toolbar.inflateMenu(R.menu.menu_toolbar_search);
    if (product != null) toolbar.setTitle(product.getName());
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(view -> navigator.onBackClicked());
    toolbar.getMenu().findItem(R.id.menu_cart).getActionView().setOnClickListener(view -> onCartClicked());
    toolbar.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.menu_search) {
        onSearchClicked();
      }
      // Returning true marks every menu item click as handled, search or not.
      return true;
    });
  }

  private void renderVariants() {
    // Chips are rebuilt from scratch each time, so the layout never holds stale or duplicate
    // chips. A chip counts as selected when its SKU equals selectedSimple's, so this must run
    // after selectedSimple is set.
    productFlowLayout.removeAllViews();
    if (simples != null) {
      for (int i = 0; i < simples.size(); i++) {
        SimplesItem simple = simples.get(i);
        addVariantView(simple, i, simple.getSku().equals(selectedSimple.getSku()));
      }
    }
  }

  private String formatPrice(String price) {
    // Prefixes the rupee symbol resource, so "499" becomes the symbol directly followed by 499,
    // with no space.
    return getViewContext().getString(R.string.rupee_symbol) + price;
  }

  private String formatDeliveryTime(String deliveryTime) {
    // Joins the home-delivery label and the given time with one space.
    return getString(R.string.home_delivery_time) + " " + deliveryTime;
  }

  private void bindProduct(ProductInfo product, boolean isCartClicked) {
    this.product = product;
    if (product != null) {
      // A null or "0" return period hides the label; "7" shows "Easy 7 Days return".
      if (product.getReturnDays() == null || product.getReturnDays().equals("0")) {
        easyReturn.setVisibility(View.GONE);
      } else {
        easyReturn.setVisibility(View.VISIBLE);
        easyReturn.setText(String.format("Easy %s Days return", product.getReturnDays()));
      }
      toolbar.setTitle(product.getName());
      // The wishlist icon is shown and its click handler set only when the product has images,
      // since both happen in this branch through bindImages.
      if (product.getImages() != null) {
        imageViewWishlist.setVisibility(VISIBLE);
        // When isCartClicked is true the wishlist icon is left as it stands; the images are still
        // rebound.
        if (!isCartClicked) {
          if (product.getInWishlist() == 1) {
            imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
          } else {
            imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
          }
        }
        bindImages(product.getImages(), product.getName());
      }
      if (product.getDeliveryType() != null && product.getDeliveryType()
          .equalsIgnoreCase("express")) {
        homeDeliverySlot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_express, 0, 0, 0);
      } else {
        homeDeliverySlot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_standard, 0, 0, 0);
      }
      productName.setText(product.getName());
      productBrand.setText(product.getBrand());
      if (product.getSimples() != null && !product.getSimples().isEmpty()) {
        // The first variant is selected by default; with no variants, simples and selectedSimple
        // keep whatever an earlier bind set.
        simples = product.getSimples();
        SimplesItem simple = simples.get(0);
        selectVariant(simple);
      }
      // CollectionUtils.isEmpty covers both null and empty, hiding the whole details section.
      if (CollectionUtils.isEmpty(product.getAttributes())) {
        productDetailsTitle.setVisibility(View.GONE);
        productAttributes.setVisibility(View.GONE);
      } else {
        productDetailsTitle.setVisibility(View.VISIBLE);
        productAttributes.setVisibility(View.VISIBLE);
        bindAttributes(product.getAttributes().size());
      }
    }
  }

  private void selectVariant(SimplesItem simple) {
    // State is set before the views are rebuilt, because renderVariants and the click handler read
    // selectedSimple.
    selectedSimple = simple;
    renderVariants();
    updateCartButton(selectedSimple);

    if (selectedSimple.getAvailableQuantity() > 0) {
      addToCart.setBackgroundColor(getViewContext().getResources().getColor(R.color.store_locator_button_bg));
      // The label is read at tap time: "Add To Basket" adds one unit and records the add for
      // analytics, while any other label opens the basket instead.
      addToCart.setOnClickListener(v -> {
        for (Callbacks callbacks : getItemsView()) {
          if (addToCart.getText().toString().equalsIgnoreCase("Add To Basket")) {
            callbacks.onAddToCart(selectedSimple, 1);
            trackAddToCart(product, selectedSimple, userRepository);
          } else {
            callbacks.onCartClicked();
          }
        }
      });
    } else {
      addToCart.setBackgroundColor(getViewContext().getResources().getColor(R.color.color_999));
      // An empty listener replaces the handler left by a previously chosen in-stock variant, so
      // taps on an out-of-stock variant do nothing.
      addToCart.setOnClickListener(view -> {
      });
    }

    // Fewer than five units shows the few-left hint, zero included: 3 shows it, 5 hides it.
    if (selectedSimple.getAvailableQuantity() < 5) {
      productFewLeft.setVisibility(View.VISIBLE);
    } else {
      productFewLeft.setVisibility(GONE);
    }

    productPrice.setText(selectedSimple.getNearestPrice());
    // Trimmed, case-insensitive comparison: price "999" against nearest price "799" shows 999
    // struck through as MRP, while "799 " against "799" hides it.
    if (!(selectedSimple.getPrice()
        .trim()).equalsIgnoreCase((selectedSimple.getNearestPrice()
        .trim()))) {
      productMrp.setVisibility(View.VISIBLE);
      productMrp.setText(formatPrice(selectedSimple.getPrice()));
      productMrp.setPaintFlags(productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      productMrp.setVisibility(View.GONE);
    }
    if (!selectedSimple.getPromotions()
        .isEmpty()) {
      final StringBuilder promotionsTextBuilder = new StringBuilder();
      // Offers are joined with a blank line between them but not after the last, so ["A", "B"]
      // gives A, two newlines, then B.
      for (int i = 0; i < selectedSimple.getPromotions()
          .size(); i++) {
        promotionsTextBuilder.append(selectedSimple.getPromotions()
            .get(i));
        if (i != selectedSimple.getPromotions()
            .size() - 1) {
          promotionsTextBuilder.append("\n\n");
        }
      }

      productOffers.setText(promotionsTextBuilder.toString());
      productOffersView.setVisibility(View.VISIBLE);
    } else {
      productOffersView.setVisibility(View.GONE);
    }
  }

  private void bindAttributes(int rowCount) {
    // Cleared first so rebinding does not stack rows; the size-chart attribute is skipped because
    // bindSizeChart uses its value as a lookup key rather than showing it.
    productAttributes.removeAllViews();
    for (int i = 0; i < rowCount; i++) {
      AttributesModel attributesModel = product.getAttributes().get(i);
      if (!attributesModel.name()
          .equalsIgnoreCase(getViewContext().getString(R.string.size_chart))) {
        View productDetailsAttributesView = LayoutInflater.from(getViewContext())
            .inflate(R.layout.pdp_fashion_detail_attributes, productAttributes, false);
        TextView title = productDetailsAttributesView.findViewById(R.id.details_title);
        TextView subtitle = productDetailsAttributesView.findViewById(R.id.details_subtitle);
        title.setText(attributesModel.name());
        // Values are rendered as HTML, so markup in them shows as formatting.
        subtitle.setText(Html.fromHtml(attributesModel.value()));

        productAttributes.addView(productDetailsAttributesView);
      }
    }
  }

  public void hideSizeChart() {
    productSizeChart.setVisibility(View.GONE);
  }

  /**
   * Leaving this screen: going back, or opening another product through openProduct.
   */
  public interface FashionDetailNavigator {

    void onBackClicked();

    void onProductSelected(ProductInfo product);
  }

  @Override
  public void showError() {
    // No dialog is shown without a context; the lambda passed last calls navigator.onBackClicked.
    if (getViewContext() != null) {
      AppUtils.showConfirmDialog(getViewContext(), getString(R.string.oops),
          getString(R.string.something_went_wrong),
          null, dialog -> navigator.onBackClicked());
    }
  }

  @Override
  public void showDeliveryTime(String deliveryTime) {
    homeDeliverySlot.setText(formatDeliveryTime(deliveryTime));
  }

  @Override
  public void onSearchTextChanged(String text) {
    // Do nothing
  }

  private String priceOf(SimplesItem simple) {
    // Gives "" for a null variant or an empty price, so the tracked price is never null.
    if (simple != null && !TextUtils.isEmpty(simple.getPrice())) {
      return simple.getPrice();
    }
    return "";
  }

  private void updateCartButton(SimplesItem simplesItem) {
    // Sets the label from this SKU's basket quantity; that label later decides what an add-to-cart
    // tap does, and setCartCount may overwrite it.
    if (basketManager.getItemQuantity(simplesItem.getSku()) > 0) {
      addToCart.setText("Go To Basket");
    } else {
      addToCart.setText("Add To Basket");
    }
  }

  private void trackAddToCart(ProductInfo product, SimplesItem simple, UserRepository userRepository) {
    // Records the add with the product's name, categories and brand plus the chosen variant's pack
    // size, SKU, price and mobile images.
    new CommerceTracker().trackAddToCart(new ProductItemData(product.getName(),
        simple.getPackSize(),
        simple.getSku(), product.getCategories(), simple.getPrice(),
        product.getBrand(), simple.getMobileImages()), userRepository);
  }

  private void bindImages(List<ImagesItem> images, String name) {
    List<String> imagesUrls = new ArrayList<>();
    for (ImagesItem image : images) {
      // "x-catalog.jpg" becomes "x-fashion_catalog.jpg"; URLs without that text pass through
      // unchanged.
      imagesUrls.add(image.getUrl()
          .replaceAll("-catalog.jpg", "-fashion_catalog.jpg"));
    }

    // The configured base URL plus a fixed width path is passed to the adapter together with the
    // image paths.
    final String baseUrl = AppConfig.getInstance()
        .getBaseUrl()
        .concat("cdn-cgi/image/width=450/");
    SlidingImageAdapter slidingImageAdapter = new SlidingImageAdapter(getViewContext(), baseUrl, true, imagesUrls, name, this);
    viewPager.setAdapter(slidingImageAdapter);
    // Page dots appear only when there is more than one image.
    if (slidingImageAdapter.getCount() > 1) {
      dots.setupWithViewPager(viewPager, true);
      dots.setVisibility(View.VISIBLE);
    } else {
      dots.setVisibility(View.GONE);
    }
    // Add or remove is decided by product.getInWishlist() at click time. The icon flips at once,
    // but the flag is not changed here. onWishlistAdd carries the add and onWishlistRemove the remove.
    imageViewWishlist.setOnClickListener(v -> {
      if (product.getInWishlist() == 0) {
        imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
        for (Callbacks callback : getItemsView()) {
          callback.onWishlistAdd(product.getSku());
          trackWishlistAdd(product);
        }
      } else {
        imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
        for (Callbacks callback : getItemsView()) {
          callback.onWishlistRemove(product.getSku());
        }
      }
    });
  }

  @Override
  public void onImageClicked(List<String> images, String name, int index) {
    // The image adapter reports taps here because this page was passed to it as its
    // ProductImageListener.
    notifyFashionListeners(images, name, index);
  }

  private void notifyFashionListeners(List<String> images, String name, int index) {
    for (Callbacks callbacks : getItemsView()) {
      callbacks.onImageClicked(images, name, index);
    }
  }

  private void addVariantView(SimplesItem simple, int index, boolean isSelected) {
    // Each chip's root carries its index as a tag; tapping it selects that variant, which rebuilds
    // every chip.
    View productVariantsView = View.inflate(getViewContext(), R.layout.pdp_fashion_variants, null);
    LinearLayoutCompat linearLayoutCompat = productVariantsView.findViewById(R.id.root);
    linearLayoutCompat.setTag(index);
    linearLayoutCompat.setOnClickListener(v -> {
      selectVariant(simple);
    });
    AppCompatTextView variant = productVariantsView.findViewById(R.id.product_variant);
    variant.setText(simple.getPackSize());

    // For the selected chip, a missing or empty cashback amount hides the view; unselected chips
    // leave it untouched.
    if (!isSelected) {
      // Only the selected chip sets the cashback view.
    } else if (simple.getFuturePayCashBack() != null && simple.getFuturePayCashBack()
        .cashBackAmount() != null && !simple.getFuturePayCashBack()
        .cashBackAmount()
        .isEmpty()) {
      tvCashBack.setVisibility(View.VISIBLE);
      // With amount "50" this reads Additional Cashback, then the rupee symbol, then 50.
      tvCashBack.setText(String.format("Additional Cashback %s%s", tvCashBack.getContext()
          .getString(R.string.rupee_symbol), simple.getFuturePayCashBack()
          .cashBackAmount()));
    } else {
      tvCashBack.setVisibility(GONE);
    }

    if (isSelected) {
      // The selected chip also refreshes the cart label and gets the orange_light colour and
      // orange border drawable; the others get the color_33 ones.
      updateCartButton(simple);

      variant.setTextColor(ContextCompat.getColor(getViewContext(), R.color.orange_light));
      variant.setBackgroundDrawable(ContextCompat.getDrawable(getViewContext(),
          R.drawable.drawable_rect_orange_curved_border));
    } else {
      variant.setTextColor(ContextCompat.getColor(getViewContext(), R.color.color_33));
      variant.setBackgroundDrawable(ContextCompat.getDrawable(getViewContext(),
          R.drawable.drawable_rect_333_curved_border));
    }
    productFlowLayout.addView(productVariantsView);
  }

  private void trackWishlistAdd(ProductInfo product) {
    // Built for the product as a whole: pack sizes of all variants joined, the product SKU, and
    // the first variant's price and images, or "" and an empty list when there are no variants.
    SimplesItem defaultSimple = null;
    if (!CollectionUtils.isEmpty(product.getSimples())) {
      // take the first simples as default.
      defaultSimple = product.getSimples()
          .get(0);
    }
    new CommerceTracker().trackAddToWishlist(new ProductItemData(product.getName(),
        new TextFormatter().joinPackSizes(product.getSimples()), product.getSku(),
        product.getCategories(), priceOf(defaultSimple),
        product.getBrand(), imagesOf(defaultSimple)), userRepository);
  }

  @Override
  public void setProduct(ProductInfo product, boolean isCartClicked) {
    // isCartClicked passes through to bindProduct, where true keeps the current wishlist icon.
    bindProduct(product, isCartClicked);
  }

  @Override
  public void setCartCount(int count, SourceType sourceType) {
    // Chat hides both cart and search; any other source makes both visible.
    if (SourceType.CHAT.equals(sourceType)) {
      toolbar.getMenu()
          .findItem(R.id.menu_cart)
          .setVisible(false);
      toolbar.getMenu()
          .findItem(R.id.menu_search)
          .setVisible(false);
    } else {
      toolbar.getMenu()
          .findItem(R.id.menu_cart)
          .setVisible(true);
      toolbar.getMenu()
          .findItem(R.id.menu_search)
          .setVisible(true);
    }
    View cart = toolbar.getMenu()
        .findItem(R.id.menu_cart)
        .getActionView();
    // The badge shows only positive counts; zero or below hides it.
    AppCompatTextView quantity = cart.findViewById(R.id.tv_cart_quantity);
    if (count > 0) {
      quantity.setVisibility(VISIBLE);
      quantity.setText(String.valueOf(count));
    } else {
      quantity.setVisibility(GONE);
    }
    // After the first call, a count different from the last shows a snackbar and sets the label to
    // Go To Basket, so an in-stock tap then opens the basket. Example: counts 2 then 3 show it; 2
    // then 2 do not.
    if (cartCount != -1 && cartCount != count) {
      Snackbar snackbar = Snackbar.make(rootView,
          getViewContext().getResources()
              .getText(R.string.cart_update_msg),
          Snackbar.LENGTH_SHORT);
      snackbar.show();
      addToCart.setText("Go To Basket");
    }
    cartCount = count;
  }

  private List<String> imagesOf(SimplesItem simple) {
    // Returns a new empty list for a null variant or one without images, so callers never get
    // null.
    if (simple != null && !CollectionUtils.isEmpty(simple.getImages())) {
      return simple.getImages();
    }
    return new ArrayList<>();
  }

  @Override
  public void bindSizeChart(Map<String, String> sizeChartUrl) {
    String size_chart = "";
    if (product != null) {
      final List<AttributesModel> attributesModels = product.getAttributes();
      if (attributesModels != null) {
        // The loop keeps the last attribute whose name matches the size_chart string, ignoring
        // case; its value is the key into the given map.
        for (AttributesModel sizeChart : product.getAttributes()) {
          if (sizeChart.name()
              .equalsIgnoreCase(getViewContext().getString(R.string.size_chart))) {
            size_chart = sizeChart.value();
          }
        }
      }

      // Example: attribute value "shirts" and a map holding "shirts" shows the link, and a tap
      // sends that URL to every callback; no entry hides it. With a null product nothing changes.
      final String sizeChartUrlString = sizeChartUrl.get(size_chart);
      if (sizeChartUrlString != null) {
        productSizeChart.setVisibility(View.VISIBLE);
        productSizeChart.setOnClickListener(v -> {
          for (Callbacks callbacks : getItemsView()) {
            callbacks.onSizeChartClicked(sizeChartUrlString);
          }
        });
      } else {
        hideSizeChart();
      }
    }
  }

  public void openProduct(ProductInfo similar) {
    navigator.onProductSelected(similar);
  }
}
