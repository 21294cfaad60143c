/*
 * Lists up to six net banking options as logo tiles and reports a tap to an OnBankClickListener.
 * Binding a row picks the logo from the bank code and records that row's logo view in borderViews
 * by adapter position. A tap builds a PaymentDetails, picks which of its fields gets "NetBanking"
 * from PaymentHelper status flags, and puts the bank code in its email field. The tap then
 * restyles every recorded logo so only the tapped one has the accent border. resetBorders greys
 * them all again.
 */
package future.feature.payments.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import future.feature.payments.ui.epoxy.model.PaymentDetails;
import future.feature.payments.util.PaymentHelper;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;


public class NetBankingAdapter extends RecyclerView.Adapter<NetBankingAdapter.BankViewHolder> {

  /**
   * PayU bank entries, read by position both when binding and later inside click handlers.
   */
  private final List<com.payu.india.Model.PaymentDetails> bankItems;
  private final OnBankClickListener listener;
  /**
   * The logo view bound at each adapter position. The click handler indexes this list by adapter
   * position, and both border methods restyle every entry.
   */
  private final List<View> borderViews;

  public NetBankingAdapter(List<com.payu.india.Model.PaymentDetails> bankItems,
      OnBankClickListener listener) {
    this.bankItems = bankItems;
    this.listener = listener;
    this.borderViews = new ArrayList<>();
  }

  @Override public BankViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_netbanking, parent, false);
    return new NetBankingAdapter.BankViewHolder(view);
  }

  @Override public void onBindViewHolder(BankViewHolder holder, int position) {
    holder.borderImage.setVisibility(View.GONE);
    holder.bankLogo.setImageResource(getBankIcon(bankItems.get(position).getBankCode()));
    // Pads the list so position is a valid index. For example, binding position 3 on an empty list
    // adds four entries, indices 0 to 3, all pointing at this logo, and later binds of positions 0
    // to 2 replace their entries.
    while (borderViews.size() <= position) {
      borderViews.add(holder.bankLogo);
    }
    borderViews.set(position, holder.bankLogo);

    // The lambda captures position and holder from this bind, so a tap uses the position the row
    // had when it was last bound.
    holder.root.setOnClickListener(v -> {
      PaymentDetails paymentDetails = new PaymentDetails();
      // Any active part payment records net banking in the secondary slot
      if ((PaymentHelper.isCodEnabled()
              && PaymentHelper.getWalletStatus() == PaymentHelper.WalletStatus.PART_PAYMENT
              && PaymentHelper.isCardSaveEnabled())
          || (PaymentHelper.isCodEnabled()
              && PaymentHelper.getCodStatus() == PaymentHelper.CodStatus.PART_PAYMENT
              && PaymentHelper.isAlwaysAvailable())
          || (PaymentHelper.isCodEnabled()
              && PaymentHelper.getEmiStatus() == PaymentHelper.EmiStatus.PART_PAYMENT
              && PaymentHelper.isOfferEnabled())) {
        paymentDetails.setFirstName("NetBanking");
      } else {
        paymentDetails.setTransRefNo("NetBanking");
      }
      paymentDetails.setEmail(bankItems.get(position).getBankCode());
      // Shows the logo recorded for the tapped position, then restyles all recorded logos before
      // the listener is told.
      borderViews.get(position).setVisibility(View.VISIBLE);
      highlightBorder(position, holder);
      listener.onBankClick(paymentDetails);
    });
  }

  // At most six banks are shown
  @Override public int getItemCount() {
    // For example, nine banks give six rows and four banks give four.
    if (bankItems.size() > 6) {
      return 6;
    } else {
      return bankItems.size();
    }
  }

  /**
   * Gives the entry at position the accent-border drawable and every other recorded entry the grey
   * one. The drawables are loaded from the holder's logo context.
   */
  private void highlightBorder(int position, BankViewHolder holder) {
    for (int i = 0; i < borderViews.size(); i++) {
      if (i != position) {
        borderViews.get(i).setBackground(
            ContextCompat.getDrawable(holder.bankLogo.getContext(), R.drawable.rounded_border_only_corner_grey_color));
      } else {
        borderViews.get(i).setBackground(
            ContextCompat.getDrawable(holder.bankLogo.getContext(), R.drawable.rounded_border_only_corner_accent_color));
      }
    }
  }

  public static class BankViewHolder extends RecyclerView.ViewHolder {

    public final View root;
    public final ImageView bankLogo;
    public final ImageView borderImage;

    public BankViewHolder(View view) {
      super(view);
      this.root = view;
      this.bankLogo = view.findViewById(R.id.imageview);
      this.borderImage = view.findViewById(R.id.imageviewBorder);
    }
  }

  /**
   * Maps a bank code to its logo, falling back to the generic bank icon for any code not listed. A
   * null code throws a NullPointerException, because a switch on a String dereferences it.
   */
  private int getBankIcon(String code) {
    switch (code) {
      case "SBIB":
        return R.drawable.ic_sbi;
      case "AXIB":
        return R.drawable.ic_axis;
      case "CUBB":
        return R.drawable.ic_citi;
      case "HDFB":
        return R.drawable.ic_hdfc;
      case "ICIB":
        return R.drawable.ic_icici;
      case "162B":
        return R.drawable.kotak_new;
      case "PNBB":
        return R.drawable.punjabnationalbank;
      case "BOMB":
        return R.drawable.bank_of_maharashtra;
      case "ADBB":
        return R.drawable.andhra_bank;
      case "BOIB":
        return R.drawable.bankofindia;
      case "CABB":
        return R.drawable.ic_canara;
      case "CBIB":
        return R.drawable.centralbankofindia;
      case "AIRNB":
        return R.drawable.airtel_bank;
      case "CSBN":
        return R.drawable.catholicsyrian;
      case "CRPB":
        return R.drawable.corporationbank;
      case "DSHB":
        return R.drawable.duestchebank;
      case "INOB":
        return R.drawable.indianoverseasbank;
      case "INIB":
        return R.drawable.induslandbank;
      case "JAKB":
        return R.drawable.jammuandkashmirbank;
      case "KRKB":
        return R.drawable.karnatakabank;
      case "KRVB":
        return R.drawable.karurvysaya;
      case "UBIB":
        return R.drawable.uniounbank;
      case "SOIB":
        return R.drawable.southindiabank;
      case "VJYB":
        return R.drawable.vijayabank;
      case "YESB":
        return R.drawable.yesbank;
      default:
        return R.drawable.icon_default_bank;
    }
  }

  /**
   * Puts the grey border drawable on every recorded logo, including entries that repeat the same
   * view.
   */
  public void resetBorders() {
    for (View v : borderViews) {
      v.setBackground(
          ContextCompat.getDrawable(v.getContext(), R.drawable.rounded_border_only_corner_grey_color));
    }
  }

  public interface OnBankClickListener {
    void onBankClick(PaymentDetails paymentDetails);
  }
}
