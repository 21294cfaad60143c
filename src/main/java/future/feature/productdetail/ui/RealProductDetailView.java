/*
 * Android screen that shows one product and reports user actions to every registered
 * ProductDetailViewListener. The constructor binds the layout and then fills the toolbar and
 * product fields through bindProduct, which also builds the image pager, attribute rows and
 * variant list. updateProduct and updateImages rerun those steps for new data. An Epoxy controller
 * shows the home widgets. Callbacks from that controller, the image adapter and the variant
 * adapter are forwarded through this class as listener events. Toolbar items and the back arrow go
 * to the navigator or to listener events.
 */
package future.feature.productdetail.ui;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;

import future.cart.api.CartRepository;
import future.commons.AppConfig;
import future.commons.di.ControllerFactory;
import future.commons.navigation.ObservableBase;
import future.core.util.AppUtils;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;
import future.feature.plp.SourceType;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.adapter.ProductVariantAdapter;
import future.feature.productdetail.adapter.SlidingImageAdapter;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class RealProductDetailView extends ObservableBase<ProductDetailView.ProductDetailViewListener> implements ProductDetailView, ProductImageListener, WidgetsEpoxyController.WidgetsEpoxyListener {


    /**
     * View fields stay package-private so RealProductDetailView_ViewBinding can assign them from
     * the inflated layout.
     */
    AppCompatTextView productBrand;
    Toolbar toolbar;
    LinearLayoutCompat productAttributes;
    LinearLayoutCompat productAttributesParent;
    AppCompatTextView homeDeliverySlot;
    AppCompatTextView easyReturn;
    RecyclerView productVariantRecyclerView;
    ViewPager viewPager;
    TabLayout dots;
    EpoxyRecyclerView epoxyRecyclerView;
    AppCompatButton proceedButton;
    AppCompatTextView productName;
    LinearLayoutCompat halfBottomSheetTitle;
    AppCompatImageView imageViewWishlist;
    AppCompatTextView productNameTitle;
    View viewMoreAttributes;
    private final WidgetsEpoxyController widgetsController;
    private final boolean extendedStore;
    /**
     * Name used as the pager title when updateImages rebuilds the images; bindProduct keeps it
     * current.
     */
    private String selectedProductName = "";
    private ProductDetailsParams productDetailsParams;
    private final ProductDetailNavigator navigator;

    private final CartRepository cartRepository;
    private final BasketAnalyticsTracker basketAnalyticsTracker;
    /**
     * The product currently on screen, replaced by each bindProduct call and read later by click
     * handlers and addAttributeViews.
     */
    private ProductInfo productInfo;


    protected RealProductDetailView(LayoutInflater inflater, ProductInfo productInfo, ViewGroup container, ControllerFactory factory, ProductDetailNavigator navigator) {
        // setupToolbar and bindProduct read the view fields, so the layout is bound before either
        // runs.
        bindView(inflater.inflate(R.layout.product_detail_main, container, false));
        this.productInfo = productInfo;
        this.navigator = navigator;

        cartRepository = factory.getCartRepository();
        basketAnalyticsTracker = factory.createBasketAnalyticsTracker();
        // Read once at construction and handed to the widget controller on each showHomeWidgets
        // call.
        extendedStore = factory.getStoreConfigRepo().getEcosystemEnabled().getValue();

        setupToolbar();
        bindProduct(productInfo, false);
        widgetsController = new WidgetsEpoxyController(this, cartRepository, factory.createProductDetailTracker());
        // When items are inserted at position 0, as when a fresh list is set, the list scrolls
        // back to the top.
        widgetsController.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    if (epoxyRecyclerView.getLayoutManager() != null) {
                        epoxyRecyclerView.getLayoutManager().scrollToPosition(0);
                    }
                }
            }
        });
        epoxyRecyclerView.setController(widgetsController);
    }


    /**
     * Sends the event to every registered listener; the cart icon and the proceed button both use
     * this.
     */
    private void notifyProceed() {
        for (ProductDetailViewListener listener : getItemsView()) {
            listener.onProceed();
        }
    }

    private void notifySearch() {
        for (ProductDetailViewListener listener : getItemsView()) {
            listener.onSearch();
        }
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    private void setupToolbar() {
        // The menu is inflated first so that the cart item's action view exists when the click
        // listener is attached below.
        toolbar.inflateMenu(R.menu.menu_toolbar_search);
        if (productInfo != null) {
            toolbar.setTitle(productInfo.getName());
        }
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(v -> navigator.goBack());

        // The cart item uses a custom action view, so it needs its own click listener; the menu
        // listener below only handles search.
        toolbar.getMenu().findItem(R.id.menu_cart).getActionView().setOnClickListener(e -> notifyProceed());
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_search) {
                notifySearch();
            }
            // Returns true for every item, so all menu clicks count as handled.
            return true;
        });
    }

    /**
     * Joins the localized label and the slot with one space.
     */
    private String formatDeliveryTime(String homeDeliverySlot) {
        return getString(R.string.home_delivery_time) + " " + homeDeliverySlot;
    }

    @Override
    public ProductDetailsParams getProductDetailsParams() {
        return productDetailsParams;
    }

    /**
     * Shown only while the view has a context; closing the dialog navigates back.
     */
    @Override
    public void showError() {
        if (getViewContext() != null) {
            AppUtils.showConfirmDialog(getViewContext(), getString(R.string.oops), getString(R.string.something_went_wrong), null, (dialog) -> navigator.goBack());
        }
    }

    @Override
    public void setDeliverySlot(String homeDeliverySlot) {
        this.homeDeliverySlot.setText(formatDeliveryTime(homeDeliverySlot));
    }

    public void setCartIcon(boolean cartFilled) {
        if (toolbar != null) {
            ImageView imageViewCart = toolbar.getMenu().findItem(R.id.menu_cart).getActionView().findViewById(R.id.iv_cart);
            imageViewCart.setImageResource(R.drawable.svg_cart);
        }
    }


    /**
     * Binds all product fields. this.productInfo is replaced first so that addAttributeViews and
     * the wishlist handler read the new product. A null product changes only the proceed button's
     * listener.
     */
    private void bindProduct(ProductInfo productInfo, boolean showFilledWishlist) {
        this.productInfo = productInfo;
        proceedButton.setOnClickListener(view -> notifyProceed());
        if (productInfo != null) {
            // A null return period or "0" hides the label; "7" shows "Easy 7 Days return".
            if ((productInfo.getReturnDays() == null) || (productInfo.getReturnDays().equals("0"))) {
                easyReturn.setVisibility(View.GONE);
            } else {
                easyReturn.setVisibility(View.VISIBLE);
                easyReturn.setText(String.format("Easy %s Days return", productInfo.getReturnDays()));
            }
            toolbar.setTitle(productInfo.getName());

            if (productInfo.getSimples() != null) {
                imageViewWishlist.setVisibility(View.VISIBLE);

                if (!showFilledWishlist) {
                    if (productInfo.getInWishlist() == 1) {
                        imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
                    } else {
                        imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
                    }
                }
                // The pager shows images of the first entry in the simples list.
                setupImages(productInfo.getSimples().get(0), productInfo.getName(), productInfo);
            }

            // The delivery slot icon is the express one only for the delivery type "express", in
            // any letter case; any other value gets the standard icon.
            if (productInfo.getDeliveryType() != null && productInfo.getDeliveryType().equalsIgnoreCase("express")) {
                homeDeliverySlot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_express, 0, 0, 0);
            } else {
                homeDeliverySlot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_standard, 0, 0, 0);
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getViewContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            productVariantRecyclerView.setLayoutManager(linearLayoutManager);
            selectedProductName = productInfo.getName();
            productNameTitle.setText(productInfo.getName());
            productName.setText(productInfo.getName());
            productBrand.setText(productInfo.getBrand());
            if (CollectionUtils.isEmpty(productInfo.getAttributes())) {
                productAttributesParent.setVisibility(View.GONE);
            } else {
                productAttributesParent.setVisibility(View.VISIBLE);
                // Earlier rows are removed so that rebinding does not stack attributes from the
                // previous product.
                productAttributes.removeAllViews();
                int length = productInfo.getAttributes().size();

                // Only the first five attributes are shown until "view more" is tapped.
                if (length > 5) {
                    // Both bounds are inclusive. For 8 attributes this adds indices 0 to 4, and
                    // the tap adds 5 to 7.
                    addAttributeViews(0, 4);
                    viewMoreAttributes.setVisibility(View.VISIBLE);
                    viewMoreAttributes.setOnClickListener(view -> {
                        viewMoreAttributes.setVisibility(View.GONE);
                        addAttributeViews(5, length - 1);
                    });
                } else if (length > 0) {
                    viewMoreAttributes.setVisibility(View.GONE);
                    // For 3 attributes this adds indices 0 to 2, with no "view more".
                    addAttributeViews(0, length - 1);
                }
            }
            // The variant adapter gets productDetailsParams as it is at this moment. During
            // construction it is still null, because setProductDetailsParams can only be called
            // afterwards.
            bindVariants(productInfo);
        }
    }


    /**
     * Fills the pager from one simples item. If that item has no images, the first product-level
     * image URL is used instead.
     */
    private void setupImages(SimplesItem simplesItem, String productName, ProductInfo productInfo) {
        List<String> lists = (simplesItem.getImages() != null) ? simplesItem.getImages() : new ArrayList<>();

        if (lists.isEmpty() && productInfo.getImages() != null && !productInfo.getImages().isEmpty())
            lists.add(productInfo.getImages().get(0).getUrl());

        // An empty base URL makes the adapter use the app-wide image base.
        SlidingImageAdapter adapter = new SlidingImageAdapter(getViewContext(), "", false, lists, productName, this);
        viewPager.setAdapter(adapter);

        // Page dots appear only when there is more than one page; a single image or none hides
        // them.
        if (adapter.getCount() > 1) {
            dots.setupWithViewPager(viewPager, true);
            dots.setVisibility(View.VISIBLE);
        } else {
            dots.setVisibility(View.GONE);
        }

        // Wishlist state and SKU are read from this.productInfo at tap time. The cart call passes
        // the product given to this method.
        imageViewWishlist.setOnClickListener(view -> {

            // A value of 0 means not in the wishlist, so the tap adds the product; any other value
            // removes it.
            if (this.productInfo.getInWishlist() == 0) {
                imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist_filled);
                for (future.feature.productdetail.ui.ProductDetailView.ProductDetailViewListener listener : getItemsView()) {
                    listener.onAddToWishlist(this.productInfo.getSku());
                    listener.onAddToCart(productInfo, simplesItem, "addToWishList");

                }
            } else {
                imageViewWishlist.setBackgroundResource(R.drawable.ic_wishlist);
                for (future.feature.productdetail.ui.ProductDetailView.ProductDetailViewListener listener : getItemsView()) {
                    listener.onRemoveFromWishlist(this.productInfo.getSku());
                }
            }
        });
    }


    @Override
    public void updateProduct(ProductInfo productInfo, boolean showFilledWishlist) {
        bindProduct(productInfo, showFilledWishlist);
    }

    @Override
    public void updateImages(SimplesItem item) {
        // Keeps the current product and its name and swaps only the images, for example after
        // another variant is selected.
        setupImages(item, selectedProductName, productInfo);
    }

    @Override
    public void updateCartCount(int count, SourceType sourceType) {
        // Inside a chat flow the cart and search items are hidden; every other source shows them.
        if (SourceType.CHAT.equals(sourceType)) {
            toolbar.getMenu().findItem(R.id.menu_cart)
                    .setVisible(false);
            toolbar.getMenu().findItem(R.id.menu_search)
                    .setVisible(false);
        } else {
            toolbar.getMenu().findItem(R.id.menu_cart)
                    .setVisible(true);
            toolbar.getMenu().findItem(R.id.menu_search)
                    .setVisible(true);
        }

        AppCompatTextView cartCount = toolbar.getMenu().findItem(R.id.menu_cart).getActionView().findViewById(R.id.tv_cart_quantity);

        // For a count of 3 the badge shows "3" and the proceed button appears. A count of 0 or
        // less hides both.
        if (count > 0) {
            cartCount.setVisibility(View.VISIBLE);
            cartCount.setText(String.valueOf(count));
            proceedButton.setVisibility(View.VISIBLE);
        } else {
            cartCount.setVisibility(View.GONE);
            proceedButton.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one row per attribute in the inclusive range start..end of this.productInfo's attribute
     * list.
     */
    private void addAttributeViews(int start, int end) {
        for (int i = start; i <= end; ++i) {
            AttributesModel attributesModel = productInfo.getAttributes().get(i);
            View attributeItem = LayoutInflater.from(getViewContext()).inflate(R.layout.pdp_details_item, productAttributes, false);
            TextView title = attributeItem.findViewById(R.id.details_title);
            TextView subtitle = attributeItem.findViewById(R.id.details_subtitle);
            TextView viewMore = attributeItem.findViewById(R.id.details_view_more);
            title.setText(attributesModel.name());
            // The attribute value is parsed as HTML before display.
            subtitle.setText(Html.fromHtml(attributesModel.value()));
            // Line count is only known after layout, so the check is posted. More than 3 lines
            // shows the "view more" link.
            subtitle.post(() -> {
                if (subtitle.getLineCount() > 3) {
                    viewMore.setVisibility(View.VISIBLE);
                } else {
                    viewMore.setVisibility(View.GONE);
                }
            });
            // Tapping lifts the line limit so that the full value shows, then hides the link.
            viewMore.setOnClickListener(view -> {
                subtitle.setMaxLines(Integer.MAX_VALUE);
                viewMore.setVisibility(View.GONE);
            });
            productAttributes.addView(attributeItem);
        }
    }


    @Override
    public void showHomeWidgets(Map<String, HomeModel> home) {
        // The flag is set before setData so that it is in place when the new widget data is
        // applied.
        widgetsController.setExtendedStore(extendedStore);
        widgetsController.setData(home);

    }

    @Override
    public void onImageClicked(List<String> images, String title, int currentPage) {
        notifyImageClicked(images, title, currentPage);

    }

    /**
     * The adapter gets this view as its callback target along with the cart repository and the
     * analytics tracker.
     */
    private void bindVariants(ProductInfo productInfo) {
        ProductVariantAdapter productVariantAdapter = new ProductVariantAdapter(getViewContext(), productInfo.getSimples(), this, cartRepository, productInfo.getName(), basketAnalyticsTracker, productInfo);
        productVariantAdapter.setDetailsParams(productDetailsParams);
        productVariantRecyclerView.setAdapter(productVariantAdapter);
    }


    @Override
    public void onProductAction(String type, Product product, int position) {
        for (ProductDetailViewListener listener : getItemsView()) {

            listener.onProductClicked(type, product, position);
        }
    }

    @Override
    public void onCartChanged(String category, String action, String label, int quantity, String moeData) {
        for (ProductDetailViewListener listener : getItemsView()) {
            listener.onTrackEvent(category, action, label, quantity, moeData);
        }

    }

    private void notifyImageClicked(List<String> images, String title, int currentPage) {
        for (ProductDetailViewListener listener : getItemsView()) {
            listener.onImageClicked(images, title, currentPage);
        }

    }


    @Override
    public void onSectionClicked(String type, String name, String source) {
        for (ProductDetailViewListener listener : getItemsView()) {
            listener.onEvent(type, name, source);
        }
    }

    /**
     * Call before updateProduct so that the rebuilt variant adapter gets these params.
     */
    public void setProductDetailsParams(ProductDetailsParams productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }

    @Override
    public void onMoreClicked(String action, String type, String id) {
        Timber.d("product show more clicked %s", type);
        for (future.feature.productdetail.ui.ProductDetailView.ProductDetailViewListener listener : getItemsView()) {
            listener.onShowMore(action, type, id);
        }
    }

    @Override
    public void showProduct(ProductInfo product) {
        navigator.openProduct(product);
    }

    @Override
    public void addToCart(ProductInfo productInfo, SimplesItem simplesItem) {
        for (future.feature.productdetail.ui.ProductDetailView.ProductDetailViewListener listener : getItemsView()) {
            listener.onAddToCart(this.productInfo, simplesItem, "addToCart");

        }
    }

    /**
     * Implemented by the host to open another product and to leave this screen.
     */
    public interface ProductDetailNavigator {
        void openProduct(ProductInfo product);

        void goBack();
    }

    ;
}
