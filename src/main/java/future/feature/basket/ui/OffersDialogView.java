/*
 * Shows a list of offer strings inside a dialog layout. The constructor inflates the layout and
 * finds the list and title views. It then attaches a vertical list backed by OfferListAdapter.
 * showOffers hands the strings to that adapter and, depending on the type, restyles the title. The
 * view extends ObservableBase with an Object listener type, and none of the code here sends it
 * events.
 */
package future.feature.basket.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import futuregroup.bigbazaar.R;
import future.feature.basket.OfferListAdapter;

import java.util.List;

public class OffersDialogView extends ObservableBase<Object> implements OffersView {
    private final RecyclerView offersList;
    private final AppCompatTextView offersTitle;
    private OfferListAdapter offersAdapter;

    public OffersDialogView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, leaving the dialog to attach the view. bindView must
        // run before the getView lookups below, or they have no view to search.
        bindView(inflater.inflate(R.layout.layout_dialog_offers, container, false));

        offersList = getView().findViewById(R.id.rv_offers);
        offersTitle = getView().findViewById(R.id.offersTitle);

        // Must come after the list view has been found, since it installs the layout manager and
        // adapter on that view.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        offersAdapter = new OfferListAdapter();
        offersList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        offersList.setAdapter(offersAdapter);
    }

    private void bindOffers(List<String> offerList) {
        offersAdapter.setOffers(offerList);
    }


    @Override
    public void showOffers(List<String> offerList, String type) {
        // Offers are bound before any title change, so the list fills whatever the type is. A null
        // or empty type, or any casing of "normal", leaves the title exactly as it was.
        bindOffers(offerList);
        //any type other than "normal" gets the highlighted title
        if(!TextUtils.isEmpty(type)&&!type.equalsIgnoreCase("normal")){
            offersTitle.setText(getString(R.string.offers_text));
            offersTitle.setTextColor(ContextCompat.getColor(offersTitle.getContext(),
                    R.color.white));
            offersTitle.setBackgroundColor(ContextCompat.getColor(offersTitle.getContext(),
                    R.color.colorAccent));
        }
    }
}
