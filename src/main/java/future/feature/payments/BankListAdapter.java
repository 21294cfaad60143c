/*
 * Lists net-banking banks from the payment library's model and tracks one selected row. A tap
 * stores the row's adapter position, builds the app's own PaymentDetails for that bank and hands
 * it to OnBankSelectedListener. Every row is then redrawn, so only the selected row shows green
 * text and the check icon. clearSelection sets the position back to -1 and redraws without telling
 * the listener. setBanks swaps the list but keeps selectedPosition.
 */
package future.feature.payments;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    private final Context context;
    private final OnBankSelectedListener listener;
    /**
     * -1 means no row is selected; any other value is an index into banks.
     */
    private int selectedPosition = -1;
    /**
     * Holds the payment library's PaymentDetails, a different type from the app's PaymentDetails
     * that selectBank sends to the listener.
     */
    private List<com.payu.india.Model.PaymentDetails> banks;

    public BankListAdapter(
            Context context,
            List<com.payu.india.Model.PaymentDetails> banks,
            OnBankSelectedListener listener) {
        this.context = context;
        this.banks = banks;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // banks must be non-null here; neither the constructor nor setBanks checks it.
        return banks.size();
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banklist, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        holder.bankName.setText(banks.get(position).getBankName());
        if (position == selectedPosition) {
            holder.bankName.setTextColor(ContextCompat.getColor(holder.bankName.getContext(), R.color.green));
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.bankName.setTextColor(ContextCompat.getColor(holder.bankName.getContext(), R.color.grey_light));
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    public void setBanks(List<com.payu.india.Model.PaymentDetails> banks) {
        this.banks = banks;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPosition = -1;
        // Passing -1 makes selectBank only redraw the rows, so the listener is not called.
        selectBank(selectedPosition);
    }

    private void selectBank(int position) {
        if (position == -1) {
            notifyDataSetChanged();
        } else if (banks != null) {

            PaymentDetails paymentDetails = new PaymentDetails();

            // && binds tighter than ||, so this is true when any one of the three groups holds:
            // COD enabled plus a part-payment wallet status with card saving on, a part-payment
            // COD status that is always available, or a part-payment EMI status with offers
            // enabled.
            if (PaymentHelper.isCodEnabled()
                    && PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT
                    && PaymentHelper.isCardSaveEnabled() ||
                    PaymentHelper.isCodEnabled()
                    && PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT
                    && PaymentHelper.isAlwaysAvailable() ||
                    PaymentHelper.isCodEnabled()
                    && PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT
                    && PaymentHelper.isOfferEnabled()) {
                // In this case the marker goes into firstName and transRefNo stays unset; in the
                // other case transRefNo carries it.
                paymentDetails.setFirstName("NetBanking");
            } else {
                paymentDetails.setTransRefNo("NetBanking");
            }
            // The selected bank's code is carried in the email field of the outgoing details.
            paymentDetails.setEmail(banks.get(position).getBankCode());

            if (listener != null) {
                listener.onBankSelected(paymentDetails);
            }
        }
    }

    public interface OnBankSelectedListener {
        void onBankSelected(PaymentDetails option);
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        public TextView bankName;
        public ImageView selectedIcon;
        public RelativeLayout rootLayout;

        BankViewHolder(View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.text);
            selectedIcon = itemView.findViewById(R.id.selected_bank);
            rootLayout = itemView.findViewById(R.id.rootLayout);

            final View.OnClickListener clickListener = view -> {
                // getAdapterPosition can return NO_POSITION (-1) while the layout changes,
                // and that then acts like clearSelection.
                selectedPosition = getAdapterPosition();
                selectBank(selectedPosition);
                // Redraws every row, so the old highlight clears and the newly stored position
                // turns green.
                notifyDataSetChanged();
            };

            itemView.setOnClickListener(clickListener);
            // The row and its root layout share one listener, so a tap anywhere in the item
            // selects it.
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
