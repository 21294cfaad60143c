/*
 * Shows the bank offers in a bottom sheet. onCreateView registers with the offers presenter and
 * starts a fetch. The presenter answers with onOffers, which fills the list, or with onError,
 * which shows the no-offers text instead. Tapping Apply on an offer hands its key and title to the
 * payment methods controller to filter saved cards, then closes the sheet. The presenter listener
 * is dropped on stop and added back with a new fetch on start.
 */
package future.feature.payments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.base.BaseBottomSheetFragment;
import future.commons.navigation.ViewSource;
import future.feature.payments.network.model.ResponseDataItem;
import future.feature.payments.presenter.BankOffersPresenter;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.util.List;

public class PaymentsBankOffersFragment extends BaseBottomSheetFragment implements BankOffersPresenter.BankOffersListener {
    public RecyclerView recyclerView;
    public AppCompatTextView noOffersText;
    private BankOffersPresenter offersPresenter;
    private PaymentMethodsController controller;
    /**
     * Set in onStop so that onStart knows to register again. It is false for the first onStart
     * after onCreateView, which has already registered and fetched, so no second fetch happens
     * then.
     */
    private boolean listenerRemoved;

    public static PaymentsBankOffersFragment newInstance(PaymentMethodsController controller) {
        PaymentsBankOffersFragment fragment = new PaymentsBankOffersFragment();
        fragment.setController(controller);
        return fragment;
    }

    /**
     * Set by newInstance; the field stays null if the fragment is created another way.
     */
    void setController(PaymentMethodsController controller) {
        this.controller = controller;
    }

    public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {
        private final Context context;
        private final List<ResponseDataItem> offers;

        public OffersAdapter(Context context, List<ResponseDataItem> offers) {
            this.context = context;
            this.offers = offers;
        }

        @Override
        public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.bank_offer_list_item, parent, false);
            return new OfferViewHolder(v);
        }

        @Override
        public void onBindViewHolder(OfferViewHolder holder, int position) {
            final ResponseDataItem dataItem = offers.get(position);
            // The logo is looked up from the issuing bank through PaymentHelper.
            holder.bankImage.setImageResource(PaymentHelper.getBankLogo(dataItem.getIssuingBank()));
            // The code field and the title field both show the offer title.
            holder.offerCode.setText(dataItem.getTitle());
            holder.bankTitle.setText(dataItem.getTitle());
            holder.description.setText(dataItem.getDescription());
            holder.applyButton.setOnClickListener(v -> {
                // Without a controller, Apply only closes the sheet.
                if (controller != null) {
                    controller.filterSavedCards(dataItem.getOfferKey(), dataItem.getTitle());
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        class OfferViewHolder extends RecyclerView.ViewHolder {
            public AppCompatImageView bankImage;
            public AppCompatTextView offerCode;
            public AppCompatTextView bankTitle;
            public AppCompatTextView description;
            public AppCompatButton applyButton;

            OfferViewHolder(View v) {
                super(v);
                bankImage = v.findViewById(R.id.imageViewBankImage);
                offerCode = v.findViewById(R.id.textviewOfferCode);
                bankTitle = v.findViewById(R.id.textViewBankTitle);
                description = v.findViewById(R.id.textViewBankDescription);
                applyButton = v.findViewById(R.id.buttonApply);
            }
        }
    }

    @Override
    public void onError(String message) {
        // The message is not shown; any error just swaps the list for the no-offers text.
        recyclerView.setVisibility(View.GONE);
        noOffersText.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewSource rView = getComponent().createViewFactory().createBankOffersViewHolder(container, inflater);
        Toolbar toolbar = rView.getView().findViewById(R.id.tool_bar);
        // The back arrow in the toolbar closes the sheet.
        toolbar.setTitle("Offers");
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(view -> dismiss());
        noOffersText = rView.getView().findViewById(R.id.noOffersTextView);
        offersPresenter = getComponent().createBankOffersPresenter();
        // The listener is added before the fetch starts, so the response has a listener to reach.
        offersPresenter.addItem(this);
        offersPresenter.fetchBankOffers();
        if (rView != null) {
            recyclerView = (RecyclerView) rView.getView().findViewById(R.id.recycler_view);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return rView.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listenerRemoved && offersPresenter != null) {
            listenerRemoved = false;
            offersPresenter.addItem(this);
            offersPresenter.fetchBankOffers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Results that arrive after stop are dropped. The listener is added back in onStart,
        // which fetches the offers again.
        offersPresenter.removeItem(this);
        listenerRemoved = true;
    }

    @Override
    public void onOffers(List<ResponseDataItem> offers) {
        recyclerView.setVisibility(View.VISIBLE);
        noOffersText.setVisibility(View.GONE);
        // A new adapter is set on every result, so a fetch after a restart replaces the old list.
        recyclerView.setAdapter(new OffersAdapter(getActivity(), offers));
    }
}
