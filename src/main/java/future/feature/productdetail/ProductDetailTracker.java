/*
 * Turns product detail views and cart actions into analytics events. trackProductDetailView builds
 * a Bundle of store fields plus product fields, adds the page selection and position, and logs it
 * as Product_Detail. addToCart hands cart events to the basket tracker with a page label. Every
 * product bundle starts from the preferred store in UserRepository, so a store must be set before
 * one is built.
 */
package future.feature.productdetail;

import android.os.Bundle;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.analytics.AnalyticsLogger;
import future.feature.basket.BasketAnalyticsTracker;
import future.feature.cart.network.model.CartItem;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;

public class ProductDetailTracker {
    private final AnalyticsLogger analytics;
    private final BasketAnalyticsTracker basketManager;
    private final UserRepository userRepository;

    public ProductDetailTracker(AnalyticsLogger analytics, BasketAnalyticsTracker basketManager,
                                UserRepository userRepository) {
        this.analytics = analytics;
        this.basketManager = basketManager;
        this.userRepository = userRepository;
    }

    public void trackProductDetailView(ProductInfo productInfo, String pageSelectionType,
                                       int position) {
        Bundle bundle = buildProductBundle(productInfo);
        bundle.putString("page_selection", pageSelectionType);
        bundle.putInt("position", position);
        analytics.logEvent("Product_Detail", bundle);
    }

    private Bundle buildProductBundle(ProductInfo product) {
        Bundle bundle = buildCommonBundle();
        // A null product still yields a bundle, holding only the store and channel fields.
        if (product != null) {
            bundle.putString("sku", product.getSku());
            // The cast needs getCategories to return an ArrayList at run time; any other List type
            // throws ClassCastException.
            bundle.putStringArrayList("Categories", (ArrayList<String>) product.getCategories());
            bundle.putString("Product Name", product.getName());
            bundle.putString("Brand", product.getBrand());
            // Only the first image's URL is sent.
            if (!CollectionUtils.isEmpty(product.getImages())) {
                bundle.putString("Product Image Url",
                        product.getImages().get(0).getUrl());
            }
            bundle.putInt("simples_count",
                    CollectionUtils.isEmpty(product.getSimples()) ? 0 :
                            product.getSimples().size());
            if (!CollectionUtils.isEmpty(product.getSimples())) {
                StringBuilder priceSB = new StringBuilder();
                StringBuilder memberPriceSB = new StringBuilder();
                StringBuilder specialPriceSB = new StringBuilder();
                StringBuilder packSizeSB = new StringBuilder();
                // Each simple adds one value per builder: prices end with '|' and the others with
                // a space, and the last character is cut below. For prices 10 and 12 this gives
                // "10|12|", sent as "10|12".
                for (SimplesItem item : product.getSimples()) {
                    priceSB.append(String.format("%s|", item.getPrice()));
                    memberPriceSB.append(String.format("%s ",
                            item.getNearestPrice()));
                    specialPriceSB.append(String.format("%s ",
                            item.getSpecialPrice()));
                    packSizeSB.append(String.format("%s ",
                            item.getPackSize()));
                }
                // This block runs only with at least one simple, so each builder ends in exactly
                // one separator to drop.
                bundle.putString("Price",
                        priceSB.substring(0, priceSB.length() - 1));
                bundle.putString("Member Price", memberPriceSB.substring(0,
                        memberPriceSB.length() - 1));
                bundle.putString("Pack Size", packSizeSB.substring(0,
                        packSizeSB.length() - 1));
                bundle.putString("Special Price", specialPriceSB.substring(0,
                        specialPriceSB.length() - 1));
                // Offers come only from the first simple, sent as its promotions' toString.
                if (product.getSimples().get(0).getPromotions() != null) {
                    bundle.putString("Offers Text",
                            product.getSimples().get(0).getPromotions().toString());
                }
            }
        }
        return bundle;
    }

    public void addToCart(String eventName, CartItem product, String fromPage, String pageSelection) {
        // With pageSelection "Search" the label becomes "Product Detail Page - Search"; the last
        // argument is always a single space.
        basketManager.trackProductItemEvent(eventName, product, "Product Detail Page - " +
                pageSelection, fromPage, " ");
    }

    private Bundle buildCommonBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("channel", "Android App");
        return bundle;
    }
}
