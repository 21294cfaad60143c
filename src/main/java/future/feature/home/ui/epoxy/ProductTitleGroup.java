package future.feature.home.ui.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import futuregroup.bigbazaar.R;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;

/**
 * Model group that also sets a title and wires a click on the sub-title view.
 */
public class ProductTitleGroup extends EpoxyModelGroup {

    private final String title;
    private final String description;
    private final String subtitle;
    private final WidgetsEpoxyController.WidgetsEpoxyListener clickListener;

    public ProductTitleGroup(String title, String description, String subtitle,
                             WidgetsEpoxyController.WidgetsEpoxyListener clickListener, int spanCount, EpoxyModel<?>... models) {
        super(spanCount, models);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ModelGroupHolder holder) {
        // Child models are bound first; the title and sub-title views are then looked up in the
        // group's root view.
        super.bind(holder);

        ViewGroup groupView = holder.getRootView();
        TextView titleView = groupView.findViewById(R.id.title);
        TextView subtitleView = groupView.findViewById(R.id.sub_title);
        // The arguments go in the order description, subtitle, title.
        subtitleView.setOnClickListener(v -> clickListener.onSectionClicked(this.description,this.subtitle,this.title));
        
        // The title text is set only when the layout contains a title view.
        if(titleView != null) {
            titleView.setText(title);
        }
    }
}
