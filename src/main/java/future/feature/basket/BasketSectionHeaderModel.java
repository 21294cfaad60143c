/*
 * Binds a basket section header group: after the nested models bind, it picks the sub-title's left
 * icon from the expanded flag, sets the title text and makes the whole row report clicks to the
 * basket listener.
 */
package future.feature.basket;

import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;

import futuregroup.bigbazaar.R;

/**
 * Header used across basket
 */

public class BasketSectionHeaderModel extends EpoxyModelGroup {
    private boolean expanded;
    private String title;
    private BasketEpoxyController.BasketListener listener;

    public BasketSectionHeaderModel(String title, BasketEpoxyController.BasketListener listener, boolean expanded, int layout, EpoxyModel<?>... nestedModels) {
        super(layout, nestedModels);
        this.title = title;
        this.listener = listener;
        this.expanded = expanded;
    }

    @Override
    public void bind(ModelGroupHolder holder) {
        super.bind(holder);

        ViewGroup rootView = holder.getRootView();
        TextView title = rootView.findViewById(R.id.title);
        TextView subTitle = rootView.findViewById(R.id.sub_title);

        // The icon follows only the flag given to the constructor; nothing here changes it
        // afterwards, so another state needs another model.
        if (expanded) {
            subTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recent_expanded, 0, 0, 0);
        } else {
            subTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recent_view_holder, 0, 0, 0);
        }
        // Every click passes true to onSectionHeaderClicked, whatever the expanded value is.
        rootView.setOnClickListener((view) -> {
            listener.onSectionHeaderClicked(true);
        });
        // Here title is the local TextView, which hides the field; the check covers a layout
        // without R.id.title, and the text comes from this.title.
        if (title != null) {
            title.setText(this.title);
        }

    }
}
