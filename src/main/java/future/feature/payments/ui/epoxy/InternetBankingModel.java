/*
 * Shows the supported banks, at most six, in a three-column grid, plus a button that opens the
 * full bank list. Each bind sets a GridLayoutManager, passes a BottomSpaceDecoration while the
 * list has no adapter yet, and gives a new BankListAdapter the filtered banks and callback. The
 * view-all button puts the unfiltered list in a Bundle, disables payment and hands the Bundle to
 * callback.onViewAllBanks. bankList and callback must be set before binding.
 */
package future.feature.payments.ui.epoxy;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.payu.a.c.e_2;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.payments.ui.BankListAdapter;
import future.feature.payments.ui.epoxy.callback.OfferActions;
import future.feature.payments.ui.epoxy.model.BankItem;
import future.feature.payments.ui.epoxy.model.BankList;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public abstract class InternetBankingModel extends EpoxyModelWithHolder {


    /**
     * Read on every bind and on the view-all click; both paths throw if it or its item is null.
     */
    public BankList<BankItem> bankList;

    /**
     * Passed to each BankListAdapter and used for the view-all request.
     */
    public OfferActions callback;

    @Override
    public void bind(EpoxyHolder Holder) {
        bindViews((Holder) Holder);
    }

    @Override
    public void bind(Object Holder) {
        bindViews((Holder) Holder);
    }

    public void bindViews(final Holder Holder) {
        super.bind(Holder);

        Context context = Holder.rootLayout.getContext();
        // A new three-column GridLayoutManager replaces the old one on every bind.
        Holder.netbankingList.setLayoutManager(new GridLayoutManager(context, 3));
        // The list has no adapter only until setAdapter below first runs, so a recycled view gets
        // the BottomSpaceDecoration once rather than once per bind.
        if (Holder.netbankingList.getAdapter() == null) {
            Holder.netbankingList.a(new BottomSpaceDecoration(8));
        }
        // A fresh adapter is built on each bind from the filtered banks, not reused.
        Holder.netbankingList.setAdapter(new BankListAdapter(filterSupportedBanks(bankList.getItem().getBanks()), callback));
        Holder.buttonViewAllBanks.setOnClickListener(v -> openAllBanks(v));

    }

    private void openAllBanks(View view) {

        Bundle extras = new Bundle();

        // The cast requires getBanks to return an ArrayList of Parcelable items; any other List
        // type throws ClassCastException. The full list is sent, not the filtered one.
        extras.putParcelableArrayList("bank_list", (ArrayList<? extends Parcelable>) bankList.getItem().getBanks());
        callback.setPaymentEnabled(false);
        callback.onViewAllBanks(extras);
    }

    /**
     * Returns at most one entry per code, in the order of SUPPORTED_BANK_CODES. Codes that are
     * not found in the list are skipped.
     */
    private List<e_2> filterSupportedBanks(List<e_2> bankList) {

        // The order of this array sets the order shown in the grid.
        String[] SUPPORTED_BANK_CODES = {"SBIB", "HDFB", "ICIB", "AXIB", "162B", "AIRNB"};
        List<e_2> filteredBankList = new ArrayList<>();


        // For example, entries with codes "AXIB", "XYZ", "SBIB" in that order give SBIB's entry
        // and then AXIB's, and XYZ's is dropped.
        for (int i = 0; i < SUPPORTED_BANK_CODES.length; i++) {
            String bankCodes = SUPPORTED_BANK_CODES[i];
            int j = 0;
            for (j = 0; j < bankList.size(); j++) {
                // Exact, case-sensitive match against b() of each entry; the inner loop stops at
                // the first match, so a code listed twice adds only its first entry.
                if (bankCodes.equals(bankList.get(j).b())) {
                    break;
                }

            }
            // A code missing from the list is skipped
            if (j >= bankList.size()) {
                continue;
            }

            // j is the index of the match, since the check above skipped the case where the loop
            // ran off the end.
            filteredBankList.add(bankList.get(j));


        }
        return filteredBankList;
    }


    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.netbanking_list)
        RecyclerView netbankingList;

        @BindView(R.id.buttonViewAllBanks)
        Button buttonViewAllBanks;

        @BindView(R.id.root)
        RelativeLayout rootLayout;

    }

    /**
     * Gives every item the same bottom gap and no other offsets.
     */
    static class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        private BottomSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The value is in pixels as given, so 8 means 8 px, not 8 dp.
            outRect.bottom = spacing;

        }
    }

}
