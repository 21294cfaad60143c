/*
 * Groups child Epoxy models under one layout that carries a title and a tappable subtitle. The
 * constructor hands the layout and children to EpoxyModelGroup and keeps the section data, and
 * each bind first binds the children, then sets the title and routes subtitle clicks to the
 * listener.
 */
package future.feature.home.ui.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import futuregroup.bigbazaar.R;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;

public class ProductTitleGroup extends EpoxyModelGroup {

    private final String title;
    private final String sectionId;
    private final String categoryId;
    private final WidgetsEpoxyController.WidgetsEpoxyListener clickListener;

    public ProductTitleGroup(String title, String sectionId, String categoryId,
                             WidgetsEpoxyController.WidgetsEpoxyListener clickListener, int layoutRes, EpoxyModel<?>... models) {
        super(layoutRes, models);
        this.title = title;
        this.categoryId = categoryId;
        this.sectionId = sectionId;
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ModelGroupHolder holder) {
        // The base bind runs first, so the group's root view is in the holder before title and
        // sub_title are looked up.
        super.bind(holder);

        ViewGroup groupView = holder.getRootView();
        TextView titleView = groupView.findViewById(R.id.title);
        TextView subtitleView = groupView.findViewById(R.id.sub_title);
        // The arguments go in the order sectionId, categoryId, title.
        subtitleView.setOnClickListener(v -> clickListener.onSectionClicked(this.sectionId,this.categoryId,this.title));
        
        // The title is set only when the layout contains a view with the title id.
        if(titleView != null) {
            titleView.setText(title);
        }
    }
}
