/*
 * Second-level list for one DataItemBb that shows the name of each child. A tap is routed at click
 * time by the parent's name. A parent named Brands, in any letter case, reports a brand click; any
 * other parent reports a child-category click. Both go to the listener given at construction.
 */
package future.feature.categorylisting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.feature.home.network.model.ChildrenItemBb;
import future.feature.home.network.model.DataItemBb;

import futuregroup.bigbazaar.R;

public class BbCategoryL2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnChildCategoryClickListener listener;
    private final DataItemBb data;

    /**
     * Both arguments are fixed for the adapter's life, so showing a different parent needs a new
     * adapter.
     */
    BbCategoryL2Adapter(OnChildCategoryClickListener listener, DataItemBb data) {
        this.data = data;
        this.listener = listener;
        notifyDataSetChanged();
    }

    public interface OnChildCategoryClickListener {
        void onChildCategoryClicked(String primaryCategoryId, String categoryId, String categoryName);

        void onBrandClicked(String categoryName, String categoryId);
    }

    @Override
    public int getItemCount() {
        // A null children list yields zero rows, so no row is bound against it.
        return data.children() == null ? 0 : data.children().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderCategoryL2 viewHolder = (ViewHolderCategoryL2) holder;
        if (data != null) {
            final ChildrenItemBb categoryItem = data.children().get(position);
            viewHolder.position = position;
            viewHolder.tvCategoryL2.setText(categoryItem.name());
            // For a parent named, for example, "BRANDS", tapping child X reports X's name and
            // brandId as a brand. Otherwise the tap reports the parent's idCatalogCategory, X's
            // brandId as the category id, and X's name.
            viewHolder.itemView.setOnClickListener(v -> {
                        if ("Brands".equalsIgnoreCase(data.name())) {
                            listener.onBrandClicked(categoryItem.name(), categoryItem.brandId());
                        } else {
                            listener.onChildCategoryClicked(data.idCatalogCategory(), categoryItem.brandId(), categoryItem.name());
                        }
                    }
            );
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_l2, parent, false);
        return new ViewHolderCategoryL2(itemView);
    }

    static class ViewHolderCategoryL2 extends RecyclerView.ViewHolder {

        AppCompatTextView tvCategoryL2;

        LinearLayout tvCategoryL1Desc;

        /**
         * Set on each bind to the bound row.
         */
        int position;

        ViewHolderCategoryL2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
