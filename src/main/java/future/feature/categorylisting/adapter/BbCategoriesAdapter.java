/*
 * Top-level category list that shows each CategoryMappingItem's name and its image loaded by
 * Glide, with a placeholder both while loading and on error. Tapping a row stores its position as
 * the selection, passes that item's data list to the listener and recolors every tracked holder.
 * Binding row 0 while the selection is still 0 performs that tap automatically, so the first
 * category is reported without user input.
 */
package future.feature.categorylisting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.feature.home.network.model.CategoryMappingItem;
import future.feature.home.network.model.DataItemBb;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class BbCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Replaced by reference in setItems.
     */
    private List<CategoryMappingItem> items = new ArrayList<>();
    /**
     * Appended on every bind and cleared only by setItems. highlightSelected compares each
     * holder's current adapter position.
     */
    public List<ViewHolderAllCategories> viewHolders;
    private final OnCategoryClickListener listener;
    /**
     * Starts at 0, which is what triggers the automatic tap on row 0.
     */
    private int selectedPosition;


    public BbCategoriesAdapter(Context context, OnCategoryClickListener listener) {
        this.context = context;
        this.listener = listener;
        viewHolders = new ArrayList<>();
    }

    public interface OnCategoryClickListener {
        void onCategoryClicked(List<DataItemBb> dataItemBbs);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAllCategories viewHolder = (ViewHolderAllCategories) holder;
        CategoryMappingItem category = items.get(position);

        // A recycled holder is added again each time it is rebound, so the list can hold the same
        // holder more than once; recoloring it twice gives the same result.
        viewHolders.add(viewHolder);
        viewHolder.tvCategoryL1.setText(category.name());

        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder))
                .load(category.img())
                .into(viewHolder.ivCategory);

        // The lambda captures the position at bind time, so a tap reports the item at that index
        // in the current list.
        viewHolder.itemView.setOnClickListener(view -> {
            selectedPosition = position;
            listener.onCategoryClicked(items.get(selectedPosition).data());
            highlightSelected(selectedPosition);
        });
        // This repeats on every rebind of row 0 while the selection stays 0, for example after the
        // user taps row 0. Once another row, such as 2, is selected, rebinding row 0 no longer
        // fires the listener.
        if(position == 0 && selectedPosition == 0){
            viewHolder.itemView.performClick();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bb_category, parent, false);
        return new ViewHolderAllCategories(itemView);
    }

    static class ViewHolderAllCategories extends RecyclerView.ViewHolder {

        AppCompatImageView ivCategory;
        AppCompatTextView tvCategoryL1;


        ViewHolderAllCategories(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each holder is recolored according to whether its current adapter position is selected.
     */
    private void highlightSelected(int position) {
        // A holder with no current adapter position reports NO_POSITION (-1), which never matches,
        // so it gets the unselected style.
        for (int i = 0; i < viewHolders.size(); i++) {
            if (viewHolders.get(i).getAdapterPosition() != position) {
                viewHolders.get(i).tvCategoryL1.setTextColor(viewHolders.get(i).itemView.getResources().getColor(R.color.color_00));
                viewHolders.get(i).itemView.setBackground(viewHolders.get(i).itemView.getResources().getDrawable(R.drawable.rounded_grey));
            } else {
                viewHolders.get(i).tvCategoryL1.setTextColor(viewHolders.get(i).itemView.getResources().getColor(R.color.colorAccent));
                viewHolders.get(i).itemView.setBackground(viewHolders.get(i).itemView.getResources().getDrawable(R.drawable.ic_selector_category_bb));

            }
        }
    }

    public void setItems(List<CategoryMappingItem> items) {
        this.items = items;
        // Old holders are dropped because their positions refer to the previous list;
        // notifyDataSetChanged rebinds and re-adds them. selectedPosition is kept, so if it was 3,
        // the new row 0 is not tapped automatically.
        viewHolders.clear();
        notifyDataSetChanged();
    }
}
