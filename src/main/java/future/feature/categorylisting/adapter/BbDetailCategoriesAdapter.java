/*
 * Expandable first-level category list in which each row embeds a BbCategoryL2Adapter for its
 * children. This adapter is the listener of each nested adapter and forwards child and brand taps
 * to the RealCategoriesBbView it was built with. A row without children reports its own id when
 * tapped, and a row with children toggles its child list. Every bind resets the row to the open
 * state.
 */
package future.feature.categorylisting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.feature.categorylisting.ui.RealCategoriesBbView;
import future.feature.home.network.model.ChildrenItemBb;
import future.feature.home.network.model.DataItemBb;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class BbDetailCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CategoryExpandable, BbCategoryL2Adapter.OnChildCategoryClickListener {

    private List<DataItemBb> items = new ArrayList<>();
    private final OnCategoryActionListener listener;
    private final Context context;

    public interface OnCategoryActionListener {
        void onCategoryClicked(String primaryCategoryId, String categoryId, String categoryName);

        void onBrandClicked(String categoryName, String categoryId);
    }

    /**
     * Stored as OnCategoryActionListener, so RealCategoriesBbView must implement that interface.
     */
    public BbDetailCategoriesAdapter(Context context, RealCategoriesBbView listener) {

        this.context = context;
        this.listener = listener;

    }
    @Override
    public void onBrandClicked(String categoryName, String categoryId) {
        listener.onBrandClicked(categoryName, categoryId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAllCategories viewHolder = (ViewHolderAllCategories) holder;
        final DataItemBb category = items.get(position);

        viewHolder.position = position;
        final List<ChildrenItemBb> children = category.children();
        viewHolder.tvCategoryL1.setText(category.name());

        // A new nested adapter is made on each bind, because BbCategoryL2Adapter fixes its parent
        // item at construction.
        BbCategoryL2Adapter adapter = new BbCategoryL2Adapter(this, category);
        viewHolder.rvCategoryL2.setAdapter(adapter);
        viewHolder.itemView.setOnClickListener(v -> {
            // A leaf passes its idCatalogCategory as both the primary id and the category id.
            if (children == null || children.isEmpty()) {
                listener.onCategoryClicked(category.idCatalogCategory(), category.idCatalogCategory(), category.name());
                viewHolder.ivExpandCollapse.setVisibility(View.GONE);
            } else {
                // Here expanded means the next tap should open the row. After bind it is false and
                // the children show; the first tap hides them and sets it true, and the second tap
                // shows them again and sets it false.
                if (viewHolder.expanded) {
                    viewHolder.ivExpandCollapse.setVisibility(View.VISIBLE);
                    viewHolder.llCategoryL2.setVisibility(View.VISIBLE);
                    viewHolder.ivExpandCollapse.setImageResource(R.drawable.svg_remove);
                    viewHolder.tvCategoryL1.setTextColor(viewHolder.tvCategoryL1.getContext().getResources().getColor(R.color.colorAccent));
                    viewHolder.expanded = false;
                } else {
                    viewHolder.ivExpandCollapse.setVisibility(View.VISIBLE);
                    viewHolder.llCategoryL2.setVisibility(View.GONE);
                    viewHolder.ivExpandCollapse.setImageResource(R.drawable.svg_add);
                    viewHolder.tvCategoryL1.setTextColor(viewHolder.tvCategoryL1.getContext().getResources().getColor(R.color.color_00));
                    viewHolder.expanded = true;
                }
            }

        });

        // Runs on every bind, so a row that was collapsed and then rebound, for example after
        // scrolling, comes back open.
        bindExpandedState(viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_bb_l1, parent, false);
        return new ViewHolderAllCategories(itemView);
    }

    /**
     * Inner rather than static, because the constructor uses the adapter's context for the nested
     * layout manager.
     */
    class ViewHolderAllCategories extends RecyclerView.ViewHolder {

        AppCompatTextView tvCategoryL1;
        LinearLayout llExpandCollapse;
        LinearLayout llCategoryL2;
        RecyclerView rvCategoryL2;
        AppCompatImageView ivExpandCollapse;

        int position;
        /**
         * The initial true is overwritten with false by bindExpandedState on the first bind.
         */
        boolean expanded = true;

        ViewHolderAllCategories(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; only the nested adapter changes on each bind.
            rvCategoryL2.setLayoutManager(new LinearLayoutManager(context));

        }
    }

    private void bindExpandedState(ViewHolderAllCategories viewHolder) {
        viewHolder.ivExpandCollapse.setVisibility(View.VISIBLE);
        viewHolder.llCategoryL2.setVisibility(View.VISIBLE);
        viewHolder.ivExpandCollapse.setImageResource(R.drawable.svg_remove);
        viewHolder.tvCategoryL1.setTextColor(viewHolder.tvCategoryL1.getContext().getResources().getColor(R.color.colorAccent));
        viewHolder.expanded = false;
    }

    public void setItems(List<DataItemBb> items) {
        // The list is held by reference. notifyDataSetChanged rebinds every row, which reopens all
        // of them.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Forwarded to the outer listener's onCategoryClicked with the arguments unchanged.
     */
    @Override
    public void onChildCategoryClicked(String primaryCategoryId, String categoryId, String categoryName) {
        listener.onCategoryClicked(primaryCategoryId, categoryId, categoryName);
    }
}
