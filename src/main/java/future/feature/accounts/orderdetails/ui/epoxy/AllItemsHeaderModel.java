/*
 * Shows the all-items header row: bind writes the preformatted total string and the cancelled-item
 * count into the holder's text views.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.annotation.SuppressLint;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

public abstract class AllItemsHeaderModel extends EpoxyModelWithHolder<AllItemsHeaderModel.Holder> {
    String allItemsValue;
    int cancelledItemsCount;

    @SuppressLint("DefaultLocale")
    @Override
    public void bind(AllItemsHeaderModel.Holder holder) {
        super.bind(holder);
        holder.tvAllItemsValue.setText(allItemsValue);
        // The count is turned into decimal text, so 3 becomes "3"; passing the raw int to setText
        // would make Android read it as a string resource id instead.
        holder.tvCancelledItemsValue.setText(String.format("%d", cancelledItemsCount));
    }

    static class Holder extends BaseEpoxyHolder {
        AppCompatTextView tvAllItemsValue;
        AppCompatTextView tvCancelledItems;
        AppCompatTextView tvCancelledItemsValue;
    }
}
