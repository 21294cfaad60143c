/*
 * Source of store-list actions: callbacks registered through ItemListener receive either a chosen
 * store with its source screen and selection label, or a submitted location with a Context.
 */
package future.feature.onboarding.greetingpage;

import android.content.Context;

import future.commons.navigation.ItemListener;
import future.feature.deliverystore.model.StoreSelection;
import future.feature.editprofile.FromScreen;

public interface StoreSelectionSource extends ItemListener<StoreSelectionSource.Callback> {

    interface Callback {
        void onStoreSelected(StoreSelection storeDetails, FromScreen sourceScreen, String storeSelected);

        void onLocationSubmitted(String location, String name, Context context);
    }
}
