/*
 * Drives the product detail screen by acting as the listener for the view, several presenters and
 * the user repository, and by calling the cart repository and navigator. Loading starts in
 * loadStoreStock, which runs on each start when a user already exists or later through
 * onUserReady. It resolves the sku and a store code, then asks for wishlist state, whose result
 * triggers the product detail load; it also requests delivery slots and recommendations. A loaded
 * product is either shown or, when its first category is in the app-wide fashion mapping, handed
 * to a fashion detail URI. Recommendation results and failed cart updates are written into a
 * shared map of two section models, which is redrawn as a whole.
 */
package future.feature.productdetail.controller;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.FutureApp;
import future.commons.AppConfig;
import future.commons.di.ControllerFactory;
import future.commons.navigation.AppNavigator;
import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.cart.api.CartRepository;
import future.cart.network.CartServiceImpl.ItemRequestListener;
import future.core.cart.CommerceTracker;
import future.core.cart.ProductItemData;
import future.feature.category.network.model.CategoryBrandMapping;
import future.feature.checkout.DeliverySlotHolder;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.network.model.HomeDeliveryResponse;
import future.feature.checkout.network.model.InStorePickupResponse;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.home.presenter.CategoryBrandMappingPresenter;
import future.feature.home.ui.section.HomeSectionModel;
import future.feature.plp.ApiRequestTypeMapper;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.presenter.DeliverySlotPresenter;
import future.feature.productdetail.presenter.ProductDetailPresenter;
import future.feature.productdetail.presenter.SimilarProductsPresenter;
import future.feature.productdetail.ui.ProductDetailView;
import future.feature.retrydialog.RetryDialogContract;
import future.feature.search.SearchAnalytics;
import future.feature.userrespository.UserRepoListener;
import future.feature.userrespository.UserRepository;
import future.utils.ConnectivityUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProductDetailController
        implements ProductDetailView.ProductDetailViewListener, ProductDetailPresenter.ProductDetailView,
        DeliverySlotPresenter.DeliverySlotView, SimilarProductsPresenter.SimilarProductsView, RetryDialogContract, UserRepoListener,
        CategoryBrandMappingPresenter.CategoryBrandMappingListener {
    /**
     * Passed with every cart count pushed to the view, both the initial zero and each observed
     * change.
     */
    private final SourceType sourceType;
    /**
     * Holds only the two section models keyed "similar_product" and "members_also_buy"; puts
     * happen only after a successful get, so no other key is ever added and updates for any other
     * widget id are dropped.
     */
    private final Map<String, HomeModel> homeModels;
    private final ProductDetailView view;
    private final Context context;
    private final ProductDetailPresenter productDetailPresenter;
    private final LifeCycleObserver lifeCycleObserver;
    private final CartRepository cartCountRepository;
    /**
     * Reused for every slot result; only onSlotsLoaded touches it.
     */
    private final DeliverySlotHolder deliverySlotFormatter;
    private final CategoryBrandMappingPresenter categoryBrandMappingPresenter;
    private final AppNavigator navigator;
    private final UserRepository userRepository;
    private final DeliverySlotPresenter deliverySlotPresenter;
    private final SimilarProductsPresenter productRecommendations;
    private final SearchAnalytics analyticsTracker;
    /**
     * Product handed in by the caller; when present, its sku and first simple drive loading,
     * otherwise fallbackSku becomes the sku.
     */
    private final ProductInfo productInfo;
    private final String fallbackSku;
    /**
     * Set only by loadStoreStock while connected, and read by the wishlist callback, the fashion
     * URI and navigation to product listings; it stays null until the first connected load.
     */
    private String sku;
    private String simpleSku;
    /**
     * First simple of productInfo, the source of the shipment type, the recommendation store code
     * and the fallback store code; null when productInfo has no simples.
     */
    private SimplesItem selectedSimple;
    /**
     * Last product delivered by the presenter, kept with isAvailable so onCategoryBrandsLoaded can
     * show it once the mapping arrives.
     */
    private ProductInfo currentProduct;
    private boolean isAvailable;

    /**
     * Creates every collaborator from the factory and seeds both section models, but registers no
     * view or presenter listener, which happens in onStart once observeLifecycle has been called.
     * getView() must already return a view, since the context is taken from it.
     */
    public ProductDetailController(ControllerFactory controllerFactory, ProductDetailView productDetailView, SourceType sourceType,
                                   ProductInfo productInfo, String sku) {
        view = productDetailView;
        context = productDetailView.getView().getContext();
        this.sourceType = sourceType;
        this.productInfo = productInfo;
        fallbackSku = sku;
        deliverySlotFormatter = new DeliverySlotHolder();
        navigator = controllerFactory.createNavigator();
        userRepository = controllerFactory.getUserRepository();
        cartCountRepository = controllerFactory.getCartRepository();
        productDetailPresenter = controllerFactory.createProductDetailPresenter();
        deliverySlotPresenter = controllerFactory.createDeliverySlotPresenter();
        productRecommendations = controllerFactory.createSimilarProductsPresenter();
        categoryBrandMappingPresenter = controllerFactory.createCategoryBrandMappingPresenter();
        analyticsTracker = controllerFactory.createSearchAnalytics();

        lifeCycleObserver = new LifeCycleObserver();

        homeModels = new ConcurrentHashMap<>();
        homeModels.put("similar_product", new HomeModel("similar_product"));
        homeModels.put("members_also_buy", new HomeModel("members_also_buy"));

        // Without a user yet, loading waits for onUserReady; registerObservers also loads on start
        // when a user is present.
        if (!userRepository.isUserPresent()) {
            addUserListener(true);
        }
    }

    @Override
    public void onPrivacyPolicyRequired() {
        // no-op
    }

    @Override
    public void onUserReady() {
        // Arrives only while the listener added in the constructor is still registered, which ends
        // in onStop.
        loadStoreStock();
    }

    @Override
    public void onAddedToWishlist(boolean isFavorite) {
        // Reloads wishlist and product detail, with the new favourite state used as the bag state
        // that comes back through onWishlistLoaded.
        updateBagState(isFavorite);
    }

    /**
     * Example: with a preferred store coded S1 and a first simple of shipment type EXPRESS, it
     * requests wishlist state for S1, in-store slots for S1 with the customer id, and
     * recommendations for that simple's sku at the simple's own store code.
     */
    void loadStoreStock() {
        // Offline, sku, simpleSku and selectedSimple keep their earlier values (null on a first
        // call), yet the store lookup and the requests below still run with them.
        if (ConnectivityUtils.isConnected(context)) {
            if (productInfo != null) {
                sku = productInfo.getSku();
                if (productInfo.getSimples() != null && !productInfo.getSimples().isEmpty()) {
                    simpleSku = productInfo.getSimples().get(0).getSku();
                    selectedSimple = productInfo.getSimples().get(0);
                }
            } else if (fallbackSku != null) {
                sku = fallbackSku;
            }
        }
        // A preferred store counts only with a non-empty code; otherwise the selected simple's
        // store code is tried.
        String storeCode = null;
        if (userRepository.getPreferredStore() != null && !TextUtils.isEmpty(
                userRepository.getPreferredStore().getStoreCode())) {
            storeCode = userRepository.getPreferredStore().getStoreCode();
        } else if (selectedSimple != null) {
            storeCode = selectedSimple.getStoreCode();
        }
        // Without any store code nothing is requested, so the product stays unloaded until a later
        // call.
        if (storeCode == null) {
            return;
        }

        // Starts the chain of wishlist, then product detail, with an empty bag state.
        updateBagState(false);

        // Slots and recommendations need a simple, so a product known only by fallbackSku gets its
        // detail loaded but neither of these.
        if (selectedSimple != null) {
            if ("express".equalsIgnoreCase(selectedSimple.getShipmentType())) {
                deliverySlotPresenter.loadInStoreDeliverySlots(storeCode, userRepository.getCustomerId());
            } else {
                deliverySlotPresenter.loadSuperStoreDeliverySlots(storeCode);
            }
            // Recommendations use the simple's own store code even when a preferred store was
            // chosen above.
            productRecommendations.loadRecommendations(simpleSku, selectedSimple.getStoreCode());
        }
    }

    @Override
    public void onRemoveFromWishlist(String sku) {
        productDetailPresenter.addToWishlist(userRepository.getCustomerId(), sku, "remove");
    }

    @Override
    public void onAddToWishlist(String sku) {
        productDetailPresenter.addToWishlist(userRepository.getCustomerId(), sku, "add");
    }

    @Override
    public void onProceed() {
        navigator.openBasketWithOptions(false, false);
    }

    @Override
    public void onSearch() {
        navigator.openSearch();
        analyticsTracker.trackPageSelection("Product Detail Page");
    }

    /**
     * true subscribes this controller to user changes, false unsubscribes it.
     */
    private void addUserListener(boolean addToListener) {
        if (addToListener) {
            userRepository.addListener(this, false);
        } else {
            userRepository.removeListener(this);
        }
    }

    /**
     * Undoes registerObservers, including the cart count observers bound to this owner.
     */
    private void unregisterObservers(LifecycleOwner lifecycleOwner) {
        view.removeItem(this);
        productDetailPresenter.removeItem(this);
        deliverySlotPresenter.removeItem(this);
        productRecommendations.removeItem(this);
        categoryBrandMappingPresenter.removeItem(this);
        cartCountRepository.getCount().removeObservers(lifecycleOwner);
    }

    /**
     * Finishes what onProductDetailLoaded started when it requested the mapping, using the
     * currentProduct and isAvailable saved there. The mapping is stored app-wide, so later product
     * loads skip the fetch.
     */
    @Override
    public void onCategoryBrandsLoaded(CategoryBrandMapping categoryBrandMapping) {
        FutureApp.categoryBrandMapping = categoryBrandMapping;
        if (FutureApp.categoryBrandMapping != null && FutureApp.categoryBrandMapping.fashion() != null) {
            // Example: with first category "shoes", the fashion list is checked for "shoes-C"; a
            // match opens the fashion detail URI with the current sku instead of showing the
            // product here.
            if (currentProduct != null
                    && currentProduct.getCategories() != null
                    && currentProduct.getCategories().size() > 0
                    && FutureApp.categoryBrandMapping.fashion().contains(currentProduct.getCategories().get(0).concat("-C"))) {
                FutureApp.isStarted = true;
                Uri uri = Uri.parse("easyday://view/fashionProductDetails/?")
                        .buildUpon()
                        .appendQueryParameter("sku", sku).build();
                navigator.openUri(uri);
            } else {
                view.showProduct(currentProduct);
                view.updateProduct(currentProduct, isAvailable);
            }
        } else {
            view.showProduct(currentProduct);
            view.updateProduct(currentProduct, isAvailable);
        }
    }

    /**
     * Opens the product listing for the widget type only when the event has no extra id; the
     * listing is keyed by simpleSku, which may still be null.
     */
    @Override
    public void onEvent(String widgetType, String extraId, String action) {
        if (extraId == null) {
            navigator.openPlpBySku(
                    ApiRequestTypeMapper.fromName(widgetType),
                    simpleSku,
                    "Product Detail Page");
        }
    }

    /**
     * Same navigation as onEvent, but the list item id names the request type and a null apiType
     * is the gate.
     */
    @Override
    public void onShowMore(String listItemId, String apiType, String showMoreClicked) {
        if (apiType == null) {
            navigator.openPlpBySku(
                    ApiRequestTypeMapper.fromName(listItemId),
                    simpleSku,
                    "Product Detail Page");
        }
    }

    @Override
    public void onRequestFailed() {
        view.showError();
    }

    @Override
    public void onSimilarLoaded(Products products) {
        updateModelData("similar_product", products);
    }

    /**
     * Must be called for any listener to be registered; because onStop removes the observer, it
     * has to be called again before a later start will reload.
     */
    public void observeLifecycle(Lifecycle lifecycleOwner) {
        lifecycleOwner.addObserver(lifeCycleObserver);
    }

    /**
     * Called from onStart; it attaches this controller to the view and every presenter before
     * loading, so the callbacks of that load reach it.
     */
    private void registerObservers(LifecycleOwner lifecycleOwner) {
        view.addItem(this);
        productDetailPresenter.addItem(this);
        deliverySlotPresenter.addItem(this);
        productRecommendations.addItem(this);
        categoryBrandMappingPresenter.addItem(this);

        // Shows zero until the count holds a positive value; the observer below then keeps the
        // view in step while the owner is active.
        if (cartCountRepository.getCount().getValue() == null || cartCountRepository.getCount().getValue() == 0) {
            view.updateCartCount(0, sourceType);
        }
        cartCountRepository.getCount().observe(lifecycleOwner, integer -> view.updateCartCount(integer, sourceType));

        // With a user present, loading runs again on every start; without one it waits for
        // onUserReady.
        if (userRepository.isUserPresent()) {
            loadStoreStock();
        }
    }

    /**
     * The flag goes through the presenter and returns as bagState in onWishlistLoaded, which
     * passes it on to the product detail load.
     */
    private void updateBagState(boolean isInBasket) {
        productDetailPresenter.loadWishlist(userRepository.getCustomerId(), "BB", storeCode(), isInBasket);
    }

    /**
     * Without a preferred store, the selected simple's store code is used.
     */
    private String storeCode() {
        // A preferred store with an empty code is still returned here, unlike the emptiness check
        // in loadStoreStock.
        return userRepository.getPreferredStore() != null ? userRepository.getPreferredStore().getStoreCode()
                : selectedSimple != null ? selectedSimple.getStoreCode() : null;
    }

    @Override
    public void onImageClicked(List<String> images, String title, int position) {
        navigator.showProductDetailDialog(AppConfig.getInstance().getImageBaseUrl(), images, title, position);
    }

    @Override
    public void onTrackEvent(String widgetId, String itemType, String id, int newQuantity, String sectionName) {
        // Only failures are handled: the widget's in-cart quantity for that sku is lowered by one
        // and the sections are redrawn.
        cartCountRepository.updateItemQuantity(id, newQuantity, sectionName, new ItemRequestListener() {
            @Override
            public void onItemAdded(String itemType, int failedItemQuantity) {
                // Not in use
            }

            @Override
            public void onItemAddFailed(String id, int failedItemQuantity, MessageHttpError messageHttpError, Throwable throwable) {
                updateHomeModel(widgetId, id);
            }
        });
    }

    @Override
    public void onProductClicked(String widgetId, Product product, int position) {
        ProductInfo productInfo = toProductInfo(product);
        // The tapped recommendation opens as a new product detail page with the default source
        // type.
        navigator.openProductDetail(productInfo, SourceType.DEFAULT, view.getProductDetailsParams());
    }

    /**
     * Only records a tracking event; nothing is added to a cart or wishlist here.
     */
    @Override
    public void onAddToCart(ProductInfo product, SimplesItem simpleItem, String key) {
        CommerceTracker commerceTracker = new CommerceTracker();
        ProductItemData productItemData = new ProductItemData(product.getName(),
                simpleItem.getPackSize(),
                simpleItem.getSku(),
                product.getCategories(),
                simpleItem.getPrice(),
                product.getBrand(),
                simpleItem.getMobileImages()
        );

        // Any key other than "addToWishList" is tracked as an add to cart.
        if (key.equals("addToWishList")) {
            commerceTracker.trackAddToWishlist(productItemData, userRepository);
        } else {
            commerceTracker.trackAddToCart(productItemData, userRepository);
        }
    }

    /**
     * Copies the fields of a listed product and sets fixed defaults: in stock, not in the
     * wishlist, and images and grouped colour products left null.
     */
    private ProductInfo toProductInfo(Product product) {
        return ProductInfo.builder()
                .groupedColorProducts(null)
                .images(null)
                .brand(product.brand())
                .description(product.description())
                .categories(product.categories())
                .simples(product.simples())
                .attributes(product.attributes())
                .mobileImages(product.mobileImages())
                .name(product.name())
                .stockAvailable(true)
                .inWishlist(0)
                .isFashionProduct(product.isFashionProduct())
                .sku(product.sku())
                .imageOrientation(product.imageOrientation())
                .build();
    }

    /**
     * A widget id that is not one of the two section keys is ignored.
     */
    private void updateHomeModel(String widgetId, String skuInCart) {
        HomeModel model = homeModels.get(widgetId);
        if (model != null) {
            updateProductInModel(model, widgetId, skuInCart);
        }
    }

    /**
     * Edits the list inside the current Products in place, then wraps it in a new Products with
     * the same id, title and category id, so the view receives a new item.
     */
    private void updateProductInModel(HomeModel model, String widgetId, String skuInCart) {
        Products products = (Products) model.getModelData();
        if (products != null) {
            //get the product from list
            List<Product> items = products.productList();
            // Nothing changes before the section has data or when the sku is not in its list.
            int index = indexOfSku(items, skuInCart);
            if (index >= 0) {
                Product copy = copyWithDecrementedQuantity(items, index); //decreasing the sky qty in cart
                //remove the product from list
                items.remove(index);
                //add the modified product
                items.add(index, copy);
                Products copiedModel = Products.create(
                        products.id(), products.title(),
                        items, products.categoryId(), 0
                );
                model.setData(copiedModel);
                // Putting the same model back under its key leaves the map as it was; the redraw
                // below reads the updated data.
                homeModels.put(widgetId, model);
                //update the view
                view.showHomeWidgets(homeModels);
            }
        }
    }

    /**
     * Copies every field and lowers skyQuantityInCart by one, so 3 becomes 2. The offer text comes
     * from simplesItem().getPromotions().
     */
    private Product copyWithDecrementedQuantity(List<Product> items, int index) {
        Product product = items.get(index);
        return Product.builder()
                .sku(product.sku())
                .name(product.name())
                .brand(product.brand())
                .originalPrice(product.originalPrice())
                .nearestPrice(product.nearestPrice())
                .packSize(product.packSize())
                .availableQuantity(product.availableQuantity())
                .packArrowVisibility(product.packArrowVisibility())
                .imageUrl(product.imageUrl())
                .simplesItem(product.simplesItem())
                .offerText(product.simplesItem().getPromotions())
                .isSkuInCart(product.isSkuInCart())
                .skyQuantityInCart(product.skyQuantityInCart() - 1)
                .categories(product.categories())
                .imageOrientation(product.imageOrientation())
                .description(product.description())
                .simpleSku(product.simpleSku())
                .frequency(product.frequency())
                .simples(product.simples())
                .attributes(product.attributes())
                .lastPurchasedOn(product.lastPurchasedOn())
                .mobileImages(product.mobileImages())
                .isFashionProduct(product.isFashionProduct())
                .build();
    }

    /**
     * Case-insensitive scan that keeps the last match: skus [A, b, B] searched for "b" give 2, and
     * no match gives -1.
     */
    private int indexOfSku(List<Product> items, String skuInCart) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).sku().equalsIgnoreCase(skuInCart)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Marks the section loaded, stores the new data and redraws every section; an unknown id
     * changes nothing.
     */
    private void updateModelData(String modelId, BaseItem data) {

        HomeModel model = homeModels.get(modelId);
        if (model != null) {
            model.updateStatus(HomeSectionModel.LoadState.SUCCESS);
            model.setData(data);
            homeModels.put(modelId, model);
            view.showHomeWidgets(homeModels);
        }

    }

    @Override
    public void onProductDetailLoaded(ProductInfo productInfo, boolean isAvailable) {
        // Saved before any branch, so onCategoryBrandsLoaded can finish the display after the
        // mapping fetch.
        currentProduct = productInfo;
        this.isAvailable = isAvailable;
        // Every delivered product is recorded as viewed, including one that is then redirected to
        // the fashion page.
        productDetailPresenter.saveViewedProduct(userRepository.getCustomerId(), productInfo.getSku());
        if (FutureApp.categoryBrandMapping == null
                || FutureApp.categoryBrandMapping.fashion() == null) {
            // The mapping is fetched only when it is absent and a preferred store is set. Otherwise,
            // as with a mapping without a fashion list, the product is shown directly.
            if (FutureApp.categoryBrandMapping == null && userRepository.getPreferredStore() != null) {
                categoryBrandMappingPresenter.loadCategoryBrands(
                        userRepository.getPreferredStore().getStoreCode(),
                        userRepository.getPreferredStore().getStoreProductType());
            } else {
                view.showProduct(productInfo);
                view.updateProduct(productInfo, isAvailable);
            }
        } else {
            // With a fashion list already known, the product is routed right away without another
            // mapping fetch.
            updateFlow(productInfo, isAvailable);
        }
    }

    @Override
    public void onWishlistLoaded(ProductList wishList, boolean bagState) {
        // Loads the product for the current sku and store code, passing on the wishlist and the
        // bag state unchanged.
        productDetailPresenter.loadProductDetail(sku, storeCode(), wishList, bagState);
    }

    /**
     * Same routing as onCategoryBrandsLoaded, but for the given product instead of currentProduct;
     * the fashion URI still carries the sku field.
     */
    private void updateFlow(ProductInfo productInfo, boolean isAvailable) {
        if (FutureApp.categoryBrandMapping != null
                && FutureApp.categoryBrandMapping.fashion() != null
                && productInfo != null
                && productInfo.getCategories() != null
                && productInfo.getCategories().size() > 0
                && FutureApp.categoryBrandMapping.fashion().contains(productInfo.getCategories().get(0).concat("-C"))) {
            FutureApp.isStarted = true;
            Uri uri = Uri.parse("easyday://view/fashionProductDetails/?")
                    .buildUpon()
                    .appendQueryParameter("sku", sku).build();
            navigator.openUri(uri);
        } else {
            view.showProduct(productInfo);
            view.updateProduct(productInfo, isAvailable);
        }
    }

    @Override
    public void onSlotsLoaded(List<DeliverySlotsModel> slots) {
        // Slots are grouped first because getStandardLabel reads the result of that grouping.
        deliverySlotFormatter.groupSlotsByDate(slots, 1);
        String slot = deliverySlotFormatter.getStandardLabel(context);
        view.setDeliverySlot(slot);
    }

    @Override
    public void onInterestedLoaded(Products interestedProducts) {
        updateModelData("members_also_buy", interestedProducts);
    }

    @Override
    public void onInterestedFailed() {

    }

    @Override
    public void onSlotsError(HttpError error) {
        // Not in use
    }

    @Override
    public void onHomeDeliveryChanged(HomeDeliveryResponse response) {
    }

    @Override
    public void onInStorePickupChanged(InStorePickupResponse response) {
    }

    @Override
    public void onHomeDeliveryError(HttpError error) {
    }

    @Override
    public void onSimilarFailed() {

    }

    @Override
    public void onInStorePickupError(HttpError error) {
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            // Detaches every listener, drops the user listener and removes this observer, so this
            // lifecycle sends no further onStart until observeLifecycle is called again.
            unregisterObservers(lifecycleOwner);
            addUserListener(false);
            lifecycleOwner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            registerObservers(lifecycleOwner);
        }
    }

}
