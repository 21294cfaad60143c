/*
 * Lists promotion strings in a RecyclerView, one item_offer row per string, showing the text in
 * tv_offer. setOffers replaces the whole list and asks for a full redraw.
 */
package future.feature.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Starts empty, so the adapter reports zero rows until setOffers is called.
   */
  private List<String> offers = new ArrayList<>();

  /**
   * Keeps the caller's list rather than copying it; passing null makes the next getItemCount
   * throw.
   */
  public void setOffers(List<String> offers) {
    this.offers = offers;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return offers.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
    // A null entry would throw here; an empty string ends in the same blank text as the else
    // branch.
    if (!offers.get(position).isEmpty()) {
      offerViewHolder.offerText.setText(offers.get(position));
    } else {
      offerViewHolder.offerText.setText("");
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_offer, parent, false);
    return new OfferViewHolder(view);
  }

  static class OfferViewHolder extends RecyclerView.ViewHolder {
    AppCompatTextView offerText;

    OfferViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // The explicit lookup assigns offerText whatever ButterKnife bound.
      offerText = view.findViewById(R.id.tv_offer);
    }
  }
}
