/*
 * Shows the net-banking banks passed in the arguments as two lists. The first is a six-column grid
 * of the popular banks, in the fixed order of popularBankCodes. The second is a vertical list of
 * the rest, which the search box filters by name. Choosing a bank in either list clears the
 * highlight in the other, passes the choice to the host through selectOption and enables the pay
 * button. The host context must implement PaymentsListener.
 */
package future.feature.payments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import future.commons.base.BaseFragment;
import future.feature.payments.ui.NetBankingAdapter;
import future.feature.payments.ui.epoxy.model.PaymentDetails;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaymentsBankListFragment extends BaseFragment implements TextWatcher, NetBankingAdapter
        .OnBankClickListener, BankListAdapter.OnBankSelectedListener {
    /**
     * The order here sets the order of the popular grid. Codes are compared ignoring case in
     * isPopularBank but exactly in orderPopularBanks.
     */
    private final String[] popularBankCodes = new String[]{"SBIB", "HDFB", "ICIB", "AXIB", "162B", "AIRNB"};
    public RecyclerView recyclerView;
    public RecyclerView recyclerViewPopularBanks;
    private PaymentsListener listener;
    private List<com.payu.india.Model.PaymentDetails> bankList;
    private BankListAdapter bankAdapter;
    private NetBankingAdapter popularBanksAdapter;

    private boolean isPopularBank(String bankCode) {
        boolean isPopularBank = false;
        for (String popularBankCode : popularBankCodes) {
            if (popularBankCode.equalsIgnoreCase(bankCode)) {
                isPopularBank = true;
                break;
            }
        }

        return isPopularBank;
    }

    /**
     * Filters the full bankList, not only the non-popular part, so search results can include
     * popular banks. An empty query matches every bank, because contains("") is true. Both sides
     * are lower-cased with Locale.ENGLISH, so the query "bank" matches the name "Test Bank".
     */
    private void filterBanks(String query) {
        List<com.payu.india.Model.PaymentDetails> filteredBankItems = new ArrayList<>();
        for (com.payu.india.Model.PaymentDetails bankItem : bankList) {
            if (bankItem.getBankName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                filteredBankItems.add(bankItem);
            }
        }
        bankAdapter.setBanks(filteredBankItems);
    }

    public static PaymentsBankListFragment newInstance(Bundle extras, PaymentMethodsController controller) {
        PaymentsBankListFragment fragment = new PaymentsBankListFragment();
        fragment.setArguments(extras);
        fragment.setController(controller);
        return fragment;
    }

    void setController(PaymentMethodsController controller) {

    }

    /**
     * Returns at most one entry per popular code, in popularBankCodes order. Codes that are not in
     * the list are skipped.
     */
    private List<com.payu.india.Model.PaymentDetails> orderPopularBanks(List<com.payu.india.Model.PaymentDetails> banks) {
        List<com.payu.india.Model.PaymentDetails> bankItems = new ArrayList<>();
        // Example: banks with codes HDFB, ABCD, SBIB in that order give SBIB then HDFB, since the
        // outer loop follows popularBankCodes and not the input order.
        for (String popularBankCode : popularBankCodes) {
            // A popular code that is not in the list is skipped.
            int itemIndex = -1;
            for (int index = 0; index < banks.size(); index++) {
                com.payu.india.Model.PaymentDetails bankItem = banks.get(index);
                if (popularBankCode.equals(bankItem.getBankCode())) {
                    itemIndex = index;
                    break;
                }
            }

            if (itemIndex >= 0) bankItems.add(banks.get(itemIndex));
        }
        return bankItems;
    }

    /**
     * Keeps the input order and drops every bank whose code is popular, ignoring case; with the
     * banks from the example above it returns only the ABCD bank.
     */
    private List<com.payu.india.Model.PaymentDetails> getOtherBanks(List<com.payu.india.Model.PaymentDetails> bankList) {
        List<com.payu.india.Model.PaymentDetails> bankItems = new ArrayList<>();
        for (com.payu.india.Model.PaymentDetails bankItem : bankList) {
            if (!(isPopularBank(bankItem.getBankCode()))) {
                bankItems.add(bankItem);
            }
        }
        return bankItems;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        filterBanks(s.toString());
    }

    /**
     * Called from the popular grid; it clears the lower list's selection so only one bank looks
     * chosen.
     */
    @Override
    public void onBankClick(PaymentDetails paymentDetails) {
        bankAdapter.clearSelection();
        listener.selectOption(paymentDetails);
        listener.setButtonEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // bank_list stays null when there are no arguments, and onCreateView then sets no
            // adapters.
            bankList = getArguments().getParcelableArrayList("bank_list");
        }
        // Throws ClassCastException if the host does not implement PaymentsListener.
        this.listener = (PaymentsListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.payments_banklist, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerViewPopularBanks = root.findViewById(R.id.rv_popular_bank);
        ((EditText) root.findViewById(R.id.edit_text_search_bank)).addTextChangedListener(this);
        recyclerViewPopularBanks.setLayoutManager(
                new GridLayoutManager(recyclerViewPopularBanks.getContext(), 6));
        // The popular grid is built only for a non-empty list, while the lower list is built for
        // any non-null list, even an empty one.
        if (bankList != null && !bankList.isEmpty()) {
            popularBanksAdapter = new NetBankingAdapter(orderPopularBanks(bankList), this);
            recyclerViewPopularBanks.setAdapter(popularBanksAdapter);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (bankList != null) {
            bankAdapter = new BankListAdapter(getActivity(), getOtherBanks(bankList), this);
            recyclerView.setAdapter(bankAdapter);
        }
        return root;
    }

    /**
     * Called from the lower list; it resets the popular grid's borders, the counterpart of
     * onBankClick.
     */
    @Override
    public void onBankSelected(PaymentDetails paymentDetails) {
        popularBanksAdapter.resetBorders();
        listener.selectOption(paymentDetails);
        listener.setButtonEnabled(true);
    }
}
