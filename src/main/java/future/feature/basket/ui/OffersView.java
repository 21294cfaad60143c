/*
 * Declares the contract for a view that displays offer strings along with a type value.
 */
package future.feature.basket.ui;

import future.commons.navigation.ItemListener;

import java.util.List;

public interface OffersView extends ItemListener<Object> {
    void showOffers(List<String> offerList, String type);
}
