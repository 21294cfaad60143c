/*
 * Binds a store-section header: the title and icon for the store type, a cashback line, and a
 * subheader with item count and delivery time. Cashback comes from the tso offer list when one
 * exists, otherwise from the future-pay offer, otherwise it is hidden. A tso list with several
 * entries makes the strip clickable and sends the whole list to the listener.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.phrase.Phrase;

import future.design.BaseEpoxyModel;
import future.design.StringIds;
import future.feature.cart.network.model.FuturePayCashBack;
import future.feature.cart.network.model.TsoCashback;
import futuregroup.bigbazaar.R;

import java.util.List;

public abstract class BasketTimeSlotModel extends EpoxyModelWithHolder<BasketTimeSlotModel.Holder> {

    /**
     * These are package-private so code in the same package can set them before bind. deliveryType
     * must be non-null, since bind calls equals on it.
     */
    StoreType deliveryType;
    String itemCount;
    String time;
    FuturePayCashBack futurePayCashBack;
    TsoCashback tsoCashback;
    private final TimeSlotListener listener;


    public BasketTimeSlotModel(TimeSlotListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Only these two types set a title and icon; any other type leaves what the recycled view
        // showed before.
        if (deliveryType.equals(StoreType.IN_STORE)) {
            holder.tvHeader.setText(R.string.in_store_items);
            holder.ivDeliveryType.setImageResource(R.drawable.ic_store_new_with_background);
        } else if (deliveryType.equals(StoreType.SUPER_STORE)) {
            holder.tvHeader.setText(R.string.super_store_items);
            holder.ivDeliveryType.setImageResource(R.drawable.ic_super_store_new_with_backgrnd);
        }
        // The tso branch wins whenever tsoCashback is present, even if future-pay data exists. The
        // future-pay text is used only when there is no tso data.
        if (futurePayCashBack != null && tsoCashback == null) {
            holder.tvCashBack.setVisibility(View.VISIBLE);
            holder.tvCashBack.setText(String.format("Shop for %s%s and get a cashback of %s%s", holder.tvCashBack.getContext().getString(StringIds.rupee_symbol), futurePayCashBack.tsoBillValue(), holder.tvCashBack.getContext().getString(StringIds.rupee_symbol), futurePayCashBack.cashbackAmount()));
        } else if (tsoCashback != null) {
            holder.tvCashBack.setVisibility(View.VISIBLE);
            holder.viewTso.setVisibility(View.VISIBLE);
            holder.tsoOffers.setVisibility(View.VISIBLE);

            // get(0) needs the cashback list to have at least one entry.
            holder.tvCashBack.setText(tsoCashback.cashBackList().get(0));
            // Only with two or more entries is "view more" shown and the strip made clickable,
            // sending the full list with source "tso". With exactly one entry, the old click
            // listener is removed.
            if (tsoCashback.cashBackList().size() > 1) {
                holder.textViewViewMore.setVisibility(View.VISIBLE);
                holder.tsoOffers.setOnClickListener(view -> listener.onOffersClick(tsoCashback.cashBackList(), "tso"));
            } else if (tsoCashback.cashBackList().size() == 1) {
                holder.textViewViewMore.setVisibility(View.GONE);
                holder.tsoOffers.setOnClickListener(null);
            }
        } else {
            holder.tvCashBack.setVisibility(View.GONE);
            holder.viewTso.setVisibility(View.GONE);
            holder.tsoOffers.setVisibility(View.GONE);
        }
        // The subheader is set only when both values are present; otherwise it keeps its earlier
        // text. Phrase rejects keys that are not in the pattern and fails on keys left unfilled,
        // so the delivery_time resource must use exactly item_count and time.
        if (time != null && itemCount != null) {
            holder.tvSubHeader.setText(Phrase.from(holder.tvSubHeader.getResources(), R.string.delivery_time)
                    .put("item_count", itemCount)
                    .put("time", time).format().toString());
        }
    }

    static class Holder extends BaseEpoxyModel {

        AppCompatTextView tvHeader;

        AppCompatTextView tvSubHeader;

        AppCompatImageView ivDeliveryType;

        AppCompatTextView tvCashBack;

        ConstraintLayout tsoOffers;

        View viewTso;

        AppCompatTextView textViewViewMore;
        AppCompatTextView textViewOffers;
    }

    /**
     * BasketEpoxyController implements this with the same method it uses for item-row offers.
     */
    public interface TimeSlotListener {
        void onOffersClick(List<String> list, String source);
    }
}
